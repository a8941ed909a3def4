/*
 * Wraps a view inflated from the folder_item0 layout in a typed object whose public final fields
 * hold the root ConstraintLayout's child views, so callers reach each view without their own
 * lookups. Both inflate overloads end in bind, which looks up every required ID in a fixed order
 * and either builds the binding or throws. Only bind calls the private constructor, so any
 * instance a caller holds has all eleven views present and never changes them.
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

public final class FolderItem0Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout check;

  @NonNull
  public final AppCompatImageView cover;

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

  private FolderItem0Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout check,
      @NonNull AppCompatImageView cover, @NonNull MaterialCardView coversBox,
      @NonNull AppCompatTextView emptyTV, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView mediaCountTV, @NonNull AppCompatTextView nameTV,
      @NonNull AppCompatImageView pin, @NonNull ProgressBar progress,
      @NonNull AppCompatImageView sdCardIcon, @NonNull AppCompatImageView tempExcludedIcon) {
    this.rootView = rootView;
    this.check = check;
    this.cover = cover;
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
  public static FolderItem0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItem0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies LayoutParams; inflating with attach
    // true would return the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.folder_item0, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItem0Binding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // A null lookup breaks out of this block to the throw below; reaching its end means every view
    // was found.
    missingId: {
      id = R.id.check;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when nothing matches.
      FrameLayout check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order and stop at the first failure: if check exists but cover
      // and pin are both missing, id is R.id.cover at the break and only cover is reported.
      if (cover == null) {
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

      return new FolderItem0Binding((ConstraintLayout) rootView, check, cover, coversBox, emptyTV,
          info, mediaCountTV, nameTV, pin, progress, sdCardIcon, tempExcludedIcon);
    }
    // getResourceName turns the int ID into its package:id/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a partial binding, keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
