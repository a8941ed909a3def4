/*
 * Binds a ConstraintLayout overlay to a nested progress-bar section and a message TextView. bind
 * resolves loading_progress_bar first and hands it to ProgressBarBinding.bind, which must find its
 * own progressBar child. It then resolves loading_user_message.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import welritec.resources.WelritecViewIds;

public final class LoadingOverlayBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    public final ProgressBarBinding loadingProgressBar;
    public final TextView loadingUserMessage;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * If loading_progress_bar is missing, id still equals it at the fallthrough and the message
     * names it. A failure inside ProgressBarBinding.bind instead throws from there, naming
     * progressBar. LoadingWebPaymentBinding calls this method on its loading child.
     */
    public static LoadingOverlayBinding bind(View view) {
        int id = WelritecViewIds.loading_progress_bar;
        View view1 = ViewBindings.findChildViewById(view, id);
        if (view1 != null) {
            ProgressBarBinding progressBar = ProgressBarBinding.bind(view1);
            id = WelritecViewIds.loading_user_message;
            TextView view2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (view2 != null) {
                return new LoadingOverlayBinding((ConstraintLayout) view, progressBar, view2);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private LoadingOverlayBinding(ConstraintLayout root, ProgressBarBinding loadingProgressBar, TextView loadingUserMessage) {
        this.root = root;
        this.loadingProgressBar = loadingProgressBar;
        this.loadingUserMessage = loadingUserMessage;
    }
}
