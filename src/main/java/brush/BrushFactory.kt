/*
 * Builds TileLayout brush settings for each BrushType, decoding stamp bitmaps from drawable
 * resources through loadStamp. Every call returns a new TileLayout, and any setting not assigned
 * here keeps TileLayout's default.
 */
package brush

import android.content.res.Resources
import android.graphics.BitmapFactory
import app.tiles.BitmapSource
import app.tiles.SourceTypes
import app.tiles.TileLayout
import app.tiles.UnsetSource
import com.easy.apps.garbebex.R

class BrushFactory(private val resources: Resources) {
    
    /**
     * BitmapFactory.decodeResource yields null when the resource cannot be decoded, and that
     * result is passed straight to BitmapSource.
     */
    fun loadStamp(resId: Int): BitmapSource {
        val bitmap = BitmapFactory.decodeResource(resources, resId)
        return BitmapSource(bitmap)
    }
    
    fun createBrush(type: BrushType): TileLayout {
        return when (type) {
            BrushType.Arrow -> {
                // The bitmap is only checked: the non-null assertion below throws when decoding
                // fails, while the layout itself gets an UnsetSource.
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.stamp_airbrush)
                TileLayout().apply {
                    // The stamp has to decode even though the arrow shape does not draw it
                    bitmap!!
                    source = UnsetSource()
                    size = 0.15f
                }
            }
            BrushType.Pencil -> TileLayout().apply {
                source = loadStamp(R.drawable.stamp_pencil)
                size = 0.1f
                spacing = 0.15f
                rotationRandomness = 1.0f
            }
            BrushType.Pen -> TileLayout()
            BrushType.Calligraphy -> TileLayout().apply {
                source = SourceTypes.CALLIGRAPHY
                size = 0.2f
                spacing = 0.0f
                angle = 45
            }
            BrushType.AirBrush -> TileLayout().apply {
                source = loadStamp(R.drawable.stamp_airbrush)
                size = 0.2f
                spacing = 0.1f
            }
            // Marker has the largest size here, 0.4, paired with a flow of 0.2.
            BrushType.Marker -> TileLayout().apply {
                source = loadStamp(R.drawable.stamp_marker)
                size = 0.4f
                spacing = 0.15f
                flow = 0.2f
            }
            // HardEraser sets no source, so it keeps TileLayout's initial source, unlike
            // SoftEraser, which reuses the airbrush stamp at a flow of 0.25.
            BrushType.HardEraser -> TileLayout().apply {
                size = 0.1f
                isEraser = true
            }
            BrushType.SoftEraser -> TileLayout().apply {
                source = loadStamp(R.drawable.stamp_airbrush)
                size = 0.2f
                spacing = 0.15f
                flow = 0.25f
                isEraser = true
            }
        }
    }
}
