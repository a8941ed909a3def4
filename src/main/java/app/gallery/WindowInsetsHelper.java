package app.gallery;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Picks a version-specific helper for hiding and showing the system bars.
 */
public final class WindowInsetsHelper {
    public static final MediaUtils helper;

    static {
        // WindowInsetsController exists only from API 30. Below that, the base MediaUtils is used.
        // The choice is made once, when the class loads.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 31) {
            helper = new WindowInsetsHelperApi31();
        } else if (sdk == 30) {
            helper = new WindowInsetsHelperApi30();
        } else {
            helper = new MediaUtils();
        }
    }

    /**
     * Applies the immersive mode with transient bars to the given view.
     */
    public static void hideSystemBars(Window window, View contentView) {
        // Passing true selects behaviour 2, transient bars on swipe, on API 30 and later.
        helper.applyImmersive(window, contentView, true);
    }
}
