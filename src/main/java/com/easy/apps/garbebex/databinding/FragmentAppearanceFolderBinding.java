/*
 * Holds typed references to the controls of the folder-appearance screen, so callers can reach
 * each one without looking it up by id again. Callers get an instance from an inflate overload or
 * from bind. Both inflate overloads inflate R.layout.fragment_appearance_folder and pass the new
 * root to bind; bind can also be called directly on a root that is already inflated. bind finds
 * each child by id under that root, then passes them all to the private constructor, which stores
 * them in final fields. getRoot returns the top ScrollView. A missing child makes bind throw, so a
 * partly filled binding never exists.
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
 * Implements ViewBinding so that code written against that interface can call getRoot. Every field
 * is assigned exactly once, in the constructor, so an instance has no state that changes after
 * bind returns.
 */
public final class FragmentAppearanceFolderBinding implements ViewBinding {
/**
 * Kept private and reachable only through getRoot. Its type means the layout's top element must be
 * a ScrollView, or the cast in bind fails.
 */
@NonNull
private final ScrollView rootView;

/**
 * The six cards are only held here. Listeners, visibility and styling for them must be set by
 * whoever uses the binding.
 */
@NonNull
public final MaterialCardView cardColumns;

@NonNull
public final MaterialCardView cardCorners;

@NonNull
public final MaterialCardView cardDistance;

@NonNull
public final MaterialCardView cardInfo;

@NonNull
public final MaterialCardView cardPreview;

@NonNull
public final MaterialCardView cardSizes;

/**
 * Six separate text views, bound under ids colCount2 through colCount7. No array or lookup links
 * them, so code that picks one by its number has to map that number to the right field itself.
 */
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

/**
 * The slider's range and step come from the layout, not from this class. Reading or clamping its
 * value is up to the caller.
 */
@NonNull
public final Slider cornerSlider;

@NonNull
public final LinearLayoutCompat folderTemplateBox;

@NonNull
public final MaterialTextView infoTitle;

@NonNull
public final LinearLayoutCompat infoType;

@NonNull
public final MaterialTextView infoTypeTitle;

@NonNull
public final MaterialTextView infoTypeValue;

/**
 * The switch and its wrapping card, isUseVerticalListCard, are separate fields. Hiding the card
 * and reading the switch's checked state therefore go through different references.
 */
@NonNull
public final SwitchCompat isUseVerticalList;

@NonNull
public final MaterialCardView isUseVerticalListCard;

@NonNull
public final Slider marginSlider;

@NonNull
public final LinearLayoutCompat sdSizeBox;

@NonNull
public final MaterialCheckBox showCount;

@NonNull
public final MaterialCheckBox showLabel;

@NonNull
public final MaterialCheckBox showName;

/**
 * Bound under R.id.show_sd, the only id here whose spelling differs from its field name. A search
 * of the layout for "showSd" will not find it.
 */
@NonNull
public final MaterialCheckBox showSd;

/**
 * Count, Info, Name and SD each have a TextView plus a down button and an up button. The binding
 * does not connect a button to its text view; click handlers must do that.
 */
@NonNull
public final TextView textSizeCount;

@NonNull
public final AppCompatImageButton textSizeDownCount;

@NonNull
public final AppCompatImageButton textSizeDownInfo;

@NonNull
public final AppCompatImageButton textSizeDownName;

@NonNull
public final AppCompatImageButton textSizeDownSD;

@NonNull
public final TextView textSizeInfo;

@NonNull
public final TextView textSizeName;

@NonNull
public final TextView textSizeSD;

@NonNull
public final AppCompatImageButton textSizeUpCount;

@NonNull
public final AppCompatImageButton textSizeUpInfo;

@NonNull
public final AppCompatImageButton textSizeUpName;

@NonNull
public final AppCompatImageButton textSizeUpSD;

@NonNull
public final AppCompatImageView typeForceArrow;

/**
 * Private, so bind is the only way to build an instance. Many parameters share a type, so a
 * swapped argument in the call from bind would still compile but wire the wrong view into a field.
 */
private FragmentAppearanceFolderBinding(@NonNull ScrollView rootView,
    @NonNull MaterialCardView cardColumns, @NonNull MaterialCardView cardCorners,
    @NonNull MaterialCardView cardDistance, @NonNull MaterialCardView cardInfo,
    @NonNull MaterialCardView cardPreview, @NonNull MaterialCardView cardSizes,
    @NonNull MaterialTextView colCount2, @NonNull MaterialTextView colCount3,
    @NonNull MaterialTextView colCount4, @NonNull MaterialTextView colCount5,
    @NonNull MaterialTextView colCount6, @NonNull MaterialTextView colCount7,
    @NonNull Slider cornerSlider, @NonNull LinearLayoutCompat folderTemplateBox,
    @NonNull MaterialTextView infoTitle, @NonNull LinearLayoutCompat infoType,
    @NonNull MaterialTextView infoTypeTitle, @NonNull MaterialTextView infoTypeValue,
    @NonNull SwitchCompat isUseVerticalList, @NonNull MaterialCardView isUseVerticalListCard,
    @NonNull Slider marginSlider, @NonNull LinearLayoutCompat sdSizeBox,
    @NonNull MaterialCheckBox showCount, @NonNull MaterialCheckBox showLabel,
    @NonNull MaterialCheckBox showName, @NonNull MaterialCheckBox showSd,
    @NonNull TextView textSizeCount, @NonNull AppCompatImageButton textSizeDownCount,
    @NonNull AppCompatImageButton textSizeDownInfo, @NonNull AppCompatImageButton textSizeDownName,
    @NonNull AppCompatImageButton textSizeDownSD, @NonNull TextView textSizeInfo,
    @NonNull TextView textSizeName, @NonNull TextView textSizeSD,
    @NonNull AppCompatImageButton textSizeUpCount, @NonNull AppCompatImageButton textSizeUpInfo,
    @NonNull AppCompatImageButton textSizeUpName, @NonNull AppCompatImageButton textSizeUpSD,
    @NonNull AppCompatImageView typeForceArrow) {
  // Plain assignments with no checks of their own. Nulls are ruled out because bind calls this
  // only after every lookup has succeeded.
  this.rootView = rootView;
  this.cardColumns = cardColumns;
  this.cardCorners = cardCorners;
  this.cardDistance = cardDistance;
  this.cardInfo = cardInfo;
  this.cardPreview = cardPreview;
  this.cardSizes = cardSizes;
  this.colCount2 = colCount2;
  this.colCount3 = colCount3;
  this.colCount4 = colCount4;
  this.colCount5 = colCount5;
  this.colCount6 = colCount6;
  this.colCount7 = colCount7;
  this.cornerSlider = cornerSlider;
  this.folderTemplateBox = folderTemplateBox;
  this.infoTitle = infoTitle;
  this.infoType = infoType;
  this.infoTypeTitle = infoTypeTitle;
  this.infoTypeValue = infoTypeValue;
  this.isUseVerticalList = isUseVerticalList;
  this.isUseVerticalListCard = isUseVerticalListCard;
  this.marginSlider = marginSlider;
  this.sdSizeBox = sdSizeBox;
  this.showCount = showCount;
  this.showLabel = showLabel;
  this.showName = showName;
  this.showSd = showSd;
  this.textSizeCount = textSizeCount;
  this.textSizeDownCount = textSizeDownCount;
  this.textSizeDownInfo = textSizeDownInfo;
  this.textSizeDownName = textSizeDownName;
  this.textSizeDownSD = textSizeDownSD;
  this.textSizeInfo = textSizeInfo;
  this.textSizeName = textSizeName;
  this.textSizeSD = textSizeSD;
  this.textSizeUpCount = textSizeUpCount;
  this.textSizeUpInfo = textSizeUpInfo;
  this.textSizeUpName = textSizeUpName;
  this.textSizeUpSD = textSizeUpSD;
  this.typeForceArrow = typeForceArrow;
}

/**
 * Returns the same ScrollView that bind received. Repeated calls hand back that one view and never
 * inflate again.
 */
@Override
@NonNull
public ScrollView getRoot() {
  return rootView;
}

/**
 * Passes a null parent and false. The inflated root therefore gets no layout params from a parent,
 * and the caller must attach it.
 */
@NonNull
public static FragmentAppearanceFolderBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * When a parent is given, inflation can use it for layout params even though it is attached
 * separately below.
 */
@NonNull
public static FragmentAppearanceFolderBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates with false and attaches by hand. With true, LayoutInflater would return the
  // parent instead of the inflated view, and that would not be the root bind expects.
  View root = inflater.inflate(R.layout.fragment_appearance_folder, parent, false);
  // A true attachToParent needs a non-null parent; with null, the addView call throws
  // NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs after the view has been added. If a child is missing, the exception comes after the
  // root is already in the parent.
  return bind(root);
}

/**
 * Accepts any view whose subtree holds every id below; it does not need to have come from inflate
 * here. The view passed in is also the one later cast to ScrollView.
 */
@NonNull
public static FragmentAppearanceFolderBinding bind(@NonNull View rootView) {
  // Looks up every required child view; stops at the first one that is missing.
  int id;
  // The label names a plain block, not a loop. Each break skips the return and lands on the throw
  // after the block, with id still holding the lookup that failed. For example, if cardColumns is
  // found and cardCorners is not, id equals R.id.cardCorners when control reaches the throw.
  missingId: {
    id = R.id.cardColumns;
    // ViewBindings.findChildViewById searches the root's descendants for the id. If the layout
    // uses another view class under this id, the cast throws ClassCastException, which nothing
    // here catches.
    MaterialCardView cardColumns = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
    if (cardColumns == null) {
      break missingId;
    }

    id = R.id.cardCorners;
    MaterialCardView cardCorners = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
    if (cardCorners == null) {
      break missingId;
    }

    id = R.id.cardDistance;
    MaterialCardView cardDistance = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
    if (cardDistance == null) {
      break missingId;
    }

    id = R.id.cardInfo;
    MaterialCardView cardInfo = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
    if (cardInfo == null) {
      break missingId;
    }

    id = R.id.cardPreview;
    MaterialCardView cardPreview = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
    if (cardPreview == null) {
      break missingId;
    }

    id = R.id.cardSizes;
    MaterialCardView cardSizes = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
    if (cardSizes == null) {
      break missingId;
    }

    // The column lookups run in order from colCount2 to colCount7. If several are missing, only
    // the first one reaches the message.
    id = R.id.colCount2;
    MaterialTextView colCount2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
    if (colCount2 == null) {
      break missingId;
    }

    id = R.id.colCount3;
    MaterialTextView colCount3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
    if (colCount3 == null) {
      break missingId;
    }

    id = R.id.colCount4;
    MaterialTextView colCount4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
    if (colCount4 == null) {
      break missingId;
    }

    id = R.id.colCount5;
    MaterialTextView colCount5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
    if (colCount5 == null) {
      break missingId;
    }

    id = R.id.colCount6;
    MaterialTextView colCount6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
    if (colCount6 == null) {
      break missingId;
    }

    id = R.id.colCount7;
    MaterialTextView colCount7 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
    if (colCount7 == null) {
      break missingId;
    }

    id = R.id.cornerSlider;
    Slider cornerSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
    if (cornerSlider == null) {
      break missingId;
    }

    id = R.id.folderTemplateBox;
    LinearLayoutCompat folderTemplateBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
    if (folderTemplateBox == null) {
      break missingId;
    }

    id = R.id.infoTitle;
    MaterialTextView infoTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
    if (infoTitle == null) {
      break missingId;
    }

    id = R.id.infoType;
    LinearLayoutCompat infoType = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
    if (infoType == null) {
      break missingId;
    }

    id = R.id.infoTypeTitle;
    MaterialTextView infoTypeTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
    if (infoTypeTitle == null) {
      break missingId;
    }

    id = R.id.infoTypeValue;
    MaterialTextView infoTypeValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
    if (infoTypeValue == null) {
      break missingId;
    }

    id = R.id.isUseVerticalList;
    SwitchCompat isUseVerticalList = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
    if (isUseVerticalList == null) {
      break missingId;
    }

    id = R.id.isUseVerticalListCard;
    MaterialCardView isUseVerticalListCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
    if (isUseVerticalListCard == null) {
      break missingId;
    }

    id = R.id.marginSlider;
    Slider marginSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
    if (marginSlider == null) {
      break missingId;
    }

    id = R.id.sdSizeBox;
    LinearLayoutCompat sdSizeBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
    if (sdSizeBox == null) {
      break missingId;
    }

    id = R.id.showCount;
    MaterialCheckBox showCount = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
    if (showCount == null) {
      break missingId;
    }

    id = R.id.showLabel;
    MaterialCheckBox showLabel = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
    if (showLabel == null) {
      break missingId;
    }

    id = R.id.showName;
    MaterialCheckBox showName = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
    if (showName == null) {
      break missingId;
    }

    // The id spelling with an underscore is how it appears in R. Renaming the field alone leaves
    // this lookup unchanged.
    id = R.id.show_sd;
    MaterialCheckBox showSd = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
    if (showSd == null) {
      break missingId;
    }

    id = R.id.textSizeCount;
    TextView textSizeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textSizeCount == null) {
      break missingId;
    }

    id = R.id.textSizeDownCount;
    AppCompatImageButton textSizeDownCount = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
    if (textSizeDownCount == null) {
      break missingId;
    }

    id = R.id.textSizeDownInfo;
    AppCompatImageButton textSizeDownInfo = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
    if (textSizeDownInfo == null) {
      break missingId;
    }

    id = R.id.textSizeDownName;
    AppCompatImageButton textSizeDownName = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
    if (textSizeDownName == null) {
      break missingId;
    }

    id = R.id.textSizeDownSD;
    AppCompatImageButton textSizeDownSD = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
    if (textSizeDownSD == null) {
      break missingId;
    }

    id = R.id.textSizeInfo;
    TextView textSizeInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textSizeInfo == null) {
      break missingId;
    }

    id = R.id.textSizeName;
    TextView textSizeName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textSizeName == null) {
      break missingId;
    }

    id = R.id.textSizeSD;
    TextView textSizeSD = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textSizeSD == null) {
      break missingId;
    }

    id = R.id.textSizeUpCount;
    AppCompatImageButton textSizeUpCount = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
    if (textSizeUpCount == null) {
      break missingId;
    }

    id = R.id.textSizeUpInfo;
    AppCompatImageButton textSizeUpInfo = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
    if (textSizeUpInfo == null) {
      break missingId;
    }

    id = R.id.textSizeUpName;
    AppCompatImageButton textSizeUpName = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
    if (textSizeUpName == null) {
      break missingId;
    }

    id = R.id.textSizeUpSD;
    AppCompatImageButton textSizeUpSD = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
    if (textSizeUpSD == null) {
      break missingId;
    }

    // This is the last lookup. Reaching the return means every field below is non-null, which
    // matches the @NonNull marks on the fields.
    id = R.id.typeForceArrow;
    AppCompatImageView typeForceArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (typeForceArrow == null) {
      break missingId;
    }

    // The root is cast only after all children are found. A root of the wrong type that still
    // holds every id throws ClassCastException here, not the NullPointerException below.
    return new FragmentAppearanceFolderBinding((ScrollView) rootView, cardColumns, cardCorners,
        cardDistance, cardInfo, cardPreview, cardSizes, colCount2, colCount3, colCount4, colCount5,
        colCount6, colCount7, cornerSlider, folderTemplateBox, infoTitle, infoType, infoTypeTitle,
        infoTypeValue, isUseVerticalList, isUseVerticalListCard, marginSlider, sdSizeBox, showCount,
        showLabel, showName, showSd, textSizeCount, textSizeDownCount, textSizeDownInfo,
        textSizeDownName, textSizeDownSD, textSizeInfo, textSizeName, textSizeSD, textSizeUpCount,
        textSizeUpInfo, textSizeUpName, textSizeUpSD, typeForceArrow);
  }
  // The failing id is turned into its full resource name for the message, in the form
  // "com.easy.apps.garbebex:id/cardColumns". This is easier to trace than the raw integer.
  String missingId = rootView.getResources().getResourceName(id);
  // NullPointerException is unchecked, so neither bind nor inflate declares it. Callers that want
  // to recover from a layout mismatch must catch it explicitly.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
