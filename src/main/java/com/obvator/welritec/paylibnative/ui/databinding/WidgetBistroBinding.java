/*
 * Binds a payment-option widget made of an icon, a title, info text and a WidgetCheckBoxView.
 * inflate merges the layout into a required parent and binds that parent, so getRoot returns the
 * caller's ViewGroup rather than a new view. bind looks up the four children in order and throws
 * naming the first one absent.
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

public final class WidgetBistroBinding implements ViewBinding {
    public final ImageView ivIcon;
    public final TextView tvInfo;
    public final TextView tvTitle;
    public final WidgetCheckBoxView widgetCheckbox;
    /**
     * Held as a plain View because the root is whatever parent was passed to inflate or bind, not
     * a type fixed by this layout.
     */
    private final View root;

    private WidgetBistroBinding(View view, ImageView imageView, TextView textView, TextView textView2, WidgetCheckBoxView widgetCheckBoxView) {
        this.root = view;
        this.ivIcon = imageView;
        this.tvInfo = textView;
        this.tvTitle = textView2;
        this.widgetCheckbox = widgetCheckBoxView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    // The layout is merged into the parent, which then serves as the root.
    public static WidgetBistroBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent is rejected before inflating, since a merged layout has nowhere to go
        // without one.
        if (viewGroup != null) {
            layoutInflater.inflate(WelritecNativeLayoutIds.welritec_native_view_widget_bistro, viewGroup);
            // The whole parent is searched, so if it already holds a child with one of these ids,
            // such as one from an earlier inflate, the lookup may return that child instead of the
            // new one.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static WidgetBistroBinding bind(View view) {
        int i = WelritecViewIds.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = WelritecViewIds.tv_info;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = WelritecViewIds.tv_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = WelritecViewIds.widget_checkbox;
                    WidgetCheckBoxView widgetCheckBoxView = (WidgetCheckBoxView) ViewBindings.findChildViewById(view, i);
                    if (widgetCheckBoxView != null) {
                        return new WidgetBistroBinding(view, imageView, textView, textView2, widgetCheckBoxView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
