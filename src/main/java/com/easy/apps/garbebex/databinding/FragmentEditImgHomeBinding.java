/*
 * Gives typed access to the twelve child views of the fragment_edit_img_home layout plus its
 * ConstraintLayout root. Either inflate overload builds the tree and passes the root to bind. bind
 * finds the children by id in a fixed order and stores them through the private constructor. An
 * absent id stops the process with an exception that names it, so a returned binding always has
 * every field filled.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import renmero.subscaleview.SubsamplingScaleImageView;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the layout resources as properties.
 */
public final class FragmentEditImgHomeBinding implements ViewBinding {
  /**
   * Holds the view given to bind after the ConstraintLayout cast; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView adjustment;

  @NonNull
  public final FrameLayout btnBoxDivider;

  @NonNull
  public final HorizontalScrollView btnScrollView;

  @NonNull
  public final AppCompatTextView crop;

  @NonNull
  public final AppCompatTextView drawing;

  @NonNull
  public final AppCompatTextView filter;

  @NonNull
  public final AppCompatTextView noAds;

  @NonNull
  public final AppCompatImageView preview;

  @NonNull
  public final SubsamplingScaleImageView subSampleImage;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarDivider;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private FragmentEditImgHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView adjustment, @NonNull FrameLayout btnBoxDivider,
      @NonNull HorizontalScrollView btnScrollView, @NonNull AppCompatTextView crop,
      @NonNull AppCompatTextView drawing, @NonNull AppCompatTextView filter,
      @NonNull AppCompatTextView noAds, @NonNull AppCompatImageView preview,
      @NonNull SubsamplingScaleImageView subSampleImage, @NonNull AppCompatTextView text,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarDivider) {
    this.rootView = rootView;
    this.adjustment = adjustment;
    this.btnBoxDivider = btnBoxDivider;
    this.btnScrollView = btnScrollView;
    this.crop = crop;
    this.drawing = drawing;
    this.filter = filter;
    this.noAds = noAds;
    this.preview = preview;
    this.subSampleImage = subSampleImage;
    this.text = text;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout so callers can use it as that layout directly.
    return rootView;
  }

  @NonNull
  public static FragmentEditImgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater, so the view is added to parent only through
    // addView below. A true flag with a null parent would dereference null.
    View root = inflater.inflate(R.layout.fragment_edit_img_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImgHomeBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets a break carry the first missing id out of the block.
    // For example, if crop and text are both absent, crop is checked first, so the message names
    // crop.
    missingId: {
      id = R.id.adjustment;
      AppCompatTextView adjustment = ViewBindings.findChildViewById(rootView, id);
      if (adjustment == null) {
        break missingId;
      }

      id = R.id.btnBoxDivider;
      FrameLayout btnBoxDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnBoxDivider == null) {
        break missingId;
      }

      id = R.id.btnScrollView;
      // The variable's declared type fixes the expected class, so a view of another type under
      // this id throws ClassCastException rather than counting as missing.
      HorizontalScrollView btnScrollView = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollView == null) {
        break missingId;
      }

      id = R.id.crop;
      AppCompatTextView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.drawing;
      AppCompatTextView drawing = ViewBindings.findChildViewById(rootView, id);
      if (drawing == null) {
        break missingId;
      }

      id = R.id.filter;
      AppCompatTextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.noAds;
      AppCompatTextView noAds = ViewBindings.findChildViewById(rootView, id);
      if (noAds == null) {
        break missingId;
      }

      id = R.id.preview;
      AppCompatImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.subSampleImage;
      // The lookup searches only descendants of rootView, so an id placed on the root itself is
      // not found here.
      SubsamplingScaleImageView subSampleImage = ViewBindings.findChildViewById(rootView, id);
      if (subSampleImage == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      FrameLayout toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type fails this cast.
      return new FragmentEditImgHomeBinding((ConstraintLayout) rootView, adjustment, btnBoxDivider,
          btnScrollView, crop, drawing, filter, noAds, preview, subSampleImage, text, toolbar,
          toolbarDivider);
    }
    // getResourceName gives the package:type/entry name of the id left by the break, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
