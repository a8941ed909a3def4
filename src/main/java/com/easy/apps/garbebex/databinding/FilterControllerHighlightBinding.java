/*
 * Wraps a filter_controller_highlight layout whose FrameLayout root is also exposed as duoToneBox.
 * Two seek bars, black and white, are looked up beneath that root. Construction only happens in
 * bind, which the inflate overloads call after inflating.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class FilterControllerHighlightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatSeekBar black;

  /**
   * Refers to the root view, the same object held in rootView.
   */
  @NonNull
  public final FrameLayout duoToneBox;

  @NonNull
  public final AppCompatSeekBar white;

  private FilterControllerHighlightBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatSeekBar black, @NonNull FrameLayout duoToneBox,
      @NonNull AppCompatSeekBar white) {
    this.rootView = rootView;
    this.black = black;
    this.duoToneBox = duoToneBox;
    this.white = white;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterControllerHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterControllerHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater; attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.filter_controller_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterControllerHighlightBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.black;
      AppCompatSeekBar black = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (black == null) {
        break missingId;
      }

      // The root is cast between the two lookups. With a root that is not a FrameLayout, a missing
      // black still reports the missing ID, while a present black leads to ClassCastException
      // before white is checked.
      FrameLayout duoToneBox = (FrameLayout) rootView;

      id = R.id.white;
      AppCompatSeekBar white = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (white == null) {
        break missingId;
      }

      return new FilterControllerHighlightBinding((FrameLayout) rootView, black, duoToneBox, white);
    }
    // The message names the ID last assigned: black when it is absent, otherwise white.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
