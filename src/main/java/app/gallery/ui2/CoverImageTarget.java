/*
 * Turns the result of an image load for the cover screen into one file at outputFile, then passes
 * that file's absolute path to CoverActivity.applyCover. On success the bitmap is written as JPEG.
 * On failure the file at filePath and outputFile are opened as streams and handed to i5_2.e. The
 * saved flag is shared by both callbacks, so only the first of them writes and applies.
 * onLoadCleared only passes this target to requestManager.n.
 */
package app.gallery.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.o_2;
import com.easy.apps.garbebex.activity.CoverActivity;
import com.google.android.gms.internal.measurement.i5_2;

import targets.ResourceTarget;
import transitions.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CoverImageTarget extends ResourceTarget {

    public final String filePath;
    public final CoverActivity activity;
    public final File outputFile;
    public final o_2 requestManager;

    public CoverImageTarget(String filePath,
                            CoverActivity activity,
                            File outputFile,
                            o_2 requestManager) {
        super(0);
        this.filePath = filePath;
        this.activity = activity;
        this.outputFile = outputFile;
        this.requestManager = requestManager;
    }

    /**
     * Set before any writing, so a later callback is ignored even if the first write threw.
     */
    public boolean saved = false;


    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (!saved) {
            saved = true;
            try (FileOutputStream out = new FileOutputStream(outputFile)) {
                // Quality 70 on the 0 to 100 scale; try-with-resources closes the stream before
                // applyCover runs.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            } catch (IOException e) {
                // An IOException leaves the cover unapplied, while saved stays true.
                throw sneakyThrow(e);
            }
            activity.applyCover(outputFile.getAbsolutePath());
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        requestManager.n(this);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Fallback: copy the original file to the output location
        if (saved) return;
        saved = true;
        File srcFile = new File(filePath);
        try (FileInputStream in = new FileInputStream(srcFile);
             FileOutputStream out = new FileOutputStream(outputFile)) {
            i5_2.e(in, out, 8192);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        // Reached only after both streams are closed without error.
        activity.applyCover(outputFile.getAbsolutePath());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original exception propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
