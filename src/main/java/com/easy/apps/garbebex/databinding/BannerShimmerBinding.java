/*
 * Binds the banner_shimmer layout: a ConstraintLayout root with an icon card, two FrameLayout
 * blocks and an ad notification text view. inflate always inflates detached, adds the root to
 * parent only when attachToParent is true, then hands it to bind. bind resolves each child by id
 * in order and throws naming the first absent one.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class BannerShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Icon, Subtitle and Title are filled from the ids _icon, _subtitle and _title, which is why
   * their names begin with a capital letter.
   */
  @NonNull
  public final MaterialCardView Icon;

  @NonNull
  public final FrameLayout Subtitle;

  @NonNull
  public final FrameLayout Title;

  @NonNull
  public final TextView adNotificationView;

  private BannerShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView Icon,
      @NonNull FrameLayout Subtitle, @NonNull FrameLayout Title,
      @NonNull TextView adNotificationView) {
    this.rootView = rootView;
    this.Icon = Icon;
    this.Subtitle = Subtitle;
    this.Title = Title;
    this.adNotificationView = adNotificationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_shimmer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run _icon, _subtitle, _title, ad_notification_view; if _subtitle is missing, id
      // stays at R.id._subtitle and the later two are not searched.
      id = R.id._icon;
      MaterialCardView Icon = ViewBindings.findChildViewById(rootView, id);
      if (Icon == null) {
        break missingId;
      }

      id = R.id._subtitle;
      FrameLayout Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (Subtitle == null) {
        break missingId;
      }

      id = R.id._title;
      FrameLayout Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.ad_notification_view;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BannerShimmerBinding((ConstraintLayout) rootView, Icon, Subtitle, Title,
          adNotificationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
