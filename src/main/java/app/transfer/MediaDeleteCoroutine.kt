/*
 * Optionally deletes a list of media through a deleter, makes the run last at least 500 ms, then
 * on the main thread turns media store observing back on and reports the cleanup flag.
 */
package app.transfer

import media.MediaStoreLive
import renmero.items.Media
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MediaDeleteCoroutine(
  private val cleanup: Boolean,
  private val manager: MediaDeleter,
  private val mediaList: ArrayList<Media>,
  private val onDone: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {

    val manager = manager

    // joined below, so the work takes at least 500 ms
    val delayJob = scope.launch(block = DelayedCancelCoroutine())

    if (cleanup) {
      // When isSingleDelete is set, mediaList is not added, and the deleter works only from what
      // deletedMedia already holds.
      if (!manager.isSingleDelete) {
        for (media in mediaList) {
          manager.deletedMedia.add(media)
        }
      }

      manager.deleteMedia()
    }

    // join returns normally even though the delay job ends by cancelling itself, because a child
    // cancelled this way does not cancel its parent scope.
    delayJob.join()

    withContext(Dispatchers.Main) {
      MediaStoreLive.instance?.observing = true
      // onDone receives the cleanup flag as passed in, not a result from deleteMedia.
      onDone(cleanup)
    }
  }

}
