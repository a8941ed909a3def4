/*
 * Binds a web-payment option widget made of a title, an icon and a WidgetCheckBoxView. inflate
 * merges the layout into a required parent and binds that parent as root. bind checks the three
 * children in order, title first, and constructs the binding only when all are found.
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

public final class WidgetWebPaymentBinding implements ViewBinding {
    /**
     * Bound from the title id, which other layouts in this package also use, so under a shared
     * parent the lookup may find a different title first.
     */
    public final TextView title;
    public final ImageView webPayIcon;
    public final WidgetCheckBoxView widgetCheckbox;
    private final View root;

    private WidgetWebPaymentBinding(View view, TextView textView, ImageView imageView, WidgetCheckBoxView widgetCheckBoxView) {
        this.root = view;
        this.title = textView;
        this.webPayIcon = imageView;
        this.widgetCheckbox = widgetCheckBoxView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    // The layout is merged into the parent, which then serves as the root.
    public static WidgetWebPaymentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A non-null parent is required because the merged views are attached straight to it and
        // it becomes the root.
        if (viewGroup != null) {
            layoutInflater.inflate(WelritecNativeLayoutIds.welritec_native_view_widget_web_payment, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static WidgetWebPaymentBinding bind(View view) {
        int i = WelritecViewIds.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = WelritecViewIds.web_pay_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = WelritecViewIds.widget_checkbox;
                WidgetCheckBoxView widgetCheckBoxView = (WidgetCheckBoxView) ViewBindings.findChildViewById(view, i);
                if (widgetCheckBoxView != null) {
                    return new WidgetWebPaymentBinding(view, textView, imageView, widgetCheckBoxView);
                }
            }
        }
        // i tracks the id being checked, so with title found but web_pay_icon absent, the message
        // names web_pay_icon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
