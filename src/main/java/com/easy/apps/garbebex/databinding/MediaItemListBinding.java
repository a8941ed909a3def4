/*
 * Binds the views of the media_item_list layout, whose root is a RelativeLayout, into one object
 * with typed fields. inflate builds the tree from R.layout.media_item_list and passes its root to
 * bind. bind resolves sixteen children in a fixed order, casting each to its field's type, which
 * ranges from AppCompat widgets to Material card and text views. Only when every lookup succeeds
 * does it call the private constructor. The first missing id ends the lookups and is reported by
 * resource name in a NullPointerException, so a returned binding has every field filled.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class MediaItemListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final MaterialCardView coversBox;

  @NonNull
  public final AppCompatTextView dateAndSize;

  /**
   * Both duration fields are required lookups in bind, so the binding fails if either id is absent
   * from the layout.
   */
  @NonNull
  public final MaterialTextView durationAudio;

  @NonNull
  public final MaterialTextView durationVideo;

  @NonNull
  public final AppCompatTextView exifText;

  @NonNull
  public final AppCompatImageView geoTag;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final FrameLayout menuBox;

  @NonNull
  public final AppCompatTextView path;

  @NonNull
  public final AppCompatImageView sdCardIcon;

  @NonNull
  public final FrameLayout selectedFrame;

  @NonNull
  public final AppCompatImageView tag;

  @NonNull
  public final LinearLayoutCompat textBox;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances are built only by bind after all sixteen children have been found.
   */
  private MediaItemListBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView check,
      @NonNull AppCompatImageView cover, @NonNull MaterialCardView coversBox,
      @NonNull AppCompatTextView dateAndSize, @NonNull MaterialTextView durationAudio,
      @NonNull MaterialTextView durationVideo, @NonNull AppCompatTextView exifText,
      @NonNull AppCompatImageView geoTag, @NonNull AppCompatImageView menu,
      @NonNull FrameLayout menuBox, @NonNull AppCompatTextView path,
      @NonNull AppCompatImageView sdCardIcon, @NonNull FrameLayout selectedFrame,
      @NonNull AppCompatImageView tag, @NonNull LinearLayoutCompat textBox,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.check = check;
    this.cover = cover;
    this.coversBox = coversBox;
    this.dateAndSize = dateAndSize;
    this.durationAudio = durationAudio;
    this.durationVideo = durationVideo;
    this.exifText = exifText;
    this.geoTag = geoTag;
    this.menu = menu;
    this.menuBox = menuBox;
    this.path = path;
    this.sdCardIcon = sdCardIcon;
    this.selectedFrame = selectedFrame;
    this.tag = tag;
    this.textBox = textBox;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout params are not built
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because false keeps the inflater from
    // attaching. addView then attaches when attachToParent is true, which requires a non-null
    // parent or NullPointerException follows.
    View root = inflater.inflate(R.layout.media_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A labeled block: any null lookup breaks out while id still holds the failing id. For
    // example, if the first eight views resolve but menu does not, id is R.id.menu at the error
    // path and the remaining seven are never looked up.
    missingId: {
      id = R.id.check;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      AppCompatImageView check = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coversBox;
      // The cast expects a MaterialCardView. A different view type throws ClassCastException here,
      // before the null check runs.
      MaterialCardView coversBox = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (coversBox == null) {
        break missingId;
      }

      id = R.id.dateAndSize;
      AppCompatTextView dateAndSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateAndSize == null) {
        break missingId;
      }

      id = R.id.durationAudio;
      // Cast to MaterialTextView instead of AppCompatTextView, so the layout must declare this id
      // with that class or a subclass.
      MaterialTextView durationAudio = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationAudio == null) {
        break missingId;
      }

      id = R.id.durationVideo;
      MaterialTextView durationVideo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationVideo == null) {
        break missingId;
      }

      id = R.id.exifText;
      AppCompatTextView exifText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exifText == null) {
        break missingId;
      }

      id = R.id.geoTag;
      AppCompatImageView geoTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (geoTag == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuBox;
      // Looked up separately from menu even if it contains it; each id must be present on its own.
      FrameLayout menuBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuBox == null) {
        break missingId;
      }

      id = R.id.path;
      AppCompatTextView path = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.sdCardIcon;
      AppCompatImageView sdCardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sdCardIcon == null) {
        break missingId;
      }

      id = R.id.selectedFrame;
      FrameLayout selectedFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFrame == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatImageView tag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.textBox;
      LinearLayoutCompat textBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new MediaItemListBinding((RelativeLayout) rootView, check, cover, coversBox, dateAndSize,
          durationAudio, durationVideo, exifText, geoTag, menu, menuBox, path, sdCardIcon,
          selectedFrame, tag, textBox, title);
    }
    // This is the shared error path. getResourceName turns whichever id caused the break into its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. Only the first missing view is
    // reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
