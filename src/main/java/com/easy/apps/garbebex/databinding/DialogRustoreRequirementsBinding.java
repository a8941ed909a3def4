/*
 * Binds the dialog_rustore_requirements layout to typed fields: two LinearLayoutCompat sections
 * (authBox and installBox), three MaterialTextViews, and cancel and continue MaterialButtons, all
 * under a LinearLayoutCompat root. inflate builds the view tree and hands it to bind. bind locates
 * the seven children by id in a fixed order and returns the holder only when all exist, otherwise
 * it throws with the missing id's name. The fields are final, so a binding always refers to the
 * same views it was created with.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogRustoreRequirementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * authBox and installBox are containers found by id inside the root. They are separate from
   * rootView, which has the same type but is taken as given, not looked up.
   */
  @NonNull
  public final LinearLayoutCompat authBox;

  @NonNull
  public final MaterialTextView authText;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final LinearLayoutCompat installBox;

  @NonNull
  public final MaterialTextView installRuStoreTitle;

  @NonNull
  public final MaterialTextView ruStore;

  private DialogRustoreRequirementsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat authBox, @NonNull MaterialTextView authText,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton continueBtn,
      @NonNull LinearLayoutCompat installBox, @NonNull MaterialTextView installRuStoreTitle,
      @NonNull MaterialTextView ruStore) {
    this.rootView = rootView;
    this.authBox = authBox;
    this.authText = authText;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.installBox = installBox;
    this.installRuStoreTitle = installRuStoreTitle;
    this.ruStore = ruStore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRustoreRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRustoreRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent shapes the layout params, and
    // the root is added to it afterwards only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rustore_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRustoreRequirementsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The order is authBox, authText, cancelBtn, continueBtn, installBox, installRuStoreTitle,
    // ruStore. id is set before each search, so whichever lookup fails first is the one reported.
    missingId: {
      id = R.id.authBox;
      LinearLayoutCompat authBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (authBox == null) {
        break missingId;
      }

      id = R.id.authText;
      MaterialTextView authText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (authText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.installBox;
      LinearLayoutCompat installBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (installBox == null) {
        break missingId;
      }

      id = R.id.installRuStoreTitle;
      MaterialTextView installRuStoreTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (installRuStoreTitle == null) {
        break missingId;
      }

      id = R.id.ruStore;
      MaterialTextView ruStore = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ruStore == null) {
        break missingId;
      }

      return new DialogRustoreRequirementsBinding((LinearLayoutCompat) rootView, authBox, authText,
          cancelBtn, continueBtn, installBox, installRuStoreTitle, ruStore);
    }
    // Example: if authBox exists but authText does not, the block breaks with id equal to
    // R.id.authText, and the resource name ending id/authText goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
