/*
 * Binds a ConstraintLayout root that holds a loading overlay and a web payment section. Each child
 * is handed to its own binding's bind, so their required views are checked too.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import welritec.resources.WelritecViewIds;

public final class LoadingWebPaymentBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    public final LoadingOverlayBinding loading;
    /**
     * Same object as root; the constructor receives the cast root twice.
     */
    public final ConstraintLayout rootLayout;
    public final WebPaymentBinding webPayment;


    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    /**
     * The root is cast to ConstraintLayout after the loading overlay is bound but before
     * web_payment is searched. A wrong root type therefore throws ClassCastException even when
     * web_payment would also be missing.
     */
    public static LoadingWebPaymentBinding bind(View view) {
        int id = WelritecViewIds.loading;
        View view1 = ViewBindings.findChildViewById(view, id);
        if (view1 != null) {
            LoadingOverlayBinding loadingBinding = LoadingOverlayBinding.bind(view1);
            ConstraintLayout layout = (ConstraintLayout) view;
            id = WelritecViewIds.web_payment;
            View view2 = ViewBindings.findChildViewById(view, id);
            if (view2 != null) {
                WebPaymentBinding webPaymentBinding = WebPaymentBinding.bind(view2);
                return new LoadingWebPaymentBinding(layout, loadingBinding, layout, webPaymentBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    private LoadingWebPaymentBinding(ConstraintLayout root, LoadingOverlayBinding loading, ConstraintLayout rootLayout, WebPaymentBinding webPayment) {
        this.root = root;
        this.loading = loading;
        this.rootLayout = rootLayout;
        this.webPayment = webPayment;
    }
}
