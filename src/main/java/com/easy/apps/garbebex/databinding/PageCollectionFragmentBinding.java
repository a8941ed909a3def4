/*
 * Binds the collection page layout. Its SwipeRefreshLayout root wraps a drag-and-drop recycler
 * list, a scrollbar with a text bubble, a long-press hint, and two empty-state panels, for
 * favourites and for trash, with their icons. Either inflate method inflates
 * page_collection_fragment and passes the result to bind, which resolves the children by id in
 * order and builds the binding through the private constructor. The root is exposed twice, through
 * getRoot and through the swipeRefreshLayout field, and both refer to the same object. A child
 * that cannot be found ends bind with an exception naming its id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * 页面集合片段视图绑定
 * <p>该类包含一些视图的引用，这些视图在XML布局中具有一个id。</p>
 */
public final class PageCollectionFragmentBinding implements ViewBinding {
  /**
   * The same object as swipeRefreshLayout; both are set from the single view passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * 气泡文本
   */
  @NonNull
  public final AppCompatTextView bubbleText;

  /**
   * 气泡背景
   */
  @NonNull
  public final MaterialCardView bubbleTextBox;

  /**
   * 空收藏夹
   */
  @NonNull
  public final ConstraintLayout emptyFav;

  /**
   * 空状态文本
   */
  @NonNull
  public final TextView emptyText;

  /**
   * 空垃圾桶
   */
  @NonNull
  public final ConstraintLayout emptyTrash;

  /**
   * 收藏夹空图标
   */
  @NonNull
  public final AppCompatImageView favEmptyIc;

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
   * 滚动条
   */
  @NonNull
  public final LinearLayoutCompat scrollbar;

  /**
   * 根视图本身
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * 垃圾桶空图标
   */
  @NonNull
  public final AppCompatImageView trashEmptyIc;

  /**
   * The parameters follow the alphabetical order of the field names, and bind passes its arguments
   * in the same order; rootView and swipeRefreshLayout receive one and the same reference.
   */
  private PageCollectionFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView bubbleText, @NonNull MaterialCardView bubbleTextBox,
      @NonNull ConstraintLayout emptyFav, @NonNull TextView emptyText,
      @NonNull ConstraintLayout emptyTrash, @NonNull AppCompatImageView favEmptyIc,
      @NonNull MaterialTextView infoLongPressToDrag, @NonNull DragDropSwipeRecyclerView recycler,
      @NonNull LinearLayoutCompat scrollbar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatImageView trashEmptyIc) {
    this.rootView = rootView;
    this.bubbleText = bubbleText;
    this.bubbleTextBox = bubbleTextBox;
    this.emptyFav = emptyFav;
    this.emptyText = emptyText;
    this.emptyTrash = emptyTrash;
    this.favEmptyIc = favEmptyIc;
    this.infoLongPressToDrag = infoLongPressToDrag;
    this.recycler = recycler;
    this.scrollbar = scrollbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.trashEmptyIc = trashEmptyIc;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the root and it gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while the parent still supplies layout
    // params; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.page_collection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCollectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so a break reports the first absent child; if recycler
    // is missing, for example, the first seven lookups pass and the message names the recycler id.
    missingId: {
      id = R.id.bubbleText;
      AppCompatTextView bubbleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.bubbleTextBox;
      MaterialCardView bubbleTextBox = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextBox == null) {
        break missingId;
      }

      id = R.id.emptyFav;
      ConstraintLayout emptyFav = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyFav == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyTrash;
      ConstraintLayout emptyTrash = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyTrash == null) {
        break missingId;
      }

      id = R.id.favEmptyIc;
      AppCompatImageView favEmptyIc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (favEmptyIc == null) {
        break missingId;
      }

      id = R.id.infoLongPressToDrag;
      MaterialTextView infoLongPressToDrag = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoLongPressToDrag == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Cast to DragDropSwipeRecyclerView; the layout must declare that class, or a subclass,
      // under the recycler id, or the cast throws ClassCastException.
      DragDropSwipeRecyclerView recycler = (DragDropSwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollbar;
      LinearLayoutCompat scrollbar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      // Not looked up, because the swipe layout is the root itself; id is not updated here, and a
      // root of another type throws ClassCastException at this cast before trashEmptyIc is
      // checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.trashEmptyIc;
      AppCompatImageView trashEmptyIc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (trashEmptyIc == null) {
        break missingId;
      }

      // By this point the same root has already been cast successfully above, so this second cast
      // cannot fail.
      return new PageCollectionFragmentBinding((SwipeRefreshLayout) rootView, bubbleText,
          bubbleTextBox, emptyFav, emptyText, emptyTrash, favEmptyIc, infoLongPressToDrag, recycler,
          scrollbar, swipeRefreshLayout, trashEmptyIc);
    }
    // Only a break reaches this point; the name of the last id tried becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
