/*
 * Pairs a FrameLayout root with its required progressBar child; LoadingOverlayBinding uses it for
 * the overlay's loading_progress_bar section.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import welritec.resources.WelritecViewIds;

public final class ProgressBarBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout root;
    public final ProgressBar progressBar;

    @Override
    public FrameLayout getRoot() {
        return root;
    }
    /**
     * Throws NullPointerException naming progressBar when the lookup fails. The FrameLayout cast
     * of view runs only on success, so a wrong root type shows up as ClassCastException.
     */
    public static ProgressBarBinding bind(View view) {
        int id = WelritecViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ProgressBarBinding((FrameLayout) view, progressBar);
    }
    private ProgressBarBinding(FrameLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }
}
