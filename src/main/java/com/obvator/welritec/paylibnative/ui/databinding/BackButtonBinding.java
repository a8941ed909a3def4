/*
 * Pairs a FrameLayout root with its single required icon_back ImageView child and fails fast when
 * that child is missing.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import welritec.resources.WelritecViewIds;

public final class BackButtonBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout root;
    public final ImageView backIcon;

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Throws a NullPointerException naming icon_back when the lookup returns null. The FrameLayout
     * cast of view runs only after the child is found, so a wrong root type surfaces as
     * ClassCastException.
     */
    public static BackButtonBinding bind(View view) {
        int id = WelritecViewIds.icon_back;
        ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (view1 == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new BackButtonBinding((FrameLayout) view, view1);
    }

    private BackButtonBinding(FrameLayout root, ImageView backIcon) {
        this.root = root;
        this.backIcon = backIcon;
    }
}
