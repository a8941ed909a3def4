/*
 * Gives typed references to the views of the image adjustment screen, which holds the adjustment
 * choices, the image views and two embedded slider sections. inflate builds the tree from
 * R.layout.fragment_edit_img_adjustment and passes it to bind, and callers with an existing tree
 * can call bind directly. bind resolves every required ID under the root and wraps the two
 * included sections, controllerSeek and hueSeek, in their own binding classes. It then passes all
 * results to the private constructor, so each field of a returned instance is non-null. The
 * instance holds references only and does not own or manage the views' lifetimes.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import renmero.subscaleview.SubsamplingScaleImageView;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentEditImgAdjustmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, narrowed to ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView brightness;

  @NonNull
  public final LinearLayoutCompat btnsBox;

  @NonNull
  public final AppCompatImageView confirm;

  @NonNull
  public final AppCompatTextView contrast;

  /**
   * This is a nested binding for an included section, so the section's own views are reached
   * through it rather than from this class.
   */
  @NonNull
  public final FilterControllerScalingBinding controllerSeek;

  @NonNull
  public final FrameLayout filterControllerBox;

  /**
   * This is a second nested binding, built the same way as controllerSeek but with a different
   * binding class.
   */
  @NonNull
  public final AdjustControllerHueBinding hueSeek;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView saturate;

  @NonNull
  public final SubsamplingScaleImageView scaleImageView;

  @NonNull
  public final AppCompatTextView temperature;

  @NonNull
  public final AppCompatTextView tint;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarDivider;

  private FragmentEditImgAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView brightness, @NonNull LinearLayoutCompat btnsBox,
      @NonNull AppCompatImageView confirm, @NonNull AppCompatTextView contrast,
      @NonNull FilterControllerScalingBinding controllerSeek,
      @NonNull FrameLayout filterControllerBox, @NonNull AdjustControllerHueBinding hueSeek,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView saturate,
      @NonNull SubsamplingScaleImageView scaleImageView, @NonNull AppCompatTextView temperature,
      @NonNull AppCompatTextView tint, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarDivider) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.btnsBox = btnsBox;
    this.confirm = confirm;
    this.contrast = contrast;
    this.controllerSeek = controllerSeek;
    this.filterControllerBox = filterControllerBox;
    this.hueSeek = hueSeek;
    this.imageView = imageView;
    this.saturate = saturate;
    this.scaleImageView = scaleImageView;
    this.temperature = temperature;
    this.tint = tint;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentEditImgAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImgAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent only informs the layout
    // parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_edit_img_adjustment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImgAdjustmentBinding bind(@NonNull View rootView) {
    // Assigning id before every lookup lets the code after the labelled block report exactly which
    // view was missing.
    int id;
    missingId: {
      // Lookups go in a fixed sequence, and the first null ends the block through break. A view
      // that is found but has the wrong class fails at its cast instead, with ClassCastException.
      id = R.id.brightness;
      AppCompatTextView brightness = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.btnsBox;
      LinearLayoutCompat btnsBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (btnsBox == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatImageView confirm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contrast;
      AppCompatTextView contrast = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contrast == null) {
        break missingId;
      }

      id = R.id.controllerSeek;
      View controllerSeek = ViewBindings.findChildViewById(rootView, id);
      if (controllerSeek == null) {
        break missingId;
      }
      // The controller section is bound right after its root is found, so it is bound before the
      // later lookups run. If a later view is missing, this work is discarded along with
      // everything else.
      FilterControllerScalingBinding binding_controllerSeek = FilterControllerScalingBinding.bind(controllerSeek);

      id = R.id.filterControllerBox;
      FrameLayout filterControllerBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterControllerBox == null) {
        break missingId;
      }

      id = R.id.hueSeek;
      View hueSeek = ViewBindings.findChildViewById(rootView, id);
      if (hueSeek == null) {
        break missingId;
      }
      // Any failure raised inside the nested bind propagates directly, because nothing in this
      // method catches it.
      AdjustControllerHueBinding binding_hueSeek = AdjustControllerHueBinding.bind(hueSeek);

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.saturate;
      AppCompatTextView saturate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (saturate == null) {
        break missingId;
      }

      // This cast is to the library's image view class, so a view with this ID of some other type
      // throws here rather than producing the missing-view message.
      id = R.id.scaleImageView;
      SubsamplingScaleImageView scaleImageView =
          (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
      if (scaleImageView == null) {
        break missingId;
      }

      id = R.id.temperature;
      AppCompatTextView temperature = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tint;
      AppCompatTextView tint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      FrameLayout toolbarDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups succeed. The root cast requires the
      // inflated root to be a ConstraintLayout.
      return new FragmentEditImgAdjustmentBinding((ConstraintLayout) rootView, brightness, btnsBox,
          confirm, contrast, binding_controllerSeek, filterControllerBox, binding_hueSeek,
          imageView, saturate, scaleImageView, temperature, tint, toolbar, toolbarDivider);
    }
    // The reported name is package:type/entry. For example, if tint were absent, every earlier
    // lookup would pass, id would hold R.id.tint, and the message would end in id/tint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
