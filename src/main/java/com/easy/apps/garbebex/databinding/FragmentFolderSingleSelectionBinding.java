/*
 * Binds the fragment_folder_single_selection layout: a LinearLayoutCompat root with a
 * CircularProgressIndicator and a RecyclerView. inflate builds the tree and passes it to bind,
 * which looks up both children by id. bind either returns a fully filled binding or throws an
 * exception naming the first id it did not find.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the layout resources as properties.
 */
public final class FragmentFolderSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recycler;

  private FragmentFolderSingleSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means parent only supplies layout params; it is joined through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_folder_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderSingleSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is progressBar, then recycler, and id is set before each one. If both are
    // absent, id stays R.id.progressBar and only that name is reported.
    missingId: {
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; a mismatch throws ClassCastException.
      return new FragmentFolderSingleSelectionBinding((LinearLayoutCompat) rootView, progressBar,
          recycler);
    }
    // Reached only through a break; the resource name of the id left there becomes the text of the
    // thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
