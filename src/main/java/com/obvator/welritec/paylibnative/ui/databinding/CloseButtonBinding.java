/*
 * Pairs a FrameLayout root with its required icon_close ImageView child, following the same
 * pattern as the back-button binding with a different ID.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import welritec.resources.WelritecViewIds;

public final class CloseButtonBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout root;
    public final ImageView closeIcon;

    @Override
    public FrameLayout getRoot() {
        return root;
    }
    /**
     * Throws a NullPointerException naming icon_close when the lookup returns null. TitleBinding
     * calls this on its close_button child, so that layout must contain icon_close.
     */
    public static CloseButtonBinding bind(View view) {
        int id = WelritecViewIds.icon_close;
        ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (view1 == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CloseButtonBinding((FrameLayout) view, view1);
    }
    private CloseButtonBinding(FrameLayout root, ImageView closeIcon) {
        this.root = root;
        this.closeIcon = closeIcon;
    }
}
