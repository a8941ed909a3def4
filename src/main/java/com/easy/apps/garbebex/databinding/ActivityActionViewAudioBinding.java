/*
 * Holds typed references to the views of the audio playback layout, so callers can reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the
 * inflate methods or hands an already inflated root to bind; both paths end in bind, which looks
 * up every required child by ID and then builds the object through the private constructor. The
 * banner area is wrapped in its own nested BannerAdsBinding rather than kept as a raw view. Once
 * built, every field is final and non-null, so the object can be kept for the life of the inflated
 * view tree.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ActivityActionViewAudioBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out through getRoot; bind casts it to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView appIconBox;

  /**
   * Nested binding for the included banner layout, built by BannerAdsBinding.bind from the view
   * found under the bannerAds ID.
   */
  @NonNull
  public final BannerAdsBinding bannerAds;

  @NonNull
  public final LinearLayoutCompat buttonsBox;

  @NonNull
  public final ConstraintLayout contentBox;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView currentDuration;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatTextView objectsInfo;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView prev;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it only
   * stores what it is given and checks nothing itself.
   */
  private ActivityActionViewAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView appIconBox, @NonNull BannerAdsBinding bannerAds,
      @NonNull LinearLayoutCompat buttonsBox, @NonNull ConstraintLayout contentBox,
      @NonNull AppCompatImageView cover, @NonNull TextView currentDuration,
      @NonNull TextView duration, @NonNull AppCompatImageView home, @NonNull AppCompatImageView iconImg,
      @NonNull AppCompatImageView next, @NonNull AppCompatTextView objectsInfo,
      @NonNull AppCompatImageView play, @NonNull AppCompatImageView prev,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatImageView share,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.appIconBox = appIconBox;
    this.bannerAds = bannerAds;
    this.buttonsBox = buttonsBox;
    this.contentBox = contentBox;
    this.cover = cover;
    this.currentDuration = currentDuration;
    this.duration = duration;
    this.home = home;
    this.iconImg = iconImg;
    this.next = next;
    this.objectsInfo = objectsInfo;
    this.play = play;
    this.prev = prev;
    this.seekBar = seekBar;
    this.share = share;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionViewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which gives the root no parent layout params and leaves it
    // unattached, as setContentView expects.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must not be null, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityActionViewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when asked, attaching happens on the next line
    // through addView, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_action_view_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and jumps out of the labeled block at the first
   * lookup that returns null. Because id is assigned before each lookup, it still holds the ID
   * that failed when the code after the block runs. For example, if seekBar is absent, every
   * earlier lookup succeeds, id is R.id.seekBar at the break, and the exception names that entry.
   */
  @NonNull
  public static ActivityActionViewAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appIconBox;
      // The cast assumes the view under this ID has the expected type; a view of another class
      // fails with ClassCastException, not with the missing-view message.
      MaterialCardView appIconBox = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (appIconBox == null) {
        break missingId;
      }

      id = R.id.bannerAds;
      View bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }
      // The nested bind runs right away, so a fault inside the banner layout surfaces from
      // BannerAdsBinding.bind before the remaining IDs are checked.
      BannerAdsBinding bindingBannerAds = BannerAdsBinding.bind(bannerAds);

      id = R.id.buttonsBox;
      LinearLayoutCompat buttonsBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonsBox == null) {
        break missingId;
      }

      id = R.id.contentBox;
      ConstraintLayout contentBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.currentDuration;
      TextView currentDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentDuration == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.iconImg;
      AppCompatImageView iconImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.objectsInfo;
      AppCompatTextView objectsInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (objectsInfo == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageView prev = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      // Reached only when all seventeen lookups found a view; the root cast fails with
      // ClassCastException if the top element is not a ConstraintLayout.
      return new ActivityActionViewAudioBinding((ConstraintLayout) rootView, appIconBox,
          bindingBannerAds, buttonsBox, contentBox, cover, currentDuration, duration, home, iconImg,
          next, objectsInfo, play, prev, seekBar, share, title, topBar);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message reads as
    // package, type and entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
