/*
 * Runnable that calls a Kotlin no-argument function each time it runs.
 */
package app.gallery.ui;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {

    public final Function0 action;

    public final int mode;

    /**
     * The view argument is not kept; only the action and the mode are stored.
     */
    public InvokeRunnable(AppCompatImageView view, Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void run() {
        // Both branches call the action in the same way, so the mode does not change the outcome.
        switch (mode) {
            case 0:
                action.invoke();
                return;
            default:
                action.invoke();
                return;
        }
    }
}
