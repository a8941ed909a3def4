/*
 * Binds the image editor layout, which holds a banner area, a container for a fragment and a
 * circular progress indicator. The inflate methods lead into bind, which resolves the three
 * children in order and stops at the first missing one. The banner is exposed as its own nested
 * binding, built during bind.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ActivityEditImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by BannerAdsBinding.bind from the included banner view, not stored as the raw View.
   */
  @NonNull
  public final BannerAdsBinding bannerAds;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final CircularProgressIndicator progressBar;

  private ActivityEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAdsBinding bannerAds, @NonNull FragmentContainerView fragmentContainer,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is looked up as a plain View because only its nested binding is kept. Its own
      // bind runs right after the null check, so errors inside the banner appear before
      // fragmentContainer and progressBar are looked up.
      id = R.id.bannerAds;
      View bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }
      BannerAdsBinding bindingBannerAds = BannerAdsBinding.bind(bannerAds);

      id = R.id.fragmentContainer;
      // The cast requires the layout to declare a FragmentContainerView under this ID; another
      // view class fails with ClassCastException.
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityEditImageBinding((ConstraintLayout) rootView, bindingBannerAds,
          fragmentContainer, progressBar);
    }
    // id still holds the ID of the lookup that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
