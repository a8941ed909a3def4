/*
 * Binds the dialog_appearance layout, exposing its ConstraintLayout root and eleven required
 * children, among them a ViewPager2, a BottomNavigationView, a LinearLayoutCompat, three
 * AppCompatImageView and four FrameLayout views. The root can come from either inflate overload,
 * or a caller can pass it to bind directly. In every case bind runs the eleven lookups in
 * declaration order, and only a fully resolved set reaches the private constructor. A missing
 * child ends bind with a NullPointerException naming its id, so a partly filled binding is never
 * returned.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class DialogAppearanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomDivider, navBarBox, statusBarBox and toolbarDivider are each cast to FrameLayout in
   * bind, so changing their element type in the layout breaks that cast.
   */
  @NonNull
  public final FrameLayout bottomDivider;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView confirm;

  @NonNull
  public final FrameLayout navBarBox;

  @NonNull
  public final AppCompatImageView reset;

  @NonNull
  public final FrameLayout statusBarBox;

  /**
   * tab is a Material BottomNavigationView and viewPager is an androidx ViewPager2. This binding
   * holds both but does nothing to link them.
   */
  @NonNull
  public final BottomNavigationView tab;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final FrameLayout toolbarDivider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance passes through bind's checks. The argument order must match the
   * call in bind: several parameters share a type, such as the three image views and the four
   * FrameLayouts, so swapping two of them would still compile.
   */
  private DialogAppearanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomDivider, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView confirm, @NonNull FrameLayout navBarBox,
      @NonNull AppCompatImageView reset, @NonNull FrameLayout statusBarBox,
      @NonNull BottomNavigationView tab, @NonNull AppCompatTextView title,
      @NonNull LinearLayoutCompat toolbar, @NonNull FrameLayout toolbarDivider,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.close = close;
    this.confirm = confirm;
    this.navBarBox = navBarBox;
    this.reset = reset;
    this.statusBarBox = statusBarBox;
    this.tab = tab;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root as the inflated
    // ConstraintLayout. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppearanceBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // For example, if bottomDivider, close and confirm resolve but navBarBox does not, id is
    // R.id.navBarBox when the block is left, and the seven later lookups are skipped.
    missingId: {
      id = R.id.bottomDivider;
      FrameLayout bottomDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatImageView confirm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.navBarBox;
      FrameLayout navBarBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navBarBox == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatImageView reset = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.statusBarBox;
      FrameLayout statusBarBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusBarBox == null) {
        break missingId;
      }

      id = R.id.tab;
      BottomNavigationView tab = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      FrameLayout toolbarDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eleven references are non-null here. The ConstraintLayout cast on the root is the last
      // point that can still throw.
      return new DialogAppearanceBinding((ConstraintLayout) rootView, bottomDivider, close, confirm,
          navBarBox, reset, statusBarBox, tab, title, toolbar, toolbarDivider, viewPager);
    }
    // The label missingId and this String share a name, but Java keeps labels and variables in
    // separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
