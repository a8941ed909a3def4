/*
 * API 30 system bar handling through the WindowInsetsController of the passed view or layout;
 * these overrides do not read the Window argument. Each method skips its work when the controller
 * is null, as it is before the view is attached to a window. The hiding methods set the bar
 * behavior from z before they hide. The showing methods restore bars without changing that
 * behavior.
 */
package app.gallery;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * API 30 logic for system bars (WindowInsetsController).
 */
public class WindowInsetsHelperApi30 extends MediaUtils {
    @Override
    public final void applyImmersiveLayout(Window window, ConstraintLayout constraintLayout, boolean z) {
        WindowInsetsController windowInsetsController = constraintLayout.getWindowInsetsController();
        if (windowInsetsController != null) {
            // z true selects behavior 2 and false selects 1, and this is set before hiding so it
            // applies to the bars hidden next.
            windowInsetsController.setSystemBarsBehavior(z ? 2 : 1);
            windowInsetsController.hide(WindowInsets.Type.systemBars());
            windowInsetsController.hide(WindowInsets.Type.navigationBars());
        }
    }

    @Override
    public final void applyImmersive(Window window, View view, boolean z) {
        WindowInsetsController windowInsetsController = view.getWindowInsetsController();
        if (windowInsetsController != null) {
            windowInsetsController.setSystemBarsBehavior(z ? 2 : 1);
            // Only the navigation bars are hidden, so the status bar stays visible in this mode.
            windowInsetsController.hide(WindowInsets.Type.navigationBars());
        }
    }

    @Override
    public final void resetImmersive(Window window, ConstraintLayout constraintLayout) {
        WindowInsetsController windowInsetsController = constraintLayout.getWindowInsetsController();
        if (windowInsetsController != null) {
            // Shows only the status bars; navigation bars hidden by applyImmersive stay hidden
            // until clearSystemUi.
            windowInsetsController.show(WindowInsets.Type.statusBars());
        }
    }

    @Override
    public final void clearSystemUi(Window window, View view) {
        WindowInsetsController windowInsetsController = view.getWindowInsetsController();
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.systemBars());
        }

        // The controller is fetched again and gets its own null check, so the second show does not
        // depend on the first.
        WindowInsetsController windowInsetsController1 = view.getWindowInsetsController();
        if (windowInsetsController1 != null) {
            windowInsetsController1.show(WindowInsets.Type.navigationBars());
        }
    }
}
