/*
 * Binds the dialog_menu_media layout to fields: a LinearLayoutCompat root, a ConstraintLayout
 * named buttonsBox, five AppCompatImageViews and eight AppCompatTextViews. bind checks for each of
 * the fourteen ids among the root's children in alphabetical order and builds the object only when
 * all are present. inflate is a thin wrapper that creates the views from the layout and then calls
 * bind. The views are declared with their concrete AppCompat types, so callers can use those types
 * directly. Those types must agree with the layout, because bind casts each lookup.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogMenuMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A child ConstraintLayout inside the root that bind finds by id like the other views. Each
   * lookup searches the whole tree below the root's children, so views nested under it can still
   * be found.
   */
  @NonNull
  public final ConstraintLayout buttonsBox;

  @NonNull
  public final AppCompatTextView contact;

  @NonNull
  public final AppCompatTextView copy;

  /**
   * delete, info, rename, share and tag are image views, unlike the text entries around them.
   * Changing one of them to a text view in the layout requires changing its field type and its
   * cast in bind too.
   */
  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatTextView edit;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final AppCompatTextView move;

  @NonNull
  public final AppCompatTextView print;

  @NonNull
  public final AppCompatImageView rename;

  @NonNull
  public final AppCompatTextView setAs;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatImageView tag;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView wallpaper;

  /**
   * Parameters repeat the alphabetical order of the fields. Several neighbours share a type, so
   * swapping two of them would compile and quietly bind the wrong views.
   */
  private DialogMenuMediaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout buttonsBox, @NonNull AppCompatTextView contact,
      @NonNull AppCompatTextView copy, @NonNull AppCompatImageView delete,
      @NonNull AppCompatTextView edit, @NonNull AppCompatImageView info,
      @NonNull AppCompatTextView move, @NonNull AppCompatTextView print,
      @NonNull AppCompatImageView rename, @NonNull AppCompatTextView setAs,
      @NonNull AppCompatImageView share, @NonNull AppCompatImageView tag,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView wallpaper) {
    this.rootView = rootView;
    this.buttonsBox = buttonsBox;
    this.contact = contact;
    this.copy = copy;
    this.delete = delete;
    this.edit = edit;
    this.info = info;
    this.move = move;
    this.print = print;
    this.rename = rename;
    this.setAs = setAs;
    this.share = share;
    this.tag = tag;
    this.title = title;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout parameters and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_menu_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // With the lookups in this order, a layout lacking both share and wallpaper produces a message
    // naming share. The break happens at the first failure, and id is not reassigned after it.
    missingId: {
      id = R.id.buttonsBox;
      // findChildViewById returns null rather than throwing when nothing matches, which is what
      // lets each check fall through to the labeled break.
      ConstraintLayout buttonsBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsBox == null) {
        break missingId;
      }

      id = R.id.contact;
      AppCompatTextView contact = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.copy;
      AppCompatTextView copy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatTextView edit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.move;
      AppCompatTextView move = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.print;
      AppCompatTextView print = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.rename;
      AppCompatImageView rename = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.setAs;
      AppCompatTextView setAs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setAs == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatImageView tag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      AppCompatTextView wallpaper = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups succeed. The root is cast here, so a root that is
      // not a LinearLayoutCompat raises ClassCastException at this point.
      return new DialogMenuMediaBinding((LinearLayoutCompat) rootView, buttonsBox, contact, copy,
          delete, edit, info, move, print, rename, setAs, share, tag, title, wallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
