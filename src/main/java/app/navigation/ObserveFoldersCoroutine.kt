/*
 * Loads the trash media source, then hands every item in its refreshed state to a MediaDeleter,
 * passing a CoverCallback that holds the job running delayedScopeClose.
 */
package app.navigation

import app.transfer.MediaDeleter
import com.easy.apps.garbebex.activity.main.MainActivity
import editor.CoverCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun observeFolders(scope: CoroutineScope, activity: MainActivity) {
    val job1 = scope.launch {
        delayedScopeClose(this)
    }
    activity.getTrashMediaSource().dataForAsync()
    // Read the state that was refreshed by the call above
    val mediaCache = activity.getTrashMediaSource().mediaState.value
    val deleter = MediaDeleter(activity, mediaCache.allMedia, false)
    deleter.delete(CoverCallback(activity, 29, job1))
}
