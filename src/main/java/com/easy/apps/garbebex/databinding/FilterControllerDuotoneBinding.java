/*
 * Wraps a filter_controller_duotone layout and exposes two MaterialCardView children, firstColor
 * and secondColor; its FrameLayout root doubles as duoToneBox. Instances come only from bind,
 * reached directly or through the inflate overloads.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class FilterControllerDuotoneBinding implements ViewBinding {
  /**
   * Same object as duoToneBox; kept private and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout duoToneBox;

  @NonNull
  public final MaterialCardView firstColor;

  @NonNull
  public final MaterialCardView secondColor;

  private FilterControllerDuotoneBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout duoToneBox, @NonNull MaterialCardView firstColor,
      @NonNull MaterialCardView secondColor) {
    this.rootView = rootView;
    this.duoToneBox = duoToneBox;
    this.firstColor = firstColor;
    this.secondColor = secondColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterControllerDuotoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterControllerDuotoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind runs on the bare root. When attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.filter_controller_duotone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterControllerDuotoneBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Casting the root first means a root that is not a FrameLayout throws ClassCastException
      // before either card is looked up.
      FrameLayout duoToneBox = (FrameLayout) rootView;

      id = R.id.firstColor;
      MaterialCardView firstColor = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (firstColor == null) {
        break missingId;
      }

      id = R.id.secondColor;
      MaterialCardView secondColor = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondColor == null) {
        break missingId;
      }

      return new FilterControllerDuotoneBinding((FrameLayout) rootView, duoToneBox, firstColor,
          secondColor);
    }
    // id holds the constant of the failed lookup: firstColor if that card is absent, otherwise
    // secondColor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
