/*
 * Binds the dialog_progress_line layout, a LinearLayoutCompat root with a title, a
 * LinearProgressIndicator and two MaterialTextViews (percents and progressText), to final public
 * fields. inflate creates the view tree and passes it to bind. bind checks each required child in
 * a fixed order and either returns a fully populated holder or throws. Once the holder is built,
 * no reference changes, so callers can keep it for as long as the dialog view lives.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogProgressLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * percents and progressText have the same type, so a swapped id in the layout would pass the
   * casts. Only the id each was found under tells them apart.
   */
  @NonNull
  public final MaterialTextView percents;

  @NonNull
  public final LinearProgressIndicator progressLine;

  @NonNull
  public final MaterialTextView progressText;

  @NonNull
  public final AppCompatTextView title;

  private DialogProgressLineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView percents, @NonNull LinearProgressIndicator progressLine,
      @NonNull MaterialTextView progressText, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.percents = percents;
    this.progressLine = progressLine;
    this.progressText = progressText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressLineBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so on a break it holds exactly the id that failed. The
    // order is percents, progressLine, progressText, title, and only the first absent view is
    // reported.
    missingId: {
      id = R.id.percents;
      MaterialTextView percents = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (percents == null) {
        break missingId;
      }

      id = R.id.progressLine;
      LinearProgressIndicator progressLine = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.progressText;
      MaterialTextView progressText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogProgressLineBinding((LinearLayoutCompat) rootView, percents, progressLine,
          progressText, title);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, if only
    // title is missing, the three earlier lookups pass, id stays at R.id.title, and the message
    // ends with id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
