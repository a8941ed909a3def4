/*
 * Binds the folder page layout: a SwipeRefreshLayout root containing an app bar, a search field, a
 * drag-and-drop recycler list and a long-press hint. Both inflate methods inflate
 * page_folder_fragment and hand the view to bind, which checks four child ids in order and builds
 * the binding. The root also fills the swipeRefreshLayout field. Any absent child makes bind throw
 * with that child's resource name.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * 页面文件夹片段视图绑定
 * <p>该类包含一些视图的引用，这些视图在XML布局中具有一个id。</p>
 */
public final class PageFolderFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * 应用栏
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * 长按拖拽提示
   */
  @NonNull
  public final MaterialTextView infoLongPressToDrag;

  /**
   * 可拖拽列表
   */
  @NonNull
  public final DragDropSwipeRecyclerView recycler;

  /**
   * 搜索输入框
   */
  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * 根视图本身
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * rootView and swipeRefreshLayout arrive from bind as the same reference.
   */
  private PageFolderFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialTextView infoLongPressToDrag,
      @NonNull DragDropSwipeRecyclerView recycler, @NonNull AppCompatEditText searchEditText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.infoLongPressToDrag = infoLongPressToDrag;
    this.recycler = recycler;
    this.searchEditText = searchEditText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the parent gives layout params only; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.page_folder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFolderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if searchEditText is absent, for example, the first three
    // lookups pass and the message names the searchEditText id.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.infoLongPressToDrag;
      MaterialTextView infoLongPressToDrag = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoLongPressToDrag == null) {
        break missingId;
      }

      id = R.id.recycler;
      DragDropSwipeRecyclerView recycler = (DragDropSwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The root is reused instead of searched for, since findChildViewById looks among the root's
      // children; a root of another type fails this cast with ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new PageFolderFragmentBinding((SwipeRefreshLayout) rootView, appBar,
          infoLongPressToDrag, recycler, searchEditText, swipeRefreshLayout);
    }
    // The last id tried is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
