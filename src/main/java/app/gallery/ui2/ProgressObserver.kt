/*
 * Turns copy-progress updates into UI for a gallery activity. On start it shows a progress line
 * and calls PlatformHelper.runInBackground, putting both off until the activity resumes if it is
 * not resumed yet. Each progress update refreshes the line with the current item, the count and
 * the percent. On completion it launches DelayedCopyCoroutine in the given scope with the
 * auto-start flag and the media list, while idle updates do nothing.
 */
package app.gallery.ui2

import androidx.lifecycle.Lifecycle
import app.media2.PlatformHelper
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.state3.CopyProgress
import app.state3.LoadState
import app.util.AppUtils
import app.util.ProgressType
import renmero.items.Media
import dialogs.ProgressDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ProgressObserver(private val owner: BaseGalleryActivity,
                       private val progressFor: ProgressType,
                       private val autoStart: Boolean,
                       private val mediaList: List<Media>
) : (CoroutineScope, CopyProgress) -> Unit {

    override operator fun invoke(scope: CoroutineScope, progress: CopyProgress) {
        with(owner) {
            when (progress.state) {
                LoadState.IDLE     -> Unit

                LoadState.START    -> {
                    // A resumed activity shows the line at once and a destroyed one gets nothing.
                    // Any other state waits through the observer below.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        AppUtils.showProgressLine(this, progressFor)
                        PlatformHelper.runInBackground(this)

                    } else if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        // shows the progress once the owner is resumed again
                        lifecycle.addObserver(object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                // Only ON_RESUME has RESUMED as its target state, so this branch
                                // runs on the next resume.
                                if (event.targetState == Lifecycle.State.RESUMED) {
                                    // The observer removes itself first, so the line is shown only
                                    // once even if the activity resumes again later.
                                    lifecycle.removeObserver(this)
                                    AppUtils.showProgressLine(this@with, progressFor)
                                    PlatformHelper.runInBackground(this@with)
                                } else if (event == Lifecycle.Event.ON_DESTROY) {
                                    // The observer is also dropped on destroy, so it does not stay
                                    // registered when the activity never resumes.
                                    lifecycle.removeObserver(this)
                                }
                            }
                        })
                    }
                }

                LoadState.PROGRESS -> {
                    AppUtils.updateProgressLine(this, progress.current, progress.count, progress.percent)
                }

                LoadState.DONE -> {
                    // Once the scope is no longer active, no follow-up copy step is started.
                    if (scope.isActive) {
                        scope.launch {
                            // The coroutine receives the observer's scope as an argument and the
                            // newly launched scope as the invoke target.
                            DelayedCopyCoroutine(scope, autoStart, this@with, mediaList)(this)
                        }
                    }
                }
            }
        }
    }
}
