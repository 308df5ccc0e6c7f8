// Stand-in for the Quimera SDK: its config is kept in the context's SharedPreferences, and
// purchase info is written to the device log in place of the SDK's server.
package com.milavia.quimera;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Quimera {
    private static final String[] KEYS = {"facebook_id", "firebase_id", "mmp_adjust", "gaid", "app_version"};
    private final SharedPreferences prefs;

    public Quimera(Context context, FirebaseCrashlytics crashlytics) {
        prefs = context.getSharedPreferences("quimera", Context.MODE_PRIVATE);
    }

    public Map<String, String> getConfig() {
        HashMap<String, String> config = new HashMap<>();
        Map<String, ?> saved = prefs.getAll();
        for (String key : KEYS) {
            config.put(key, Objects.toString(saved.get(key), ""));
        }
        return config;
    }

    public void setConfig(HashMap<String, String> config) {
        SharedPreferences.Editor editor = prefs.edit();
        config.forEach(editor::putString);
        editor.commit();
    }

    public void sendPurchaseInfo(String transactionId, String purchaseData) {
        Log.i("quimera", "purchase transaction_id=" + transactionId + " data=" + purchaseData + " config=" + getConfig());
    }
}
