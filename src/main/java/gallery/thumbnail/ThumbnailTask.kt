package gallery.thumbnail

import android.widget.ImageView

import renmero.items.Media

import com.easy.apps.garbebex.R
import com.google.android.gms.internal.measurement.c4_2

import app.callback.Callback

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
        // Audio and video ask for the view width over 1.4, e.g. 280 px gives 200.
        val size = c4_2.F(view.width / 1.4f)
        val options = requestOptions.v(size)
        glide()
          .k()
          .X(media.coverUri)
          .M_2(options)
          .D(thumbnailSignature(media))
          .S(ThumbnailCallback(loadDone))
          .Q(view)
      }
      1 ->{
        val size = c4_2.F(view.width / 1.4f)
        val options = requestOptions.v(size)
        glide()
          .k()
          .X(media.coverUri)
          .x(R.drawable.ic_clock_place_holder)
          .j(R.drawable.ic_broken_video)
          .M_2(options)
          .D(thumbnailSignature(media))
          .S(ThumbnailCallback(loadDone))
          .Q(view)
      }
      else ->{
        // Images use the full view width.
        val options = requestOptions.v(view.width).g()
        glide()
          .l()
          .X(media.coverUri)
          .D(thumbnailSignature(media))
          .S(ThumbnailCallback(loadDone))
          .x(R.drawable.ic_clock_place_holder)
          .j(R.drawable.ic_broken_image)
          .M_2(options)
          .Q(view)
      }
    }
  }
}
