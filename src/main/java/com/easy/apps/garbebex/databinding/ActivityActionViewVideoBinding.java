/*
 * Gives typed access to the video viewer layout: a top bar with home, share, title and info text,
 * and a media3 PlayerView. Both inflate methods end in bind, which checks the six required
 * children in field order and throws at the first missing one. Only after every check succeeds
 * does the private constructor store the views.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityActionViewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final AppCompatTextView objectsInfo;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Media3 player surface; bind casts the view under videoPlayer to PlayerView, so the layout must
   * declare that class or a subclass.
   */
  @NonNull
  public final PlayerView videoPlayer;

  private ActivityActionViewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView home, @NonNull AppCompatTextView objectsInfo,
      @NonNull AppCompatImageView share, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout topBar, @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.home = home;
    this.objectsInfo = objectsInfo;
    this.share = share;
    this.title = title;
    this.topBar = topBar;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only on request, so root is always the
    // layout's own top view; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_action_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, then breaks out of the labeled block on null. For
   * example, if title and topBar are both absent, the block exits at title, since lookups stop at
   * the first miss, and only title is named in the error.
   */
  @NonNull
  public static ActivityActionViewVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home;
      AppCompatImageView home = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.objectsInfo;
      AppCompatTextView objectsInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (objectsInfo == null) {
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

      id = R.id.videoPlayer;
      // A PlayerView found under this ID but of an unrelated class makes the cast throw
      // ClassCastException rather than the missing-view exception.
      PlayerView videoPlayer = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ActivityActionViewVideoBinding((ConstraintLayout) rootView, home, objectsInfo,
          share, title, topBar, videoPlayer);
    }
    // The ID is converted to its resource name so the message identifies the view by name; this
    // line runs only after a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
