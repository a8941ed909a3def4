/*
 * Binds an icon ImageView and a text_view TextView under any root View. An inflate helper adds the
 * payment-button layout into a parent and then binds that parent.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import welritec.resources.WelritecNativeLayoutIds;
import welritec.resources.WelritecViewIds;

public final class PaymentButtonBinding implements androidx.viewbinding.ViewBinding {
    private final View root;
    public final ImageView icon;
    public final TextView text;


    /**
     * A null parent throws NullPointerException. Otherwise the layout is attached to group, so the
     * binding's root is group rather than the inflated layout's top view.
     */
    public static PaymentButtonBinding inflate(LayoutInflater inflater, ViewGroup group) {
        if (group == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(WelritecNativeLayoutIds.welritec_native_view_payment_button, group);
        return bind(group);
    }

    /**
     * Checks icon first, then text_view; the first one missing is named in the exception. root is
     * stored uncast.
     */
    public static PaymentButtonBinding bind(View view) {
        int id = WelritecViewIds.icon;
        ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (view1 != null) {
            id = WelritecViewIds.text_view;
            TextView view2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (view2 != null) {
                return new PaymentButtonBinding(view, view1, view2);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private PaymentButtonBinding(View root, ImageView icon, TextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
