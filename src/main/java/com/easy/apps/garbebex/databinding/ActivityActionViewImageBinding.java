/*
 * Binds the image viewer layout, whose only exposed view is its ConstraintLayout root. Both
 * inflate methods lead into bind. No child views are looked up, so bind fails only on a null root
 * or a root of another type.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityActionViewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityActionViewImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView does that only when attachToParent is true, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_action_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionViewImageBinding bind(@NonNull View rootView) {
    // Without any child lookups, a null root is the one case this method reports itself; a
    // non-ConstraintLayout root fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityActionViewImageBinding((ConstraintLayout) rootView);
  }
}
