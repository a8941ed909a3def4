/*
 * Wraps a folder_add_item layout rooted at a ConstraintLayout and exposes an image view
 * addBtnBack, a MaterialCardView coversBox and a media count text view. bind looks up the three
 * views and builds the instance, and the inflate overloads inflate the layout and then call bind.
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

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class FolderAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addBtnBack;

  @NonNull
  public final MaterialCardView coversBox;

  @NonNull
  public final AppCompatTextView mediaCountTV;

  private FolderAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addBtnBack, @NonNull MaterialCardView coversBox,
      @NonNull AppCompatTextView mediaCountTV) {
    this.rootView = rootView;
    this.addBtnBack = addBtnBack;
    this.coversBox = coversBox;
    this.mediaCountTV = mediaCountTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.folder_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderAddItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Views are checked in the order addBtnBack, coversBox, mediaCountTV, so when several are
      // absent the earliest in this list is named.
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

      id = R.id.mediaCountTV;
      AppCompatTextView mediaCountTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaCountTV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the three lookups, so a mismatched root
      // type throws ClassCastException instead of the missing-view exception.
      return new FolderAddItemBinding((ConstraintLayout) rootView, addBtnBack, coversBox,
          mediaCountTV);
    }
    // If only mediaCountTV is missing, id still holds R.id.mediaCountTV and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
