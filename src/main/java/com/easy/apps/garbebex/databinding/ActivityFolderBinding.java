/*
 * Holds typed references to the folder browsing layout, whose root is a DrawerLayout and whose
 * content includes an app bar, a toolbar, a fragment host, a cover image, an empty-folder
 * placeholder and a banner area. Callers get an instance either from inflate, which inflates the
 * layout and passes the root on, or from bind on an already inflated tree. bind checks seventeen
 * child IDs in a fixed order and throws at the first one that is missing, so a successfully built
 * binding always has every field filled. The banner child is wrapped in its own BannerAdsBinding
 * during bind.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ActivityFolderBinding implements ViewBinding {
  /**
   * Typed as DrawerLayout because bind casts the root to it; getRoot returns it with that type, so
   * callers can use drawer methods without a further cast.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding over the banner layout, created inside bind once the bannerAds view has been
   * found.
   */
  @NonNull
  public final BannerAdsBinding bannerAds;

  @NonNull
  public final CoordinatorLayout contentBox;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final MaterialCardView coverBox;

  @NonNull
  public final ConstraintLayout emptyFolder;

  @NonNull
  public final LinearLayoutCompat folderEmptyIc;

  @NonNull
  public final FragmentContainerView fragmentBox;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final FrameLayout navBarBox;

  @NonNull
  public final AppCompatTextView objectsInfo;

  @NonNull
  public final AppCompatImageView sdCardIcon;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final AppCompatImageView sort;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so instances come only from bind after every required view has been found and cast;
   * it assigns fields and performs no checks.
   */
  private ActivityFolderBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BannerAdsBinding bannerAds, @NonNull CoordinatorLayout contentBox,
      @NonNull AppCompatImageView cover, @NonNull MaterialCardView coverBox,
      @NonNull ConstraintLayout emptyFolder, @NonNull LinearLayoutCompat folderEmptyIc,
      @NonNull FragmentContainerView fragmentBox, @NonNull AppCompatImageView home,
      @NonNull AppCompatImageView more, @NonNull FrameLayout navBarBox,
      @NonNull AppCompatTextView objectsInfo, @NonNull AppCompatImageView sdCardIcon,
      @NonNull AppCompatImageView search, @NonNull AppCompatImageView sort,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerAds = bannerAds;
    this.contentBox = contentBox;
    this.cover = cover;
    this.coverBox = coverBox;
    this.emptyFolder = emptyFolder;
    this.folderEmptyIc = folderEmptyIc;
    this.fragmentBox = fragmentBox;
    this.home = home;
    this.more = more;
    this.navBarBox = navBarBox;
    this.objectsInfo = objectsInfo;
    this.sdCardIcon = sdCardIcon;
    this.search = search;
    this.sort = sort;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * The return type narrows ViewBinding's View to DrawerLayout, the root type fixed by the cast in
   * bind.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent has to be non-null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching, so the value returned is the layout's own
    // DrawerLayout root and not the parent; that root is what bind must receive for its cast to
    // succeed.
    View root = inflater.inflate(R.layout.activity_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in the same order as the fields. At each step it stores the ID in id before
   * searching, so when a lookup returns null and the block is left, id names the view that failed.
   * For example, if sort is missing, appBar through search all succeed, the block exits with id
   * equal to R.id.sort, and the error names sort even if title or toolbar is also missing.
   */
  @NonNull
  public static ActivityFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      // A view under this ID with a class other than AppBarLayout causes a ClassCastException
      // here, not the missing-view message.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bannerAds;
      View bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }
      // Binding the banner here means an error inside the banner layout is thrown before the later
      // IDs are checked.
      BannerAdsBinding bindingBannerAds = BannerAdsBinding.bind(bannerAds);

      id = R.id.contentBox;
      CoordinatorLayout contentBox = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverBox;
      MaterialCardView coverBox = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (coverBox == null) {
        break missingId;
      }

      id = R.id.emptyFolder;
      ConstraintLayout emptyFolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyFolder == null) {
        break missingId;
      }

      id = R.id.folderEmptyIc;
      LinearLayoutCompat folderEmptyIc = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (folderEmptyIc == null) {
        break missingId;
      }

      id = R.id.fragmentBox;
      // The fragment host must be a FragmentContainerView; the cast relies on the layout declaring
      // that class.
      FragmentContainerView fragmentBox = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentBox == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.navBarBox;
      FrameLayout navBarBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navBarBox == null) {
        break missingId;
      }

      id = R.id.objectsInfo;
      AppCompatTextView objectsInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (objectsInfo == null) {
        break missingId;
      }

      id = R.id.sdCardIcon;
      AppCompatImageView sdCardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sdCardIcon == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sort;
      AppCompatImageView sort = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast throws ClassCastException
      // if the top element of the layout is not a DrawerLayout.
      return new ActivityFolderBinding((DrawerLayout) rootView, appBar, bindingBannerAds, contentBox,
          cover, coverBox, emptyFolder, folderEmptyIc, fragmentBox, home, more, navBarBox,
          objectsInfo, sdCardIcon, search, sort, title, toolbar);
    }
    // Runs only after a break; getResourceName gives the full resource name for the failed ID,
    // which goes into the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
