/*
 * Gives typed access to the paywall layout's LinearLayoutCompat root and four children: a
 * MaterialCardView, a MaterialTextView, a FrameLayout and a ProgressBar. inflate loads the layout
 * and passes the root to bind. bind finds the children by id in a fixed order and throws, naming
 * the first one that is absent. The binding it builds holds only these references.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PaywallBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView continueBtn;

  @NonNull
  public final MaterialTextView continueText;

  @NonNull
  public final FrameLayout glareFrame;

  @NonNull
  public final ProgressBar progress;

  /**
   * Called only from bind once all four lookups have succeeded, so no field is ever null.
   */
  private PaywallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView continueBtn, @NonNull MaterialTextView continueText,
      @NonNull FrameLayout glareFrame, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.continueText = continueText;
    this.glareFrame = glareFrame;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies LayoutParams to the inflated root. Attaching happens
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayoutCompat root of paywall. Any other root type fails with
   * ClassCastException, but only after all four children have been found.
   */
  @NonNull
  public static PaywallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order continueBtn, continueText, glareFrame, progress. If both
      // glareFrame and progress are absent, the message names glareFrame.
      id = R.id.continueBtn;
      MaterialCardView continueBtn = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continueText;
      MaterialTextView continueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.glareFrame;
      FrameLayout glareFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (glareFrame == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new PaywallBinding((LinearLayoutCompat) rootView, continueBtn, continueText,
          glareFrame, progress);
    }
    // Example message: "Missing required view with ID: com.easy.apps.garbebex:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
