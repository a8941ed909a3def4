/*
 * Gives typed, non-null access to the ten named child views of the folder_scan_item layout under
 * its ConstraintLayout root: a checkbox, folder and arrow icons, name, size, folder-count and
 * media-count texts, a progress bar and two container views. The two inflate methods inflate that
 * layout and pass its root to bind, which resolves all ten children by ID and then calls the
 * private constructor. If any child is absent, no binding is created and bind throws.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class FolderScanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final FrameLayout div;

  @NonNull
  public final AppCompatImageView folder;

  @NonNull
  public final MaterialTextView folderCount;

  @NonNull
  public final LinearLayoutCompat innerBox;

  @NonNull
  public final MaterialTextView mediaCount;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView size;

  /**
   * Private, so instances come only from bind, which supplies a view for every field.
   */
  private FolderScanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull MaterialCheckBox checkbox, @NonNull FrameLayout div,
      @NonNull AppCompatImageView folder, @NonNull MaterialTextView folderCount,
      @NonNull LinearLayoutCompat innerBox, @NonNull MaterialTextView mediaCount,
      @NonNull AppCompatTextView name, @NonNull ProgressBar progress, @NonNull MaterialTextView size) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkbox = checkbox;
    this.div = div;
    this.folder = folder;
    this.folderCount = folderCount;
    this.innerBox = innerBox;
    this.mediaCount = mediaCount;
    this.name = name;
    this.progress = progress;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against a container, and
    // the caller must provide layout parameters when adding it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always declined here and done by addView instead, because an inflater that
    // attaches returns the parent rather than the new root that bind must receive.
    View root = inflater.inflate(R.layout.folder_scan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderScanItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      // Views are resolved in this order and the first missing one stops the search. If the layout
      // lacked both checkbox and size, only checkbox would be named. A wrong view type fails its
      // cast rather than returning null.
      id = R.id.arrow;
      AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.div;
      FrameLayout div = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.folder;
      AppCompatImageView folder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (folder == null) {
        break missingId;
      }

      id = R.id.folderCount;
      MaterialTextView folderCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (folderCount == null) {
        break missingId;
      }

      id = R.id.innerBox;
      LinearLayoutCompat innerBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (innerBox == null) {
        break missingId;
      }

      id = R.id.mediaCount;
      MaterialTextView mediaCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaCount == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.size;
      MaterialTextView size = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The cast requires the layout's top view to
      // be a ConstraintLayout.
      return new FolderScanItemBinding((ConstraintLayout) rootView, arrow, checkbox, div, folder,
          folderCount, innerBox, mediaCount, name, progress, size);
    }
    // The full resource name, such as package:id/size, is added to the message so the failing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
