/*
 * Binds a confirmation screen holding a title, proposal text, action and cancel buttons, an inner
 * content container and two included layouts. bind checks each required id in order, turning the
 * additional_title and loading views into AdditionalInfoBinding and LoadingOverlayBinding before
 * continuing. It builds the binding only when every id is present. Here the title id is a plain
 * TextView, unlike in BanksSheetBinding, where the same id is bound as an included layout.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.welritec.paylibnative.ui.common.view.WelritecButton;

import welritec.resources.WelritecViewIds;

public final class ConfirmationBinding implements ViewBinding {
    public final AdditionalInfoBinding additionalTitle;
    public final WelritecButton buttonAction;
    public final WelritecButton buttonCancel;
    /**
     * Separate from the root returned by getRoot; both are ConstraintLayout, so their types alone
     * do not tell them apart.
     */
    public final ConstraintLayout content;
    /**
     * Included overlay layout, kept as its own binding, so its views are reached through loading
     * rather than through this class.
     */
    public final LoadingOverlayBinding loading;
    public final TextView proposal;
    public final TextView title;
    private final ConstraintLayout root;

    private ConfirmationBinding(ConstraintLayout constraintLayout, AdditionalInfoBinding additionalInfoBinding, WelritecButton welritecButton, WelritecButton welritecButton2, ConstraintLayout constraintLayout2, LoadingOverlayBinding loadingOverlayBinding, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.additionalTitle = additionalInfoBinding;
        this.buttonAction = welritecButton;
        this.buttonCancel = welritecButton2;
        this.content = constraintLayout2;
        this.loading = loadingOverlayBinding;
        this.proposal = textView;
        this.title = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ConfirmationBinding bind(View view) {
        int i = WelritecViewIds.additional_title;
        View additionalTitleView = ViewBindings.findChildViewById(view, i);
        if (additionalTitleView != null) {
            // AdditionalInfoBinding.bind requires the included view to be a FrameLayout holding
            // tv_additional_info, so a mismatched include fails here before any button is looked
            // up.
            AdditionalInfoBinding additionalInfoBinding = AdditionalInfoBinding.bind(additionalTitleView);
            i = WelritecViewIds.button_action;
            WelritecButton welritecButton = (WelritecButton) ViewBindings.findChildViewById(view, i);
            if (welritecButton != null) {
                i = WelritecViewIds.button_cancel;
                WelritecButton welritecButton2 = (WelritecButton) ViewBindings.findChildViewById(view, i);
                if (welritecButton2 != null) {
                    i = WelritecViewIds.content;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = WelritecViewIds.loading;
                        View loadingView = ViewBindings.findChildViewById(view, i);
                        if (loadingView != null) {
                            LoadingOverlayBinding loadingOverlayBinding = LoadingOverlayBinding.bind(loadingView);
                            i = WelritecViewIds.proposal;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = WelritecViewIds.title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    return new ConfirmationBinding((ConstraintLayout) view, additionalInfoBinding, welritecButton, welritecButton2, constraintLayout, loadingOverlayBinding, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first missing id; for example, if both buttons are found but content is
        // absent, the message carries the resource name of content.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
