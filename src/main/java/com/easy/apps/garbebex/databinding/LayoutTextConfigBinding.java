/*
 * Binds the layout_text_config layout: a ConstraintLayout root with alignment, bold and italic
 * ImageButtons, font and format containers, dividers, a BottomNavigationView and two embedded
 * copies of the color row layout. bind checks each child by id in a fixed order. It hands each
 * embedded row to LayoutColorItemsBinding.bind, so the rows are exposed as nested holders rather
 * than raw views. The holder is built only after all fourteen lookups succeed, and the first
 * missing id ends the search with a NullPointerException naming it.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class LayoutTextConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton alignCenterButton;

  @NonNull
  public final ImageButton alignLeftButton;

  @NonNull
  public final ImageButton alignRightButton;

  /**
   * Nested holder over one embedded color row; its colorFrame and colorScroll belong to that row
   * alone, separate from those of textColorLayout.
   */
  @NonNull
  public final LayoutColorItemsBinding bgColorLayout;

  @NonNull
  public final ImageButton boldButton;

  @NonNull
  public final FrameLayout bottomDivider;

  @NonNull
  public final FrameLayout configFrame;

  @NonNull
  public final LinearLayoutCompat fontFrame;

  @NonNull
  public final HorizontalScrollView fontScroll;

  @NonNull
  public final LinearLayoutCompat formatFrame;

  @NonNull
  public final ImageButton italicButton;

  @NonNull
  public final BottomNavigationView menu;

  @NonNull
  public final LayoutColorItemsBinding textColorLayout;

  @NonNull
  public final FrameLayout topDivider;

  private LayoutTextConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton alignCenterButton, @NonNull ImageButton alignLeftButton,
      @NonNull ImageButton alignRightButton, @NonNull LayoutColorItemsBinding bgColorLayout,
      @NonNull ImageButton boldButton, @NonNull FrameLayout bottomDivider,
      @NonNull FrameLayout configFrame, @NonNull LinearLayoutCompat fontFrame,
      @NonNull HorizontalScrollView fontScroll, @NonNull LinearLayoutCompat formatFrame,
      @NonNull ImageButton italicButton, @NonNull BottomNavigationView menu,
      @NonNull LayoutColorItemsBinding textColorLayout, @NonNull FrameLayout topDivider) {
    this.rootView = rootView;
    this.alignCenterButton = alignCenterButton;
    this.alignLeftButton = alignLeftButton;
    this.alignRightButton = alignRightButton;
    this.bgColorLayout = bgColorLayout;
    this.boldButton = boldButton;
    this.bottomDivider = bottomDivider;
    this.configFrame = configFrame;
    this.fontFrame = fontFrame;
    this.fontScroll = fontScroll;
    this.formatFrame = formatFrame;
    this.italicButton = italicButton;
    this.menu = menu;
    this.textColorLayout = textColorLayout;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than parent, which bind casts to
    // ConstraintLayout. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so when a check breaks out the message names that view. For
    // example, if both boldButton and menu are absent, only boldButton is reported because its
    // check comes first.
    missingId: {
      id = R.id.alignCenterButton;
      ImageButton alignCenterButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (alignCenterButton == null) {
        break missingId;
      }

      id = R.id.alignLeftButton;
      ImageButton alignLeftButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (alignLeftButton == null) {
        break missingId;
      }

      id = R.id.alignRightButton;
      ImageButton alignRightButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (alignRightButton == null) {
        break missingId;
      }

      id = R.id.bgColorLayout;
      // Kept as a plain View because it is the root of an embedded layout, which is bound
      // separately just below rather than used directly.
      View bgColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgColorLayout == null) {
        break missingId;
      }
      // Runs the embedded layout's own checks on just this subtree. A missing colorFrame inside it
      // throws from LayoutColorItemsBinding.bind and leaves this method at once, so the message
      // names colorFrame rather than an id of this layout, and the lookups after it do not run.
      // The embedded root must also be a HorizontalScrollView for its cast.
      LayoutColorItemsBinding binding_bgColorLayout = LayoutColorItemsBinding.bind(bgColorLayout);

      id = R.id.boldButton;
      ImageButton boldButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (boldButton == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      FrameLayout bottomDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.configFrame;
      FrameLayout configFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (configFrame == null) {
        break missingId;
      }

      id = R.id.fontFrame;
      LinearLayoutCompat fontFrame = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (fontFrame == null) {
        break missingId;
      }

      id = R.id.fontScroll;
      HorizontalScrollView fontScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (fontScroll == null) {
        break missingId;
      }

      id = R.id.formatFrame;
      LinearLayoutCompat formatFrame = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (formatFrame == null) {
        break missingId;
      }

      id = R.id.italicButton;
      ImageButton italicButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (italicButton == null) {
        break missingId;
      }

      id = R.id.menu;
      BottomNavigationView menu = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.textColorLayout;
      View textColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (textColorLayout == null) {
        break missingId;
      }
      // Same nested binding as for bgColorLayout; because the search starts at this view, it finds
      // this row's own colorFrame even though both rows use that id.
      LayoutColorItemsBinding binding_textColorLayout = LayoutColorItemsBinding.bind(textColorLayout);

      id = R.id.topDivider;
      FrameLayout topDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Receives the nested holders, not the raw embedded views, so callers reach each color row's
      // views through the bgColorLayout and textColorLayout fields.
      return new LayoutTextConfigBinding((ConstraintLayout) rootView, alignCenterButton,
          alignLeftButton, alignRightButton, binding_bgColorLayout, boldButton, bottomDivider,
          configFrame, fontFrame, fontScroll, formatFrame, italicButton, menu,
          binding_textColorLayout, topDivider);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
