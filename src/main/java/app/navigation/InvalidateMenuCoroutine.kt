/*
 * Waits 350 ms, then asks the activity to rebuild its options menu.
 */
package app.navigation

import com.easy.apps.garbebex.activity.main.MainActivity
import kotlinx.coroutines.delay

suspend fun invalidateMenu(activity: MainActivity) {
    delay(350)
    activity.invalidateOptionsMenu()
}
