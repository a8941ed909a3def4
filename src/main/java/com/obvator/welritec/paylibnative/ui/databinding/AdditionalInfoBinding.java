/*
 * Wraps an inflated layout whose root is a FrameLayout, giving typed access to its one required
 * text view; instances come only from bind, which checks that the child exists before
 * constructing.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import welritec.resources.WelritecViewIds;

public final class AdditionalInfoBinding implements ViewBinding {
    public final TextView tvAdditionalInfo;
    private final FrameLayout root;

    private AdditionalInfoBinding(FrameLayout frameLayout, TextView textView) {
        this.root = frameLayout;
        this.tvAdditionalInfo = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * Throws NullPointerException naming tv_additional_info when that child is absent, and
     * ClassCastException if the root is not a FrameLayout.
     */
    public static AdditionalInfoBinding bind(View view) {
        int i = WelritecViewIds.tv_additional_info;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new AdditionalInfoBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
