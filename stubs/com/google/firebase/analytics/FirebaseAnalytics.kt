// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), not served by the
// registries. No network: events go to logcat (tag "FirebaseAnalytics") and nowhere else.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    /** Logs an app event; params may be null. */
    fun logEvent(name: String, params: Bundle? = null) {
        Log.i(TAG, if (params == null) name else "$name $params")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"

        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
