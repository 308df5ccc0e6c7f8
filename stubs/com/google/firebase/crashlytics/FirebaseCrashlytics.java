// Stand-in for Firebase Crashlytics, which no registry here serves: one shared instance, reporting nowhere.
package com.google.firebase.crashlytics;

/**
 * Only getInstance, unlike Crashlytics.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }
}
