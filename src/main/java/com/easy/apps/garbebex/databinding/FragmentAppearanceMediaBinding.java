/*
 * Binds the views of the R.layout.fragment_appearance_media layout to typed fields so callers can
 * reach each control without their own findViewById calls. The two inflate overloads inflate the
 * layout and pass its root to bind. bind looks up every required child by id and wraps three
 * included sub-layouts in their own binding classes. It then builds one immutable holder of public
 * final references. No state is shared beyond those references, and any missing child ends in a
 * NullPointerException that names the id, so a layout edit that drops or renames an id fails at
 * bind time rather than later on field access.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds exactly one reference per bound child plus the root; instances can only come from bind,
 * because the constructor is private, so every field of an existing instance is non-null.
 */
public final class FragmentAppearanceMediaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * narrowed to ScrollView by a cast there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a View: the controls inside the included audio layout are reached
   * through this object's own fields, and the same holds for image and video.
   */
  @NonNull
  public final MediaAudioItemBinding audio;

  /**
   * The seven colCount fields are separate lookups with no array or loop behind them, so adding an
   * eighth means a new field, a new constructor parameter and assignment, and a new lookup block
   * in bind.
   */
  @NonNull
  public final MaterialTextView colCount1;

  @NonNull
  public final MaterialTextView colCount2;

  @NonNull
  public final MaterialTextView colCount3;

  @NonNull
  public final MaterialTextView colCount4;

  @NonNull
  public final MaterialTextView colCount5;

  @NonNull
  public final MaterialTextView colCount6;

  @NonNull
  public final MaterialTextView colCount7;

  @NonNull
  public final MaterialCheckBox enableChessboard;

  @NonNull
  public final LinearLayoutCompat folderTemplateBox;

  @NonNull
  public final MaterialCardView framing;

  @NonNull
  public final MediaImageItemBinding image;

  @NonNull
  public final MaterialTextView infoTitle;

  @NonNull
  public final LinearLayoutCompat infoType;

  @NonNull
  public final MaterialTextView infoTypeTitle;

  @NonNull
  public final MaterialTextView infoTypeValue;

  /**
   * The declared type must match the widget class in the layout; findChildViewById is generic, so
   * a mismatch shows up as a ClassCastException at the assignment in bind, not as a null.
   */
  @NonNull
  public final Slider marginSlider;

  @NonNull
  public final SwitchCompat saveAppearForGroup;

  @NonNull
  public final MaterialCardView saveAppearForGroupBox;

  @NonNull
  public final MaterialCheckBox showAudioName;

  @NonNull
  public final MaterialCheckBox showImageName;

  @NonNull
  public final MaterialCheckBox showLabel;

  @NonNull
  public final MaterialCheckBox showSd;

  @NonNull
  public final MaterialCheckBox showTag;

  @NonNull
  public final MaterialTextView showTitle;

  @NonNull
  public final MaterialCheckBox showVideoName;

  /**
   * The textSize fields come in sets that share a suffix (a TextView plus Down and Up image
   * buttons), but nothing in this class links them; each is bound independently and any wiring
   * between them lives in the caller.
   */
  @NonNull
  public final TextView textSizeAudioName;

  @NonNull
  public final AppCompatImageButton textSizeDownAudioName;

  @NonNull
  public final AppCompatImageButton textSizeDownImageName;

  @NonNull
  public final AppCompatImageButton textSizeDownInfo;

  @NonNull
  public final AppCompatImageButton textSizeDownSD;

  @NonNull
  public final AppCompatImageButton textSizeDownTag;

  @NonNull
  public final AppCompatImageButton textSizeDownVideoName;

  @NonNull
  public final TextView textSizeImageName;

  @NonNull
  public final TextView textSizeInfo;

  @NonNull
  public final TextView textSizeSD;

  @NonNull
  public final TextView textSizeTag;

  @NonNull
  public final AppCompatImageButton textSizeUpAudioName;

  @NonNull
  public final AppCompatImageButton textSizeUpImageName;

  @NonNull
  public final AppCompatImageButton textSizeUpInfo;

  @NonNull
  public final AppCompatImageButton textSizeUpSD;

  @NonNull
  public final AppCompatImageButton textSizeUpTag;

  @NonNull
  public final AppCompatImageButton textSizeUpVideoName;

  @NonNull
  public final TextView textSizeVideoName;

  @NonNull
  public final AppCompatImageView typeForceArrow;

  @NonNull
  public final MediaVideoItemBinding video;

  /**
   * The call in bind passes arguments purely by position, and many neighbouring parameters share a
   * type (six AppCompatImageButton in a row, for example), so reordering either list compiles
   * cleanly while binding the wrong widget to a field.
   */
  private FragmentAppearanceMediaBinding(@NonNull ScrollView rootView,
      @NonNull MediaAudioItemBinding audio, @NonNull MaterialTextView colCount1,
      @NonNull MaterialTextView colCount2, @NonNull MaterialTextView colCount3,
      @NonNull MaterialTextView colCount4, @NonNull MaterialTextView colCount5,
      @NonNull MaterialTextView colCount6, @NonNull MaterialTextView colCount7,
      @NonNull MaterialCheckBox enableChessboard, @NonNull LinearLayoutCompat folderTemplateBox,
      @NonNull MaterialCardView framing, @NonNull MediaImageItemBinding image,
      @NonNull MaterialTextView infoTitle, @NonNull LinearLayoutCompat infoType,
      @NonNull MaterialTextView infoTypeTitle, @NonNull MaterialTextView infoTypeValue,
      @NonNull Slider marginSlider, @NonNull SwitchCompat saveAppearForGroup,
      @NonNull MaterialCardView saveAppearForGroupBox, @NonNull MaterialCheckBox showAudioName,
      @NonNull MaterialCheckBox showImageName, @NonNull MaterialCheckBox showLabel,
      @NonNull MaterialCheckBox showSd, @NonNull MaterialCheckBox showTag,
      @NonNull MaterialTextView showTitle, @NonNull MaterialCheckBox showVideoName,
      @NonNull TextView textSizeAudioName, @NonNull AppCompatImageButton textSizeDownAudioName,
      @NonNull AppCompatImageButton textSizeDownImageName,
      @NonNull AppCompatImageButton textSizeDownInfo, @NonNull AppCompatImageButton textSizeDownSD,
      @NonNull AppCompatImageButton textSizeDownTag,
      @NonNull AppCompatImageButton textSizeDownVideoName, @NonNull TextView textSizeImageName,
      @NonNull TextView textSizeInfo, @NonNull TextView textSizeSD, @NonNull TextView textSizeTag,
      @NonNull AppCompatImageButton textSizeUpAudioName,
      @NonNull AppCompatImageButton textSizeUpImageName,
      @NonNull AppCompatImageButton textSizeUpInfo, @NonNull AppCompatImageButton textSizeUpSD,
      @NonNull AppCompatImageButton textSizeUpTag,
      @NonNull AppCompatImageButton textSizeUpVideoName, @NonNull TextView textSizeVideoName,
      @NonNull AppCompatImageView typeForceArrow, @NonNull MediaVideoItemBinding video) {
    // Plain stores with no checks; bind has already rejected every null before calling this, which
    // is what makes the @NonNull annotations hold.
    this.rootView = rootView;
    this.audio = audio;
    this.colCount1 = colCount1;
    this.colCount2 = colCount2;
    this.colCount3 = colCount3;
    this.colCount4 = colCount4;
    this.colCount5 = colCount5;
    this.colCount6 = colCount6;
    this.colCount7 = colCount7;
    this.enableChessboard = enableChessboard;
    this.folderTemplateBox = folderTemplateBox;
    this.framing = framing;
    this.image = image;
    this.infoTitle = infoTitle;
    this.infoType = infoType;
    this.infoTypeTitle = infoTypeTitle;
    this.infoTypeValue = infoTypeValue;
    this.marginSlider = marginSlider;
    this.saveAppearForGroup = saveAppearForGroup;
    this.saveAppearForGroupBox = saveAppearForGroupBox;
    this.showAudioName = showAudioName;
    this.showImageName = showImageName;
    this.showLabel = showLabel;
    this.showSd = showSd;
    this.showTag = showTag;
    this.showTitle = showTitle;
    this.showVideoName = showVideoName;
    this.textSizeAudioName = textSizeAudioName;
    this.textSizeDownAudioName = textSizeDownAudioName;
    this.textSizeDownImageName = textSizeDownImageName;
    this.textSizeDownInfo = textSizeDownInfo;
    this.textSizeDownSD = textSizeDownSD;
    this.textSizeDownTag = textSizeDownTag;
    this.textSizeDownVideoName = textSizeDownVideoName;
    this.textSizeImageName = textSizeImageName;
    this.textSizeInfo = textSizeInfo;
    this.textSizeSD = textSizeSD;
    this.textSizeTag = textSizeTag;
    this.textSizeUpAudioName = textSizeUpAudioName;
    this.textSizeUpImageName = textSizeUpImageName;
    this.textSizeUpInfo = textSizeUpInfo;
    this.textSizeUpSD = textSizeUpSD;
    this.textSizeUpTag = textSizeUpTag;
    this.textSizeUpVideoName = textSizeUpVideoName;
    this.textSizeVideoName = textSizeVideoName;
    this.typeForceArrow = typeForceArrow;
    this.video = video;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView given to bind, which is the view a caller attaches or returns from
    // its view-creation code.
    return rootView;
  }

  @NonNull
  public static FragmentAppearanceMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout parameters
    // against, and the returned hierarchy is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppearanceMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToParent true LayoutInflater
    // would return the parent instead of the layout's root, and bind needs the layout root;
    // attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_appearance_media, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise the addView call throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds all required ids with matching widget types, whether
   * it came from inflate or was inflated elsewhere; there is no partial result, because it either
   * returns a full binding or throws.
   */
  @NonNull
  public static FragmentAppearanceMediaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the id that was just tried. For example, if colCount3 is absent, id is R.id.colCount3 when
    // control reaches the error path, and the message carries a resource name of the form
    // package:id/colCount3.
    missingId: {
      id = R.id.audio;
      View audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }
      // The included layout is bound by its own class, which checks its own children and can throw
      // its own missing-view exception before this bind finishes.
      MediaAudioItemBinding binding_audio = MediaAudioItemBinding.bind(audio);

      // Lookups run in field order and stop at the first miss, so only the first missing id is
      // reported even if several are absent.
      id = R.id.colCount1;
      MaterialTextView colCount1 = ViewBindings.findChildViewById(rootView, id);
      if (colCount1 == null) {
        break missingId;
      }

      id = R.id.colCount2;
      MaterialTextView colCount2 = ViewBindings.findChildViewById(rootView, id);
      if (colCount2 == null) {
        break missingId;
      }

      id = R.id.colCount3;
      MaterialTextView colCount3 = ViewBindings.findChildViewById(rootView, id);
      if (colCount3 == null) {
        break missingId;
      }

      id = R.id.colCount4;
      MaterialTextView colCount4 = ViewBindings.findChildViewById(rootView, id);
      if (colCount4 == null) {
        break missingId;
      }

      id = R.id.colCount5;
      MaterialTextView colCount5 = ViewBindings.findChildViewById(rootView, id);
      if (colCount5 == null) {
        break missingId;
      }

      id = R.id.colCount6;
      MaterialTextView colCount6 = ViewBindings.findChildViewById(rootView, id);
      if (colCount6 == null) {
        break missingId;
      }

      id = R.id.colCount7;
      MaterialTextView colCount7 = ViewBindings.findChildViewById(rootView, id);
      if (colCount7 == null) {
        break missingId;
      }

      id = R.id.enableChessboard;
      MaterialCheckBox enableChessboard = ViewBindings.findChildViewById(rootView, id);
      if (enableChessboard == null) {
        break missingId;
      }

      id = R.id.folderTemplateBox;
      LinearLayoutCompat folderTemplateBox = ViewBindings.findChildViewById(rootView, id);
      if (folderTemplateBox == null) {
        break missingId;
      }

      id = R.id.framing;
      MaterialCardView framing = ViewBindings.findChildViewById(rootView, id);
      if (framing == null) {
        break missingId;
      }

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      // Same nested binding step as for audio: the found view is handed to
      // MediaImageItemBinding.bind, and this class stores only the resulting binding.
      MediaImageItemBinding binding_image = MediaImageItemBinding.bind(image);

      id = R.id.infoTitle;
      MaterialTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.infoType;
      LinearLayoutCompat infoType = ViewBindings.findChildViewById(rootView, id);
      if (infoType == null) {
        break missingId;
      }

      id = R.id.infoTypeTitle;
      MaterialTextView infoTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTypeTitle == null) {
        break missingId;
      }

      id = R.id.infoTypeValue;
      MaterialTextView infoTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (infoTypeValue == null) {
        break missingId;
      }

      // Looked up as a Material Slider; the value range and step, if any, come from the layout or
      // the caller, not from this class.
      id = R.id.marginSlider;
      Slider marginSlider = ViewBindings.findChildViewById(rootView, id);
      if (marginSlider == null) {
        break missingId;
      }

      id = R.id.saveAppearForGroup;
      SwitchCompat saveAppearForGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveAppearForGroup == null) {
        break missingId;
      }

      id = R.id.saveAppearForGroupBox;
      MaterialCardView saveAppearForGroupBox = ViewBindings.findChildViewById(rootView, id);
      if (saveAppearForGroupBox == null) {
        break missingId;
      }

      id = R.id.showAudioName;
      MaterialCheckBox showAudioName = ViewBindings.findChildViewById(rootView, id);
      if (showAudioName == null) {
        break missingId;
      }

      id = R.id.showImageName;
      MaterialCheckBox showImageName = ViewBindings.findChildViewById(rootView, id);
      if (showImageName == null) {
        break missingId;
      }

      id = R.id.showLabel;
      MaterialCheckBox showLabel = ViewBindings.findChildViewById(rootView, id);
      if (showLabel == null) {
        break missingId;
      }

      // The resource id is spelled show_sd while the field is showSd; the lookup goes by
      // R.id.show_sd, so renaming the id in the layout means changing this line too.
      id = R.id.show_sd;
      MaterialCheckBox showSd = ViewBindings.findChildViewById(rootView, id);
      if (showSd == null) {
        break missingId;
      }

      // The same spelling split as show_sd: the field showTag is bound from R.id.show_tag.
      id = R.id.show_tag;
      MaterialCheckBox showTag = ViewBindings.findChildViewById(rootView, id);
      if (showTag == null) {
        break missingId;
      }

      id = R.id.showTitle;
      MaterialTextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.showVideoName;
      MaterialCheckBox showVideoName = ViewBindings.findChildViewById(rootView, id);
      if (showVideoName == null) {
        break missingId;
      }

      id = R.id.textSizeAudioName;
      TextView textSizeAudioName = ViewBindings.findChildViewById(rootView, id);
      if (textSizeAudioName == null) {
        break missingId;
      }

      id = R.id.textSizeDownAudioName;
      AppCompatImageButton textSizeDownAudioName = ViewBindings.findChildViewById(rootView, id);
      if (textSizeDownAudioName == null) {
        break missingId;
      }

      id = R.id.textSizeDownImageName;
      AppCompatImageButton textSizeDownImageName = ViewBindings.findChildViewById(rootView, id);
      if (textSizeDownImageName == null) {
        break missingId;
      }

      id = R.id.textSizeDownInfo;
      AppCompatImageButton textSizeDownInfo = ViewBindings.findChildViewById(rootView, id);
      if (textSizeDownInfo == null) {
        break missingId;
      }

      id = R.id.textSizeDownSD;
      AppCompatImageButton textSizeDownSD = ViewBindings.findChildViewById(rootView, id);
      if (textSizeDownSD == null) {
        break missingId;
      }

      id = R.id.textSizeDownTag;
      AppCompatImageButton textSizeDownTag = ViewBindings.findChildViewById(rootView, id);
      if (textSizeDownTag == null) {
        break missingId;
      }

      id = R.id.textSizeDownVideoName;
      AppCompatImageButton textSizeDownVideoName = ViewBindings.findChildViewById(rootView, id);
      if (textSizeDownVideoName == null) {
        break missingId;
      }

      id = R.id.textSizeImageName;
      TextView textSizeImageName = ViewBindings.findChildViewById(rootView, id);
      if (textSizeImageName == null) {
        break missingId;
      }

      id = R.id.textSizeInfo;
      TextView textSizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (textSizeInfo == null) {
        break missingId;
      }

      id = R.id.textSizeSD;
      TextView textSizeSD = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSD == null) {
        break missingId;
      }

      id = R.id.textSizeTag;
      TextView textSizeTag = ViewBindings.findChildViewById(rootView, id);
      if (textSizeTag == null) {
        break missingId;
      }

      id = R.id.textSizeUpAudioName;
      AppCompatImageButton textSizeUpAudioName = ViewBindings.findChildViewById(rootView, id);
      if (textSizeUpAudioName == null) {
        break missingId;
      }

      id = R.id.textSizeUpImageName;
      AppCompatImageButton textSizeUpImageName = ViewBindings.findChildViewById(rootView, id);
      if (textSizeUpImageName == null) {
        break missingId;
      }

      id = R.id.textSizeUpInfo;
      AppCompatImageButton textSizeUpInfo = ViewBindings.findChildViewById(rootView, id);
      if (textSizeUpInfo == null) {
        break missingId;
      }

      id = R.id.textSizeUpSD;
      AppCompatImageButton textSizeUpSD = ViewBindings.findChildViewById(rootView, id);
      if (textSizeUpSD == null) {
        break missingId;
      }

      id = R.id.textSizeUpTag;
      AppCompatImageButton textSizeUpTag = ViewBindings.findChildViewById(rootView, id);
      if (textSizeUpTag == null) {
        break missingId;
      }

      id = R.id.textSizeUpVideoName;
      AppCompatImageButton textSizeUpVideoName = ViewBindings.findChildViewById(rootView, id);
      if (textSizeUpVideoName == null) {
        break missingId;
      }

      id = R.id.textSizeVideoName;
      TextView textSizeVideoName = ViewBindings.findChildViewById(rootView, id);
      if (textSizeVideoName == null) {
        break missingId;
      }

      id = R.id.typeForceArrow;
      AppCompatImageView typeForceArrow = ViewBindings.findChildViewById(rootView, id);
      if (typeForceArrow == null) {
        break missingId;
      }

      id = R.id.video;
      View video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }
      // The last lookup; only after it succeeds have all children been found, so no binding object
      // exists for a hierarchy that is missing any child.
      MediaVideoItemBinding binding_video = MediaVideoItemBinding.bind(video);

      // The cast to ScrollView runs only after every lookup has passed; a layout whose root is
      // some other view type would throw a ClassCastException here rather than the missing-view
      // exception.
      return new FragmentAppearanceMediaBinding((ScrollView) rootView, binding_audio, colCount1,
          colCount2, colCount3, colCount4, colCount5, colCount6, colCount7, enableChessboard,
          folderTemplateBox, framing, binding_image, infoTitle, infoType, infoTypeTitle,
          infoTypeValue, marginSlider, saveAppearForGroup, saveAppearForGroupBox, showAudioName,
          showImageName, showLabel, showSd, showTag, showTitle, showVideoName, textSizeAudioName,
          textSizeDownAudioName, textSizeDownImageName, textSizeDownInfo, textSizeDownSD,
          textSizeDownTag, textSizeDownVideoName, textSizeImageName, textSizeInfo, textSizeSD,
          textSizeTag, textSizeUpAudioName, textSizeUpImageName, textSizeUpInfo, textSizeUpSD,
          textSizeUpTag, textSizeUpVideoName, textSizeVideoName, typeForceArrow, binding_video);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message is
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended; callers that catch it see
    // which required view was absent, but not how many others were missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
