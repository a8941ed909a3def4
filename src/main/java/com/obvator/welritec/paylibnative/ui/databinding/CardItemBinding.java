/*
 * Gives typed access to a card row's name, description and icon inside a ConstraintLayout root;
 * bind is the only way to build it, and it checks all three children first.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import welritec.resources.WelritecViewIds;

public final class CardItemBinding implements ViewBinding {
    public final TextView cardDescription;
    public final ImageView cardIcon;
    public final TextView cardName;
    private final ConstraintLayout root;

    private CardItemBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2) {
        this.root = constraintLayout;
        this.cardDescription = textView;
        this.cardIcon = imageView;
        this.cardName = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Children are checked in the order description, icon, name. i is updated before each lookup,
     * so with description and icon found but card_name absent, the error names card_name. A root
     * that is not a ConstraintLayout fails on the cast instead.
     */
    public static CardItemBinding bind(View view) {
        int i = WelritecViewIds.card_description;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = WelritecViewIds.card_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = WelritecViewIds.card_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    return new CardItemBinding((ConstraintLayout) view, textView, imageView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
