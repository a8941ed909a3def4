/*
 * Binds a ConstraintLayout web payment screen to an additional-title section, an app bar layout,
 * an exit ImageButton and a WebView. bind hands the additional-title child to
 * AdditionalInfoBinding.bind and resolves the other children by ID in order. It stores the root
 * twice, as root and rootLayout.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import welritec.resources.WelritecViewIds;

public final class WebPaymentBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    public final AdditionalInfoBinding webPaymentAdditionalTitle;
    /**
     * A child ConstraintLayout found by web_payment_app_bar, separate from rootLayout.
     */
    public final ConstraintLayout webPaymentAppBar;
    public final ImageButton webPaymentExitButton;
    /**
     * Same object as root.
     */
    public final ConstraintLayout rootLayout;
    public final WebView webPaymentWebView;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The root cast sits between the exit-button and web-view lookups. A non-ConstraintLayout root
     * therefore throws ClassCastException once the first three children are found, before
     * web_payment_web_view is searched. A missing child leaves id naming that ID; for a missing
     * exit button, id equals web_payment_exit_button.
     */
    public static WebPaymentBinding bind(View view) {
        int id = WelritecViewIds.web_payment_additional_title;
        View view1 = ViewBindings.findChildViewById(view, id);
        if (view1 != null) {
            AdditionalInfoBinding additionalTitle = AdditionalInfoBinding.bind(view1);
            id = WelritecViewIds.web_payment_app_bar;
            // The cast requires the app bar child to be a ConstraintLayout; any other type throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layout != null) {
                id = WelritecViewIds.web_payment_exit_button;
                ImageButton button = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    ConstraintLayout layout1 = (ConstraintLayout) view;
                    id = WelritecViewIds.web_payment_web_view;
                    WebView view2 = (WebView) ViewBindings.findChildViewById(view, id);
                    if (view2 != null) {
                        return new WebPaymentBinding(layout1, additionalTitle, layout, button, layout1, view2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private WebPaymentBinding(ConstraintLayout root, AdditionalInfoBinding webPaymentAdditionalTitle,
                              ConstraintLayout webPaymentAppBar, ImageButton webPaymentExitButton,
                              ConstraintLayout rootLayout, WebView webPaymentWebView) {
        this.root = root;
        this.webPaymentAdditionalTitle = webPaymentAdditionalTitle;
        this.webPaymentAppBar = webPaymentAppBar;
        this.webPaymentExitButton = webPaymentExitButton;
        this.rootLayout = rootLayout;
        this.webPaymentWebView = webPaymentWebView;
    }
}
