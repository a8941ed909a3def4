/*
 * Connects the views of the filter-editing screen layout to typed, final fields so callers can
 * reach each view without searching for it by id. Control runs one way: an inflate overload
 * inflates the layout, bind looks up every required child id in a fixed order, and the private
 * constructor stores what was found. If any id is absent, bind stops at the first missing one and
 * throws a NullPointerException naming it, so a binding object exists only when every view was
 * found. Three child views are not stored as views but wrapped in their own binding types through
 * those types' bind methods.
 */
package com.easy.apps.garbebex.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, directly or through inflate. The fields are final and assigned
 * once, so a binding keeps pointing at the same view objects for as long as it is held.
 */
public final class FragmentEditImgFilterBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. It is kept private and exposed only through
   * getRoot, which is how the ViewBinding contract hands the screen's top view to its host.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView bottomBox;

  @NonNull
  public final AppCompatImageView confirm;

  /**
   * A nested binding object, not a View. bind finds the child with id controllerDuotone and passes
   * it to FilterControllerDuotoneBinding.bind, so the inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final FilterControllerDuotoneBinding controllerDuotone;

  @NonNull
  public final FilterControllerHighlightBinding controllerHighlight;

  /**
   * The field name and its type do not share a stem: it is found by the id controllerSeek but
   * typed as FilterControllerScalingBinding. Renaming either one means updating the id lookup and
   * this declaration together.
   */
  @NonNull
  public final FilterControllerScalingBinding controllerSeek;

  /**
   * Each filter entry in this layout is stored as three fields that share a stem: a GLSurfaceView,
   * a FrameLayout with the suffix Frame, and an AppCompatImageView with the suffix Image. This
   * pattern repeats for every filter through filterVignette.
   */
  @NonNull
  public final GLSurfaceView filterAutoFix;

  @NonNull
  public final FrameLayout filterAutoFixFrame;

  @NonNull
  public final AppCompatImageView filterAutoFixImage;

  /**
   * The LinearLayoutCompat that holds the filter entries. It is found by id like every other view,
   * so the ids nested inside it must still be unique across the whole layout.
   */
  @NonNull
  public final LinearLayoutCompat filterBox;

  @NonNull
  public final FrameLayout filterControllerBox;

  @NonNull
  public final GLSurfaceView filterCrossProcess;

  @NonNull
  public final FrameLayout filterCrossProcessFrame;

  @NonNull
  public final AppCompatImageView filterCrossProcessImage;

  @NonNull
  public final GLSurfaceView filterDocumentary;

  @NonNull
  public final FrameLayout filterDocumentaryFrame;

  @NonNull
  public final AppCompatImageView filterDocumentaryImage;

  @NonNull
  public final GLSurfaceView filterDuoTone;

  @NonNull
  public final FrameLayout filterDuoToneFrame;

  @NonNull
  public final AppCompatImageView filterDuoToneImage;

  @NonNull
  public final GLSurfaceView filterFillLight;

  @NonNull
  public final FrameLayout filterFillLightFrame;

  @NonNull
  public final AppCompatImageView filterFillLightImage;

  @NonNull
  public final GLSurfaceView filterFishEye;

  @NonNull
  public final FrameLayout filterFishEyeFrame;

  @NonNull
  public final AppCompatImageView filterFishEyeImage;

  @NonNull
  public final GLSurfaceView filterGrain;

  @NonNull
  public final FrameLayout filterGrainFrame;

  @NonNull
  public final AppCompatImageView filterGrainImage;

  @NonNull
  public final GLSurfaceView filterHighlight;

  @NonNull
  public final FrameLayout filterHighlightFrame;

  @NonNull
  public final AppCompatImageView filterHighlightImage;

  @NonNull
  public final GLSurfaceView filterLomoish;

  @NonNull
  public final FrameLayout filterLomoishFrame;

  @NonNull
  public final AppCompatImageView filterLomoishImage;

  @NonNull
  public final GLSurfaceView filterNegative;

  @NonNull
  public final FrameLayout filterNegativeFrame;

  @NonNull
  public final AppCompatImageView filterNegativeImage;

  @NonNull
  public final GLSurfaceView filterNone;

  @NonNull
  public final FrameLayout filterNoneFrame;

  @NonNull
  public final AppCompatImageView filterNoneImage;

  @NonNull
  public final GLSurfaceView filterPosterize;

  @NonNull
  public final FrameLayout filterPosterizeFrame;

  @NonNull
  public final AppCompatImageView filterPosterizeImage;

  @NonNull
  public final GLSurfaceView filterSepia;

  @NonNull
  public final FrameLayout filterSepiaFrame;

  @NonNull
  public final AppCompatImageView filterSepiaImage;

  @NonNull
  public final GLSurfaceView filterSharpen;

  @NonNull
  public final FrameLayout filterSharpenFrame;

  @NonNull
  public final AppCompatImageView filterSharpenImage;

  @NonNull
  public final GLSurfaceView filterVignette;

  @NonNull
  public final FrameLayout filterVignetteFrame;

  @NonNull
  public final AppCompatImageView filterVignetteImage;

  /**
   * image, imageFrame and imageView follow the same three-type pattern as the filter entries but
   * carry no filter stem in their names.
   */
  @NonNull
  public final GLSurfaceView image;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Its type comes from the gestures library imported above. The cast in bind requires the view
   * with id scaleFrame to be that exact class or a subclass.
   */
  @NonNull
  public final GestureFrameLayout scaleFrame;

  @NonNull
  public final GLSurfaceView targetImage;

  @NonNull
  public final FrameLayout targetImageFrame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarDivider;

  /**
   * Takes every found view by position. Many neighbouring parameters share a type, such as
   * GLSurfaceView and FrameLayout, so swapping two of them in the call from bind would still
   * compile and would silently wire a field to the wrong view.
   */
  private FragmentEditImgFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView bottomBox, @NonNull AppCompatImageView confirm,
      @NonNull FilterControllerDuotoneBinding controllerDuotone,
      @NonNull FilterControllerHighlightBinding controllerHighlight,
      @NonNull FilterControllerScalingBinding controllerSeek,
      @NonNull GLSurfaceView filterAutoFix, @NonNull FrameLayout filterAutoFixFrame,
      @NonNull AppCompatImageView filterAutoFixImage, @NonNull LinearLayoutCompat filterBox,
      @NonNull FrameLayout filterControllerBox, @NonNull GLSurfaceView filterCrossProcess,
      @NonNull FrameLayout filterCrossProcessFrame,
      @NonNull AppCompatImageView filterCrossProcessImage,
      @NonNull GLSurfaceView filterDocumentary, @NonNull FrameLayout filterDocumentaryFrame,
      @NonNull AppCompatImageView filterDocumentaryImage, @NonNull GLSurfaceView filterDuoTone,
      @NonNull FrameLayout filterDuoToneFrame, @NonNull AppCompatImageView filterDuoToneImage,
      @NonNull GLSurfaceView filterFillLight, @NonNull FrameLayout filterFillLightFrame,
      @NonNull AppCompatImageView filterFillLightImage, @NonNull GLSurfaceView filterFishEye,
      @NonNull FrameLayout filterFishEyeFrame, @NonNull AppCompatImageView filterFishEyeImage,
      @NonNull GLSurfaceView filterGrain, @NonNull FrameLayout filterGrainFrame,
      @NonNull AppCompatImageView filterGrainImage, @NonNull GLSurfaceView filterHighlight,
      @NonNull FrameLayout filterHighlightFrame, @NonNull AppCompatImageView filterHighlightImage,
      @NonNull GLSurfaceView filterLomoish, @NonNull FrameLayout filterLomoishFrame,
      @NonNull AppCompatImageView filterLomoishImage, @NonNull GLSurfaceView filterNegative,
      @NonNull FrameLayout filterNegativeFrame, @NonNull AppCompatImageView filterNegativeImage,
      @NonNull GLSurfaceView filterNone, @NonNull FrameLayout filterNoneFrame,
      @NonNull AppCompatImageView filterNoneImage, @NonNull GLSurfaceView filterPosterize,
      @NonNull FrameLayout filterPosterizeFrame, @NonNull AppCompatImageView filterPosterizeImage,
      @NonNull GLSurfaceView filterSepia, @NonNull FrameLayout filterSepiaFrame,
      @NonNull AppCompatImageView filterSepiaImage, @NonNull GLSurfaceView filterSharpen,
      @NonNull FrameLayout filterSharpenFrame, @NonNull AppCompatImageView filterSharpenImage,
      @NonNull GLSurfaceView filterVignette, @NonNull FrameLayout filterVignetteFrame,
      @NonNull AppCompatImageView filterVignetteImage, @NonNull GLSurfaceView image,
      @NonNull FrameLayout imageFrame, @NonNull AppCompatImageView imageView,
      @NonNull GestureFrameLayout scaleFrame, @NonNull GLSurfaceView targetImage,
      @NonNull FrameLayout targetImageFrame, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarDivider) {
    // The assignments follow the parameter order one for one. A new view needs a field, a
    // parameter, an assignment and an argument in bind, all kept in the same relative position.
    this.rootView = rootView;
    this.bottomBox = bottomBox;
    this.confirm = confirm;
    this.controllerDuotone = controllerDuotone;
    this.controllerHighlight = controllerHighlight;
    this.controllerSeek = controllerSeek;
    this.filterAutoFix = filterAutoFix;
    this.filterAutoFixFrame = filterAutoFixFrame;
    this.filterAutoFixImage = filterAutoFixImage;
    this.filterBox = filterBox;
    this.filterControllerBox = filterControllerBox;
    this.filterCrossProcess = filterCrossProcess;
    this.filterCrossProcessFrame = filterCrossProcessFrame;
    this.filterCrossProcessImage = filterCrossProcessImage;
    this.filterDocumentary = filterDocumentary;
    this.filterDocumentaryFrame = filterDocumentaryFrame;
    this.filterDocumentaryImage = filterDocumentaryImage;
    this.filterDuoTone = filterDuoTone;
    this.filterDuoToneFrame = filterDuoToneFrame;
    this.filterDuoToneImage = filterDuoToneImage;
    this.filterFillLight = filterFillLight;
    this.filterFillLightFrame = filterFillLightFrame;
    this.filterFillLightImage = filterFillLightImage;
    this.filterFishEye = filterFishEye;
    this.filterFishEyeFrame = filterFishEyeFrame;
    this.filterFishEyeImage = filterFishEyeImage;
    this.filterGrain = filterGrain;
    this.filterGrainFrame = filterGrainFrame;
    this.filterGrainImage = filterGrainImage;
    this.filterHighlight = filterHighlight;
    this.filterHighlightFrame = filterHighlightFrame;
    this.filterHighlightImage = filterHighlightImage;
    this.filterLomoish = filterLomoish;
    this.filterLomoishFrame = filterLomoishFrame;
    this.filterLomoishImage = filterLomoishImage;
    this.filterNegative = filterNegative;
    this.filterNegativeFrame = filterNegativeFrame;
    this.filterNegativeImage = filterNegativeImage;
    this.filterNone = filterNone;
    this.filterNoneFrame = filterNoneFrame;
    this.filterNoneImage = filterNoneImage;
    this.filterPosterize = filterPosterize;
    this.filterPosterizeFrame = filterPosterizeFrame;
    this.filterPosterizeImage = filterPosterizeImage;
    this.filterSepia = filterSepia;
    this.filterSepiaFrame = filterSepiaFrame;
    this.filterSepiaImage = filterSepiaImage;
    this.filterSharpen = filterSharpen;
    this.filterSharpenFrame = filterSharpenFrame;
    this.filterSharpenImage = filterSharpenImage;
    this.filterVignette = filterVignette;
    this.filterVignetteFrame = filterVignetteFrame;
    this.filterVignetteImage = filterVignetteImage;
    this.image = image;
    this.imageFrame = imageFrame;
    this.imageView = imageView;
    this.scaleFrame = scaleFrame;
    this.targetImage = targetImage;
    this.targetImageFrame = targetImageFrame;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  /**
   * Returns the ConstraintLayout that bind received, not a new view, so it is the same object the
   * host attaches or returns as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * cannot build layout params for the root from a parent, so whoever later adds the root supplies
   * them.
   */
  @NonNull
  public static FragmentEditImgFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must not be null, because the addView call
   * below runs on it directly.
   */
  @NonNull
  public static FragmentEditImgFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. With true, LayoutInflater would return the parent instead
    // of the layout's own root, and bind needs the layout root to search and to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_edit_img_filter, parent, false);
    // Attaching is done here by hand after inflating, so the returned binding's root is the
    // inflated layout whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup and the missing-view check happen in bind, so both inflate paths and direct
    // callers of bind share one set of rules.
    return bind(root);
  }

  /**
   * Accepts any view, but the result is only valid if rootView is a ConstraintLayout and contains
   * every required id with the expected class. Otherwise it throws instead of returning a partly
   * filled binding.
   */
  @NonNull
  public static FragmentEditImgFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A break skips the rest of the block, so after the
    // block this variable still names the view that was not found, and the error message is built
    // from it.
    int id;
    // A labelled block used as a single exit: each failed lookup breaks out of it to the throw at
    // the end. The only other way out is the return inside it.
    missingId: {
      id = R.id.bottomBox;
      // ViewBindings.findChildViewById returns null when no view with this id is found; that null
      // is the signal for the break. A view found with the right id but the wrong class fails at
      // the cast with ClassCastException instead, and never reaches the missing-id message.
      HorizontalScrollView bottomBox = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBox == null) {
        break missingId;
      }

      // Lookups run in field order, and only the first failure is reported. For example, if both
      // confirm and toolbar were missing, the message would name confirm, because it is checked
      // here, long before toolbar.
      id = R.id.confirm;
      AppCompatImageView confirm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.controllerDuotone;
      // Kept as a plain View, because only its presence is checked here. The cast-free lookup
      // means any view class is accepted for this id.
      View controllerDuotone = ViewBindings.findChildViewById(rootView, id);
      if (controllerDuotone == null) {
        break missingId;
      }
      // The nested bind is called right after the presence check. Its result, not the View, goes
      // to the constructor.
      FilterControllerDuotoneBinding bindingControllerDuotone = FilterControllerDuotoneBinding.bind(controllerDuotone);

      id = R.id.controllerHighlight;
      View controllerHighlight = ViewBindings.findChildViewById(rootView, id);
      if (controllerHighlight == null) {
        break missingId;
      }
      FilterControllerHighlightBinding bindingControllerHighlight = FilterControllerHighlightBinding.bind(controllerHighlight);

      id = R.id.controllerSeek;
      View controllerSeek = ViewBindings.findChildViewById(rootView, id);
      if (controllerSeek == null) {
        break missingId;
      }
      // Same pattern as the two controllers above. The local name bindingControllerSeek is what is
      // passed to the constructor in the controllerSeek position.
      FilterControllerScalingBinding bindingControllerSeek = FilterControllerScalingBinding.bind(controllerSeek);

      // The first of the per-filter triples. Each filter checks its GLSurfaceView, then its Frame,
      // then its Image, so a filter missing both its surface and its frame is reported by the
      // surface id.
      id = R.id.filterAutoFix;
      GLSurfaceView filterAutoFix = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterAutoFix == null) {
        break missingId;
      }

      id = R.id.filterAutoFixFrame;
      FrameLayout filterAutoFixFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterAutoFixFrame == null) {
        break missingId;
      }

      id = R.id.filterAutoFixImage;
      AppCompatImageView filterAutoFixImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterAutoFixImage == null) {
        break missingId;
      }

      // filterBox and filterControllerBox sit between the AutoFix and CrossProcess triples because
      // lookups follow alphabetical field order, not the order of views in the layout.
      id = R.id.filterBox;
      LinearLayoutCompat filterBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (filterBox == null) {
        break missingId;
      }

      id = R.id.filterControllerBox;
      FrameLayout filterControllerBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterControllerBox == null) {
        break missingId;
      }

      // From here to filterVignetteImage the same three lookups repeat for each filter stem.
      // Adding a filter means inserting its three lookups, three fields, three parameters and
      // three arguments at matching positions.
      id = R.id.filterCrossProcess;
      GLSurfaceView filterCrossProcess = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterCrossProcess == null) {
        break missingId;
      }

      id = R.id.filterCrossProcessFrame;
      FrameLayout filterCrossProcessFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterCrossProcessFrame == null) {
        break missingId;
      }

      id = R.id.filterCrossProcessImage;
      AppCompatImageView filterCrossProcessImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterCrossProcessImage == null) {
        break missingId;
      }

      id = R.id.filterDocumentary;
      GLSurfaceView filterDocumentary = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterDocumentary == null) {
        break missingId;
      }

      id = R.id.filterDocumentaryFrame;
      FrameLayout filterDocumentaryFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterDocumentaryFrame == null) {
        break missingId;
      }

      id = R.id.filterDocumentaryImage;
      AppCompatImageView filterDocumentaryImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterDocumentaryImage == null) {
        break missingId;
      }

      id = R.id.filterDuoTone;
      GLSurfaceView filterDuoTone = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterDuoTone == null) {
        break missingId;
      }

      id = R.id.filterDuoToneFrame;
      FrameLayout filterDuoToneFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterDuoToneFrame == null) {
        break missingId;
      }

      id = R.id.filterDuoToneImage;
      AppCompatImageView filterDuoToneImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterDuoToneImage == null) {
        break missingId;
      }

      id = R.id.filterFillLight;
      GLSurfaceView filterFillLight = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterFillLight == null) {
        break missingId;
      }

      id = R.id.filterFillLightFrame;
      FrameLayout filterFillLightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterFillLightFrame == null) {
        break missingId;
      }

      id = R.id.filterFillLightImage;
      AppCompatImageView filterFillLightImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterFillLightImage == null) {
        break missingId;
      }

      id = R.id.filterFishEye;
      GLSurfaceView filterFishEye = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterFishEye == null) {
        break missingId;
      }

      id = R.id.filterFishEyeFrame;
      FrameLayout filterFishEyeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterFishEyeFrame == null) {
        break missingId;
      }

      id = R.id.filterFishEyeImage;
      AppCompatImageView filterFishEyeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterFishEyeImage == null) {
        break missingId;
      }

      id = R.id.filterGrain;
      GLSurfaceView filterGrain = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterGrain == null) {
        break missingId;
      }

      id = R.id.filterGrainFrame;
      FrameLayout filterGrainFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterGrainFrame == null) {
        break missingId;
      }

      id = R.id.filterGrainImage;
      AppCompatImageView filterGrainImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterGrainImage == null) {
        break missingId;
      }

      id = R.id.filterHighlight;
      GLSurfaceView filterHighlight = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterHighlight == null) {
        break missingId;
      }

      id = R.id.filterHighlightFrame;
      FrameLayout filterHighlightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterHighlightFrame == null) {
        break missingId;
      }

      id = R.id.filterHighlightImage;
      AppCompatImageView filterHighlightImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterHighlightImage == null) {
        break missingId;
      }

      id = R.id.filterLomoish;
      GLSurfaceView filterLomoish = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterLomoish == null) {
        break missingId;
      }

      id = R.id.filterLomoishFrame;
      FrameLayout filterLomoishFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLomoishFrame == null) {
        break missingId;
      }

      id = R.id.filterLomoishImage;
      AppCompatImageView filterLomoishImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterLomoishImage == null) {
        break missingId;
      }

      id = R.id.filterNegative;
      GLSurfaceView filterNegative = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterNegative == null) {
        break missingId;
      }

      id = R.id.filterNegativeFrame;
      FrameLayout filterNegativeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterNegativeFrame == null) {
        break missingId;
      }

      id = R.id.filterNegativeImage;
      AppCompatImageView filterNegativeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterNegativeImage == null) {
        break missingId;
      }

      // The None entry is looked up and required just like the others. The binding treats it as
      // one more triple, with no special handling.
      id = R.id.filterNone;
      GLSurfaceView filterNone = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterNone == null) {
        break missingId;
      }

      id = R.id.filterNoneFrame;
      FrameLayout filterNoneFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterNoneFrame == null) {
        break missingId;
      }

      id = R.id.filterNoneImage;
      AppCompatImageView filterNoneImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterNoneImage == null) {
        break missingId;
      }

      id = R.id.filterPosterize;
      GLSurfaceView filterPosterize = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterPosterize == null) {
        break missingId;
      }

      id = R.id.filterPosterizeFrame;
      FrameLayout filterPosterizeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterPosterizeFrame == null) {
        break missingId;
      }

      id = R.id.filterPosterizeImage;
      AppCompatImageView filterPosterizeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterPosterizeImage == null) {
        break missingId;
      }

      id = R.id.filterSepia;
      GLSurfaceView filterSepia = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterSepia == null) {
        break missingId;
      }

      id = R.id.filterSepiaFrame;
      FrameLayout filterSepiaFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterSepiaFrame == null) {
        break missingId;
      }

      id = R.id.filterSepiaImage;
      AppCompatImageView filterSepiaImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterSepiaImage == null) {
        break missingId;
      }

      id = R.id.filterSharpen;
      GLSurfaceView filterSharpen = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterSharpen == null) {
        break missingId;
      }

      id = R.id.filterSharpenFrame;
      FrameLayout filterSharpenFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterSharpenFrame == null) {
        break missingId;
      }

      id = R.id.filterSharpenImage;
      AppCompatImageView filterSharpenImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterSharpenImage == null) {
        break missingId;
      }

      id = R.id.filterVignette;
      GLSurfaceView filterVignette = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (filterVignette == null) {
        break missingId;
      }

      id = R.id.filterVignetteFrame;
      FrameLayout filterVignetteFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterVignetteFrame == null) {
        break missingId;
      }

      id = R.id.filterVignetteImage;
      AppCompatImageView filterVignetteImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterVignetteImage == null) {
        break missingId;
      }

      // The image triple is required like the filter triples. A layout without the id image stops
      // here even if every filter view exists.
      id = R.id.image;
      GLSurfaceView image = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      FrameLayout imageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast to GestureFrameLayout happens only after the lookup has returned a view, so a
      // wrong class for this id throws ClassCastException rather than producing the missing-id
      // message.
      id = R.id.scaleFrame;
      GestureFrameLayout scaleFrame = (GestureFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scaleFrame == null) {
        break missingId;
      }

      // targetImage and targetImageFrame form a pair, not a triple: there is no targetImage
      // AppCompatImageView field.
      id = R.id.targetImage;
      GLSurfaceView targetImage = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (targetImage == null) {
        break missingId;
      }

      id = R.id.targetImageFrame;
      FrameLayout targetImageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (targetImageFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every required id has been found with the expected type,
      // and only the root cast remains.
      id = R.id.toolbarDivider;
      FrameLayout toolbarDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another class
      // therefore fails with ClassCastException even when every child id is present.
      return new FragmentEditImgFilterBinding((ConstraintLayout) rootView, bottomBox, confirm,
          bindingControllerDuotone, bindingControllerHighlight, bindingControllerSeek,
          filterAutoFix, filterAutoFixFrame, filterAutoFixImage, filterBox, filterControllerBox,
          filterCrossProcess, filterCrossProcessFrame, filterCrossProcessImage, filterDocumentary,
          filterDocumentaryFrame, filterDocumentaryImage, filterDuoTone, filterDuoToneFrame,
          filterDuoToneImage, filterFillLight, filterFillLightFrame, filterFillLightImage,
          filterFishEye, filterFishEyeFrame, filterFishEyeImage, filterGrain, filterGrainFrame,
          filterGrainImage, filterHighlight, filterHighlightFrame, filterHighlightImage,
          filterLomoish, filterLomoishFrame, filterLomoishImage, filterNegative,
          filterNegativeFrame, filterNegativeImage, filterNone, filterNoneFrame, filterNoneImage,
          filterPosterize, filterPosterizeFrame, filterPosterizeImage, filterSepia,
          filterSepiaFrame, filterSepiaImage, filterSharpen, filterSharpenFrame,
          filterSharpenImage, filterVignette, filterVignetteFrame, filterVignetteImage, image,
          imageFrame, imageView, scaleFrame, targetImage, targetImageFrame, toolbar, toolbarDivider);
    }
    // Turns the integer id left in id into its resource name, of the form package:id/entry. For
    // example, a missing toolbar gives a name ending in id/toolbar, which makes the failure
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message starts with the fixed text followed by that
    // resource name. No binding is returned, so no field can ever hold null despite the NonNull
    // markings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
