/*
 * Runnable that, once posted to an image view, starts a Glide load of a media item's cover sized
 * from the view's current width. All kinds share requestOptions and a signature built from path,
 * modification date and size, so a changed file misses the cache. They differ in bitmap or
 * drawable decoding, cropping, and the placeholder and error images.
 */
package gallery.thumbnail

import android.widget.ImageView

import renmero.items.Media

import com.easy.apps.garbebex.R
import kotlin.math.roundToInt

internal class ThumbnailTask(
  val view: ImageView,
  val media: Media,
  val loadDone: Callback,
  val kind : Int,
): Runnable {
  // kind 0: audio, 1: video, anything else: image
  override fun run() {
    when(kind){
      0 ->{
        // width / 1.4 rounded, e.g. a 280-pixel view asks for 200 pixels; audio sets no
        // placeholder or error image.
        val size = (view.width / 1.4f).roundToInt()
        val options = requestOptions.override(size)
        glide()
          .asBitmap()
          .load(media.coverUri)
          .apply(options)
          .signature(thumbnailSignature(media))
          .listener(ThumbnailCallback<android.graphics.Bitmap>(loadDone))
          .into(view)
      }
      1 ->{
        val size = (view.width / 1.4f).roundToInt()
        val options = requestOptions.override(size)
        glide()
          .asBitmap()
          .load(media.coverUri)
          .placeholder(R.drawable.ic_clock_place_holder)
          .error(R.drawable.ic_broken_video)
          .apply(options)
          .signature(thumbnailSignature(media))
          .listener(ThumbnailCallback<android.graphics.Bitmap>(loadDone))
          .into(view)
      }
      else ->{
        val options = requestOptions.override(view.width).centerCrop()
        glide()
          .asDrawable()
          .load(media.coverUri)
          .signature(thumbnailSignature(media))
          .listener(ThumbnailCallback<android.graphics.drawable.Drawable>(loadDone))
          .placeholder(R.drawable.ic_clock_place_holder)
          .error(R.drawable.ic_broken_image)
          .apply(options)
          .into(view)
      }
    }
  }
}
