/*
 * Holds typed references to the views of the fragment_edit_img_draw layout, so callers do not have
 * to look each one up themselves. The two-argument inflate builds the view tree and hands its root
 * to bind, and the one-argument inflate delegates to it. bind finds seventeen child views by id
 * and passes them, with the root, to the private constructor. After that the object only holds
 * final references and never re-reads the tree, so a rebuilt tree needs a new binding.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import renmero.drawing.RasmView;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the layout resources as properties.
 */
public final class FragmentEditImgDrawBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout; it stays private
   * and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final LinearLayoutCompat bottomBox;

  @NonNull
  public final FrameLayout bottomDivider;

  @NonNull
  public final AppCompatImageView colorBtn;

  @NonNull
  public final AppCompatImageView confirm;

  @NonNull
  public final RasmView drawImage;

  @NonNull
  public final FrameLayout drawImageFrame;

  @NonNull
  public final AppCompatImageView eraser;

  @NonNull
  public final AppCompatImageView marker;

  @NonNull
  public final AppCompatImageView pen;

  @NonNull
  public final AppCompatImageView pencil;

  @NonNull
  public final AppCompatImageView redo;

  @NonNull
  public final AppCompatImageView sizePoint;

  @NonNull
  public final AppCompatSeekBar sizeSeekBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarDivider;

  @NonNull
  public final AppCompatImageView undo;

  /**
   * Private, so every instance comes from bind, which guarantees that all seventeen views were
   * found before any field is set.
   */
  private FragmentEditImgDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull LinearLayoutCompat bottomBox,
      @NonNull FrameLayout bottomDivider, @NonNull AppCompatImageView colorBtn,
      @NonNull AppCompatImageView confirm, @NonNull RasmView drawImage,
      @NonNull FrameLayout drawImageFrame, @NonNull AppCompatImageView eraser,
      @NonNull AppCompatImageView marker, @NonNull AppCompatImageView pen,
      @NonNull AppCompatImageView pencil, @NonNull AppCompatImageView redo,
      @NonNull AppCompatImageView sizePoint, @NonNull AppCompatSeekBar sizeSeekBar,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarDivider,
      @NonNull AppCompatImageView undo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomBox = bottomBox;
    this.bottomDivider = bottomDivider;
    this.colorBtn = colorBtn;
    this.confirm = confirm;
    this.drawImage = drawImage;
    this.drawImageFrame = drawImageFrame;
    this.eraser = eraser;
    this.marker = marker;
    this.pen = pen;
    this.pencil = pencil;
    this.redo = redo;
    this.sizePoint = sizePoint;
    this.sizeSeekBar = sizeSeekBar;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.undo = undo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrower ConstraintLayout type rather than View, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentEditImgDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes are not resolved against any
    // container, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImgDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root, and attaching is done explicitly below. When attachToParent is true, parent must be
    // non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.fragment_edit_img_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImgDrawBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first view not
    // found, and the code after the block reports it. The checks run in the listed order: if both
    // pen and undo are absent, id ends as R.id.pen and only pen is named.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches beneath rootView rather than matching the root itself. Its
      // generic result takes the variable's type, so a view with this id but of another class
      // fails with ClassCastException instead of breaking.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottomBox;
      LinearLayoutCompat bottomBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomBox == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      FrameLayout bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The layout id color_btn is exposed as the field colorBtn, so renaming the id in the layout
      // changes this constant but not the field name.
      id = R.id.color_btn;
      AppCompatImageView colorBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorBtn == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.drawImage;
      RasmView drawImage = ViewBindings.findChildViewById(rootView, id);
      if (drawImage == null) {
        break missingId;
      }

      id = R.id.drawImageFrame;
      FrameLayout drawImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (drawImageFrame == null) {
        break missingId;
      }

      id = R.id.eraser;
      AppCompatImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.marker;
      AppCompatImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.pen;
      AppCompatImageView pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.pencil;
      AppCompatImageView pencil = ViewBindings.findChildViewById(rootView, id);
      if (pencil == null) {
        break missingId;
      }

      id = R.id.redo;
      AppCompatImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.sizePoint;
      AppCompatImageView sizePoint = ViewBindings.findChildViewById(rootView, id);
      if (sizePoint == null) {
        break missingId;
      }

      id = R.id.sizeSeekBar;
      AppCompatSeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      // The home layout binding uses the same toolbar id, but each lookup is scoped to its own
      // root, so the ids do not clash.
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

      id = R.id.undo;
      AppCompatImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root of the inflated or supplied view is not a
      // ConstraintLayout.
      return new FragmentEditImgDrawBinding((ConstraintLayout) rootView, arrow, bottomBox,
          bottomDivider, colorBtn, confirm, drawImage, drawImageFrame, eraser, marker, pen, pencil,
          redo, sizePoint, sizeSeekBar, toolbar, toolbarDivider, undo);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in
    // package:type/entry form, so the message names the layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
