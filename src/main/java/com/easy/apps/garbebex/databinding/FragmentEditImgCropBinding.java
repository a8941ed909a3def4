/*
 * Gives typed references to the views of the image crop screen: the crop view, the rotate and flip
 * controls, and the toolbar parts. inflate builds R.layout.fragment_edit_img_crop and passes it to
 * bind, and bind can also be applied to an existing tree. bind resolves each required ID in a
 * fixed order, fails on the first one absent, and otherwise fills every field through the private
 * constructor. Unlike the other screens, this layout has no included section with a nested
 * binding, so every field is a plain view.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.canhub.cropper.CropImageView;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentEditImgCropBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout by the cast in bind and returned only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomDivider;

  @NonNull
  public final AppCompatImageView confirm;

  @NonNull
  public final AppCompatImageView cropMode;

  @NonNull
  public final AppCompatImageView flip;

  @NonNull
  public final AppCompatImageView flipVertically;

  /**
   * The crop work is done by the cropper library's CropImageView, and this binding only exposes
   * it.
   */
  @NonNull
  public final CropImageView imageBox;

  @NonNull
  public final AppCompatImageView rotateLeft;

  @NonNull
  public final AppCompatImageView rotateRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarDivider;

  private FragmentEditImgCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomDivider, @NonNull AppCompatImageView confirm,
      @NonNull AppCompatImageView cropMode, @NonNull AppCompatImageView flip,
      @NonNull AppCompatImageView flipVertically, @NonNull CropImageView imageBox,
      @NonNull AppCompatImageView rotateLeft, @NonNull AppCompatImageView rotateRight,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.confirm = confirm;
    this.cropMode = cropMode;
    this.flip = flip;
    this.flipVertically = flipVertically;
    this.imageBox = imageBox;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied and the root stays
   * detached.
   */
  @NonNull
  public static FragmentEditImgCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImgCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters. Attaching stays a separate,
    // explicit step below.
    View root = inflater.inflate(R.layout.fragment_edit_img_crop, parent, false);
    // When this flag is true, parent must not be null, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImgCropBinding bind(@NonNull View rootView) {
    // id keeps the ID of the last lookup attempted, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      // Each lookup searches beneath rootView, and the first null exits the labelled block. A
      // found view of the wrong class fails at its cast instead.
      id = R.id.bottomDivider;
      FrameLayout bottomDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatImageView confirm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.cropMode;
      AppCompatImageView cropMode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cropMode == null) {
        break missingId;
      }

      id = R.id.flip;
      AppCompatImageView flip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (flip == null) {
        break missingId;
      }

      id = R.id.flipVertically;
      AppCompatImageView flipVertically =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (flipVertically == null) {
        break missingId;
      }

      id = R.id.imageBox;
      CropImageView imageBox = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBox == null) {
        break missingId;
      }

      id = R.id.rotateLeft;
      AppCompatImageView rotateLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotateRight;
      AppCompatImageView rotateRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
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

      // This is reached only when all ten lookups found their views. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentEditImgCropBinding((ConstraintLayout) rootView, bottomDivider, confirm,
          cropMode, flip, flipVertically, imageBox, rotateLeft, rotateRight, toolbar,
          toolbarDivider);
    }
    // For example, if flip were missing, the loop would stop at the fourth lookup and the message
    // would end in id/flip, preceded by the package, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
