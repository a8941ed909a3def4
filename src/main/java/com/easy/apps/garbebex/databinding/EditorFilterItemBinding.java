/*
 * Wraps an inflated editor_filter_item layout and exposes its label and thumbnail as typed fields.
 * Callers can inflate the layout through one of the inflate overloads, which hand the new view to
 * bind, or pass an already inflated view straight to bind. Either path ends in the private
 * constructor, so no instance exists with a null view.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class EditorFilterItemBinding implements ViewBinding {
  /**
   * Same object as editorFilterItemHolder, because bind casts the root itself for both; getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editorFilterItemHolder;

  @NonNull
  public final TextView editorFilterItemLabel;

  @NonNull
  public final ImageView editorFilterItemThumbnail;

  private EditorFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editorFilterItemHolder, @NonNull TextView editorFilterItemLabel,
      @NonNull ImageView editorFilterItemThumbnail) {
    this.rootView = rootView;
    this.editorFilterItemHolder = editorFilterItemHolder;
    this.editorFilterItemLabel = editorFilterItemLabel;
    this.editorFilterItemThumbnail = editorFilterItemThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below gives the root parent's layout params without
    // attaching it during inflation; if attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.editor_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorFilterItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is the holder itself, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child is looked up.
      RelativeLayout editorFilterItemHolder = (RelativeLayout) rootView;

      id = R.id.editor_filter_item_label;
      TextView editorFilterItemLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editorFilterItemLabel == null) {
        break missingId;
      }

      id = R.id.editor_filter_item_thumbnail;
      ImageView editorFilterItemThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editorFilterItemThumbnail == null) {
        break missingId;
      }

      return new EditorFilterItemBinding((RelativeLayout) rootView, editorFilterItemHolder,
          editorFilterItemLabel, editorFilterItemThumbnail);
    }
    // id still holds the constant of the lookup that failed; if both children are absent it names
    // the label, since that is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
