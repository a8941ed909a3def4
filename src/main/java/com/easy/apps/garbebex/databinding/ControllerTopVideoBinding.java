/*
 * Binds the controller_top_video layout to typed fields: a ConstraintLayout root, three
 * MaterialCardView children and one AppCompatTextView. Both inflate overloads route to bind, which
 * resolves the ids in the order orientation, pref, speed, speedTxt. The binding is constructed
 * only after all four are found. The first failed lookup throws a NullPointerException whose
 * message carries that resource name.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ControllerTopVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView orientation;

  @NonNull
  public final MaterialCardView pref;

  @NonNull
  public final MaterialCardView speed;

  /**
   * bind casts the view under R.id.speedTxt to AppCompatTextView, so the layout must declare that
   * class or a subclass of it there.
   */
  @NonNull
  public final AppCompatTextView speedTxt;

  private ControllerTopVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView orientation, @NonNull MaterialCardView pref,
      @NonNull MaterialCardView speed, @NonNull AppCompatTextView speedTxt) {
    this.rootView = rootView;
    this.orientation = orientation;
    this.pref = pref;
    this.speed = speed;
    this.speedTxt = speedTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerTopVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTopVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root as the inflated layout.
    // Requesting attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.controller_top_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerTopVideoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // For example, if orientation and pref are found but speed is not, id stays R.id.speed, the
    // speedTxt lookup is skipped, and the message reports the speed id.
    missingId: {
      id = R.id.orientation;
      MaterialCardView orientation = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.pref;
      MaterialCardView pref = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (pref == null) {
        break missingId;
      }

      id = R.id.speed;
      MaterialCardView speed = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speedTxt;
      AppCompatTextView speedTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (speedTxt == null) {
        break missingId;
      }

      // Every lookup has returned a view by this point. The ConstraintLayout cast on the root is
      // the last step that can throw.
      return new ControllerTopVideoBinding((ConstraintLayout) rootView, orientation, pref, speed,
          speedTxt);
    }
    // getResourceName gives the full package:type/entry name, such as
    // com.easy.apps.garbebex:id/speed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
