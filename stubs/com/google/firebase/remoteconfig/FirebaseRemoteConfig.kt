// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served by the
// registries. No network: a fetch never reaches a server, so fetchAndActivate completes with false
// (nothing new activated) and the app keeps its defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    /** Fetches the config and activates it; the stand-in has no server, so nothing is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
