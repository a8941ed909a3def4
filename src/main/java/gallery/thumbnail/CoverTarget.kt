/*
 * Shows a WallpaperDialog for key at most once, using whichever bitmap arrives first. The loaded
 * flag is shared by c and g, so the first of them to run picks the image and later calls do
 * nothing. c passes on the loaded Bitmap. g builds a fallback from the ic_images drawable, or a
 * blank square if that fails. f only passes this object to request.n.
 */
package gallery.thumbnail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.o_2
import com.easy.apps.garbebex.R

import app.rename.WallpaperDialog

import graphics.BitmapHelper

import util.Utils

internal class CoverTarget(
  val fragmentManagerOwner: FragmentActivity,
  val key : String,
  val request : o_2,
):o9.c_2(0){
  var loaded = false
  override fun c(resource: Any, transition: p9.c_2?) {
    val bitmap = resource as Bitmap
    if(!loaded) {
      loaded = true
      WallpaperDialog.show(key, bitmap, fragmentManagerOwner.supportFragmentManager)
    }
  }
  override fun f(drawable: Drawable?) {
    request.n(this)
  }
  override fun g(drawable: Drawable?) {
    if(loaded) return
    loaded = true
    val densityDpi = fragmentManagerOwner.resources.displayMetrics.density
    // 24 times density, e.g. 48 pixels at density 2.0.
    val size = (24 * densityDpi).toInt()
    var bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
    BitmapHelper.mode
    // prefer the image placeholder when it can be rendered
    val placeholder = fragmentManagerOwner.getDrawable(R.drawable.ic_images)
    if (placeholder != null) {
      val bitmap2 = Utils.toBitmap(placeholder)
      if (bitmap2 != null) {
        bitmap = bitmap2
      }
    }
    WallpaperDialog.show(key, bitmap, fragmentManagerOwner.supportFragmentManager)
  }
}
