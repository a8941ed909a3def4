/*
 * Wraps a folder_add_item_list layout rooted at a RelativeLayout, with the same addBtnBack and
 * coversBox IDs as folder_add_item plus a title text view. bind finds the three children and
 * passes them to the private constructor. The inflate overloads inflate the layout first and hand
 * it to bind.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class FolderAddItemListBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; the three public fields are views found below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addBtnBack;

  @NonNull
  public final MaterialCardView coversBox;

  @NonNull
  public final AppCompatTextView title;

  private FolderAddItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addBtnBack, @NonNull MaterialCardView coversBox,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addBtnBack = addBtnBack;
    this.coversBox = coversBox;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderAddItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderAddItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.folder_add_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderAddItemListBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order is addBtnBack, coversBox, title. When a found view has a different class, the
      // result is a ClassCastException rather than the missing-view error.
      id = R.id.addBtnBack;
      AppCompatImageView addBtnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addBtnBack == null) {
        break missingId;
      }

      id = R.id.coversBox;
      MaterialCardView coversBox = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (coversBox == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once all children are found, so a wrong root type is
      // reported last.
      return new FolderAddItemListBinding((RelativeLayout) rootView, addBtnBack, coversBox, title);
    }
    // If title alone is missing, id still equals R.id.title, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
