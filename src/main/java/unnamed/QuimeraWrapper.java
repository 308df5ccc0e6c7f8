/*
 * Starts the Quimera SDK on a background thread, reporting tracking IDs and the app version, and
 * forwards billing events to it. Init fetches the advertising ID, rewrites every key of Quimera's
 * current config with a caller-supplied value or an empty string, and stores the map back. Each
 * billing helper builds its own Quimera and passes one transaction or code string and one data
 * string to sendPurchaseInfo.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.milavia.quimera.Quimera;

import java.util.HashMap;
import java.util.Map;

/**
 * Assist with integration libraries.
 */
public class QuimeraWrapper {
    /**
     * Submit all required info for SDK
     * @param context Running context of app
     * @param mmp_adjust Adjust id
     * @param facebook_id Facebook id
     * @param firebase_id Firebase id
     * @param app_version App version
     * @param gaid Not used; the advertising id is fetched here instead
     */
    public static void initQuimeraSdk(Context context, String mmp_adjust, String facebook_id, String firebase_id, String app_version, String gaid) {
        // The advertising ID lookup blocks, so it and the config update run off the calling
        // thread, and this method returns before either finishes.
        new Thread(() -> {
            String gaid_string = "";
            try {
                // If the lookup fails for any reason, gaid_string stays empty and that empty value
                // is what the "gaid" key receives.
                gaid_string = AdvertisingIdClient.getAdvertisingIdInfo(context).getId().toString();
            }catch (Exception ignored){}
            Log.d("quimera", "GAID_Check: "+gaid_string);
            Quimera quimera = new Quimera(context, FirebaseCrashlytics.getInstance());
            HashMap<String, String> qmConfig = (HashMap<String, String>) quimera.getConfig();
            if (qmConfig != null && !qmConfig.isEmpty()) {
                // Only existing keys are overwritten, so the map's structure never changes while
                // it is iterated and no key is added or removed.
                for (Map.Entry<String, String> entry : qmConfig.entrySet()){
                    String key = entry.getKey();
                    switch (key){
                        case "facebook_id" : qmConfig.put(key, facebook_id); break;
                        case "firebase_id" : qmConfig.put(key, firebase_id); break;
                        case "mmp_adjust" : qmConfig.put(key, mmp_adjust); break;
                        case "gaid" : qmConfig.put(key, gaid_string); break;
                        case "app_version" : qmConfig.put(key, app_version); break;
                        // Keys other than the five known ones are blanked, so a config with keys
                        // {gaid, foo} becomes {gaid: id, foo: ""}.
                        default : qmConfig.put(key, ""); break;
                    }
                }
                quimera = new Quimera(context, FirebaseCrashlytics.getInstance());
                quimera.setConfig(qmConfig);
            }
        }).start();

    }

    public static void userCancelBilling(Context context, String transaction_id){
        Quimera quimera = new Quimera(context, FirebaseCrashlytics.getInstance());
        quimera.sendPurchaseInfo(transaction_id, "");
    }

    public static void billingSuccess(Context context, String transaction_id, String purchase_data){
        Quimera quimera = new Quimera(context, FirebaseCrashlytics.getInstance());
        quimera.sendPurchaseInfo(transaction_id, purchase_data);
    }

    public static void billingError(Context context, String error_code){
        Quimera quimera = new Quimera(context, FirebaseCrashlytics.getInstance());
        // The error code is sent in the transaction slot with empty purchase data.
        quimera.sendPurchaseInfo(error_code, "");
    }

    public static void sendSkuDetails(Context context, String skuDetails) {
        Quimera quimera = new Quimera(context, FirebaseCrashlytics.getInstance());
        // The fixed code "-400" goes in the transaction slot, with the SKU details as the data.
        quimera.sendPurchaseInfo("-400", skuDetails );
    }
}
