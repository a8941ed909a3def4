/*
 * Glide listener that sends a load's outcome to the receiver picked by kind. A continuation is
 * resumed with the Bitmap, or with null on failure. A Callback is posted true or false on the main
 * thread. The audio activity reacts only to failure, swapping its cover for a padded headphones
 * image.
 */
package gallery.thumbnail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.action_view.ActionViewAudioActivity

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import threading.MainThreadHandler

import kotlin.coroutines.Continuation

// kind 0 resumes a continuation, 1 notifies a load callback, anything else updates the audio activity cover
internal class ThumbnailCallback<T : Any>(
  val kind : Int,
  val any : Any,
) : RequestListener<T> {
  /**
   * Kind 1 with a Callback, the form used by the thumbnail tasks and loadFolderThumbnailXml.
   */
  constructor(loadDone: Callback):this(1, loadDone)

  override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
    when(kind){
      0 ->{
        (any as Continuation<Any?>).resumeWith(Result.success(null))
        return false
      }
      1 ->{
        MainThreadHandler.handler.post { (any as Callback).invoke(false) }
        // false lets Glide still show the error drawable.
        return false
      }
      else -> Unit
    }
    val activity = any as ActionViewAudioActivity
    // 64 dp on every side, e.g. 128 pixels at density 2.0.
    val padding = (64 * activity.resources.displayMetrics.density).toInt()
    activity.binding().cover.setPadding(padding, padding, padding, padding)
    activity.binding().cover.setImageResource(R.drawable.headphones_dialog)
    // true marks the failure as handled, so Glide puts no error drawable on the target.
    return true
  }
  override fun onResourceReady(
    resource: T,
    model: Any,
    target: Target<T>?,
    dataSource: DataSource,
    isFirstResource: Boolean,
  ): Boolean {
    when(kind){
      0 ->
        (any as Continuation<Any?>).resumeWith(Result.success(resource as Bitmap))
      1 ->
        MainThreadHandler.handler.post { (any as Callback).invoke(true) }
      else -> resource as Drawable
    }
    // false lets Glide set the resource on the target as usual.
    return false
  }
}
