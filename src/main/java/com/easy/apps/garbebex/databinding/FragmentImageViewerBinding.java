/*
 * Gives typed access to the four child views of the fragment_image_viewer layout, under a
 * FrameLayout root. These are a SubsamplingScaleImageView, a GestureFrameLayout and two
 * AppCompatImageView instances. inflate builds the tree and hands the root to bind. bind resolves
 * the four ids in order and constructs the binding only if every one is found, otherwise it throws
 * with the missing id's resource name.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import renmero.subscaleview.SubsamplingScaleImageView;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the layout resources as properties.
 */
public final class FragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView scaleImageView;

  @NonNull
  public final GestureFrameLayout simpleImageGestureView;

  @NonNull
  public final AppCompatImageView simpleImageView;

  @NonNull
  public final AppCompatImageView simpleImageViewGif;

  private FragmentImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView scaleImageView,
      @NonNull GestureFrameLayout simpleImageGestureView,
      @NonNull AppCompatImageView simpleImageView,
      @NonNull AppCompatImageView simpleImageViewGif) {
    this.rootView = rootView;
    this.scaleImageView = scaleImageView;
    this.simpleImageGestureView = simpleImageGestureView;
    this.simpleImageView = simpleImageView;
    this.simpleImageViewGif = simpleImageViewGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching is done separately and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // Setting id just before each lookup means a break leaves the id of the first absent view in
    // id. For example, if simple_image_view and simple_image_view_gif are both gone,
    // simple_image_view is reported.
    missingId: {
      id = R.id.scaleImageView;
      SubsamplingScaleImageView scaleImageView = ViewBindings.findChildViewById(rootView, id);
      if (scaleImageView == null) {
        break missingId;
      }

      // The layout id simple_image_gestureView maps to the field simpleImageGestureView;
      // simple_image_view and simple_image_view_gif below follow the same underscore-to-camelCase
      // pattern.
      id = R.id.simple_image_gestureView;
      GestureFrameLayout simpleImageGestureView = ViewBindings.findChildViewById(rootView, id);
      if (simpleImageGestureView == null) {
        break missingId;
      }

      id = R.id.simple_image_view;
      AppCompatImageView simpleImageView = ViewBindings.findChildViewById(rootView, id);
      if (simpleImageView == null) {
        break missingId;
      }

      // Each lookup searches only beneath rootView, and a view of the wrong class under this id
      // raises ClassCastException instead of breaking.
      id = R.id.simple_image_view_gif;
      AppCompatImageView simpleImageViewGif = ViewBindings.findChildViewById(rootView, id);
      if (simpleImageViewGif == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentImageViewerBinding((FrameLayout) rootView, scaleImageView,
          simpleImageGestureView, simpleImageView, simpleImageViewGif);
    }
    // getResourceName produces the package:type/entry form of the missing id, which is then
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
