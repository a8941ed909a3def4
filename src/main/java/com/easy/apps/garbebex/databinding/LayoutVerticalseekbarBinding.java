/*
 * Holds typed references to the views of the layout_verticalseekbar layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind;
 * callers that already have a tree call bind directly. bind finds each required child by id, casts
 * it to its declared type and passes them all to the private constructor. Every field is final and
 * set once there, and bind throws rather than return a partial binding, so a returned object has
 * every field filled.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutVerticalseekbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View barBackground;

  @NonNull
  public final CardView barCardView;

  @NonNull
  public final View barProgress;

  /**
   * This is not a child lookup: bind sets it to the root view itself, so container and getRoot()
   * return the same FrameLayout instance.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView maxPlaceholder;

  @NonNull
  public final FrameLayout maxPlaceholderLayout;

  @NonNull
  public final ImageView minPlaceholder;

  @NonNull
  public final FrameLayout minPlaceholderLayout;

  @NonNull
  public final FrameLayout thumb;

  @NonNull
  public final CardView thumbCardView;

  @NonNull
  public final ImageView thumbPlaceholder;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutVerticalseekbarBinding(@NonNull FrameLayout rootView, @NonNull View barBackground,
      @NonNull CardView barCardView, @NonNull View barProgress, @NonNull FrameLayout container,
      @NonNull ImageView maxPlaceholder, @NonNull FrameLayout maxPlaceholderLayout,
      @NonNull ImageView minPlaceholder, @NonNull FrameLayout minPlaceholderLayout,
      @NonNull FrameLayout thumb, @NonNull CardView thumbCardView,
      @NonNull ImageView thumbPlaceholder) {
    this.rootView = rootView;
    this.barBackground = barBackground;
    this.barCardView = barCardView;
    this.barProgress = barProgress;
    this.container = container;
    this.maxPlaceholder = maxPlaceholder;
    this.maxPlaceholderLayout = maxPlaceholderLayout;
    this.minPlaceholder = minPlaceholder;
    this.minPlaceholderLayout = minPlaceholderLayout;
    this.thumb = thumb;
    this.thumbCardView = thumbCardView;
    this.thumbPlaceholder = thumbPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalseekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout params built from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalseekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params against it, while false
    // stops the inflater from attaching; attaching happens below only on request. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_verticalseekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalseekbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A labeled block: each failed lookup breaks out while id still holds the id being looked up,
    // so the code after the block knows which view was missing. Reaching the return inside means
    // every lookup succeeded.
    missingId: {
      id = R.id.barBackground;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when nothing matches or when rootView is not a ViewGroup.
      View barBackground = ViewBindings.findChildViewById(rootView, id);
      if (barBackground == null) {
        break missingId;
      }

      id = R.id.barCardView;
      // The cast assumes this id names a CardView; a view of another type fails here with
      // ClassCastException, not with the missing-view error.
      CardView barCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (barCardView == null) {
        break missingId;
      }

      id = R.id.barProgress;
      View barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById never returns, so it is cast
      // directly instead of looked up. A root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.maxPlaceholder;
      ImageView maxPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (maxPlaceholder == null) {
        break missingId;
      }

      id = R.id.maxPlaceholderLayout;
      FrameLayout maxPlaceholderLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (maxPlaceholderLayout == null) {
        break missingId;
      }

      id = R.id.minPlaceholder;
      ImageView minPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (minPlaceholder == null) {
        break missingId;
      }

      id = R.id.minPlaceholderLayout;
      FrameLayout minPlaceholderLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (minPlaceholderLayout == null) {
        break missingId;
      }

      id = R.id.thumb;
      FrameLayout thumb = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbCardView;
      CardView thumbCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (thumbCardView == null) {
        break missingId;
      }

      id = R.id.thumbPlaceholder;
      ImageView thumbPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbPlaceholder == null) {
        break missingId;
      }

      return new LayoutVerticalseekbarBinding((FrameLayout) rootView, barBackground, barCardView,
          barProgress, container, maxPlaceholder, maxPlaceholderLayout, minPlaceholder,
          minPlaceholderLayout, thumb, thumbCardView, thumbPlaceholder);
    }
    // Turns the numeric id into its readable resource name, of the form package:id/entry. For
    // example, a missing thumb is reported as the name of R.id.thumb.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. The exception type is
    // NullPointerException, which a null parent in inflate can also cause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
