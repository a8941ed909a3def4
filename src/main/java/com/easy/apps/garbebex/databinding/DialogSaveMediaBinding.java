/*
 * Binds the dialog_save_media layout, a ConstraintLayout root, to ten typed fields: cancel and
 * positive buttons, folder and name inputs with their titles, a long-time message, a ProgressBar,
 * and saveDate and saveExif checkboxes. inflate creates the view tree and passes it to bind. bind
 * resolves each child by id, in the order the fields are declared. Only when all ten resolve does
 * it call the private constructor. Otherwise it throws a NullPointerException naming the first id
 * it could not find, so a layout missing any of these views fails at bind time, not on later use.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class DialogSaveMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancel and positive share a type and are told apart only by their ids. The casts cannot catch
   * the two being swapped in the layout.
   */
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatEditText folderEditText;

  @NonNull
  public final AppCompatTextView folderTitle;

  @NonNull
  public final AppCompatTextView longTimeMessage;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final AppCompatTextView nameTitle;

  @NonNull
  public final MaterialButton positive;

  /**
   * The cast is to plain ProgressBar, so the layout may use ProgressBar or any subclass under this
   * id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatCheckBox saveDate;

  @NonNull
  public final AppCompatCheckBox saveExif;

  /**
   * The constructor stays private, so a DialogSaveMediaBinding exists only after bind has found
   * all ten views. Every public field is final and non-null from then on.
   */
  private DialogSaveMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull AppCompatEditText folderEditText,
      @NonNull AppCompatTextView folderTitle, @NonNull AppCompatTextView longTimeMessage,
      @NonNull AppCompatEditText nameEditText, @NonNull AppCompatTextView nameTitle,
      @NonNull MaterialButton positive, @NonNull ProgressBar progressBar,
      @NonNull AppCompatCheckBox saveDate, @NonNull AppCompatCheckBox saveExif) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.folderEditText = folderEditText;
    this.folderTitle = folderTitle;
    this.longTimeMessage = longTimeMessage;
    this.nameEditText = nameEditText;
    this.nameTitle = nameTitle;
    this.positive = positive;
    this.progressBar = progressBar;
    this.saveDate = saveDate;
    this.saveExif = saveExif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent afterwards when
    // attachToParent is true, which then requires parent to be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_save_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveMediaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Ten lookups run in sequence, each first storing its id. A break therefore leaves id at the
    // first view found missing, and the lookups after it never run.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.folderEditText;
      AppCompatEditText folderEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (folderEditText == null) {
        break missingId;
      }

      id = R.id.folderTitle;
      AppCompatTextView folderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (folderTitle == null) {
        break missingId;
      }

      id = R.id.longTimeMessage;
      AppCompatTextView longTimeMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (longTimeMessage == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      AppCompatEditText nameEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      AppCompatTextView nameTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.positive;
      MaterialButton positive = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveDate;
      AppCompatCheckBox saveDate = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (saveDate == null) {
        break missingId;
      }

      id = R.id.saveExif;
      AppCompatCheckBox saveExif = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (saveExif == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Another root type throws ClassCastException
      // here even when all ten children were found.
      return new DialogSaveMediaBinding((ConstraintLayout) rootView, cancel, folderEditText,
          folderTitle, longTimeMessage, nameEditText, nameTitle, positive, progressBar, saveDate,
          saveExif);
    }
    // For example, if only saveExif is missing, the nine earlier lookups succeed, id ends as
    // R.id.saveExif, and the message ends with id/saveExif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
