/*
 * Wraps the dialog_folder_include_exclude layout in an object that holds eleven typed, final view
 * references plus the root. inflate builds the tree and hands its root to bind. bind looks up each
 * id in a fixed order, casts it, and constructs the instance only if all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing id, and the later ids go
 * unchecked.
 */
package com.easy.apps.garbebex.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

public final class DialogFolderIncludeExcludeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's root, cast from the view passed to bind; a root of another type fails with
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView back;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout bottomDivider;

  /**
   * A MaterialTextView here, unlike the AppCompatImageView that the create-cluster and
   * target-include bindings expect under the same id confirm. Each binding casts to the type its
   * own layout declares.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView confirm;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout navBarBox;

  /**
   * A progress indicator reference only. Its visibility and progress are left entirely to the
   * caller.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText searchEditText;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout statusBarBox;

  /**
   * A BottomNavigationView and viewPager are both held, but bind does not connect them. Any
   * syncing between tab selection and pages happens outside this class.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView tab;

  /**
   * A plain android.widget.TextView, so only the TextView API is available through this field.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView title;

  /**
   * Under the id toolbar this layout has a LinearLayoutCompat, not an androidx Toolbar as in the
   * other dialogs, so code that expects Toolbar methods cannot use this field.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat toolbar;

  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind; the constructor stores each argument as given
   * without checking it.
   */
  private DialogFolderIncludeExcludeBinding(
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView back,
      @androidx.annotation.NonNull android.widget.FrameLayout bottomDivider,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView confirm,
      @androidx.annotation.NonNull android.widget.FrameLayout navBarBox,
      @androidx.annotation.NonNull com.google.android.material.progressindicator.CircularProgressIndicator progressBar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatEditText searchEditText,
      @androidx.annotation.NonNull android.widget.FrameLayout statusBarBox,
      @androidx.annotation.NonNull com.google.android.material.bottomnavigation.BottomNavigationView tab,
      @androidx.annotation.NonNull android.widget.TextView title,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat toolbar,
      @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.bottomDivider = bottomDivider;
    this.confirm = confirm;
    this.navBarBox = navBarBox;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
    this.statusBarBox = statusBarBox;
    this.tab = tab;
    this.title = title;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogFolderIncludeExcludeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogFolderIncludeExcludeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then attaches
    // manually. This keeps the return value the same whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_folder_include_exclude, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogFolderIncludeExcludeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported after the block.
    int id;
    // Each failed lookup leaves its id in id and breaks here. If searchEditText is missing, for
    // example, the message names searchEditText, and statusBarBox through viewPager are never
    // searched.
    missingId: {
      id = R.id.back;
      androidx.appcompat.widget.AppCompatImageView back = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      android.widget.FrameLayout bottomDivider = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.confirm;
      com.google.android.material.textview.MaterialTextView confirm = (com.google.android.material.textview.MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.navBarBox;
      android.widget.FrameLayout navBarBox = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navBarBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view found with this id but of another class throws ClassCastException instead of the
      // missing-id error.
      com.google.android.material.progressindicator.CircularProgressIndicator progressBar = (com.google.android.material.progressindicator.CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      androidx.appcompat.widget.AppCompatEditText searchEditText = (androidx.appcompat.widget.AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.statusBarBox;
      android.widget.FrameLayout statusBarBox = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusBarBox == null) {
        break missingId;
      }

      id = R.id.tab;
      com.google.android.material.bottomnavigation.BottomNavigationView tab = (com.google.android.material.bottomnavigation.BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.LinearLayoutCompat toolbar = (androidx.appcompat.widget.LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = (androidx.viewpager2.widget.ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. navBarBox, statusBarBox and bottomDivider are
      // all FrameLayout, so swapping two of them would compile and cross the fields silently.
      return new DialogFolderIncludeExcludeBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          back, bottomDivider, confirm, navBarBox, progressBar, searchEditText, statusBarBox, tab,
          title, toolbar, viewPager);
    }
    // Converts the failing int id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
