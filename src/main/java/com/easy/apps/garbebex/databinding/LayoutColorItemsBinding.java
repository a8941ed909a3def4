/*
 * Exposes the layout_color_items layout, a HorizontalScrollView root around a LinearLayoutCompat
 * with id colorFrame. bind looks up colorFrame and returns a holder in which colorScroll and the
 * root are the same view. LayoutTextConfigBinding calls bind on its two embedded copies of this
 * layout, so each holder points into its own subtree.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutColorItemsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayoutCompat colorFrame;

  /**
   * Refers to the same object as rootView; it is exposed as a public field, while rootView is
   * reachable only through getRoot.
   */
  @NonNull
  public final HorizontalScrollView colorScroll;

  private LayoutColorItemsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayoutCompat colorFrame, @NonNull HorizontalScrollView colorScroll) {
    this.rootView = rootView;
    this.colorFrame = colorFrame;
    this.colorScroll = colorScroll;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_color_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.colorFrame;
      LinearLayoutCompat colorFrame = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (colorFrame == null) {
        break missingId;
      }

      // colorScroll is the root itself, so it is taken by cast; findChildViewById searches only
      // below the root and would not return it.
      HorizontalScrollView colorScroll = (HorizontalScrollView) rootView;

      return new LayoutColorItemsBinding((HorizontalScrollView) rootView, colorFrame, colorScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
