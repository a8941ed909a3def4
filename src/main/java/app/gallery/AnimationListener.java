/*
 * Callback for a Material BottomSheetBehavior, built with an int index kept in a public final
 * field. onSlide receives the slide offset and onStateChanged the new sheet state, and each of
 * them only reads the index.
 */
package app.gallery;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Sheet callback that only keeps its index; both callbacks do nothing.
 */
public final class AnimationListener extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * index may be any int; the constructor does no range check.
     */
    public AnimationListener(int index) {
        super();
        this.index = index;
    }

    @Override
    public final void onSlide(View view, float f) {
        int index = this.index;
    }

    @Override
    public final void onStateChanged(View view, int state) {
        int index = this.index;
    }

    private final void applyAlpha(View view, float f) {}

    private final void applyScale(View view, float f) {}

    private final void applyOffsetX(View view, int offset) {}

    private final void applyOffsetY(View view, int offset) {}

    public final int index;
}
