/*
 * Counts the entries under the activity's cache directory, the directory itself included.
 */
package app.gallery.ui2

import com.easy.apps.garbebex.activity.SettingsActivity

class CacheSizeLoader(val activity: SettingsActivity) {
    fun load(): Int {
        val root = activity.cacheDir
        return root.walk().count()
    }
}
