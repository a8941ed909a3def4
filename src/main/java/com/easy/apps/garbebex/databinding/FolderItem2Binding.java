/*
 * Wraps a view inflated from the folder_item2 layout in a typed object exposing its twelve
 * required child views, the cover image, its coverFrame and coversBox containers, the text views,
 * icons and progress bar, as public final fields. Each inflate overload builds the view and hands
 * it to bind, which looks the IDs up one by one in a fixed order. bind is the only caller of the
 * private constructor, so a binding exists only when every view was found, and its fields are
 * never reassigned.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class FolderItem2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout check;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final MaterialCardView coversBox;

  @NonNull
  public final AppCompatTextView emptyTV;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView mediaCountTV;

  @NonNull
  public final AppCompatTextView nameTV;

  @NonNull
  public final AppCompatImageView pin;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView sdCardIcon;

  @NonNull
  public final AppCompatImageView tempExcludedIcon;

  private FolderItem2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout check,
      @NonNull AppCompatImageView cover, @NonNull FrameLayout coverFrame,
      @NonNull MaterialCardView coversBox, @NonNull AppCompatTextView emptyTV,
      @NonNull AppCompatTextView info, @NonNull AppCompatTextView mediaCountTV,
      @NonNull AppCompatTextView nameTV, @NonNull AppCompatImageView pin,
      @NonNull ProgressBar progress, @NonNull AppCompatImageView sdCardIcon,
      @NonNull AppCompatImageView tempExcludedIcon) {
    this.rootView = rootView;
    this.check = check;
    this.cover = cover;
    this.coverFrame = coverFrame;
    this.coversBox = coversBox;
    this.emptyTV = emptyTV;
    this.info = info;
    this.mediaCountTV = mediaCountTV;
    this.nameTV = nameTV;
    this.pin = pin;
    this.progress = progress;
    this.sdCardIcon = sdCardIcon;
    this.tempExcludedIcon = tempExcludedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes inflate return the new root instead of the parent, which bind
    // needs; the parent just provides LayoutParams.
    View root = inflater.inflate(R.layout.folder_item2, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItem2Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a break happens it identifies the view that was
    // missing.
    int id;
    // Any null result exits this block to the throw below; only when all twelve lookups succeed is
    // the return reached.
    missingId: {
      id = R.id.check;
      // findChildViewById looks among the root's children and their descendants, never at the
      // root, and gives null for an absent ID.
      FrameLayout check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverFrame;
      FrameLayout coverFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.coversBox;
      MaterialCardView coversBox = ViewBindings.findChildViewById(rootView, id);
      if (coversBox == null) {
        break missingId;
      }

      id = R.id.emptyTV;
      AppCompatTextView emptyTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mediaCountTV;
      AppCompatTextView mediaCountTV = ViewBindings.findChildViewById(rootView, id);
      if (mediaCountTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      // Only the first failure in this order is reported: with nameTV and sdCardIcon both missing,
      // id is R.id.nameTV at the break and sdCardIcon is never looked up.
      AppCompatTextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.pin;
      AppCompatImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sdCardIcon;
      AppCompatImageView sdCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdCardIcon == null) {
        break missingId;
      }

      id = R.id.tempExcludedIcon;
      AppCompatImageView tempExcludedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tempExcludedIcon == null) {
        break missingId;
      }

      return new FolderItem2Binding((ConstraintLayout) rootView, check, cover, coverFrame,
          coversBox, emptyTV, info, mediaCountTV, nameTV, pin, progress, sdCardIcon,
          tempExcludedIcon);
    }
    // Maps the int ID to its package:id/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here rather than leaving a null in a field that callers treat as
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
