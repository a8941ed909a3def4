/*
 * Binds the nineteen required views of the activity_main layout, whose root is a DrawerLayout, to
 * typed final fields. Callers get an instance from either inflate overload or by calling bind on a
 * view they have already inflated. bind looks up every view by id below the root in a fixed order,
 * casting each one to its declared type. The first view that is missing ends binding with a
 * NullPointerException that names its resource, so no instance ever has a null field. getRoot
 * returns the DrawerLayout itself, so callers can use drawer methods without casting.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Field names are camelCase forms of the layout ids, so this view is found under audio_type_btn;
   * search the layout by that id, not by the field name.
   */
  @NonNull
  public final AppCompatTextView audioTypeBtn;

  @NonNull
  public final AppCompatTextView collections;

  @NonNull
  public final CoordinatorLayout contentBox;

  @NonNull
  public final AppCompatTextView folders;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatTextView home;

  @NonNull
  public final AppCompatTextView imageTypeBtn;

  @NonNull
  public final ConstraintLayout mainTabs;

  @NonNull
  public final FrameLayout navBarBox;

  /**
   * Looked up by the id nav_view. A NavigationView comes from the Material components library, so
   * the root layout has to supply it inside the drawer.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayoutCompat permContainer;

  @NonNull
  public final MaterialButton permissionBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout typesBox;

  /**
   * Declared as a plain TextView rather than AppCompatTextView, so only TextView members can be
   * used through this field without a cast.
   */
  @NonNull
  public final TextView version;

  @NonNull
  public final AppCompatTextView videoTypeBtn;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A DotsIndicator from the viewpagerdotsindicator library, looked up by the id
   * view_pager_indicator. The cast below fails if the layout puts a different widget under that
   * id.
   */
  @NonNull
  public final DotsIndicator viewPagerIndicator;

  /**
   * Private, so instances come only from bind, after all nineteen views have passed the null
   * checks.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatTextView audioTypeBtn, @NonNull AppCompatTextView collections,
      @NonNull CoordinatorLayout contentBox, @NonNull AppCompatTextView folders,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatTextView home,
      @NonNull AppCompatTextView imageTypeBtn, @NonNull ConstraintLayout mainTabs,
      @NonNull FrameLayout navBarBox, @NonNull NavigationView navView,
      @NonNull LinearLayoutCompat permContainer, @NonNull MaterialButton permissionBtn,
      @NonNull Toolbar toolbar, @NonNull FrameLayout typesBox, @NonNull TextView version,
      @NonNull AppCompatTextView videoTypeBtn, @NonNull ViewPager2 viewPager,
      @NonNull DotsIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.audioTypeBtn = audioTypeBtn;
    this.collections = collections;
    this.contentBox = contentBox;
    this.folders = folders;
    this.frameLayout = frameLayout;
    this.home = home;
    this.imageTypeBtn = imageTypeBtn;
    this.mainTabs = mainTabs;
    this.navBarBox = navBarBox;
    this.navView = navView;
    this.permContainer = permContainer;
    this.permissionBtn = permissionBtn;
    this.toolbar = toolbar;
    this.typesBox = typesBox;
    this.version = version;
    this.videoTypeBtn = videoTypeBtn;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here with addView rather than by the inflater, so bind always
    // receives the DrawerLayout and never the parent. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the first required view that is missing.
    int id;
    missingId: {
      // Each step first stores the id in id, so a break reports the right view. For example, if
      // appBar is found but audio_type_btn is not, id still holds R.id.audio_type_btn and the
      // message names that entry.
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.audio_type_btn;
      AppCompatTextView audioTypeBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (audioTypeBtn == null) {
        break missingId;
      }

      id = R.id.collections;
      AppCompatTextView collections = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (collections == null) {
        break missingId;
      }

      id = R.id.contentBox;
      CoordinatorLayout contentBox = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.folders;
      AppCompatTextView folders = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (folders == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatTextView home = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.image_type_btn;
      AppCompatTextView imageTypeBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (imageTypeBtn == null) {
        break missingId;
      }

      id = R.id.mainTabs;
      ConstraintLayout mainTabs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainTabs == null) {
        break missingId;
      }

      id = R.id.navBarBox;
      FrameLayout navBarBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navBarBox == null) {
        break missingId;
      }

      // The snake_case ids nav_view, audio_type_btn, video_type_btn and view_pager_indicator show
      // up in the error message in that form, not as the field names.
      id = R.id.nav_view;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.permContainer;
      LinearLayoutCompat permContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (permContainer == null) {
        break missingId;
      }

      id = R.id.permissionBtn;
      MaterialButton permissionBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typesBox;
      FrameLayout typesBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (typesBox == null) {
        break missingId;
      }

      // A view found under this id that is not a TextView throws ClassCastException here instead
      // of breaking out, so the missing-view message covers only absent views, never wrongly typed
      // ones.
      id = R.id.version;
      TextView version = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.video_type_btn;
      AppCompatTextView videoTypeBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTypeBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      DotsIndicator viewPagerIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a DrawerLayout; a layout whose root is some other
      // ViewGroup throws ClassCastException at this point.
      return new ActivityMainBinding((DrawerLayout) rootView, appBar, audioTypeBtn, collections,
          contentBox, folders, frameLayout, home, imageTypeBtn, mainTabs, navBarBox, navView,
          permContainer, permissionBtn, toolbar, typesBox, version, videoTypeBtn, viewPager,
          viewPagerIndicator);
    }
    // Reached only through a break, so id is always set to a value from one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
