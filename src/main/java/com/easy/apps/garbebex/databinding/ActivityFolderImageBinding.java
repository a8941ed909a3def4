/*
 * Binds the views of the activity_folder_image layout to typed final fields, so callers reach them
 * without doing their own id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required view by id, wraps the bannerAds include in its own
 * BannerAdsBinding, and hands everything to the private constructor. If any of the seven required
 * views is missing, bind throws a NullPointerException naming it, so an instance exists only when
 * all seven were found.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityFolderImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included banner layout rather than the raw view; the views
   * inside it are reached through that binding's own fields.
   */
  @NonNull
  public final BannerAdsBinding bannerAds;

  @NonNull
  public final AppCompatImageView camera;

  @NonNull
  public final FragmentContainerView fragmentBox;

  @NonNull
  public final AppCompatImageView gallery;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final SwitchCompat useFirstItem;

  /**
   * Only bind calls this, so each field is assigned once, from a view that has already been
   * checked for null.
   */
  private ActivityFolderImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAdsBinding bannerAds, @NonNull AppCompatImageView camera,
      @NonNull FragmentContainerView fragmentBox, @NonNull AppCompatImageView gallery,
      @NonNull AppCompatImageView home, @NonNull ConstraintLayout topBar,
      @NonNull SwitchCompat useFirstItem) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.camera = camera;
    this.fragmentBox = fragmentBox;
    this.gallery = gallery;
    this.home = home;
    this.topBar = topBar;
    this.useFirstItem = useFirstItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent, which is the view bind needs. If attachToParent is true, parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_folder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderImageBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that was not found.
      // For example, a layout without camera leaves id at R.id.camera.
      id = R.id.bannerAds;
      View bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }
      BannerAdsBinding binding_bannerAds = BannerAdsBinding.bind(bannerAds);

      id = R.id.camera;
      AppCompatImageView camera = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.fragmentBox;
      FragmentContainerView fragmentBox = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentBox == null) {
        break missingId;
      }

      id = R.id.gallery;
      AppCompatImageView gallery = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.useFirstItem;
      SwitchCompat useFirstItem = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (useFirstItem == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityFolderImageBinding((ConstraintLayout) rootView, binding_bannerAds, camera,
          fragmentBox, gallery, home, topBar, useFirstItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
