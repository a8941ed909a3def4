/*
 * Binds the adjust_controller_hue layout, a LinearLayoutCompat root holding a reset image, an
 * HSLColorPickerSeekBar and a text view for the value. Instances come from inflate, which always
 * inflates detached and then attaches by hand when asked, or from bind on an existing root. Both
 * paths end in bind, which resolves the three children by id or throws naming the first one
 * missing.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class AdjustControllerHueBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView reset;

  @NonNull
  public final HSLColorPickerSeekBar seek;

  @NonNull
  public final AppCompatTextView value;

  private AdjustControllerHueBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView reset, @NonNull HSLColorPickerSeekBar seek,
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
  public static AdjustControllerHueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustControllerHueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent supply layout params without
    // adding the view twice; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.adjust_controller_hue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustControllerHueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run reset, seek, value. A break leaves id at the first one that returned null, so
    // with seek and value both missing the message names seek.
    missingId: {
      id = R.id.reset;
      AppCompatImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.seek;
      HSLColorPickerSeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat, or this cast throws.
      return new AdjustControllerHueBinding((LinearLayoutCompat) rootView, reset, seek, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
