/*
 * Binds the dialog_rate layout, a ConstraintLayout root, to seven typed fields: title, description
 * and cancel texts, an icon, a message input, a submit button and a MaterialRatingBar from the
 * materialratingbar library. Both inflate overloads run through bind. bind resolves each child by
 * id in declaration order and constructs the holder only after all seven are found. If a view is
 * absent, bind stops at that view and throws a NullPointerException carrying its resource name, so
 * a layout that drops or renames one of these ids fails at bind time rather than later on field
 * access.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.viewbinding.ViewBinding;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rateCancel;

  @NonNull
  public final TextView rateDescr;

  @NonNull
  public final AppCompatImageView rateIcon;

  @NonNull
  public final AppCompatEditText rateMessage;

  @NonNull
  public final MaterialButton rateSubmit;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final MaterialRatingBar ratingBar;

  /**
   * The constructor is private, so instances come only from bind, which has already proved all
   * seven views non-null. The public fields are final and stay fixed for the binding's lifetime.
   */
  private DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rateCancel,
      @NonNull TextView rateDescr, @NonNull AppCompatImageView rateIcon,
      @NonNull AppCompatEditText rateMessage, @NonNull MaterialButton rateSubmit,
      @NonNull TextView rateTitle, @NonNull MaterialRatingBar ratingBar) {
    this.rootView = rootView;
    this.rateCancel = rateCancel;
    this.rateDescr = rateDescr;
    this.rateIcon = rateIcon;
    this.rateMessage = rateMessage;
    this.rateSubmit = rateSubmit;
    this.rateTitle = rateTitle;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach off. The view is then added
    // explicitly when attachToParent is true, so in that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run rateCancel, rateDescr, rateIcon, rateMessage, rateSubmit, rateTitle, ratingBar.
    // Each one sets id before searching, so a break carries the first failing id out of the block.
    missingId: {
      id = R.id.rateCancel;
      TextView rateCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateCancel == null) {
        break missingId;
      }

      id = R.id.rateDescr;
      TextView rateDescr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateDescr == null) {
        break missingId;
      }

      id = R.id.rateIcon;
      AppCompatImageView rateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rateMessage;
      AppCompatEditText rateMessage = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (rateMessage == null) {
        break missingId;
      }

      id = R.id.rateSubmit;
      MaterialButton rateSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rateSubmit == null) {
        break missingId;
      }

      id = R.id.rateTitle;
      TextView rateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = (MaterialRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout. Another root type fails this cast with
      // ClassCastException even when every child was found.
      return new DialogRateBinding((ConstraintLayout) rootView, rateCancel, rateDescr, rateIcon,
          rateMessage, rateSubmit, rateTitle, ratingBar);
    }
    // For instance, with rateIcon absent, rateCancel and rateDescr pass, id is left at
    // R.id.rateIcon, and the message names rateIcon even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
