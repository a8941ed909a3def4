/*
 * Binds a simpler payment-option widget with only an icon, a title and a WidgetCheckBoxView, and
 * no info text. inflate merges its layout into a required parent and binds that parent as root.
 * bind checks the three children in order and throws naming the first absent id.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.welritec.paylibnative.ui.common.view.WidgetCheckBoxView;

import welritec.resources.WelritecNativeLayoutIds;
import welritec.resources.WelritecViewIds;

public final class WidgetMobileBinding implements ViewBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final WidgetCheckBoxView widgetCheckbox;
    /**
     * The root is the parent given to inflate or bind, so getRoot hands back the caller's
     * container, not a view created here.
     */
    private final View root;

    private WidgetMobileBinding(View view, ImageView imageView, TextView textView, WidgetCheckBoxView widgetCheckBoxView) {
        this.root = view;
        this.ivIcon = imageView;
        this.tvTitle = textView;
        this.widgetCheckbox = widgetCheckBoxView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    // The layout is merged into the parent, which then serves as the root.
    public static WidgetMobileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(WelritecNativeLayoutIds.welritec_native_view_widget_mobile, viewGroup);
            // Binding the parent means its whole subtree is searched, so children with matching
            // ids added to it earlier can be picked up instead of those just inflated.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * With iv_icon and tv_title found but widget_checkbox missing, i holds widget_checkbox and the
     * exception names it.
     */
    public static WidgetMobileBinding bind(View view) {
        int i = WelritecViewIds.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = WelritecViewIds.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = WelritecViewIds.widget_checkbox;
                WidgetCheckBoxView widgetCheckBoxView = (WidgetCheckBoxView) ViewBindings.findChildViewById(view, i);
                if (widgetCheckBoxView != null) {
                    return new WidgetMobileBinding(view, imageView, textView, widgetCheckBoxView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
