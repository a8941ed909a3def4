/*
 * Binds the search_layout layout: a RelativeLayout root with an AppCompatEditText (searchEditText)
 * and an AppCompatImageView (tags). inflate loads the layout and passes the root to bind. bind
 * looks up both ids in that order, then either builds the binding or throws naming the first id it
 * could not find.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView tags;

  /**
   * Reached only from bind, after both lookups have returned views.
   */
  private SearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText searchEditText, @NonNull AppCompatImageView tags) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.tags = tags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for the root's LayoutParams during inflation. Attaching is a separate addView
   * step, which needs a non-null parent.
   */
  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root. After both lookups succeed, a root of another type
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.searchEditText;
      AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.tags;
      AppCompatImageView tags = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      return new SearchLayoutBinding((RelativeLayout) rootView, searchEditText, tags);
    }
    // Example message: "Missing required view with ID: com.easy.apps.garbebex:id/tags".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
