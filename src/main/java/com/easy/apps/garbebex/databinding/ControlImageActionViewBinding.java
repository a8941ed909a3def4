/*
 * Binds the control_image_action_view layout, giving typed access to a ConstraintLayout root with
 * three image views, a margin FrameLayout, a LinearLayoutCompat button box and two text views.
 * Both inflate overloads flow into bind, the one place that resolves children; inflate only
 * decides whether to attach the fresh root to a parent first. bind checks seven ids in a fixed
 * order and stops at the first that resolves to null, so the exception names one id even when
 * several are missing.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class ControlImageActionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fav;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final FrameLayout marginBox;

  @NonNull
  public final LinearLayoutCompat menuBtnBox;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatTextView objectsInfo;

  @NonNull
  public final AppCompatTextView title;

  private ControlImageActionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fav, @NonNull AppCompatImageView home,
      @NonNull FrameLayout marginBox, @NonNull LinearLayoutCompat menuBtnBox,
      @NonNull AppCompatImageView more, @NonNull AppCompatTextView objectsInfo,
      @NonNull AppCompatTextView title) {
    // The constructor only stores references; bind has already rejected any null lookup before
    // calling it, which keeps the @NonNull fields honest.
    this.rootView = rootView;
    this.fav = fav;
    this.home = home;
    this.marginBox = marginBox;
    this.menuBtnBox = menuBtnBox;
    this.more = more;
    this.objectsInfo = objectsInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlImageActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlImageActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens in the branch below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.control_image_action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlImageActionViewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting: with both more and title missing, the break happens
    // at more and the message names more.
    missingId: {
      id = R.id.fav;
      AppCompatImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      // marginBox and menuBtnBox are found like the image views; findChildViewById searches the
      // views below the root, so they need not be direct children.
      id = R.id.marginBox;
      FrameLayout marginBox = ViewBindings.findChildViewById(rootView, id);
      if (marginBox == null) {
        break missingId;
      }

      id = R.id.menuBtnBox;
      LinearLayoutCompat menuBtnBox = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnBox == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.objectsInfo;
      AppCompatTextView objectsInfo = ViewBindings.findChildViewById(rootView, id);
      if (objectsInfo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ControlImageActionViewBinding((ConstraintLayout) rootView, fav, home, marginBox,
          menuBtnBox, more, objectsInfo, title);
    }
    // Reached only through a break; id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
