package gallery.thumbnail

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import renmero.items.CommonLambdas
import renmero.items.Media
import renmero.prefs.glideKey

import com.bumptech.glide.o_2

import app.gallery.a1_2

import java.io.File

import engine.m_2

import app.callback.Callback

/**
 * Created on the first glide() call.
 */
val glideInstance = lazy(CommonLambdas(8))

/**
 * Shared base options that every thumbnail request derives from.
 */
val requestOptions = n9.f_2()
  .f(m_2.b)
  .l(v8.b_2.PREFER_RGB_565)
  .i()

fun glide(): o_2 = glideInstance.value as o_2

fun AppCompatImageView.loadFolderThumbnail(media: Media, loadDone: Callback){
  val item = media.coverUri
  val lastModified = media.dateModify
  val fileLength = media.size
  // Posted so the task reads the view size when it runs.
  post(FolderThumbnailTask(this, item, loadDone, lastModified, fileLength))
  return
}
fun AppCompatImageView.loadFileThumbnail(file: File, loadDone: Callback):Boolean{
  val path = file.absolutePath
  val lastModified = file.lastModified()
  val fileLength = file.length()
  // Returns whatever post returns, reporting whether the task was queued.
  return post(FolderThumbnailTask(this, path, loadDone, lastModified, fileLength))
}
fun AppCompatImageView.loadFolderThumbnailXml(
  path: String,
  size: Int,
  signature: q9.d_2,
  crop: Boolean,
  radius: Int,
  loadDone: Callback,
){
  val options: n9.f_2
  if (crop) {
    options = requestOptions.c().G(a1_2(radius)).v(size)
  } else {
    options = requestOptions.k().G(a1_2(radius)).v(size)
  }
  glide()
    .r(path)
    .D(signature)
    .S(ThumbnailCallback(loadDone))
    .M_2(options)
    .Q(this)
}
fun ImageView.loadMediaThumbnail(media: Media, loadDone: Callback){
  when(media.type){
    // These kinds must match ThumbnailTask: 0 audio, 1 video, anything else image.
    Media.Type.AUDIO -> post(ThumbnailTask(this, media, loadDone, 0))
    Media.Type.IMAGE -> post(ThumbnailTask(this, media, loadDone, 2))
    Media.Type.VIDEO -> post(ThumbnailTask(this, media, loadDone, 1))
  }
}
fun thumbnailSignature(media: Media): q9.d_2 = createSignature(media.coverUri, media.dateModify, media.size)
/**
 * Joined in order with no separator, e.g. "/a.jpg", 1000, 52 give "/a.jpg100052", followed by any
 * extras.
 */
fun createSignature(input : String, lastModified : Long, fileLength : Long, vararg array : Any?): q9.d_2 {
  val builder : StringBuilder? = StringBuilder()
  builder?.append(input)
  builder?.append(lastModified)
  builder?.append(fileLength)
  for (item in array) {
    builder?.append(item)
  }
  return q9.d_2(glideKey(builder.toString()))
}
