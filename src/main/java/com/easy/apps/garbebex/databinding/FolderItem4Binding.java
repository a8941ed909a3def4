/*
 * Gives typed, non-null access to the views of the folder_item4 layout, a FrameLayout root holding
 * thirteen named child views such as a cover image, name and count texts, status icons and a
 * progress bar. Both inflate methods end in bind, and a view that was already inflated can be
 * passed to bind directly. bind finds every child by ID before it calls the private constructor,
 * so an instance exists only when all thirteen views were found, and its final fields never change
 * afterwards.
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

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class FolderItem4Binding implements ViewBinding {
  /**
   * Private and reached through getRoot to meet the ViewBinding contract; it is the same object
   * that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout check;

  @NonNull
  public final LinearLayoutCompat contentBox;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final MaterialCardView coverFrame;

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

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every lookup
   * has succeeded.
   */
  private FolderItem4Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout check,
      @NonNull LinearLayoutCompat contentBox, @NonNull AppCompatImageView cover,
      @NonNull MaterialCardView coverFrame, @NonNull MaterialCardView coversBox,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderItem4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout attributes against a
    // parent, so whoever adds the root to a container later must supply its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When asked to attach, it returns the parent instead of
    // the inflated root, and bind needs the root. The parent is still passed so the root gets
    // matching layout parameters, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.folder_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItem4Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the labeled block it still
    // names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null stops the rest, so if both pin and
      // progress were absent only pin would be reported. A view that has the right ID but a
      // different type fails its cast with ClassCastException instead.
      id = R.id.check;
      FrameLayout check = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.contentBox;
      LinearLayoutCompat contentBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverFrame;
      MaterialCardView coverFrame = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.coversBox;
      MaterialCardView coversBox = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (coversBox == null) {
        break missingId;
      }

      id = R.id.emptyTV;
      AppCompatTextView emptyTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mediaCountTV;
      AppCompatTextView mediaCountTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaCountTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.pin;
      AppCompatImageView pin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sdCardIcon;
      AppCompatImageView sdCardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sdCardIcon == null) {
        break missingId;
      }

      id = R.id.tempExcludedIcon;
      AppCompatImageView tempExcludedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tempExcludedIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The root cast throws if the
      // layout's top view is not a FrameLayout.
      return new FolderItem4Binding((FrameLayout) rootView, check, contentBox, cover, coverFrame,
          coversBox, emptyTV, info, mediaCountTV, nameTV, pin, progress, sdCardIcon,
          tempExcludedIcon);
    }
    // getResourceName returns a name of the form package:id/cover, and that name ends the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
