// Stand-in for the retired Firebase Crash Reporting (com.google.firebase:firebase-crash), not served
// by the registry: a report is written to the log.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {
    private FirebaseCrash() {
    }

    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "report", throwable);
    }
}
