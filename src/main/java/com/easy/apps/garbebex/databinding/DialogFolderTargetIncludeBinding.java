/*
 * Wraps the dialog_folder_target_include layout: inflate builds the tree and hands its root to
 * bind. bind requires five views by id, checked in order: confirm, nestedFolders, recycler,
 * selectAll and toolbar. It returns an instance holding typed references to them, or it throws a
 * NullPointerException naming the first id that is missing.
 */
package com.easy.apps.garbebex.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

public final class DialogFolderTargetIncludeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView confirm;

  /**
   * One of two MaterialCheckBox references, with selectAll. Their checked states are neither read
   * nor linked here.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox nestedFolders;

  /**
   * The RecyclerView is handed over with no adapter or layout manager set, so the caller must
   * supply both before it shows items.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @androidx.annotation.NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox selectAll;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Private constructor that only stores its arguments; instances come from bind, which has
   * already ensured none of them is missing.
   */
  private DialogFolderTargetIncludeBinding(
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView confirm,
      @androidx.annotation.NonNull com.google.android.material.checkbox.MaterialCheckBox nestedFolders,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recycler,
      @androidx.annotation.NonNull com.google.android.material.checkbox.MaterialCheckBox selectAll,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.nestedFolders = nestedFolders;
    this.recycler = recycler;
    this.selectAll = selectAll;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogFolderTargetIncludeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogFolderTargetIncludeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, and passes parent only to
    // generate layout parameters. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_folder_target_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogFolderTargetIncludeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported after the block.
    int id;
    // Returning from inside the block is the only success path, so the code after it runs only for
    // a missing view. If recycler is absent, for example, selectAll and toolbar are never looked
    // up.
    missingId: {
      id = R.id.confirm;
      androidx.appcompat.widget.AppCompatImageView confirm = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.nestedFolders;
      com.google.android.material.checkbox.MaterialCheckBox nestedFolders = (com.google.android.material.checkbox.MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (nestedFolders == null) {
        break missingId;
      }

      id = R.id.recycler;
      androidx.recyclerview.widget.RecyclerView recycler = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selectAll;
      com.google.android.material.checkbox.MaterialCheckBox selectAll = (com.google.android.material.checkbox.MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // nestedFolders and selectAll share a type and sit next to each other, so swapping them here
      // would compile while crossing the two fields.
      return new DialogFolderTargetIncludeBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          confirm, nestedFolders, recycler, selectAll, toolbar);
    }
    // getResourceName turns the failing id into a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
