/*
 * Binds a ConstraintLayout root to six required children: a handle view, a payment source image, a
 * nested additional-info section and three text views. bind searches them in the order handle,
 * image, tv_additional_info, tv_additional_title, tv_payment_amount, tv_title. It hands the
 * tv_additional_info child to AdditionalInfoBinding.bind and builds the instance only when all six
 * are present. SuccessMessageBinding calls this bind on its invoice_details child, so these
 * required IDs also constrain that layout.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import welritec.resources.WelritecViewIds;

public final class BottomSheetBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    /**
     * Kept as a plain View with no cast, so only its presence under this ID is checked.
     */
    public final View bottomSheetHandle;
    public final ImageView paymentSourceIcon;
    public final AdditionalInfoBinding additionalInfo;
    public final TextView additionalTitle;
    public final TextView paymentAmount;
    public final TextView title;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    /**
     * Reassigns id before every lookup, so the fallthrough message names whichever ID failed. If
     * tv_payment_amount is missing, id equals tv_payment_amount and the views already found are
     * discarded.
     */
    public static BottomSheetBinding bind(View view) {
        int id = WelritecViewIds.bottom_sheet_handle;
        View view1 = ViewBindings.findChildViewById(view, id);
        if (view1 != null) {
            id = WelritecViewIds.iv_payment_source;
            ImageView view2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (view2 != null) {
                id = WelritecViewIds.tv_additional_info;
                View view3 = ViewBindings.findChildViewById(view, id);
                if (view3 != null) {
                    AdditionalInfoBinding additionalInfo = AdditionalInfoBinding.bind(view3);
                    id = WelritecViewIds.tv_additional_title;
                    TextView view4 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (view4 != null) {
                        id = WelritecViewIds.tv_payment_amount;
                        TextView view5 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (view5 != null) {
                            id = WelritecViewIds.tv_title;
                            TextView view6 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (view6 != null) {
                                return new BottomSheetBinding((ConstraintLayout) view, view1, view2, additionalInfo, view4, view5, view6);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    private BottomSheetBinding(ConstraintLayout root, View bottomSheetHandle, ImageView paymentSourceIcon,
                               AdditionalInfoBinding additionalInfo, TextView additionalTitle, TextView paymentAmount,
                               TextView title) {
        this.root = root;
        this.bottomSheetHandle = bottomSheetHandle;
        this.paymentSourceIcon = paymentSourceIcon;
        this.additionalInfo = additionalInfo;
        this.additionalTitle = additionalTitle;
        this.paymentAmount = paymentAmount;
        this.title = title;
    }
}
