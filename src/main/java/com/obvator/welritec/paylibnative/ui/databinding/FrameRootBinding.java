/*
 * Wraps a bare FrameLayout root with no child references, so bind only rejects null and casts.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameRootBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout root;

    @Override
    public FrameLayout getRoot() {
        return root;
    }
    /**
     * Unlike the other bind methods, this one rejects null input explicitly; a view that is not a
     * FrameLayout throws ClassCastException.
     */
    public static FrameRootBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new FrameRootBinding((FrameLayout) view);
    }
    private FrameRootBinding(FrameLayout root) {
        this.root = root;
    }
}
