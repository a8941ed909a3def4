/*
 * Gives typed access to the divider, icon and title of one bank row. inflate builds the row view,
 * optionally adds it to a parent, then delegates to bind. bind looks up each required child in
 * turn and constructs the binding only when all three exist; otherwise it throws naming the first
 * missing id.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import welritec.resources.WelritecNativeLayoutIds;
import welritec.resources.WelritecViewIds;

public final class BankItemBinding implements ViewBinding {
    public final View divider;
    public final ImageView iconView;
    public final TextView titleView;
    private final ConstraintLayout root;

    private BankItemBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, TextView textView) {
        this.root = constraintLayout;
        this.divider = view;
        this.iconView = imageView;
        this.titleView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflating with attach set to false still lets the parent supply layout params, while adding
     * happens here only on request; passing attachToParent true with a null parent fails in
     * addView.
     */
    public static BankItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(WelritecNativeLayoutIds.welritec_native_bank_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is reassigned before each lookup, so the message names the first absent child; with
     * divider found but icon_view missing, i equals icon_view at the throw.
     */
    public static BankItemBinding bind(View view) {
        int i = WelritecViewIds.divider;
        View divider = ViewBindings.findChildViewById(view, i);
        if (divider != null) {
            i = WelritecViewIds.icon_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = WelritecViewIds.title_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new BankItemBinding((ConstraintLayout) view, divider, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
