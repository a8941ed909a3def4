/*
 * Wraps the item_color_circle layout, whose FrameLayout root has no child views exposed here, so
 * binding is just a null check and a cast. Both inflate overloads end in bind, and getRoot returns
 * that same FrameLayout.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemColorCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemColorCircleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorCircleBinding bind(@NonNull View rootView) {
    // There is no id lookup to fail on a null root, so null is caught here and reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemColorCircleBinding((FrameLayout) rootView);
  }
}
