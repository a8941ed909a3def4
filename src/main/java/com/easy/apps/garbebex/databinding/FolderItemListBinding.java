/*
 * Gives typed, non-null access to the views of the folder_item_list layout, whose RelativeLayout
 * root carries twelve named child views such as the cover, title, path and date-and-size texts, a
 * menu icon and status icons. Both inflate methods end in bind, which resolves each child by ID
 * before the private constructor stores them in final fields. contentBox is the exception: it is
 * not looked up but is the root object itself, so changes made through contentBox and through
 * getRoot act on the same view.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class FolderItemListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object in contentBox.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout check;

  @NonNull
  public final RelativeLayout contentBox;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final MaterialCardView coversBox;

  @NonNull
  public final AppCompatTextView dateAndSize;

  @NonNull
  public final AppCompatTextView emptyTV;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final AppCompatTextView path;

  @NonNull
  public final AppCompatImageView pin;

  @NonNull
  public final AppCompatImageView sdCardIcon;

  @NonNull
  public final AppCompatImageView tempExcludedIcon;

  @NonNull
  public final LinearLayoutCompat textBox;

  @NonNull
  public final AppCompatTextView title;

  /**
   * When bind builds the instance, rootView and contentBox arrive as one and the same
   * RelativeLayout.
   */
  private FolderItemListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout check,
      @NonNull RelativeLayout contentBox, @NonNull AppCompatImageView cover,
      @NonNull MaterialCardView coversBox, @NonNull AppCompatTextView dateAndSize,
      @NonNull AppCompatTextView emptyTV, @NonNull AppCompatImageView menu,
      @NonNull AppCompatTextView path, @NonNull AppCompatImageView pin,
      @NonNull AppCompatImageView sdCardIcon, @NonNull AppCompatImageView tempExcludedIcon,
      @NonNull LinearLayoutCompat textBox, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.check = check;
    this.contentBox = contentBox;
    this.cover = cover;
    this.coversBox = coversBox;
    this.dateAndSize = dateAndSize;
    this.emptyTV = emptyTV;
    this.menu = menu;
    this.path = path;
    this.pin = pin;
    this.sdCardIcon = sdCardIcon;
    this.tempExcludedIcon = tempExcludedIcon;
    this.textBox = textBox;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout parameters must then come from
    // whoever adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, because an inflater told to attach would return the
    // parent and bind needs the item's own root. The parent is still given so that fitting layout
    // parameters are created.
    View root = inflater.inflate(R.layout.folder_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItemListBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so that a break out of the block reports the view that caused
    // it.
    int id;
    missingId: {
      // check is resolved first. Only after it is found is the root cast to RelativeLayout for
      // contentBox, and that cast throws ClassCastException if the top view has another type.
      id = R.id.check;
      FrameLayout check = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The root view itself serves as the content box.
      RelativeLayout contentBox = (RelativeLayout) rootView;

      // The remaining eleven lookups follow in a fixed order, and the first missing view ends the
      // search and is the only one reported.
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

      id = R.id.dateAndSize;
      AppCompatTextView dateAndSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateAndSize == null) {
        break missingId;
      }

      id = R.id.emptyTV;
      AppCompatTextView emptyTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.path;
      AppCompatTextView path = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.pin;
      AppCompatImageView pin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.sdCardIcon;
      AppCompatImageView sdCardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sdCardIcon == null) {
        break missingId;
      }

      id = R.id.tempExcludedIcon;
      AppCompatImageView tempExcludedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tempExcludedIcon == null) {
        break missingId;
      }

      id = R.id.textBox;
      LinearLayoutCompat textBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is passed twice, once as rootView
      // and once as contentBox.
      return new FolderItemListBinding((RelativeLayout) rootView, check, contentBox, cover,
          coversBox, dateAndSize, emptyTV, menu, path, pin, sdCardIcon, tempExcludedIcon, textBox,
          title);
    }
    // Turns the failing ID into a name such as package:id/menu and includes it in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
