/*
 * Holds typed references to the views of the page_fragment layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads load that layout and hand the root to bind. bind
 * looks up each required child by id in a fixed order, then either builds the binding or throws a
 * NullPointerException that names the first id it could not find. The resulting object only stores
 * final references and never changes them after construction. Callers reach the root through
 * getRoot and the recycler, the bubble, the scrollbar and three ConstraintLayout groups through
 * the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class PageFragmentBinding implements ViewBinding {
  /**
   * This is the same object as swipeRefreshLayout, because bind casts the root view once for each
   * field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView bubbleText;

  @NonNull
  public final MaterialCardView bubbleTextBox;

  @NonNull
  public final AppCompatImageView collectionEmptyIc;

  @NonNull
  public final AppCompatTextView collectionEmptyText;

  @NonNull
  public final ConstraintLayout emptyCollection;

  @NonNull
  public final ConstraintLayout emptyFav;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout emptyTrash;

  @NonNull
  public final AppCompatImageView favEmptyIc;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayoutCompat scrollbar;

  /**
   * This is the root view itself, exposed as a public field, so callers can reach the
   * SwipeRefreshLayout through it as well as through getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatImageView trashEmptyIc;

  /**
   * Only bind calls this constructor, after it has checked every looked-up argument for null, so
   * no field is ever null.
   */
  private PageFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView bubbleText, @NonNull MaterialCardView bubbleTextBox,
      @NonNull AppCompatImageView collectionEmptyIc,
      @NonNull AppCompatTextView collectionEmptyText,
      @NonNull ConstraintLayout emptyCollection, @NonNull ConstraintLayout emptyFav,
      @NonNull TextView emptyText, @NonNull ConstraintLayout emptyTrash,
      @NonNull AppCompatImageView favEmptyIc, @NonNull RecyclerView recycler,
      @NonNull LinearLayoutCompat scrollbar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatImageView trashEmptyIc) {
    this.rootView = rootView;
    this.bubbleText = bubbleText;
    this.bubbleTextBox = bubbleTextBox;
    this.collectionEmptyIc = collectionEmptyIc;
    this.collectionEmptyText = collectionEmptyText;
    this.emptyCollection = emptyCollection;
    this.emptyFav = emptyFav;
    this.emptyText = emptyText;
    this.emptyTrash = emptyTrash;
    this.favEmptyIc = favEmptyIc;
    this.recycler = recycler;
    this.scrollbar = scrollbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.trashEmptyIc = trashEmptyIc;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeRefreshLayout, so callers can use its own
   * methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams, since
   * there is no container to produce them.
   */
  @NonNull
  public static PageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the parent only supplies LayoutParams, and
   * attaches by hand afterwards. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static PageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on an already inflated view: rootView must be the SwipeRefreshLayout root of
   * page_fragment, and each required child must be found beneath it.
   */
  @NonNull
  public static PageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break reports exactly that view. Because the
      // checks run in this order, if scrollbar and trashEmptyIc are both absent, the message names
      // scrollbar.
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

      id = R.id.collectionEmptyIc;
      AppCompatImageView collectionEmptyIc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (collectionEmptyIc == null) {
        break missingId;
      }

      id = R.id.collectionEmptyText;
      AppCompatTextView collectionEmptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (collectionEmptyText == null) {
        break missingId;
      }

      id = R.id.emptyCollection;
      ConstraintLayout emptyCollection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyCollection == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollbar;
      LinearLayoutCompat scrollbar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      // The root is used as it is rather than looked up by id. A root of another type throws
      // ClassCastException here instead of the missing-view exception, before trashEmptyIc is
      // checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.trashEmptyIc;
      AppCompatImageView trashEmptyIc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (trashEmptyIc == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root is passed twice, once as
      // rootView and once as swipeRefreshLayout.
      return new PageFragmentBinding((SwipeRefreshLayout) rootView, bubbleText, bubbleTextBox,
          collectionEmptyIc, collectionEmptyText, emptyCollection, emptyFav, emptyText, emptyTrash,
          favEmptyIc, recycler, scrollbar, swipeRefreshLayout, trashEmptyIc);
    }
    // getResourceName gives "package:type/entry". For example, a missing recycler yields "Missing
    // required view with ID: com.easy.apps.garbebex:id/recycler".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break from the block reaches this point, so id always holds the id of the view that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
