/*
 * Maps path strings to random UUID keys stored in a private preference file. A path gets a new key
 * and keeps it until updateKey stores another. A single instance is held in the companion.
 */
package renmero.prefs

import android.content.Context
import androidx.core.content.edit
import java.io.File
import java.util.UUID

class PrefGlideMetaKeys private constructor(context: Context) {
    private val pref = context.getSharedPreferences("glide_file_keys", Context.MODE_PRIVATE)

    init {
        // The constructor is private, and this registration lets glideKeys return the same object
        // on later calls.
        instance = this
    }

    fun key(file: File): String {
        return key(file.absolutePath)
    }

    fun updateKey(path: String, key: String = UUID.randomUUID().toString()) {
        pref.edit { putString(path, key) }
    }

    fun key(input: String): String {
        // On a miss, a new UUID is saved under the input before it is returned, so repeated calls
        // with the same input agree.
        return pref.getString(input, null) ?: UUID.randomUUID().toString().apply {
            updateKey(input, this)
        }
    }

    companion object {
        private var instance: PrefGlideMetaKeys? = null

        @Synchronized
        fun glideKeys() = instance ?: PrefGlideMetaKeys(app.util3.appContext)
    }
}
