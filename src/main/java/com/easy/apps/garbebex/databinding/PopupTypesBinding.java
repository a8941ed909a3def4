/*
 * Binds the popup_types layout, a FrameLayout root holding three MaterialCheckBox views with the
 * ids audios, images and videos. inflate loads the layout and passes the root to bind. bind
 * resolves the three ids in that order, then either builds the binding or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class PopupTypesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCheckBox audios;

  @NonNull
  public final MaterialCheckBox images;

  @NonNull
  public final MaterialCheckBox videos;

  /**
   * Only bind calls this, with all three check boxes non-null.
   */
  private PopupTypesBinding(@NonNull FrameLayout rootView, @NonNull MaterialCheckBox audios,
      @NonNull MaterialCheckBox images, @NonNull MaterialCheckBox videos) {
    this.rootView = rootView;
    this.audios = audios;
    this.images = images;
    this.videos = videos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   * Otherwise parent only supplies LayoutParams.
   */
  @NonNull
  public static PopupTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTypesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audios;
      MaterialCheckBox audios = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (audios == null) {
        break missingId;
      }

      id = R.id.images;
      MaterialCheckBox images = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.videos;
      MaterialCheckBox videos = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      return new PopupTypesBinding((FrameLayout) rootView, audios, images, videos);
    }
    // Reached only by a break, so id names the missing box. For example, a layout without videos
    // gives a message ending in id/videos, since audios and images were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
