/*
 * Wraps the dialog_file_selection layout: inflate builds the tree and hands its root to bind. bind
 * finds four required views by id in order, casts each one, and either returns an instance holding
 * them or throws a NullPointerException that names the first missing id.
 */
package com.easy.apps.garbebex.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

public final class DialogFileSelectionBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  /**
   * Holds the view whose id is create_folder. The field name drops the underscore, but bind looks
   * the view up by the underscored id.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView createFolder;

  /**
   * A FragmentContainerView reference only. Placing a fragment in it is left to the caller,
   * because bind does no fragment work.
   */
  @androidx.annotation.NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentBox;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout statusBarBox;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  private DialogFileSelectionBinding(
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView createFolder,
      @androidx.annotation.NonNull androidx.fragment.app.FragmentContainerView fragmentBox,
      @androidx.annotation.NonNull android.widget.FrameLayout statusBarBox,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.createFolder = createFolder;
    this.fragmentBox = fragmentBox;
    this.statusBarBox = statusBarBox;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogFileSelectionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogFileSelectionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, and passes parent only to
    // generate the root's layout parameters. A true attachToParent then requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.dialog_file_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogFileSelectionBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported after the block.
    int id;
    // Each null lookup breaks to the error path with id still set to the failing id. If
    // fragmentBox is missing, for example, statusBarBox and toolbar are never searched for.
    missingId: {
      id = R.id.create_folder;
      androidx.appcompat.widget.AppCompatImageView createFolder = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (createFolder == null) {
        break missingId;
      }

      id = R.id.fragmentBox;
      androidx.fragment.app.FragmentContainerView fragmentBox = (androidx.fragment.app.FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentBox == null) {
        break missingId;
      }

      id = R.id.statusBarBox;
      android.widget.FrameLayout statusBarBox = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusBarBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, because any other root type fails this cast with
      // ClassCastException.
      return new DialogFileSelectionBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          createFolder, fragmentBox, statusBarBox, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
