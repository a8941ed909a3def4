/*
 * Binds the views of the media_audio_item layout, whose root is a SquareFrameLayout, into one
 * object with typed fields. inflate builds the tree from R.layout.media_audio_item and hands its
 * root to bind. bind looks up ten child views in a fixed order, casting each to the type of its
 * field, and builds the binding only when all ten are found. The first missing id ends the lookups
 * and is reported by resource name in a NullPointerException.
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

import renmero.ui.SquareFrameLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class MediaAudioItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed SquareFrameLayout because bind casts the supplied root to
   * that class, so bind must be given a view of that class.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView placeHolder;

  @NonNull
  public final AppCompatImageView sdCardIcon;

  @NonNull
  public final FrameLayout selectedFrame;

  @NonNull
  public final AppCompatImageView tag;

  @NonNull
  public final LinearLayoutCompat textBox;

  /**
   * Private, so the only way in is bind, which has checked each of the ten children for null
   * first.
   */
  private MediaAudioItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull AppCompatImageView check, @NonNull AppCompatImageView cover,
      @NonNull AppCompatTextView duration, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView placeHolder,
      @NonNull AppCompatImageView sdCardIcon, @NonNull FrameLayout selectedFrame,
      @NonNull AppCompatImageView tag, @NonNull LinearLayoutCompat textBox) {
    this.rootView = rootView;
    this.check = check;
    this.cover = cover;
    this.duration = duration;
    this.info = info;
    this.name = name;
    this.placeHolder = placeHolder;
    this.sdCardIcon = sdCardIcon;
    this.selectedFrame = selectedFrame;
    this.tag = tag;
    this.textBox = textBox;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are kept apart: the inflater uses parent only for layout params,
    // and addView runs afterwards when attachToParent is true. That branch needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.media_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAudioItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // failed. For example, if check and cover are found but duration is not, id is R.id.duration
    // when control reaches the error path.
    missingId: {
      id = R.id.check;
      // The cast runs before the null check. Casting null is allowed, but a view of another type
      // throws ClassCastException here.
      AppCompatImageView check = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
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

      id = R.id.placeHolder;
      AppCompatImageView placeHolder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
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

      id = R.id.textBox;
      LinearLayoutCompat textBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      // Reached only when no break occurred. The root cast throws ClassCastException if the layout
      // root is not a SquareFrameLayout; the root is never searched as a child.
      return new MediaAudioItemBinding((SquareFrameLayout) rootView, check, cover, duration, info,
          name, placeHolder, sdCardIcon, selectedFrame, tag, textBox);
    }
    // This is the shared error path for every failed lookup. getResourceName turns the int id into
    // its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
