/*
 * Binds a ConstraintLayout success screen to two text messages, an image, a divider view and an
 * invoice_details section that BottomSheetBinding.bind binds in full. The lookups run in a fixed
 * order. The instance exists only when all five children, and the six required inside
 * invoice_details, are found.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import welritec.resources.WelritecViewIds;

public final class SuccessMessageBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    public final TextView additionalMessage;
    public final ImageView iconSuccess;
    /**
     * Nested binding whose own fields reach the invoice section's views, including its
     * AdditionalInfoBinding.
     */
    public final BottomSheetBinding invoiceDetails;
    public final TextView message;
    public final View viewDivider;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    /**
     * A missing top-level child is reported through id, which holds the ID last searched. A
     * missing child inside invoice_details is reported by BottomSheetBinding.bind itself, so the
     * message can name an ID this method never searches, such as tv_payment_amount.
     */
    public static SuccessMessageBinding bind(View view) {
        int id = WelritecViewIds.additional_message;
        TextView view1 = (TextView) ViewBindings.findChildViewById(view, id);
        if (view1 != null) {
            id = WelritecViewIds.icon_success;
            ImageView view2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (view2 != null) {
                id = WelritecViewIds.invoice_details;
                View view3 = ViewBindings.findChildViewById(view, id);
                if (view3 != null) {
                    BottomSheetBinding invoiceDetails = BottomSheetBinding.bind(view3);
                    id = WelritecViewIds.message;
                    TextView view4 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (view4 != null) {
                        id = WelritecViewIds.view_divider;
                        View view5 = ViewBindings.findChildViewById(view, id);
                        if (view5 != null) {
                            return new SuccessMessageBinding((ConstraintLayout) view, view1, view2, invoiceDetails, view4, view5);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    private SuccessMessageBinding(ConstraintLayout root, TextView additionalMessage, ImageView iconSuccess,
                                  BottomSheetBinding invoiceDetails, TextView message, View viewDivider) {
        this.root = root;
        this.additionalMessage = additionalMessage;
        this.iconSuccess = iconSuccess;
        this.invoiceDetails = invoiceDetails;
        this.message = message;
        this.viewDivider = viewDivider;
    }
}
