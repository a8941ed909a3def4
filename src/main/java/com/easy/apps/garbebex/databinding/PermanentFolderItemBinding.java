/*
 * Binds the permanent_folder_item layout: a ConstraintLayout root with two AppCompatImageViews, a
 * MaterialCardView, a TextView and an AppCompatTextView, reached by the ids cover, favIcon,
 * coversBox, emptyText and nameTV. inflate loads the layout and bind resolves those ids in
 * declaration order. It builds the binding only when every one is present, and otherwise throws
 * with the name of the first absent id. Since the binding holds only final references, a caller
 * can keep one per inflated item and reuse the fields without repeating the lookups.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class PermanentFolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final MaterialCardView coversBox;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatImageView favIcon;

  @NonNull
  public final AppCompatTextView nameTV;

  /**
   * Private, so that bind, which has already null-checked each view, is the only way to create a
   * binding.
   */
  private PermanentFolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cover, @NonNull MaterialCardView coversBox,
      @NonNull TextView emptyText, @NonNull AppCompatImageView favIcon,
      @NonNull AppCompatTextView nameTV) {
    this.rootView = rootView;
    this.cover = cover;
    this.coversBox = coversBox;
    this.emptyText = emptyText;
    this.favIcon = favIcon;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermanentFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends LayoutParams to the root during inflation even when attachToParent is false. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static PermanentFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permanent_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. The cast happens last, so a wrong
   * root type shows up as ClassCastException only when all five children exist.
   */
  @NonNull
  public static PermanentFolderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup. If cover and nameTV were both missing, the break
      // here leaves id as cover, so only cover is reported.
      id = R.id.cover;
      AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coversBox;
      MaterialCardView coversBox = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (coversBox == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.favIcon;
      AppCompatImageView favIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.nameTV;
      AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      return new PermanentFolderItemBinding((ConstraintLayout) rootView, cover, coversBox,
          emptyText, favIcon, nameTV);
    }
    // Example message: "Missing required view with ID: com.easy.apps.garbebex:id/nameTV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
