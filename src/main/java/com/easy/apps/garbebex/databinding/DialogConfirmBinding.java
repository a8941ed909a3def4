/*
 * Binds the four child views of the dialog_confirm layout (two MaterialButtons, a MaterialTextView
 * and an AppCompatTextView) to final fields of one object. inflate inflates the layout and passes
 * its root to bind. bind looks up cancel, deletePermanently, positive and text in that order and
 * builds the binding only if all four exist; otherwise it throws, naming the first one that is
 * missing.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialTextView deletePermanently;

  @NonNull
  public final MaterialButton positive;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private so that bind is the only way to obtain an instance, and only after each view has been
   * found.
   */
  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancel,
      @NonNull MaterialTextView deletePermanently, @NonNull MaterialButton positive,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deletePermanently = deletePermanently;
    this.positive = positive;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the view is attached by addView, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View view) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup. For example, if cancel is present and deletePermanently
      // is absent, the break leaves id at R.id.deletePermanently and the exception names it.
      id = R.id.cancel;
      MaterialButton cancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.deletePermanently;
      MaterialTextView deletePermanently = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.deletePermanently);
      if (deletePermanently == null) {
        break missingId;
      }

      id = R.id.positive;
      MaterialButton positive = (MaterialButton) ViewBindings.findChildViewById(view, R.id.positive);
      if (positive == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a root of
      // another class fails with ClassCastException at this point.
      return new DialogConfirmBinding((ConstraintLayout) view, cancel, deletePermanently, positive,
          text);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
