package layer

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import androidx.appcompat.app.p0_2
import app.media.cache.ImageData
import app.tiles.TileLayout
import tilecache.TileManager

@Suppress("unused")
class LayerEditor {


    var layer: Bitmap? = null

    var buffers: ImageData? = null

    /**
     * Both sizes read through buffers!!, so reading them before loadLayer throws a
     * NullPointerException.
     */
    val layerWidth: Int
        get() = buffers!!.bitmap.getWidth()
    val layerHeight: Int
        get() = buffers!!.bitmap.getHeight()


    val pool: p0_2 = p0_2(6)

    val cache: TileManager = TileManager(this)
    val matrix: Matrix = Matrix()
    var brushState: TileLayout = TileLayout()
    var strokeColor = Color.WHITE
    var fillColor = -0xde7845


    fun loadLayer(layer: Bitmap) {
        this.layer = layer

        val result = layer
        // The copy only runs when the loaded bitmap is not a mutable ARGB_8888 one; the buffers below
        // are sized from whichever bitmap is kept.
        val image =
            if (result.getConfig() !== Bitmap.Config.ARGB_8888 || !result.isMutable()) result.copy(
                Bitmap.Config.ARGB_8888, true
            ) else result
        // Two blank bitmaps of the same size go in beside the image.
        this.buffers = ImageData(
            image,
            Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888),
            Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888),
            16
        )
        // drop both lists kept for the previous layer before refreshing
        val history = cache.cache
        (history.undoStack as ArrayList<*>).clear()
        (history.redoStack as ArrayList<*>).clear()
        cache.refresh()
    }
}
