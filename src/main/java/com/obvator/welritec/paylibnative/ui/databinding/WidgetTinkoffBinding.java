/*
 * Binds another payment-option widget of icon, title, info text and WidgetCheckBoxView, inflated
 * from its own layout resource. inflate merges that layout into the supplied parent and binds the
 * parent, so the binding's root is the caller's ViewGroup. bind resolves the four children in
 * order and fails on the first one missing.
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

public final class WidgetTinkoffBinding implements ViewBinding {
    public final ImageView ivIcon;
    public final TextView tvInfo;
    public final TextView tvTitle;
    public final WidgetCheckBoxView widgetCheckbox;
    /**
     * This is the container passed in, so any other content the caller placed there stays part of
     * the root.
     */
    private final View root;

    private WidgetTinkoffBinding(View view, ImageView imageView, TextView textView, TextView textView2, WidgetCheckBoxView widgetCheckBoxView) {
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
    public static WidgetTinkoffBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The null check comes first, so no inflation is attempted when the parent is missing.
        if (viewGroup != null) {
            layoutInflater.inflate(WelritecNativeLayoutIds.welritec_native_view_widget_tinkoff, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Since the lookups search the whole root, a parent holding several merged widgets could
     * return the first matching child for a shared id such as iv_icon rather than this widget's.
     */
    public static WidgetTinkoffBinding bind(View view) {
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
                        return new WidgetTinkoffBinding(view, imageView, textView, textView2, widgetCheckBoxView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
