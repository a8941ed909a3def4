/*
 * Wraps a view inflated from the folder_item3 layout in a typed object whose public final fields
 * hold its thirteen required child views, among them a contentBox LinearLayoutCompat alongside the
 * coverFrame and coversBox containers. The inflate overloads create the view and pass it to bind,
 * which resolves each ID in a fixed order and throws with the name of the first one it cannot
 * find. Since only bind calls the private constructor and the fields are final, a binding a caller
 * receives always has every view present.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class FolderItem3Binding implements ViewBinding {
  /**
   * Handed out by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout check;

  @NonNull
  public final LinearLayoutCompat contentBox;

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

  private FolderItem3Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout check,
      @NonNull LinearLayoutCompat contentBox, @NonNull AppCompatImageView cover,
      @NonNull FrameLayout coverFrame, @NonNull MaterialCardView coversBox,
      @NonNull AppCompatTextView emptyTV, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView mediaCountTV, @NonNull AppCompatTextView nameTV,
      @NonNull AppCompatImageView pin, @NonNull ProgressBar progress,
      @NonNull AppCompatImageView sdCardIcon, @NonNull AppCompatImageView tempExcludedIcon) {
    this.rootView = rootView;
    this.check = check;
    this.contentBox = contentBox;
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
  public static FolderItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the inflated root, not the parent, and bind can be called
    // on it; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.folder_item3, parent, false);
    // A null parent with attachToParent set to true throws when addView is called, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItem3Binding bind(@NonNull View rootView) {
    // Assigned before each lookup, so it still holds the failing ID when control breaks out of the
    // block.
    int id;
    // A null lookup leaves this block for the throw below; reaching the return means all thirteen
    // views exist.
    missingId: {
      id = R.id.check;
      // findChildViewById searches the root's children and everything beneath them, not the root,
      // and yields null for an unknown ID.
      FrameLayout check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.contentBox;
      // Lookup order decides the reported ID: if check is found but contentBox and progress are
      // both missing, the break happens here and the message names contentBox alone.
      LinearLayoutCompat contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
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

      return new FolderItem3Binding((ConstraintLayout) rootView, check, contentBox, cover,
          coverFrame, coversBox, emptyTV, info, mediaCountTV, nameTV, pin, progress, sdCardIcon,
          tempExcludedIcon);
    }
    // getResourceName gives the package:id/entry form of the ID so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps a layout without a required view from yielding a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
