/*
 * Binds the dialog_media_detail layout, a ScrollView whose content holds sixteen TextViews, to
 * public final fields so callers can fill them in without lookups. inflate turns the layout into
 * views and passes the root to bind. bind searches the root's children for each id in a fixed
 * order and returns a complete binding only when every view is found; otherwise it throws on the
 * first absence. Six fields have a partner of the same name ending in Title, while dateModify,
 * name, path and size have none.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogMediaDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ScrollView type rather than plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every view field is non-null once construction succeeds, because bind refuses to build the
   * object unless all sixteen lookups returned a view.
   */
  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView artistTitle;

  @NonNull
  public final TextView dateModify;

  @NonNull
  public final TextView dateTaken;

  @NonNull
  public final TextView dateTakenTitle;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final TextView exif;

  @NonNull
  public final TextView exifTitle;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView resolution;

  @NonNull
  public final TextView resolutionTitle;

  @NonNull
  public final TextView size;

  /**
   * Parameters follow the alphabetical order used by bind. Because every one is a TextView,
   * swapping two arguments here or in the call at the end of bind still compiles but silently
   * crosses the fields. Any view added must go in the same place in the fields, this constructor
   * and bind.
   */
  private DialogMediaDetailBinding(@NonNull ScrollView rootView, @NonNull TextView artist,
      @NonNull TextView artistTitle, @NonNull TextView dateModify, @NonNull TextView dateTaken,
      @NonNull TextView dateTakenTitle, @NonNull TextView duration,
      @NonNull TextView durationTitle, @NonNull TextView exif, @NonNull TextView exifTitle,
      @NonNull TextView location, @NonNull TextView locationTitle, @NonNull TextView name,
      @NonNull TextView path, @NonNull TextView resolution, @NonNull TextView resolutionTitle,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.artist = artist;
    this.artistTitle = artistTitle;
    this.dateModify = dateModify;
    this.dateTaken = dateTaken;
    this.dateTakenTitle = dateTakenTitle;
    this.duration = duration;
    this.durationTitle = durationTitle;
    this.exif = exif;
    this.exifTitle = exifTitle;
    this.location = location;
    this.locationTitle = locationTitle;
    this.name = name;
    this.path = path;
    this.resolution = resolution;
    this.resolutionTitle = resolutionTitle;
    this.size = size;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens on the next lines. So
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_media_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Each step assigns id before looking the view up, so when a break leaves the block, id names
    // the view that was absent. With artist present but artistTitle absent, the message names
    // artistTitle even if later views are missing too.
    missingId: {
      id = R.id.artist;
      // The cast to TextView also accepts subclasses of TextView declared in the layout. A view
      // with this id that is not a TextView throws ClassCastException instead of the missing-view
      // error.
      TextView artist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.artistTitle;
      TextView artistTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artistTitle == null) {
        break missingId;
      }

      id = R.id.dateModify;
      TextView dateModify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateModify == null) {
        break missingId;
      }

      id = R.id.dateTaken;
      TextView dateTaken = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTaken == null) {
        break missingId;
      }

      id = R.id.dateTakenTitle;
      TextView dateTakenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTakenTitle == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationTitle;
      TextView durationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.exif;
      TextView exif = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exif == null) {
        break missingId;
      }

      id = R.id.exifTitle;
      TextView exifTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exifTitle == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.resolution;
      TextView resolution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.resolutionTitle;
      TextView resolutionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resolutionTitle == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The root cast to ScrollView happens only here, after all lookups, so a non-ScrollView root
      // is reported only when its children were all found.
      return new DialogMediaDetailBinding((ScrollView) rootView, artist, artistTitle, dateModify,
          dateTaken, dateTakenTitle, duration, durationTitle, exif, exifTitle, location,
          locationTitle, name, path, resolution, resolutionTitle, size);
    }
    // getResourceName turns the numeric id into its full name, for example
    // "com.easy.apps.garbebex:id/artist", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, which keeps the non-null result
    // that inflate and bind declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
