// The README's example: the game's part, under Robolectric.
// Its name keeps it out of the plain test run: mvn -B test -Dtest=QuimeraWrapperExample
package unnamed;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuimeraWrapperExample {
    @Test
    public void run() throws Exception {
        // Sends Robolectric's captured log lines to standard output, so the purchase lines written
        // through the log show up in the console.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        QuimeraWrapper.initQuimeraSdk(context, "adjust-42", "fb-42", "firebase-42", "5.1.0", "");
        // Polls for the saved config instead of reading it once, so a save that completes after
        // initQuimeraSdk returns is still seen.
        System.out.println("saved config: " + QuimeraWrapperTest.awaitConfig(context, "adjust-42"));
        QuimeraWrapper.billingSuccess(context, "GPA.1234", "{\"productId\":\"gems_100\"}");
        QuimeraWrapper.userCancelBilling(context, "GPA.1235");
        QuimeraWrapper.billingError(context, "6");
        QuimeraWrapper.sendSkuDetails(context, "[{\"productId\":\"gems_100\"}]");
    }
}
