/*
 * Binds the dialog_copy_conflict_strategy layout: three radio buttons (overwrite, saveBoth, skip),
 * the RadioGroup strategyGroup and a text view, all held as final fields. inflate inflates the
 * layout and gives its root to bind. bind finds each view by id in a fixed order and throws,
 * naming the first missing one, unless all five are present.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCopyConflictStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton overwrite;

  @NonNull
  public final AppCompatRadioButton saveBoth;

  @NonNull
  public final AppCompatRadioButton skip;

  /**
   * Held separately from the three buttons. bind finds each button from the root by its own id, so
   * it neither relies on nor checks that they sit inside this group.
   */
  @NonNull
  public final RadioGroup strategyGroup;

  @NonNull
  public final AppCompatTextView text;

  private DialogCopyConflictStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton overwrite, @NonNull AppCompatRadioButton saveBoth,
      @NonNull AppCompatRadioButton skip, @NonNull RadioGroup strategyGroup,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.overwrite = overwrite;
    this.saveBoth = saveBoth;
    this.skip = skip;
    this.strategyGroup = strategyGroup;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyConflictStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyConflictStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, while attachToRoot stays
    // false so that addView decides attachment. A true attachToParent therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_copy_conflict_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyConflictStrategyBinding bind(@NonNull View view) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order overwrite, saveBoth, skip, strategyGroup, text. For example, if
      // only text is absent, the first four succeed and the break leaves id at R.id.text.
      id = R.id.overwrite;
      AppCompatRadioButton overwrite = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.overwrite);
      if (overwrite == null) {
        break missingId;
      }

      id = R.id.saveBoth;
      AppCompatRadioButton saveBoth = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.saveBoth);
      if (saveBoth == null) {
        break missingId;
      }

      id = R.id.skip;
      AppCompatRadioButton skip = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.skip);
      if (skip == null) {
        break missingId;
      }

      id = R.id.strategyGroup;
      RadioGroup strategyGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.strategyGroup);
      if (strategyGroup == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text);
      if (text == null) {
        break missingId;
      }

      // Constructed only after every lookup has returned non-null; the cast of the root to
      // ConstraintLayout happens here.
      return new DialogCopyConflictStrategyBinding((ConstraintLayout) view, overwrite, saveBoth,
          skip, strategyGroup, text);
    }
    // The int id is turned into its resource name so the NullPointerException message reads as an
    // id entry rather than a number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
