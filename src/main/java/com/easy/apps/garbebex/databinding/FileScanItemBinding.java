/*
 * Wraps a file_scan_item layout rooted at a ConstraintLayout and exposes eight child views as
 * typed fields, among them a name, a size, two counts, a progress bar and an arrow. The inflate
 * overloads create the view from the layout and pass it to bind, and bind can also take a view
 * inflated elsewhere. Every path that yields an instance goes through bind's lookups, so all
 * public fields are non-null once construction returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class FileScanItemBinding implements ViewBinding {
  /**
   * Held privately and only exposed through getRoot, typed as ConstraintLayout; no child field
   * refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final FrameLayout div;

  @NonNull
  public final AppCompatImageView folder;

  @NonNull
  public final MaterialTextView folderCount;

  @NonNull
  public final MaterialTextView mediaCount;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView size;

  private FileScanItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull FrameLayout div, @NonNull AppCompatImageView folder,
      @NonNull MaterialTextView folderCount, @NonNull MaterialTextView mediaCount,
      @NonNull AppCompatTextView name, @NonNull ProgressBar progress,
      @NonNull MaterialTextView size) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.div = div;
    this.folder = folder;
    this.folderCount = folderCount;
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
  public static FileScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params, and attaching is done
    // separately below; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.file_scan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileScanItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order: arrow, div, folder, folderCount, mediaCount, name, progress,
      // size. If, say, both name and size are missing, the exception reports name. Each cast
      // throws ClassCastException if a view with that ID has another type.
      id = R.id.arrow;
      AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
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

      // The root is cast only here, after all eight lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than as a missing-view error.
      return new FileScanItemBinding((ConstraintLayout) rootView, arrow, div, folder, folderCount,
          mediaCount, name, progress, size);
    }
    // getResourceName yields the full package:type/entry form of the failed ID, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
