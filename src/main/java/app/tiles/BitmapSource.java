/*
 * Tile source holding a Bitmap, whose dimensions TileLayout uses in sampleIndex.
 */
package app.tiles;

import android.graphics.Bitmap;


public final class BitmapSource extends TileSource {

    public final Bitmap bitmap;

    public BitmapSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
