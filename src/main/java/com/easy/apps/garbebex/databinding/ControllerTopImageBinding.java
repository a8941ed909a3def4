/*
 * Binds the controller_top_image layout, exposing its ConstraintLayout root and four children: two
 * MaterialCardView containers, an AppCompatImageView and a TextView. Both inflate overloads hand
 * their result to bind. Bind looks up the four ids in order and builds the binding only when all
 * of them are present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ControllerTopImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView rotate;

  @NonNull
  public final AppCompatImageView rotateImg;

  @NonNull
  public final MaterialCardView save;

  /**
   * Typed as plain TextView, so the layout may declare any TextView subclass under saveTxt and the
   * cast in bind still holds.
   */
  @NonNull
  public final TextView saveTxt;

  private ControllerTopImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView rotate, @NonNull AppCompatImageView rotateImg,
      @NonNull MaterialCardView save, @NonNull TextView saveTxt) {
    this.rootView = rootView;
    this.rotate = rotate;
    this.rotateImg = rotateImg;
    this.save = save;
    this.saveTxt = saveTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerTopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is always the layout root. The manual addView
    // then attaches it on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.controller_top_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerTopImageBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // For example, if rotate and rotateImg are present but save is missing, id ends as R.id.save,
    // saveTxt is never looked up, and the message names the save id.
    missingId: {
      id = R.id.rotate;
      MaterialCardView rotate = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.rotateImg;
      AppCompatImageView rotateImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rotateImg == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialCardView save = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveTxt;
      TextView saveTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveTxt == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views. The root cast still throws
      // ClassCastException if the given view is not a ConstraintLayout.
      return new ControllerTopImageBinding((ConstraintLayout) rootView, rotate, rotateImg, save,
          saveTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
