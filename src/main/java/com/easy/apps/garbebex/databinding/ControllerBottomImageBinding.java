/*
 * Binds the controller_bottom_image layout, a ConstraintLayout root that also serves as buttonsBox
 * and holds six image buttons. The inflate overloads inflate detached, optionally attach to a
 * parent, and pass the root to bind. bind resolves delete, detail, edit, move, restore and share
 * by id and throws naming the first one absent.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class ControllerBottomImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind sets it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout buttonsBox;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView detail;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final AppCompatImageView move;

  @NonNull
  public final AppCompatImageView restore;

  @NonNull
  public final AppCompatImageView share;

  private ControllerBottomImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsBox, @NonNull AppCompatImageView delete,
      @NonNull AppCompatImageView detail, @NonNull AppCompatImageView edit,
      @NonNull AppCompatImageView move, @NonNull AppCompatImageView restore,
      @NonNull AppCompatImageView share) {
    this.rootView = rootView;
    this.buttonsBox = buttonsBox;
    this.delete = delete;
    this.detail = detail;
    this.edit = edit;
    this.move = move;
    this.restore = restore;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerBottomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerBottomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding to it is left to the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.controller_bottom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerBottomImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once instead of reaching the missing-id exception.
      ConstraintLayout buttonsBox = (ConstraintLayout) rootView;

      // Lookups run in declaration order; for example, if edit and share are both missing, the
      // break occurs at edit and the message names edit.
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.detail;
      AppCompatImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.move;
      AppCompatImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.restore;
      AppCompatImageView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // This cast repeats the one made for buttonsBox and cannot fail once that one succeeded.
      return new ControllerBottomImageBinding((ConstraintLayout) rootView, buttonsBox, delete,
          detail, edit, move, restore, share);
    }
    // Reached only through a break; getResourceName turns the id left in id into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
