/*
 * Holds typed references to the views of the dialog_audio layout, so callers reach them as fields
 * instead of looking each one up. A binding is created in one of two ways: inflate inflates the
 * layout and hands its root to bind, or bind is called directly on a root that is already
 * inflated. bind looks up every required child by id in a fixed order and wraps the bannerAds
 * child in its own BannerAdsBinding. It builds the instance only when every child is found;
 * otherwise it throws, naming the first id that is missing. Every field is final and is set once,
 * in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

public final class DialogAudioBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind gets it by casting the view it was
   * given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. bind wraps the bannerAds
   * child with BannerAdsBinding.bind, so the views inside it are reached through this object.
   */
  @NonNull
  public final BannerAdsBinding bannerAds;

  @NonNull
  public final ConstraintLayout buttonsBox;

  @NonNull
  public final ConstraintLayout contentBox;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final FrameLayout coverBox;

  @NonNull
  public final TextView currentDuration;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageView fav;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView mediaIndexCount;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView prev;

  @NonNull
  public final AppCompatImageView repeatMode;

  @NonNull
  public final Slider seekBar;

  @NonNull
  public final MaterialCardView speed;

  @NonNull
  public final AppCompatTextView speedTxt;

  /**
   * Private so that instances come only from bind, which passes each argument only after its
   * lookup has returned non-null.
   */
  private DialogAudioBinding(@NonNull ConstraintLayout rootView, @NonNull BannerAdsBinding bannerAds,
      @NonNull ConstraintLayout buttonsBox, @NonNull ConstraintLayout contentBox,
      @NonNull AppCompatImageView cover, @NonNull FrameLayout coverBox,
      @NonNull TextView currentDuration, @NonNull TextView duration, @NonNull AppCompatImageView fav,
      @NonNull TextView info, @NonNull TextView mediaIndexCount, @NonNull AppCompatImageView more,
      @NonNull TextView name, @NonNull AppCompatImageView next, @NonNull AppCompatImageView play,
      @NonNull AppCompatImageView prev, @NonNull AppCompatImageView repeatMode,
      @NonNull Slider seekBar, @NonNull MaterialCardView speed, @NonNull AppCompatTextView speedTxt) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.buttonsBox = buttonsBox;
    this.contentBox = contentBox;
    this.cover = cover;
    this.coverBox = coverBox;
    this.currentDuration = currentDuration;
    this.duration = duration;
    this.fav = fav;
    this.info = info;
    this.mediaIndexCount = mediaIndexCount;
    this.more = more;
    this.name = name;
    this.next = next;
    this.play = play;
    this.prev = prev;
    this.repeatMode = repeatMode;
    this.seekBar = seekBar;
    this.speed = speed;
    this.speedTxt = speedTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // is false so that attaching happens through addView below, and only when asked. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below the given view. Each
   * result is cast to the field's declared type, so a view of another class under a listed id
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static DialogAudioBinding bind(@NonNull View view) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that failed. For
      // example, if bannerAds through play are present and prev is absent, the block stops at prev
      // with id equal to R.id.prev.
      id = R.id.bannerAds;
      View bannerAds = ViewBindings.findChildViewById(view, R.id.bannerAds);
      if (bannerAds == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything it throws surfaces ahead
      // of the checks on the views below.
      BannerAdsBinding bindingBannerAds = BannerAdsBinding.bind(bannerAds);

      id = R.id.buttonsBox;
      ConstraintLayout buttonsBox = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.buttonsBox);
      if (buttonsBox == null) {
        break missingId;
      }

      id = R.id.contentBox;
      ConstraintLayout contentBox = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentBox);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cover);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverBox;
      FrameLayout coverBox = (FrameLayout) ViewBindings.findChildViewById(view, R.id.coverBox);
      if (coverBox == null) {
        break missingId;
      }

      id = R.id.currentDuration;
      TextView currentDuration = (TextView) ViewBindings.findChildViewById(view, R.id.currentDuration);
      if (currentDuration == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(view, R.id.duration);
      if (duration == null) {
        break missingId;
      }

      id = R.id.fav;
      AppCompatImageView fav = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.fav);
      if (fav == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(view, R.id.info);
      if (info == null) {
        break missingId;
      }

      id = R.id.mediaIndexCount;
      TextView mediaIndexCount = (TextView) ViewBindings.findChildViewById(view, R.id.mediaIndexCount);
      if (mediaIndexCount == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.more);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.play);
      if (play == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageView prev = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.prev);
      if (prev == null) {
        break missingId;
      }

      id = R.id.repeatMode;
      AppCompatImageView repeatMode = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.repeatMode);
      if (repeatMode == null) {
        break missingId;
      }

      id = R.id.seekBar;
      Slider seekBar = (Slider) ViewBindings.findChildViewById(view, R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speed;
      MaterialCardView speed = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.speed);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speedTxt;
      AppCompatTextView speedTxt = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.speedTxt);
      if (speedTxt == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded. The root is cast to
      // ConstraintLayout only here, after the children have been checked.
      return new DialogAudioBinding((ConstraintLayout) view, bindingBannerAds, buttonsBox,
          contentBox, cover, coverBox, currentDuration, duration, fav, info, mediaIndexCount, more,
          name, next, play, prev, repeatMode, seekBar, speed, speedTxt);
    }
    // getResourceName turns the int id into its full name in the form package:type/entry, so the
    // message names an entry such as id/prev rather than a bare number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
