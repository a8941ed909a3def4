/*
 * Contract for decoding parts of an image: init takes a Context and Uri and returns a Point,
 * decodeRegion returns a Bitmap for a Rect at a sampleSize, alongside isReady and recycle.
 */
package renmero.subscaleview.decoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

public interface ImageRegionDecoder {
    Bitmap decodeRegion(Rect rect, int sampleSize);

    Point init(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;

    boolean isReady();

    void recycle();
}
