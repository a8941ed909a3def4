/*
 * Gives typed, ready-resolved references to the views of the add-text editing screen, so callers
 * can use them without repeated ID lookups. An instance comes either from inflate, which builds
 * the view tree from R.layout.fragment_edit_add_text and then hands it to bind, or from bind
 * called on a tree the caller already has. bind finds each required view under the root, wraps the
 * included text configuration section in its own LayoutTextConfigBinding, and passes everything to
 * the private constructor. Because bind is the only caller of that constructor, a returned object
 * never has an unset field. The binding only holds references; the views stay owned by the
 * inflated hierarchy.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentEditAddTextBinding implements ViewBinding {
  /**
   * The root's type is fixed by the cast in bind, and it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomDivider;

  @NonNull
  public final AppCompatImageView clearText;

  @NonNull
  public final FrameLayout confirm;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextInputLayout inputBox;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final ConstraintLayout setTextFrame;

  /**
   * This is a nested binding rather than a plain view, so the included section's children are
   * reached through it.
   */
  @NonNull
  public final LayoutTextConfigBinding textConfig;

  @NonNull
  public final FrameLayout textFrame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarDivider;

  private FragmentEditAddTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomDivider, @NonNull AppCompatImageView clearText,
      @NonNull FrameLayout confirm, @NonNull TextInputEditText editText,
      @NonNull AppCompatImageView imageView, @NonNull TextInputLayout inputBox,
      @NonNull AppCompatTextView save, @NonNull ConstraintLayout setTextFrame,
      @NonNull LayoutTextConfigBinding textConfig, @NonNull FrameLayout textFrame,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.clearText = clearText;
    this.confirm = confirm;
    this.editText = editText;
    this.imageView = imageView;
    this.inputBox = inputBox;
    this.save = save;
    this.setTextFrame = setTextFrame;
    this.textConfig = textConfig;
    this.textFrame = textFrame;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, no parent layout parameters are applied and nothing is attached.
   */
  @NonNull
  public static FragmentEditAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from it. Attaching is
    // always left to the explicit addView below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.fragment_edit_add_text, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAddTextBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, which the message below reports.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first view that is absent. Each lookup
      // searches the views beneath rootView, not rootView itself.
      id = R.id.bottomDivider;
      FrameLayout bottomDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.clearText;
      AppCompatImageView clearText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.confirm;
      FrameLayout confirm = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.inputBox;
      TextInputLayout inputBox = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.setTextFrame;
      ConstraintLayout setTextFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (setTextFrame == null) {
        break missingId;
      }

      id = R.id.textConfig;
      View textConfig = ViewBindings.findChildViewById(rootView, id);
      if (textConfig == null) {
        break missingId;
      }
      // The included section is bound as soon as its root is found, before the remaining lookups.
      // Any exception from that call leaves bind unchanged, since nothing here catches it.
      LayoutTextConfigBinding binding_textConfig = LayoutTextConfigBinding.bind(textConfig);

      id = R.id.textFrame;
      FrameLayout textFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (textFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      FrameLayout toolbarDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. rootView must really be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentEditAddTextBinding((ConstraintLayout) rootView, bottomDivider, clearText,
          confirm, editText, imageView, inputBox, save, setTextFrame, binding_textConfig, textFrame,
          toolbar, toolbarDivider);
    }
    // getResourceName gives the full package:type/entry form. For example, if clearText were
    // absent, the loop would stop at the second lookup and the message would end in id/clearText
    // after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
