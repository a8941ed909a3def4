/*
 * Binds the FrameLayout that hosts a bottom sheet: a default handle view, a handle image, the
 * sheet's ConstraintLayout root and a FragmentContainer, plus the outer frame again as rootFrame.
 * bind resolves the four child ids in order, casting each to the type its field expects, and
 * constructs the object only if all were found. Unlike the other bindings, it creates no nested
 * binding objects. The first missing id leads to a NullPointerException whose message carries that
 * id's resource name.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.obvator.welritec.paylibnative.ui.rootcontainer.FragmentContainer;

import welritec.resources.WelritecViewIds;

public final class FragmentContainerBinding implements ViewBinding {
  private final FrameLayout root;

  public final View bottomSheetDefaultHandle;

  public final ImageView bottomSheetHandleImage;

  public final ConstraintLayout bottomSheetRoot;

  public final FragmentContainer fragmentContainer;

  public final FrameLayout rootFrame;

  private FragmentContainerBinding(FrameLayout rootView,
      View bottomSheetDefaultHandle, ImageView bottomSheetHandleImage,
      ConstraintLayout bottomSheetRoot, FragmentContainer fragmentContainer,
      FrameLayout rootFrame) {
    this.root = rootView;
    this.bottomSheetDefaultHandle = bottomSheetDefaultHandle;
    this.bottomSheetHandleImage = bottomSheetHandleImage;
    this.bottomSheetRoot = bottomSheetRoot;
    this.fragmentContainer = fragmentContainer;
    this.rootFrame = rootFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Four children are required; a null from any lookup breaks out with id still pointing at it. If
   * bottom_sheet_root is absent, for example, fragment_container is not checked and the message
   * names bottom_sheet_root.
   */
  public static FragmentContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = WelritecViewIds.bottom_sheet_default_handle;
      View bottomSheetDefaultHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDefaultHandle == null) {
        break missingId;
      }

      id = WelritecViewIds.bottom_sheet_handle_image;
      ImageView bottomSheetHandleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandleImage == null) {
        break missingId;
      }

      id = WelritecViewIds.bottom_sheet_root;
      ConstraintLayout bottomSheetRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRoot == null) {
        break missingId;
      }

      id = WelritecViewIds.fragment_container;
      FragmentContainer fragmentContainer = (FragmentContainer) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // rootFrame is the root itself, obtained by cast after all lookups succeeded, so a root that
      // is not a FrameLayout fails only at this point.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new FragmentContainerBinding((FrameLayout) rootView, bottomSheetDefaultHandle,
          bottomSheetHandleImage, bottomSheetRoot, fragmentContainer, rootFrame);
    }
    // Reached only through a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
