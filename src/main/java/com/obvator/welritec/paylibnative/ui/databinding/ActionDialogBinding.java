/*
 * Holds direct references to the children of a ConstraintLayout-rooted dialog, so callers read
 * fields instead of searching the view tree. The static bind method looks up six children by
 * resource ID in a fixed order. It hands the additional_title and title children to the nested
 * AdditionalInfoBinding and TitleBinding bind methods, and constructs the instance only once every
 * lookup has succeeded. All fields are final and assigned once in the private constructor, so a
 * binding never changes which views it points at.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.obvator.welritec.paylibnative.ui.common.view.WelritecButton;

import welritec.resources.WelritecViewIds;

public final class ActionDialogBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    public final AdditionalInfoBinding additionalTitle;
    public final WelritecButton buttonAction;
    public final WelritecButton buttonCancel;
    public final TextView errorMessage;
    public final TitleBinding title;
    public final TextView traceIdView;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    /**
     * Each lookup first stores its ID in id, so when a nested check fails, id still holds the ID
     * that was not found. For example, a missing button_cancel leaves id equal to button_cancel,
     * and the message names that resource. Exceptions from the nested bind calls propagate
     * unchanged. A root that is not a ConstraintLayout fails with ClassCastException only after
     * all six children are found.
     */
    public static ActionDialogBinding bind(View view) {
        int id = WelritecViewIds.additional_title;
        View additionalTitleView = ViewBindings.findChildViewById(view, id);
        if (additionalTitleView != null) {
            AdditionalInfoBinding additionalTitle = AdditionalInfoBinding.bind(additionalTitleView);
            id = WelritecViewIds.button_action;
            WelritecButton button = (WelritecButton) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = WelritecViewIds.button_cancel;
                WelritecButton button1 = (WelritecButton) ViewBindings.findChildViewById(view, id);
                if (button1 != null) {
                    id = WelritecViewIds.error_message;
                    TextView view2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (view2 != null) {
                        id = WelritecViewIds.title;
                        View view3 = ViewBindings.findChildViewById(view, id);
                        if (view3 != null) {
                            TitleBinding titleBinding = TitleBinding.bind(view3);
                            id = WelritecViewIds.trace_id_view;
                            TextView view4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (view4 != null) {
                                return new ActionDialogBinding((ConstraintLayout) view, additionalTitle, button, button1, view2, titleBinding, view4);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    private ActionDialogBinding(ConstraintLayout root, AdditionalInfoBinding additionalTitle, WelritecButton buttonAction, WelritecButton buttonCancel, TextView errorMessage, TitleBinding title, TextView traceIdView) {
        this.root = root;
        this.additionalTitle = additionalTitle;
        this.buttonAction = buttonAction;
        this.buttonCancel = buttonCancel;
        this.errorMessage = errorMessage;
        this.title = title;
        this.traceIdView = traceIdView;
    }
}
