/*
 * Wraps an inflated controller_image layout whose root is a ConstraintLayout with no captured
 * children, so the binding carries only the root; both inflate methods end in bind, which rejects
 * a null root and casts it.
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

public final class ControllerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ControllerImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then attaching by hand keeps root as the inflated layout rather than the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerImageBinding bind(@NonNull View rootView) {
    // The layout has no ids to look up, so this explicit check is the only place a null root
    // fails, with the message rootView, before the ConstraintLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ControllerImageBinding((ConstraintLayout) rootView);
  }
}
