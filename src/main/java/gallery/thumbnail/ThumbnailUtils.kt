/*
 * Shared Glide setup and entry points for thumbnails in image views. One lazily created
 * RequestManager on the app context and one base requestOptions serve every load. The media and
 * folder helpers post a task to the view, so the view's width is read when the task runs, not at
 * call time. loadFolderThumbnailXml loads at once with a size the caller gives. Each load carries
 * an ObjectKey signature and reports through a Callback.
 */
package gallery.thumbnail

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import renmero.items.Media
import renmero.prefs.glideKey

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

import java.io.File

/** Called with true once a thumbnail is shown, false when it failed. */
typealias Callback = (Boolean) -> Any?

val glideInstance = lazy { Glide.with(app.util3.appContext) }

/**
 * Keeps only the decoded, transformed resource in the disk cache, prefers RGB_565 (2 bytes per
 * pixel instead of 4) and skips transition animations.
 */
val requestOptions = RequestOptions()
  .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
  .format(DecodeFormat.PREFER_RGB_565)
  .dontAnimate()

fun glide(): RequestManager = glideInstance.value

fun AppCompatImageView.loadFolderThumbnail(media: Media, loadDone: Callback){
  val item = media.coverUri
  val lastModified = media.dateModify
  val fileLength = media.size
  post(FolderThumbnailTask(this, item, loadDone, lastModified, fileLength))
  return
}
/**
 * Returns View.post's result, which is false when the task could not be queued.
 */
fun AppCompatImageView.loadFileThumbnail(file: File, loadDone: Callback):Boolean{
  val path = file.absolutePath
  val lastModified = file.lastModified()
  val fileLength = file.length()
  return post(FolderThumbnailTask(this, path, loadDone, lastModified, fileLength))
}
fun AppCompatImageView.loadFolderThumbnailXml(
  path: String,
  size: Int,
  signature: ObjectKey,
  crop: Boolean,
  radius: Int,
  loadDone: Callback,
){
  var options: RequestOptions = if (crop) requestOptions.centerCrop() else requestOptions.fitCenter()
  // RoundedCorners rejects a radius of 0.
  if (radius > 0) options = options.transform(RoundedCorners(radius))
  // A single size gives a square target, e.g. 96 becomes 96 by 96 pixels.
  options = options.override(size)
  glide()
    .load(path)
    .signature(signature)
    .listener(ThumbnailCallback<android.graphics.drawable.Drawable>(loadDone))
    .apply(options)
    .into(this)
}
/**
 * Kind numbers follow ThumbnailTask: audio 0, video 1, and image 2, which takes its else branch.
 */
fun ImageView.loadMediaThumbnail(media: Media, loadDone: Callback){
  when(media.type){
    Media.Type.AUDIO -> post(ThumbnailTask(this, media, loadDone, 0))
    Media.Type.IMAGE -> post(ThumbnailTask(this, media, loadDone, 2))
    Media.Type.VIDEO -> post(ThumbnailTask(this, media, loadDone, 1))
  }
}
fun thumbnailSignature(media: Media): ObjectKey = createSignature(media.coverUri, media.dateModify, media.size)
/**
 * Joins the parts with no separator and wraps glideKey of that text, e.g. "/a.jpg", 5 and 12 give
 * "/a.jpg512" before glideKey. A change in modification time or length therefore gives a new cache
 * key.
 */
fun createSignature(input : String, lastModified : Long, fileLength : Long, vararg array : Any?): ObjectKey {
  val builder : StringBuilder? = StringBuilder()
  builder?.append(input)
  builder?.append(lastModified)
  builder?.append(fileLength)
  for (item in array) {
    builder?.append(item)
  }
  return ObjectKey(glideKey(builder.toString()))
}

/** Object form of the helpers above, as the holders call them. */
object ThumbnailUtils {
  @JvmStatic
  fun glide(): RequestManager = gallery.thumbnail.glide()

  @JvmStatic
  fun loadMediaThumbnail(view: ImageView, media: Media, loadDone: Callback) = view.loadMediaThumbnail(media, loadDone)

  @JvmStatic
  fun loadFolderThumbnail(view: AppCompatImageView, media: Media, loadDone: Callback) = view.loadFolderThumbnail(media, loadDone)

  @JvmStatic
  fun loadFileThumbnail(view: AppCompatImageView, file: File, loadDone: Callback) = view.loadFileThumbnail(file, loadDone)

  @JvmStatic
  fun createSignature(input: String, lastModified: Long, fileLength: Long): ObjectKey =
    gallery.thumbnail.createSignature(input, lastModified, fileLength)
}
