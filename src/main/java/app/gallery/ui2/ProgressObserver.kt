package app.gallery.ui2

import androidx.lifecycle.Lifecycle
import app.media2.PlatformHelper
import app.state3.CopyProgress
import app.util.AppUtils
import renmero.items.Media
import dialogs.ProgressDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ProgressObserver(private val owner: BaseGalleryActivity,
                       private val progressFor: ProgressDialogFragment.Target,
                       private val autoStart: Boolean,
                       private val mediaList: List<Media>
) : (CoroutineScope, CopyProgress) -> Unit {

    override operator fun invoke(scope: CoroutineScope, progress: CopyProgress) {
        with(owner) {
            when (progress.state) {
                // Nothing has started yet, so there is nothing to show.
                CopyProgress.State.IDLE     -> Unit

                CopyProgress.State.START    -> {
                    // Progress UI and background mode start only while resumed. A stopped but live
                    // owner defers this through a lifecycle observer, and a destroyed one drops
                    // it.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        AppUtils.showProgressLine(this, progressFor)
                        PlatformHelper.runInBackground(this)

                    } else if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        // shows the progress once the owner is resumed again
                        lifecycle.addObserver(androidx.lifecycle.s1_2(Lifecycle.State.RESUMED, this, this, progressFor, 2))
                    }
                }

                CopyProgress.State.PROGRESS -> {
                    AppUtils.updateProgressLine(this, progress.current, progress.count, progress.percent)
                }

                CopyProgress.State.DONE -> {
                    // A cancelled scope skips the follow-up copy step entirely, so nothing runs
                    // after the owner's work is cancelled.
                    if (scope.isActive) {
                        scope.launch {
                            DelayedCopy(scope, autoStart, this@with, mediaList).run()
                        }
                    }
                }
            }
        }
    }
}
