package app.gallery;

import android.content.res.Configuration;
import android.util.Size;

import app.util3.AndroidUtils;

/**
 * Helpers for scaling image Size values.
 */
public abstract class ImageSizes {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new Size(2480, 3508);
    }

    /**
     * Scales size to fit inside maxSize, keeping the aspect ratio. Unless upscaling is
     * allowed, a size that already fits is returned unchanged.
     */
    public static final Size scaleToFit(Size size, Size maxSize, boolean z) {
        // Uses the tighter axis. Fitting 4000x3000 into 2000x2000 gives min(0.5, 0.667) = 0.5, so
        // 2000x1500.
        double scale = Math.min((double)maxSize.getWidth() / (double)size.getWidth(),
                (double)maxSize.getHeight() / (double)size.getHeight());
        // If z is true, small sizes grow: 100x50 into 400x400 scales by 4 to 400x200.
        if (!z && scale >= 1.0) {
            return size;
        } else {
            // The int casts truncate, so results may be one pixel smaller.
            int newWidth = (int)((double)size.getWidth() * scale);
            int newHeight = (int)((double)size.getHeight() * scale);
            return new Size(newWidth, newHeight);
        }
    }

    /**
     * Scales a Size to fit within the screen dimensions.
     */
    public static final Size scaleToScreen(Size size) {
        int w = size.getWidth();
        int h = size.getHeight();
        Configuration config = AndroidUtils.getContext().getResources().getConfiguration();
        boolean isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // In landscape, both bounds are the screen height.
        float mW = isLandscape ? AppUtilsKt.getScreenHeight() : AppUtilsKt.getScreenWidth();
        float mH = isLandscape ? mW : AppUtilsKt.getScreenHeight();
        // The division is float. This always rescales, up or down. On a 1080x2400 portrait screen,
        // 4000x3000 gives 0.27 and becomes 1080x810.
        float scale = Math.min(mW / w, mH / h);
        return new Size((int) (w * scale), (int) (h * scale));
    }
}
