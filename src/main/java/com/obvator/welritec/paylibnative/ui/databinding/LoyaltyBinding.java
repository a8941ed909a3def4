/*
 * Binds six required children of a loyalty section: a toggle, an info container with its label,
 * loading and unavailable text views, and an inner container. As in PaymentButtonBinding, the root
 * is kept as a plain View and never cast. An inflate entry point adds the loyalty layout into a
 * caller-supplied parent and then binds that parent. Callers must therefore pass a parent that,
 * after inflation, holds all these IDs among its children.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.obvator.welritec.paylibnative.ui.common.view.WelritecToggleButton;

import welritec.resources.WelritecNativeLayoutIds;
import welritec.resources.WelritecViewIds;

public final class LoyaltyBinding implements androidx.viewbinding.ViewBinding {
    private final View root;
    public final WelritecToggleButton loyaltyCheckbox;
    public final FrameLayout loyaltyInfo;
    public final TextView loyaltyInfoLabel;
    public final TextView loyaltyLoading;
    /**
     * Found among the children of the bound view, so it is not the same object as root.
     */
    public final FrameLayout loyaltyRoot;
    public final TextView loyaltyUnavailable;


    /**
     * Rejects a null parent with NullPointerException before inflating. Inflating with a non-null
     * root attaches the layout to group, and bind then runs on group itself. The returned
     * binding's root is therefore the parent, and its lookups search the parent's children,
     * including any the parent held before.
     */
    public static LoyaltyBinding inflate(LayoutInflater inflater, ViewGroup group) {
        if (group == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(WelritecNativeLayoutIds.welritec_native_view_loyalty, group);
        return bind(group);
    }

    /**
     * The six lookups run in the order loyalty_checkbox, loyalty_info, loyalty_info_label,
     * loyalty_loading, loyalty_root, loyalty_unavailable. If, say, loyalty_loading is absent, id
     * stays at loyalty_loading and the NullPointerException names that resource.
     */
    public static LoyaltyBinding bind(View view) {
        int id = WelritecViewIds.loyalty_checkbox;
        WelritecToggleButton checkbox = (WelritecToggleButton) ViewBindings.findChildViewById(view, id);
        if (checkbox != null) {
            id = WelritecViewIds.loyalty_info;
            FrameLayout loyaltyInfo = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (loyaltyInfo != null) {
                id = WelritecViewIds.loyalty_info_label;
                TextView loyaltyInfoLabel = (TextView) ViewBindings.findChildViewById(view, id);
                if (loyaltyInfoLabel != null) {
                    id = WelritecViewIds.loyalty_loading;
                    TextView loyaltyLoading = (TextView) ViewBindings.findChildViewById(view, id);
                    if (loyaltyLoading != null) {
                        id = WelritecViewIds.loyalty_root;
                        FrameLayout loyaltyRoot = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (loyaltyRoot != null) {
                            id = WelritecViewIds.loyalty_unavailable;
                            TextView loyaltyUnavailable = (TextView) ViewBindings.findChildViewById(view, id);
                            if (loyaltyUnavailable != null) {
                                return new LoyaltyBinding(view, checkbox, loyaltyInfo, loyaltyInfoLabel, loyaltyLoading,
                                        loyaltyRoot, loyaltyUnavailable);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private LoyaltyBinding(View root, WelritecToggleButton loyaltyCheckbox, FrameLayout loyaltyInfo,
                           TextView loyaltyInfoLabel, TextView loyaltyLoading, FrameLayout loyaltyRoot,
                           TextView loyaltyUnavailable) {
        this.root = root;
        this.loyaltyCheckbox = loyaltyCheckbox;
        this.loyaltyInfo = loyaltyInfo;
        this.loyaltyInfoLabel = loyaltyInfoLabel;
        this.loyaltyLoading = loyaltyLoading;
        this.loyaltyRoot = loyaltyRoot;
        this.loyaltyUnavailable = loyaltyUnavailable;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
