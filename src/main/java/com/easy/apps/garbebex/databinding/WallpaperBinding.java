/*
 * Binds the wallpaper layout: a LinearLayoutCompat root with two MaterialCheckBox views, desktop
 * and lockScreen. inflate loads the layout and passes the root to bind. bind looks up desktop,
 * then lockScreen, and builds the binding, or throws naming the first of them it could not find.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class WallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox desktop;

  @NonNull
  public final MaterialCheckBox lockScreen;

  /**
   * Reached only from bind, after both check boxes have been found.
   */
  private WallpaperBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox desktop, @NonNull MaterialCheckBox lockScreen) {
    this.rootView = rootView;
    this.desktop = desktop;
    this.lockScreen = lockScreen;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its LayoutParams during inflation. When attachToParent is true, parent
   * must be non-null, since the root is then added with addView.
   */
  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.desktop;
      MaterialCheckBox desktop = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (desktop == null) {
        break missingId;
      }

      id = R.id.lockScreen;
      MaterialCheckBox lockScreen = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      return new WallpaperBinding((LinearLayoutCompat) rootView, desktop, lockScreen);
    }
    // If both boxes are missing, id still holds desktop here, because the break came at the first
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
