/*
 * Binds the views of the media_image_item layout into one object with typed fields, with a
 * SquareFrameLayout as the root. inflate builds the tree and passes its root to bind. bind
 * resolves eight children in a fixed order and calls the private constructor only after all eight
 * are found. A missing child stops the lookups and raises a NullPointerException that names that
 * child's resource id.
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

import renmero.ui.SquareFrameLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class MediaImageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the exact view passed to bind, cast to SquareFrameLayout.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatImageView geoTag;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView sdCardIcon;

  @NonNull
  public final FrameLayout selectedFrame;

  @NonNull
  public final AppCompatImageView tag;

  /**
   * Private, so every instance comes from bind with all eight children already verified as
   * non-null.
   */
  private MediaImageItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull AppCompatImageView check, @NonNull AppCompatImageView cover,
      @NonNull AppCompatImageView geoTag, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView sdCardIcon,
      @NonNull FrameLayout selectedFrame, @NonNull AppCompatImageView tag) {
    this.rootView = rootView;
    this.check = check;
    this.cover = cover;
    this.geoTag = geoTag;
    this.info = info;
    this.name = name;
    this.sdCardIcon = sdCardIcon;
    this.selectedFrame = selectedFrame;
    this.tag = tag;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attachment follows separately,
    // and when attachToParent is true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.media_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaImageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On each break, id still holds the id that failed. For example, if geoTag is absent after
    // check and cover succeed, the error path reports R.id.geoTag.
    missingId: {
      id = R.id.check;
      AppCompatImageView check = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.geoTag;
      // The lookup searches only the descendants of rootView, and the cast fails with
      // ClassCastException if the id belongs to a view that is not an AppCompatImageView.
      AppCompatImageView geoTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (geoTag == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sdCardIcon;
      AppCompatImageView sdCardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sdCardIcon == null) {
        break missingId;
      }

      id = R.id.selectedFrame;
      FrameLayout selectedFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFrame == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatImageView tag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast requires the layout root to be
      // a SquareFrameLayout.
      return new MediaImageItemBinding((SquareFrameLayout) rootView, check, cover, geoTag, info,
          name, sdCardIcon, selectedFrame, tag);
    }
    // Converts the failing int id into its resource name for the message, for example the name of
    // R.id.tag when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
