/*
 * Binds the activity_media layout, whose root is a ConstraintLayout, to typed fields. Fifteen of
 * its views are required and two, bannerAds and bottomBarFrame, may be absent. inflate builds the
 * tree, optionally adds it to a parent, and calls bind. bind checks each required view in a fixed
 * order and stops at the first absent one with a NullPointerException naming its resource. For the
 * two optional views it stores null instead of stopping. Callers must therefore null-check
 * bannerAds and bottomBarFrame before use, while every other field is guaranteed non-null.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundView;

  /**
   * Null when the layout lacks the bannerAds include; otherwise a nested binding over the views of
   * that include.
   */
  @Nullable
  public final BannerAdsBinding bannerAds;

  @NonNull
  public final FrameLayout bottomBar;

  /**
   * Null when the layout has no bottomBarFrame. bottomBar, by contrast, is required.
   */
  @Nullable
  public final LinearLayoutCompat bottomBarFrame;

  @NonNull
  public final FrameLayout centerControllerFrame;

  @NonNull
  public final ConstraintLayout controllerBox;

  @NonNull
  public final AppCompatImageView fav;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final FrameLayout mediaBox;

  @NonNull
  public final TextView mediaIndexCount;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatTextView objectsInfo;

  @NonNull
  public final FrameLayout statusBarBox;

  @NonNull
  public final TextView tags;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final FrameLayout topControllerFrame;

  /**
   * Private; bind is the only caller, passing null only for bannerAds and bottomBarFrame.
   */
  private ActivityMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundView, @Nullable BannerAdsBinding bannerAds,
      @NonNull FrameLayout bottomBar, @Nullable LinearLayoutCompat bottomBarFrame,
      @NonNull FrameLayout centerControllerFrame, @NonNull ConstraintLayout controllerBox,
      @NonNull AppCompatImageView fav, @NonNull AppCompatImageView home,
      @NonNull FrameLayout mediaBox, @NonNull TextView mediaIndexCount,
      @NonNull AppCompatImageView more, @NonNull AppCompatTextView objectsInfo,
      @NonNull FrameLayout statusBarBox, @NonNull TextView tags, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout topBar, @NonNull FrameLayout topControllerFrame) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bannerAds = bannerAds;
    this.bottomBar = bottomBar;
    this.bottomBarFrame = bottomBarFrame;
    this.centerControllerFrame = centerControllerFrame;
    this.controllerBox = controllerBox;
    this.fav = fav;
    this.home = home;
    this.mediaBox = mediaBox;
    this.mediaIndexCount = mediaIndexCount;
    this.more = more;
    this.objectsInfo = objectsInfo;
    this.statusBarBox = statusBarBox;
    this.tags = tags;
    this.title = title;
    this.topBar = topBar;
    this.topControllerFrame = topControllerFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the layout file are dropped
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the ConstraintLayout root; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the first required view that is missing;
    // bannerAds and bottomBarFrame are optional in some layout variants.
    int id;
    missingId: {
      // id is set before each required lookup so that, after a break, it names the view that was
      // not found.
      id = R.id.backgroundView;
      FrameLayout backgroundView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // This lookup passes R.id.bannerAds directly and leaves id untouched, so a missing banner
      // can never end up as the reported id. For example, if bannerAds is absent and bottomBar is
      // absent too, the message still names bottomBar.
      View bannerAds = ViewBindings.findChildViewById(rootView, R.id.bannerAds);
      BannerAdsBinding binding_bannerAds;
      if (bannerAds != null) {
        // The include is bound only when present; a null view is never passed to
        // BannerAdsBinding.bind.
        binding_bannerAds = BannerAdsBinding.bind(bannerAds);
      } else {
        binding_bannerAds = null;
      }

      id = R.id.bottomBar;
      FrameLayout bottomBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Like bannerAds, this lookup does not touch id, and a null result is kept as is rather than
      // causing a break.
      LinearLayoutCompat bottomBarFrame = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.bottomBarFrame);

      id = R.id.centerControllerFrame;
      FrameLayout centerControllerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerControllerFrame == null) {
        break missingId;
      }

      id = R.id.controllerBox;
      ConstraintLayout controllerBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (controllerBox == null) {
        break missingId;
      }

      id = R.id.fav;
      AppCompatImageView fav = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.mediaBox;
      FrameLayout mediaBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaBox == null) {
        break missingId;
      }

      id = R.id.mediaIndexCount;
      TextView mediaIndexCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaIndexCount == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.objectsInfo;
      AppCompatTextView objectsInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (objectsInfo == null) {
        break missingId;
      }

      id = R.id.statusBarBox;
      FrameLayout statusBarBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusBarBox == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topControllerFrame;
      FrameLayout topControllerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topControllerFrame == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. All fifteen required views have passed their null
      // checks by this point; only binding_bannerAds and bottomBarFrame may still be null.
      return new ActivityMediaBinding((ConstraintLayout) rootView, backgroundView, binding_bannerAds,
          bottomBar, bottomBarFrame, centerControllerFrame, controllerBox, fav, home, mediaBox,
          mediaIndexCount, more, objectsInfo, statusBarBox, tags, title, topBar, topControllerFrame);
    }
    // Reached only from a break after a required lookup, so id never holds the id of an optional
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
