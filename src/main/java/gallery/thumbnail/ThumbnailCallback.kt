package gallery.thumbnail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.action_view.ActionViewAudioActivity

import app.callback.Callback

import threads.MainThreadHandler

import kotlin.coroutines.Continuation

// kind 0 resumes a continuation, 1 notifies a load callback, anything else updates the audio activity cover
internal class ThumbnailCallback(
  val kind : Int,
  val any : Any,
) {
  /**
   * This constructor always uses kind 1.
   */
  constructor(loadDone: Callback):this(1, loadDone)

  fun onLoadFailed(target: o9.j): Boolean {
    when(kind){
      0 ->{
        (any as Continuation<Any?>).resumeWith(Result.success(null))
        // Kind 0 resumes with null on failure, so the waiting coroutine gets no bitmap instead of
        // an exception.
        return false
      }
      1 ->{
        // Failure posts 0 and success posts 1 to the same runnable.
        MainThreadHandler.handler.post(LoadDoneRunnable(this, 0))
        return true
      }
      else -> Unit
    }
    // Only kinds other than 0 and 1 reach here.
    val activity = any as ActionViewAudioActivity
    // 64 dp in pixels, e.g. density 2.0 gives 128.
    val padding = (64 * activity.resources.displayMetrics.density).toInt()
    ActionViewAudioActivity.state
    activity.binding.cover.setPadding(padding, padding, padding, padding)
    activity.binding.cover.setImageResource(R.drawable.headphones_dialog)
    return true
  }
  fun onResourceReady(
    resource: Any,
    model: Any,
    dataSource: v8.a_2,
  ) {
    when(kind){
      0 ->
        (any as Continuation<Any?>).resumeWith(Result.success(resource as Bitmap))
      1 ->
        MainThreadHandler.handler.post(LoadDoneRunnable(this, 1))
      else -> resource as Drawable
    }
  }
}
