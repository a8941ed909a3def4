// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), not served by the
// registries. No network: recorded exceptions and log lines go to logcat (tag "FirebaseCrashlytics").
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun recordException(throwable: Throwable) {
        Log.e(TAG, "non-fatal exception recorded", throwable)
    }

    /** Adds a line to the crash log; the stand-in writes it to logcat. */
    fun log(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
