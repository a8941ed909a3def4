/*
 * Switches to the main dispatcher and runs loadMedia there, suspending the caller until it
 * returns.
 */
package app.navigation

import renmero.items.Media
import com.easy.apps.garbebex.activity.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchMediaLoad(mediaType: Media.Type, activity: MainActivity) {
    withContext(Dispatchers.Main) {
        loadMedia(mediaType, activity)
    }
}
