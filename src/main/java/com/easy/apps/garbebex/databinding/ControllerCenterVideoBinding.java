/*
 * Wraps an inflated controller_center_video layout and exposes its fourteen required child views
 * as final fields, next to the ConstraintLayout root. Callers either inflate the layout through
 * one of the two inflate methods or pass an existing view to bind. Both paths end in bind, which
 * looks up every child by id in a fixed order and only then calls the private constructor. A
 * binding therefore never exists with a missing child: the first absent id stops bind with a
 * NullPointerException that names that resource. The fields are assigned once and never change.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;

import androidx.viewbinding.ViewBinding;

public final class ControllerCenterVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field holds the child found under the root by the R.id of the same name
   * during bind.
   */
  @NonNull
  public final AppCompatImageView backPlayIc1;

  @NonNull
  public final AppCompatImageView backPlayIc2;

  @NonNull
  public final AppCompatImageView backPlayIc3;

  @NonNull
  public final AppCompatTextView backSecTextView;

  /**
   * Both seek bars are typed as VerticalSeekBar, and bind casts the found views to that class, so
   * a layout that declares another widget under brightProgressBar or volumeProgressBar fails with
   * ClassCastException.
   */
  @NonNull
  public final VerticalSeekBar brightProgressBar;

  @NonNull
  public final AppCompatImageView forwardPlayIc1;

  @NonNull
  public final AppCompatImageView forwardPlayIc2;

  @NonNull
  public final AppCompatImageView forwardPlayIc3;

  @NonNull
  public final AppCompatTextView forwardSecTextView;

  @NonNull
  public final LinearLayoutCompat leftDoubleTapBox;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final MaterialCardView positionBox;

  @NonNull
  public final LinearLayoutCompat rightDoubleTapBox;

  @NonNull
  public final VerticalSeekBar volumeProgressBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it just stores the
   * references it is given.
   */
  private ControllerCenterVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backPlayIc1, @NonNull AppCompatImageView backPlayIc2,
      @NonNull AppCompatImageView backPlayIc3, @NonNull AppCompatTextView backSecTextView,
      @NonNull VerticalSeekBar brightProgressBar, @NonNull AppCompatImageView forwardPlayIc1,
      @NonNull AppCompatImageView forwardPlayIc2, @NonNull AppCompatImageView forwardPlayIc3,
      @NonNull AppCompatTextView forwardSecTextView,
      @NonNull LinearLayoutCompat leftDoubleTapBox, @NonNull AppCompatTextView position,
      @NonNull MaterialCardView positionBox, @NonNull LinearLayoutCompat rightDoubleTapBox,
      @NonNull VerticalSeekBar volumeProgressBar) {
    this.rootView = rootView;
    this.backPlayIc1 = backPlayIc1;
    this.backPlayIc2 = backPlayIc2;
    this.backPlayIc3 = backPlayIc3;
    this.backSecTextView = backSecTextView;
    this.brightProgressBar = brightProgressBar;
    this.forwardPlayIc1 = forwardPlayIc1;
    this.forwardPlayIc2 = forwardPlayIc2;
    this.forwardPlayIc3 = forwardPlayIc3;
    this.forwardSecTextView = forwardSecTextView;
    this.leftDoubleTapBox = leftDoubleTapBox;
    this.position = position;
    this.positionBox = positionBox;
    this.rightDoubleTapBox = rightDoubleTapBox;
    this.volumeProgressBar = volumeProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's own layout attributes and the root stays
   * detached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ControllerCenterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand when attachToParent
   * is set. This keeps the returned root equal to the layout root instead of the parent that
   * LayoutInflater returns on attach. Passing true requires a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static ControllerCenterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_center_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the fourteen ids. The root itself must be a
   * ConstraintLayout, or the cast before construction throws ClassCastException, and that cast
   * runs only after all lookups pass.
   */
  @NonNull
  public static ControllerCenterVideoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // The id is overwritten before every lookup, so after a break it still names the one that
    // failed. For example, if the first four lookups succeed and brightProgressBar is absent, id
    // is R.id.brightProgressBar and the remaining nine lookups never run.
    missingId: {
      id = R.id.backPlayIc1;
      AppCompatImageView backPlayIc1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backPlayIc1 == null) {
        break missingId;
      }

      id = R.id.backPlayIc2;
      AppCompatImageView backPlayIc2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backPlayIc2 == null) {
        break missingId;
      }

      id = R.id.backPlayIc3;
      AppCompatImageView backPlayIc3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backPlayIc3 == null) {
        break missingId;
      }

      id = R.id.backSecTextView;
      AppCompatTextView backSecTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (backSecTextView == null) {
        break missingId;
      }

      id = R.id.brightProgressBar;
      VerticalSeekBar brightProgressBar = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (brightProgressBar == null) {
        break missingId;
      }

      id = R.id.forwardPlayIc1;
      AppCompatImageView forwardPlayIc1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (forwardPlayIc1 == null) {
        break missingId;
      }

      id = R.id.forwardPlayIc2;
      AppCompatImageView forwardPlayIc2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (forwardPlayIc2 == null) {
        break missingId;
      }

      id = R.id.forwardPlayIc3;
      AppCompatImageView forwardPlayIc3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (forwardPlayIc3 == null) {
        break missingId;
      }

      id = R.id.forwardSecTextView;
      AppCompatTextView forwardSecTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (forwardSecTextView == null) {
        break missingId;
      }

      id = R.id.leftDoubleTapBox;
      LinearLayoutCompat leftDoubleTapBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (leftDoubleTapBox == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.positionBox;
      MaterialCardView positionBox = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (positionBox == null) {
        break missingId;
      }

      id = R.id.rightDoubleTapBox;
      LinearLayoutCompat rightDoubleTapBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (rightDoubleTapBox == null) {
        break missingId;
      }

      id = R.id.volumeProgressBar;
      VerticalSeekBar volumeProgressBar = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressBar == null) {
        break missingId;
      }

      // Reached only when none of the fourteen checks broke out, so every constructor argument is
      // non-null.
      return new ControllerCenterVideoBinding((ConstraintLayout) rootView, backPlayIc1,
          backPlayIc2, backPlayIc3, backSecTextView, brightProgressBar, forwardPlayIc1,
          forwardPlayIc2, forwardPlayIc3, forwardSecTextView, leftDoubleTapBox, position,
          positionBox, rightDoubleTapBox, volumeProgressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // com.easy.apps.garbebex:id/brightProgressBar, which is easier to read in a stack trace than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
