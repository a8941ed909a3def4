/*
 * Wraps a filter_controller_scaling layout rooted at a LinearLayoutCompat and exposes a reset
 * image, a seek bar and a value text view. The inflate overloads inflate that layout and delegate
 * to bind, which is also the entry point for a view inflated elsewhere. The private constructor is
 * reached only from bind, after every child has been found.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class FilterControllerScalingBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field refers to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView reset;

  @NonNull
  public final AppCompatSeekBar seek;

  @NonNull
  public final AppCompatTextView value;

  private FilterControllerScalingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView reset, @NonNull AppCompatSeekBar seek,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.reset = reset;
    this.seek = seek;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterControllerScalingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout params from XML are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterControllerScalingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; when it is true, a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.filter_controller_scaling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterControllerScalingBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order is reset, seek, value, and the first one absent ends the block and has its ID
      // reported. A view found under an ID but of another class throws ClassCastException at the
      // cast.
      id = R.id.reset;
      AppCompatImageView reset = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.seek;
      AppCompatSeekBar seek = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is noticed only once all three children
      // exist.
      return new FilterControllerScalingBinding((LinearLayoutCompat) rootView, reset, seek, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
