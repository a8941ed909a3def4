package gallery.thumbnail

import androidx.appcompat.widget.AppCompatImageView

import app.fileops.PathUtils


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
    val options = requestOptions.override(size)
    // WebP files are decoded by Glide's own decoder (the animated-WebP integration is not on the
    // class path), so every file gets the same center crop.
    val options2 = options.centerCrop()
    glide()
      .asDrawable()
      .load(input)
      .listener(ThumbnailCallback<android.graphics.drawable.Drawable>(loadDone))
      .signature(createSignature(input, lastModified,fileLength))
      .apply(options2)
      .into(view)
  }
}
