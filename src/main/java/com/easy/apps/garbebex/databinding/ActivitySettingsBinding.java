/*
 * Binds the views of the activity_settings layout to typed fields: a ConstraintLayout root, a
 * toolbar, three text actions, a block of on/off switches and several row layouts with their
 * title, value and arrow views. Callers obtain an instance through one of the two inflate
 * overloads, which inflate the layout and hand the root to bind, or by calling bind directly on a
 * view that is already inflated. bind resolves every child by id in one fixed order and builds the
 * object only when all of them are present. The first id it cannot find is reported by resource
 * name in a NullPointerException. The class only holds references and never reads or changes the
 * state of any view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Each instance wraps one inflated tree; the fields stay tied to those exact views, so a fresh
 * inflate or bind is needed for any new tree.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clearCache is a MaterialTextView, while exportBtn and importBtn are AppCompatTextView; bind
   * casts each one to exactly these types, so changing a widget class in the layout must be
   * matched here.
   */
  @NonNull
  public final MaterialTextView clearCache;

  @NonNull
  public final AppCompatTextView exportBtn;

  @NonNull
  public final AppCompatTextView importBtn;

  /**
   * This field and the eighteen after it, through isUseEmbeddedPlayer, are all SwitchCompat. Since
   * they share one type, the compiler cannot catch two of them swapped in the constructor or in
   * the call in bind.
   */
  @NonNull
  public final SwitchCompat isAutoHideInterface;

  @NonNull
  public final SwitchCompat isAutoplayAudio;

  @NonNull
  public final SwitchCompat isAutoplayVideo;

  @NonNull
  public final SwitchCompat isClearSelection;

  @NonNull
  public final SwitchCompat isClearSelectionAfterRename;

  /**
   * Unlike the other fields, this one is found through the snake_case id
   * is_delete_without_confirm, so renaming the field does not change which view bind looks up.
   */
  @NonNull
  public final SwitchCompat isDeleteWithoutConfirm;

  @NonNull
  public final SwitchCompat isDisablePagerGesture;

  @NonNull
  public final SwitchCompat isFitSmallImage;

  @NonNull
  public final SwitchCompat isFullBrightness;

  @NonNull
  public final SwitchCompat isMixType;

  @NonNull
  public final SwitchCompat isMoveToTrash;

  @NonNull
  public final SwitchCompat isRememberType;

  @NonNull
  public final SwitchCompat isSaveBrightness;

  @NonNull
  public final SwitchCompat isShowDeleteBtn;

  @NonNull
  public final SwitchCompat isShowMediaPanel;

  @NonNull
  public final SwitchCompat isShownFirst;

  @NonNull
  public final SwitchCompat isShownLast;

  @NonNull
  public final SwitchCompat isShownTrashInFolders;

  @NonNull
  public final SwitchCompat isUseEmbeddedPlayer;

  /**
   * Views for one row: the lang container plus its title and selected-value text.
   */
  @NonNull
  public final LinearLayoutCompat lang;

  @NonNull
  public final MaterialTextView langSelected;

  @NonNull
  public final MaterialTextView langTitle;

  /**
   * Views for another row: the container, its title, the arrow image, and selectedLaunchPage
   * further down for the shown value.
   */
  @NonNull
  public final LinearLayoutCompat launchPage;

  @NonNull
  public final AppCompatImageView launchPageArrow;

  @NonNull
  public final MaterialTextView launchPageTitle;

  /**
   * Two parallel rows, orientation and orientationImage, each paired with its own value text below
   * (orientationValue and orientationValueImage).
   */
  @NonNull
  public final LinearLayoutCompat orientation;

  @NonNull
  public final LinearLayoutCompat orientationImage;

  @NonNull
  public final MaterialTextView orientationValue;

  @NonNull
  public final MaterialTextView orientationValueImage;

  /**
   * The selectTypesForce title and values texts, together with the selectTypesForced container and
   * typeForceArrow, form one more row.
   */
  @NonNull
  public final MaterialTextView selectTypesForceTitle;

  @NonNull
  public final MaterialTextView selectTypesForceValues;

  @NonNull
  public final LinearLayoutCompat selectTypesForced;

  @NonNull
  public final MaterialTextView selectedLaunchPage;

  /**
   * The androidx.appcompat Toolbar rather than android.widget.Toolbar;
   * AppCompatActivity.setSupportActionBar accepts this type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView typeForceArrow;

  /**
   * Private, and reached only from bind. Parameters follow the same order as the fields, the
   * lookups and the argument list in bind. A new view has to be added in all four places at
   * matching positions, or views of the same type end up in the wrong fields with no compile
   * error.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView clearCache, @NonNull AppCompatTextView exportBtn,
      @NonNull AppCompatTextView importBtn, @NonNull SwitchCompat isAutoHideInterface,
      @NonNull SwitchCompat isAutoplayAudio, @NonNull SwitchCompat isAutoplayVideo,
      @NonNull SwitchCompat isClearSelection, @NonNull SwitchCompat isClearSelectionAfterRename,
      @NonNull SwitchCompat isDeleteWithoutConfirm, @NonNull SwitchCompat isDisablePagerGesture,
      @NonNull SwitchCompat isFitSmallImage, @NonNull SwitchCompat isFullBrightness,
      @NonNull SwitchCompat isMixType, @NonNull SwitchCompat isMoveToTrash,
      @NonNull SwitchCompat isRememberType, @NonNull SwitchCompat isSaveBrightness,
      @NonNull SwitchCompat isShowDeleteBtn, @NonNull SwitchCompat isShowMediaPanel,
      @NonNull SwitchCompat isShownFirst, @NonNull SwitchCompat isShownLast,
      @NonNull SwitchCompat isShownTrashInFolders, @NonNull SwitchCompat isUseEmbeddedPlayer,
      @NonNull LinearLayoutCompat lang, @NonNull MaterialTextView langSelected,
      @NonNull MaterialTextView langTitle, @NonNull LinearLayoutCompat launchPage,
      @NonNull AppCompatImageView launchPageArrow, @NonNull MaterialTextView launchPageTitle,
      @NonNull LinearLayoutCompat orientation, @NonNull LinearLayoutCompat orientationImage,
      @NonNull MaterialTextView orientationValue, @NonNull MaterialTextView orientationValueImage,
      @NonNull MaterialTextView selectTypesForceTitle,
      @NonNull MaterialTextView selectTypesForceValues,
      @NonNull LinearLayoutCompat selectTypesForced, @NonNull MaterialTextView selectedLaunchPage,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView typeForceArrow) {
    // Plain stores with no checks; the non-null guarantee on every field comes only from bind
    // having found each view before calling here.
    this.rootView = rootView;
    this.clearCache = clearCache;
    this.exportBtn = exportBtn;
    this.importBtn = importBtn;
    this.isAutoHideInterface = isAutoHideInterface;
    this.isAutoplayAudio = isAutoplayAudio;
    this.isAutoplayVideo = isAutoplayVideo;
    this.isClearSelection = isClearSelection;
    this.isClearSelectionAfterRename = isClearSelectionAfterRename;
    this.isDeleteWithoutConfirm = isDeleteWithoutConfirm;
    this.isDisablePagerGesture = isDisablePagerGesture;
    this.isFitSmallImage = isFitSmallImage;
    this.isFullBrightness = isFullBrightness;
    this.isMixType = isMixType;
    this.isMoveToTrash = isMoveToTrash;
    this.isRememberType = isRememberType;
    this.isSaveBrightness = isSaveBrightness;
    this.isShowDeleteBtn = isShowDeleteBtn;
    this.isShowMediaPanel = isShowMediaPanel;
    this.isShownFirst = isShownFirst;
    this.isShownLast = isShownLast;
    this.isShownTrashInFolders = isShownTrashInFolders;
    this.isUseEmbeddedPlayer = isUseEmbeddedPlayer;
    this.lang = lang;
    this.langSelected = langSelected;
    this.langTitle = langTitle;
    this.launchPage = launchPage;
    this.launchPageArrow = launchPageArrow;
    this.launchPageTitle = launchPageTitle;
    this.orientation = orientation;
    this.orientationImage = orientationImage;
    this.orientationValue = orientationValue;
    this.orientationValueImage = orientationValueImage;
    this.selectTypesForceTitle = selectTypesForceTitle;
    this.selectTypesForceValues = selectTypesForceValues;
    this.selectTypesForced = selectTypesForced;
    this.selectedLaunchPage = selectedLaunchPage;
    this.toolbar = toolbar;
    this.typeForceArrow = typeForceArrow;
  }

  /**
   * The return type is narrowed to ConstraintLayout, which still satisfies ViewBinding.getRoot, so
   * callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; the root gets no
   * parent-derived layout params until a caller adds it somewhere.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; false defers attaching to the
    // explicit addView below, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so the two
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as one inflated elsewhere; it performs
   * no inflation itself.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its id.
    int id;
    // The labeled block turns every failed lookup into a jump to the error code after it. Because
    // id is set before each lookup, it always holds the id that failed; for example, if exportBtn
    // is absent, clearCache is found, id is R.id.exportBtn at the break, and no later lookups run.
    missingId: {
      id = R.id.clearCache;
      MaterialTextView clearCache = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.exportBtn;
      AppCompatTextView exportBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.importBtn;
      AppCompatTextView importBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (importBtn == null) {
        break missingId;
      }

      // The switch lookups start here and run in field order; if several are missing, only the
      // first in this order is named in the exception.
      id = R.id.isAutoHideInterface;
      SwitchCompat isAutoHideInterface = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isAutoHideInterface == null) {
        break missingId;
      }

      id = R.id.isAutoplayAudio;
      SwitchCompat isAutoplayAudio = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isAutoplayAudio == null) {
        break missingId;
      }

      id = R.id.isAutoplayVideo;
      SwitchCompat isAutoplayVideo = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isAutoplayVideo == null) {
        break missingId;
      }

      id = R.id.isClearSelection;
      SwitchCompat isClearSelection = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isClearSelection == null) {
        break missingId;
      }

      id = R.id.isClearSelectionAfterRename;
      SwitchCompat isClearSelectionAfterRename = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isClearSelectionAfterRename == null) {
        break missingId;
      }

      // The id here is is_delete_without_confirm, not a camelCase name like its neighbours; a
      // layout that renames it makes bind throw with that name.
      id = R.id.is_delete_without_confirm;
      SwitchCompat isDeleteWithoutConfirm = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isDeleteWithoutConfirm == null) {
        break missingId;
      }

      id = R.id.isDisablePagerGesture;
      SwitchCompat isDisablePagerGesture = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isDisablePagerGesture == null) {
        break missingId;
      }

      id = R.id.isFitSmallImage;
      SwitchCompat isFitSmallImage = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isFitSmallImage == null) {
        break missingId;
      }

      id = R.id.isFullBrightness;
      SwitchCompat isFullBrightness = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isFullBrightness == null) {
        break missingId;
      }

      id = R.id.isMixType;
      SwitchCompat isMixType = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isMixType == null) {
        break missingId;
      }

      id = R.id.isMoveToTrash;
      SwitchCompat isMoveToTrash = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isMoveToTrash == null) {
        break missingId;
      }

      id = R.id.isRememberType;
      SwitchCompat isRememberType = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isRememberType == null) {
        break missingId;
      }

      id = R.id.isSaveBrightness;
      SwitchCompat isSaveBrightness = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isSaveBrightness == null) {
        break missingId;
      }

      id = R.id.isShowDeleteBtn;
      SwitchCompat isShowDeleteBtn = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isShowDeleteBtn == null) {
        break missingId;
      }

      id = R.id.isShowMediaPanel;
      SwitchCompat isShowMediaPanel = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isShowMediaPanel == null) {
        break missingId;
      }

      id = R.id.isShownFirst;
      SwitchCompat isShownFirst = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isShownFirst == null) {
        break missingId;
      }

      id = R.id.isShownLast;
      SwitchCompat isShownLast = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isShownLast == null) {
        break missingId;
      }

      id = R.id.isShownTrashInFolders;
      SwitchCompat isShownTrashInFolders = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isShownTrashInFolders == null) {
        break missingId;
      }

      id = R.id.isUseEmbeddedPlayer;
      SwitchCompat isUseEmbeddedPlayer = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (isUseEmbeddedPlayer == null) {
        break missingId;
      }

      // The row views below are looked up in the same field order; each container and its text
      // views must all be present, even if a caller uses only some of them.
      id = R.id.lang;
      LinearLayoutCompat lang = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.langSelected;
      MaterialTextView langSelected = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (langSelected == null) {
        break missingId;
      }

      id = R.id.langTitle;
      MaterialTextView langTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (langTitle == null) {
        break missingId;
      }

      id = R.id.launchPage;
      LinearLayoutCompat launchPage = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (launchPage == null) {
        break missingId;
      }

      id = R.id.launchPageArrow;
      AppCompatImageView launchPageArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (launchPageArrow == null) {
        break missingId;
      }

      id = R.id.launchPageTitle;
      MaterialTextView launchPageTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (launchPageTitle == null) {
        break missingId;
      }

      // orientation and orientationImage are separate ids, so each must exist on its own; one
      // cannot stand in for the other.
      id = R.id.orientation;
      LinearLayoutCompat orientation = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.orientationImage;
      LinearLayoutCompat orientationImage = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (orientationImage == null) {
        break missingId;
      }

      id = R.id.orientationValue;
      MaterialTextView orientationValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (orientationValue == null) {
        break missingId;
      }

      id = R.id.orientationValueImage;
      MaterialTextView orientationValueImage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (orientationValueImage == null) {
        break missingId;
      }

      id = R.id.selectTypesForceTitle;
      MaterialTextView selectTypesForceTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectTypesForceTitle == null) {
        break missingId;
      }

      id = R.id.selectTypesForceValues;
      MaterialTextView selectTypesForceValues = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectTypesForceValues == null) {
        break missingId;
      }

      id = R.id.selectTypesForced;
      LinearLayoutCompat selectTypesForced = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (selectTypesForced == null) {
        break missingId;
      }

      id = R.id.selectedLaunchPage;
      MaterialTextView selectedLaunchPage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedLaunchPage == null) {
        break missingId;
      }

      // The cast requires the view with id toolbar to be an androidx.appcompat Toolbar; any other
      // Toolbar class throws ClassCastException here, not the missing-view exception.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-eight children were found.
      id = R.id.typeForceArrow;
      AppCompatImageView typeForceArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (typeForceArrow == null) {
        break missingId;
      }

      // Arguments appear in constructor-parameter order; the root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, clearCache, exportBtn,
          importBtn, isAutoHideInterface, isAutoplayAudio, isAutoplayVideo, isClearSelection,
          isClearSelectionAfterRename, isDeleteWithoutConfirm, isDisablePagerGesture, isFitSmallImage,
          isFullBrightness, isMixType, isMoveToTrash, isRememberType, isSaveBrightness, isShowDeleteBtn,
          isShowMediaPanel, isShownFirst, isShownLast, isShownTrashInFolders, isUseEmbeddedPlayer,
          lang, langSelected, langTitle, launchPage, launchPageArrow, launchPageTitle, orientation,
          orientationImage, orientationValue, orientationValueImage, selectTypesForceTitle,
          selectTypesForceValues, selectTypesForced, selectedLaunchPage, toolbar, typeForceArrow);
    }
    // Reached only by a break; getResourceName gives the id's package:type/entry form, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers are not made to catch it;
    // the message holds the single id that stopped binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
