package gallery.thumbnail

import androidx.appcompat.widget.AppCompatImageView

import e9.h_2

import app.fileops.PathUtils

import app.callback.Callback

import u8.j

internal class FolderThumbnailTask(
  val view: AppCompatImageView,
  val input : String,
  val loadDone: Callback,
  val lastModified : Long,
  val fileLength : Long,
): Runnable {
  override fun run() {
    // Truncated to Int, e.g. a width of 265 gives 203.
    val size = (view.width / 1.3f).toInt()
    val options = requestOptions.v(size)
    PathUtils.cache
    // The extension match ignores case, so ".WEBP" takes this branch too.
    val options2 = if(input.endsWith(".webp", true)){
      options.u(j(h_2()))
    }else{
      options.g()
    }
    glide()
      .l()
      .X(input)
      .S(ThumbnailCallback(loadDone))
      .D(createSignature(input, lastModified,fileLength))
      .M_2(options2)
      .Q(view)
  }
}
