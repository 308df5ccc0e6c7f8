/*
 * Tests, under Robolectric, that QuimeraWrapper saves its ids and the advertising id as Quimera
 * config, and that each billing call logs one purchase entry under the "quimera" tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.milavia.quimera.Quimera;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuimeraWrapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), reading config through a fresh Quimera each
     * time, and returns it once mmp_adjust holds the given id.
     */
    static Map<String, String> awaitConfig(Context context, String adjust) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Map<String, String> config = new Quimera(context, FirebaseCrashlytics.getInstance()).getConfig();
            if (adjust.equals(config.get("mmp_adjust"))) {
                return config;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("config not saved in 5 s");
    }

    @Test
    public void initQuimeraSdkSavesTheIdsAndTheAdvertisingId() throws Exception {
        // AdvertisingIdClient gives one id per process, so this must equal the saved gaid.
        String gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        QuimeraWrapper.initQuimeraSdk(context, "adj-1", "fb-1", "fire-1", "5.1.0", "x");
        // getConfig always returns all five keys, so this checks every stored value.
        assertEquals(Map.of("mmp_adjust", "adj-1", "facebook_id", "fb-1", "firebase_id", "fire-1",
                "app_version", "5.1.0", "gaid", gaid), awaitConfig(context, "adj-1"));
    }

    @Test
    public void eachBillingEventIsReported() {
        QuimeraWrapper.billingSuccess(context, "T-1", "{\"productId\":\"gems\"}");
        QuimeraWrapper.userCancelBilling(context, "T-2");
        QuimeraWrapper.billingError(context, "E-5");
        QuimeraWrapper.sendSkuDetails(context, "[sku]");
        // Entries keep call order, one per wrapper call.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("quimera");
        assertEquals(4, logs.size());
        // The trailing space ends the data value before " config=".
        assertTrue(logs.get(0).msg.contains("transaction_id=T-1 data={\"productId\":\"gems\"} "));
        assertTrue(logs.get(1).msg.contains("transaction_id=T-2 data= "));
        assertTrue(logs.get(2).msg.contains("transaction_id=E-5 data= "));
        // Sku details are reported under transaction id -400.
        assertTrue(logs.get(3).msg.contains("transaction_id=-400 data=[sku] "));
    }
}
