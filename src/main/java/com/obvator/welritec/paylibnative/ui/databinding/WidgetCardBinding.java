/*
 * Binds a card payment widget: a nested card container, two text lines, an icon, a
 * WidgetCheckBoxView, a change-payment text and a Barrier. inflate merges the layout into a
 * non-null parent and binds that parent, which becomes the root. bind requires all seven children
 * in a fixed order, stops at the first missing one and reports its id.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.welritec.paylibnative.ui.common.view.WidgetCheckBoxView;

import welritec.resources.WelritecNativeLayoutIds;
import welritec.resources.WelritecViewIds;

public final class WidgetCardBinding implements ViewBinding {
    /**
     * Barrier is a ConstraintLayout helper that draws nothing itself; it is still a required id
     * here, so removing it from the layout makes bind fail.
     */
    public final Barrier barrier;
    /**
     * Views nested inside this container are still found by bind, because each lookup searches the
     * root's children and their descendants.
     */
    public final ConstraintLayout cardContainer;
    public final TextView cardFirstLine;
    public final ImageView cardIcon;
    public final TextView cardSecondLine;
    /**
     * Typed as WidgetCheckBoxView; the cast in bind fails if the layout puts another view type
     * under this id.
     */
    public final WidgetCheckBoxView cardViewRadiobutton;
    public final TextView changePaymentWayView;
    private final View root;

    private WidgetCardBinding(View view, Barrier barrier, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, WidgetCheckBoxView widgetCheckBoxView, TextView textView3) {
        this.root = view;
        this.barrier = barrier;
        this.cardContainer = constraintLayout;
        this.cardFirstLine = textView;
        this.cardIcon = imageView;
        this.cardSecondLine = textView2;
        this.cardViewRadiobutton = widgetCheckBoxView;
        this.changePaymentWayView = textView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    // The layout is merged into the parent, which then serves as the root.
    public static WidgetCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing null throws NullPointerException with the message parent before anything is
        // inflated.
        if (viewGroup != null) {
            layoutInflater.inflate(WelritecNativeLayoutIds.welritec_native_view_widget_card, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Seven lookups in field order. For example, if barrier, card_container and card_first_line
     * are found but card_icon is absent, i equals card_icon at the throw and the message names it.
     */
    public static WidgetCardBinding bind(View view) {
        int i = WelritecViewIds.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            i = WelritecViewIds.card_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = WelritecViewIds.card_first_line;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = WelritecViewIds.card_icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = WelritecViewIds.card_second_line;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = WelritecViewIds.card_view_radiobutton;
                            WidgetCheckBoxView widgetCheckBoxView = (WidgetCheckBoxView) ViewBindings.findChildViewById(view, i);
                            if (widgetCheckBoxView != null) {
                                i = WelritecViewIds.change_payment_way_view;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    return new WidgetCardBinding(view, barrier, constraintLayout, textView, imageView, textView2, widgetCheckBoxView, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
