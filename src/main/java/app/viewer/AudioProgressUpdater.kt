/*
 * Refreshes the playback UI for playerRef every 50 ms until the given scope is no longer active.
 */
package app.viewer

import com.easy.apps.garbebex.activity.action_view.ActionViewAudioActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun ActionViewAudioActivity.trackProgress(coroutineScope: CoroutineScope, playerRef: String) {
    while (coroutineScope.isActive) {
        updatePlaybackUi(playerRef)
        delay(50)
    }
}
