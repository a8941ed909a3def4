/*
 * Binds the dialog_name layout: a ConstraintLayout root with two MaterialButtons, an
 * AppCompatEditText, two AppCompatTextViews and a ProgressBar. Either inflate overload creates the
 * views and passes the root to bind. bind looks up all six ids in alphabetical order and builds
 * the object only when each is found; otherwise it throws with the resource name of the first
 * absent id. The fields are final, so one binding stays tied to the view tree it was built from.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class DialogNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView longTimeMessage;

  @NonNull
  public final MaterialButton positive;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * toolbar is declared as an AppCompatTextView, so code using this field can only treat it as a
   * text view.
   */
  @NonNull
  public final AppCompatTextView toolbar;

  private DialogNameBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancel,
      @NonNull AppCompatEditText editText, @NonNull AppCompatTextView longTimeMessage,
      @NonNull MaterialButton positive, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView toolbar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editText = editText;
    this.longTimeMessage = longTimeMessage;
    this.positive = positive;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters suited to
    // that parent without adding it, so addView below attaches it only once.
    View root = inflater.inflate(R.layout.dialog_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Example: if editText and progressBar are both absent, cancel passes and id is set to
    // R.id.editText. That lookup returns null, and the break leaves id at that value, so editText
    // is named.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.longTimeMessage;
      AppCompatTextView longTimeMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (longTimeMessage == null) {
        break missingId;
      }

      id = R.id.positive;
      MaterialButton positive = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A plain ProgressBar cast, so any ProgressBar subclass in the layout is accepted here.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppCompatTextView toolbar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six views were found. The ConstraintLayout cast of the root is the
      // last check made.
      return new DialogNameBinding((ConstraintLayout) rootView, cancel, editText, longTimeMessage,
          positive, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
