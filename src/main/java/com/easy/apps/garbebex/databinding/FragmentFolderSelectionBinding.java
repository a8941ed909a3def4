/*
 * Binds the fragment_folder_selection layout, a LinearLayoutCompat root with two MaterialCheckBox
 * children and a RecyclerView. inflate creates the tree and passes it to bind. bind looks up each
 * child in turn, builds the binding only when all three are present, and otherwise throws with the
 * resource name of the first one it could not find.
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
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the layout resources as properties.
 */
public final class FragmentFolderSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox nestedFolders;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialCheckBox selectAll;

  private FragmentFolderSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox nestedFolders, @NonNull RecyclerView recycler,
      @NonNull MaterialCheckBox selectAll) {
    this.rootView = rootView;
    this.nestedFolders = nestedFolders;
    this.recycler = recycler;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.fragment_folder_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if nestedFolders is found but recycler is not, the break
    // leaves id as R.id.recycler for the error message.
    missingId: {
      id = R.id.nestedFolders;
      MaterialCheckBox nestedFolders = ViewBindings.findChildViewById(rootView, id);
      if (nestedFolders == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selectAll;
      MaterialCheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new FragmentFolderSelectionBinding((LinearLayoutCompat) rootView, nestedFolders,
          recycler, selectAll);
    }
    // Turns the int id into its package:type/entry name so the exception shows which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
