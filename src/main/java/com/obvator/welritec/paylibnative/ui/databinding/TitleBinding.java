/*
 * Binds a ConstraintLayout title bar made of an additional-info section, two labels, and back and
 * close buttons; three of those children are bound by their own bind methods. ActionDialogBinding
 * calls bind on its title child. Every ID required here, plus icon_back and icon_close inside the
 * buttons, must therefore exist in that dialog layout.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import welritec.resources.WelritecViewIds;

public final class TitleBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    public final AdditionalInfoBinding additionalInfo;
    public final TextView additionalTitleLabel;
    /**
     * The icon is reached through backButton.backIcon; this nested binding holds the back_button
     * FrameLayout as its root.
     */
    public final BackButtonBinding backButton;
    public final CloseButtonBinding closeButton;
    public final TextView titleLabel;


    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in the order additional_info, additional_title_label, back_button, close_button,
     * title_label. Each nested bind runs as soon as its container is found, so a back_button
     * lacking icon_back throws naming icon_back before close_button or title_label are searched.
     */
    public static TitleBinding bind(View view) {
        int id = WelritecViewIds.additional_info;
        View view1 = ViewBindings.findChildViewById(view, id);
        if (view1 != null) {
            AdditionalInfoBinding additionalInfo = AdditionalInfoBinding.bind(view1);
            id = WelritecViewIds.additional_title_label;
            TextView view2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (view2 != null) {
                id = WelritecViewIds.back_button;
                View view3 = ViewBindings.findChildViewById(view, id);
                if (view3 != null) {
                    BackButtonBinding backButton = BackButtonBinding.bind(view3);
                    id = WelritecViewIds.close_button;
                    View view4 = ViewBindings.findChildViewById(view, id);
                    if (view4 != null) {
                        CloseButtonBinding closeButton = CloseButtonBinding.bind(view4);
                        id = WelritecViewIds.title_label;
                        TextView view5 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (view5 != null) {
                            // The root cast happens only here, after every child lookup and nested
                            // bind has succeeded.
                            return new TitleBinding((ConstraintLayout) view, additionalInfo, view2,
                                    backButton, closeButton, view5);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private TitleBinding(ConstraintLayout root, AdditionalInfoBinding additionalInfo,
                         TextView additionalTitleLabel, BackButtonBinding backButton,
                         CloseButtonBinding closeButton, TextView titleLabel) {
        this.root = root;
        this.additionalInfo = additionalInfo;
        this.additionalTitleLabel = additionalTitleLabel;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleLabel = titleLabel;
    }
}
