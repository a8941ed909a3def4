/*
 * Binds the controller_bottom_video layout: a ConstraintLayout root holding a buttons box, a
 * content box, playback image buttons, two duration text views and a Material Slider. inflate
 * always inflates without attaching, attaches the root to parent by hand when asked, and forwards
 * it to bind. bind resolves ten children by id in a fixed order and builds the binding only when
 * every one is found; the first null lookup ends the search and raises an exception naming that
 * id. Unlike the image controller binding, buttonsBox here is a looked-up child, not the root.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

public final class ControllerBottomVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id in bind, so it is a view below rootView rather than rootView itself.
   */
  @NonNull
  public final ConstraintLayout buttonsBox;

  @NonNull
  public final AppCompatImageView changeFormat;

  @NonNull
  public final ConstraintLayout contentBox;

  @NonNull
  public final TextView currentDuration;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView prev;

  @NonNull
  public final AppCompatImageView repeatMode;

  /**
   * Typed as a Material Slider rather than a SeekBar, so callers use Slider's value and listener
   * methods.
   */
  @NonNull
  public final Slider seekBar;

  private ControllerBottomVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsBox, @NonNull AppCompatImageView changeFormat,
      @NonNull ConstraintLayout contentBox, @NonNull TextView currentDuration,
      @NonNull TextView duration, @NonNull AppCompatImageView next, @NonNull AppCompatImageView play,
      @NonNull AppCompatImageView prev, @NonNull AppCompatImageView repeatMode,
      @NonNull Slider seekBar) {
    this.rootView = rootView;
    this.buttonsBox = buttonsBox;
    this.changeFormat = changeFormat;
    this.contentBox = contentBox;
    this.currentDuration = currentDuration;
    this.duration = duration;
    this.next = next;
    this.play = play;
    this.prev = prev;
    this.repeatMode = repeatMode;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerBottomVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerBottomVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is always done by the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.controller_bottom_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerBottomVideoBinding bind(@NonNull View rootView) {
    int id;
    // With ten lookups, a layout missing both play and seekBar fails at play: id is left at
    // R.id.play and seekBar is never searched.
    missingId: {
      id = R.id.buttonsBox;
      ConstraintLayout buttonsBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBox == null) {
        break missingId;
      }

      id = R.id.changeFormat;
      AppCompatImageView changeFormat = ViewBindings.findChildViewById(rootView, id);
      if (changeFormat == null) {
        break missingId;
      }

      id = R.id.contentBox;
      ConstraintLayout contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.currentDuration;
      // The result is assigned to TextView, so a layout that declares any TextView subclass for
      // this id still passes.
      TextView currentDuration = ViewBindings.findChildViewById(rootView, id);
      if (currentDuration == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.repeatMode;
      AppCompatImageView repeatMode = ViewBindings.findChildViewById(rootView, id);
      if (repeatMode == null) {
        break missingId;
      }

      id = R.id.seekBar;
      Slider seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ControllerBottomVideoBinding((ConstraintLayout) rootView, buttonsBox, changeFormat,
          contentBox, currentDuration, duration, next, play, prev, repeatMode, seekBar);
    }
    // Reached only through a break; the message names the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
