/*
 * Wraps the view tree of the dialog_create_cluster layout in an object that holds one typed, final
 * reference per required child view. inflate builds the tree from the layout resource and passes
 * its root to bind. bind looks up each id in a fixed order, casts each result to its declared
 * type, and builds the instance only when every lookup succeeds. The first id found missing stops
 * the lookups and is reported by resource name in a NullPointerException. Callers then read the
 * public fields directly and use getRoot as the view to display.
 */
package com.easy.apps.garbebex.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

public final class DialogCreateClusterBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Outermost view of the layout. bind casts the root it receives to LinearLayoutCompat, so a root
   * of any other type fails with ClassCastException before this field is ever set. It is private
   * and reached only through getRoot.
   */
  @androidx.annotation.NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  /**
   * Holds a nested binding rather than a view. bind finds the view with id bannerAds and passes it
   * to BannerAdsBinding.bind, so the included layout's children are reached through this object.
   */
  @androidx.annotation.NonNull
  public final BannerAdsBinding bannerAds;

  /**
   * One of three required MaterialCheckBox references, alongside checkboxImage and checkboxVideo.
   * A layout that drops any one of them makes bind throw.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox checkboxAudio;

  /**
   * A LinearLayoutCompat, not a checkbox. It is looked up from rootView independently of the
   * checkboxes, so bind succeeds whether or not it is their parent.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat checkboxFrame;

  @androidx.annotation.NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox checkboxImage;

  @androidx.annotation.NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox checkboxVideo;

  /**
   * Typed as AppCompatImageView here, while DialogFolderIncludeExcludeBinding casts the same id
   * confirm to MaterialTextView. The cast follows the view declared in each layout, not the shared
   * id.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView confirm;

  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView durationFilterBox;

  /**
   * Looked up alongside startDuration and endDuration. bind only checks that all three exist and
   * sets no values or listeners on them.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.slider.RangeSlider durationFilterSlideBar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView endDuration;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView endSize;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText extFilterEditText;

  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView folderFilterBox;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat folderFilterContainer;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView folderFilterTextView;

  /**
   * Separate from nameFilterEditText, though both are TextInputEditText. Swapping their ids in the
   * layout would still pass bind, because each is found by id alone.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText nameEdittext;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText nameFilterEditText;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout navBarBox;

  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView sizeFilterBox;

  /**
   * Looked up alongside startSize and endSize. Like the duration slider, it is handed over without
   * any range or value set by this class.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.slider.RangeSlider sizeFilterSlideBar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView startDuration;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView startSize;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout statusBarBox;

  /**
   * A TextInputLayout found by its own id. bind does not check which edit text, if any, it wraps.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputLayout textField;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Private, so instances come only from bind, either directly or through inflate. It stores each
   * argument as given and performs no checks of its own; it relies on bind having already rejected
   * missing views.
   */
  private DialogCreateClusterBinding(
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @androidx.annotation.NonNull BannerAdsBinding bannerAds,
      @androidx.annotation.NonNull com.google.android.material.checkbox.MaterialCheckBox checkboxAudio,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat checkboxFrame,
      @androidx.annotation.NonNull com.google.android.material.checkbox.MaterialCheckBox checkboxImage,
      @androidx.annotation.NonNull com.google.android.material.checkbox.MaterialCheckBox checkboxVideo,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView confirm,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView durationFilterBox,
      @androidx.annotation.NonNull com.google.android.material.slider.RangeSlider durationFilterSlideBar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView endDuration,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView endSize,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText extFilterEditText,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView folderFilterBox,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat folderFilterContainer,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView folderFilterTextView,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText nameEdittext,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText nameFilterEditText,
      @androidx.annotation.NonNull android.widget.FrameLayout navBarBox,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView sizeFilterBox,
      @androidx.annotation.NonNull com.google.android.material.slider.RangeSlider sizeFilterSlideBar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView startDuration,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView startSize,
      @androidx.annotation.NonNull android.widget.FrameLayout statusBarBox,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout textField,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.checkboxAudio = checkboxAudio;
    this.checkboxFrame = checkboxFrame;
    this.checkboxImage = checkboxImage;
    this.checkboxVideo = checkboxVideo;
    this.confirm = confirm;
    this.durationFilterBox = durationFilterBox;
    this.durationFilterSlideBar = durationFilterSlideBar;
    this.endDuration = endDuration;
    this.endSize = endSize;
    this.extFilterEditText = extFilterEditText;
    this.folderFilterBox = folderFilterBox;
    this.folderFilterContainer = folderFilterContainer;
    this.folderFilterTextView = folderFilterTextView;
    this.nameEdittext = nameEdittext;
    this.nameFilterEditText = nameFilterEditText;
    this.navBarBox = navBarBox;
    this.sizeFilterBox = sizeFilterBox;
    this.sizeFilterSlideBar = sizeFilterSlideBar;
    this.startDuration = startDuration;
    this.startSize = startSize;
    this.statusBarBox = statusBarBox;
    this.textField = textField;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogCreateClusterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Short form of inflate(inflater, null, false). With no parent, the root's layout attributes
    // are not resolved against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogCreateClusterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the layout's own root rather than the parent. parent is still passed so that the
    // root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.dialog_create_cluster, parent, false);
    // Attaching happens here instead. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind means inflated views and views supplied from elsewhere face the same
    // lookups and the same failure rules.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogCreateClusterBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported after the block.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after the block, while
    // success returns from inside it, so the code after the block runs only when a view is
    // missing. For example, if checkboxImage is absent, id still holds R.id.checkboxImage at the
    // break, and the ids from checkboxVideo through toolbar are never looked up.
    missingId: {
      id = R.id.bannerAds;
      // findChildViewById searches beneath rootView and yields null when nothing matches, which is
      // the case each check below tests.
      View bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything BannerAdsBinding.bind throws propagates
      // before the later ids are checked.
      BannerAdsBinding binding_bannerAds = BannerAdsBinding.bind(bannerAds);

      id = R.id.checkboxAudio;
      // The cast applies to whatever view was found. A view with this id but a different class
      // fails with ClassCastException, not with the missing-id message.
      com.google.android.material.checkbox.MaterialCheckBox checkboxAudio = (com.google.android.material.checkbox.MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxAudio == null) {
        break missingId;
      }

      id = R.id.checkboxFrame;
      androidx.appcompat.widget.LinearLayoutCompat checkboxFrame = (androidx.appcompat.widget.LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (checkboxFrame == null) {
        break missingId;
      }

      id = R.id.checkboxImage;
      com.google.android.material.checkbox.MaterialCheckBox checkboxImage = (com.google.android.material.checkbox.MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.checkboxVideo;
      com.google.android.material.checkbox.MaterialCheckBox checkboxVideo = (com.google.android.material.checkbox.MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxVideo == null) {
        break missingId;
      }

      id = R.id.confirm;
      androidx.appcompat.widget.AppCompatImageView confirm = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.durationFilterBox;
      com.google.android.material.card.MaterialCardView durationFilterBox = (com.google.android.material.card.MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (durationFilterBox == null) {
        break missingId;
      }

      id = R.id.durationFilterSlideBar;
      com.google.android.material.slider.RangeSlider durationFilterSlideBar = (com.google.android.material.slider.RangeSlider) ViewBindings.findChildViewById(rootView, id);
      if (durationFilterSlideBar == null) {
        break missingId;
      }

      id = R.id.endDuration;
      androidx.appcompat.widget.AppCompatTextView endDuration = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (endDuration == null) {
        break missingId;
      }

      id = R.id.endSize;
      androidx.appcompat.widget.AppCompatTextView endSize = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (endSize == null) {
        break missingId;
      }

      id = R.id.extFilterEditText;
      com.google.android.material.textfield.TextInputEditText extFilterEditText = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (extFilterEditText == null) {
        break missingId;
      }

      id = R.id.folderFilterBox;
      com.google.android.material.card.MaterialCardView folderFilterBox = (com.google.android.material.card.MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (folderFilterBox == null) {
        break missingId;
      }

      id = R.id.folderFilterContainer;
      androidx.appcompat.widget.LinearLayoutCompat folderFilterContainer = (androidx.appcompat.widget.LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (folderFilterContainer == null) {
        break missingId;
      }

      id = R.id.folderFilterTextView;
      androidx.appcompat.widget.AppCompatTextView folderFilterTextView = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (folderFilterTextView == null) {
        break missingId;
      }

      id = R.id.nameEdittext;
      com.google.android.material.textfield.TextInputEditText nameEdittext = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEdittext == null) {
        break missingId;
      }

      id = R.id.nameFilterEditText;
      com.google.android.material.textfield.TextInputEditText nameFilterEditText = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameFilterEditText == null) {
        break missingId;
      }

      id = R.id.navBarBox;
      android.widget.FrameLayout navBarBox = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navBarBox == null) {
        break missingId;
      }

      id = R.id.sizeFilterBox;
      com.google.android.material.card.MaterialCardView sizeFilterBox = (com.google.android.material.card.MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (sizeFilterBox == null) {
        break missingId;
      }

      id = R.id.sizeFilterSlideBar;
      com.google.android.material.slider.RangeSlider sizeFilterSlideBar = (com.google.android.material.slider.RangeSlider) ViewBindings.findChildViewById(rootView, id);
      if (sizeFilterSlideBar == null) {
        break missingId;
      }

      id = R.id.startDuration;
      androidx.appcompat.widget.AppCompatTextView startDuration = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (startDuration == null) {
        break missingId;
      }

      id = R.id.startSize;
      androidx.appcompat.widget.AppCompatTextView startSize = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (startSize == null) {
        break missingId;
      }

      id = R.id.statusBarBox;
      android.widget.FrameLayout statusBarBox = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusBarBox == null) {
        break missingId;
      }

      id = R.id.textField;
      com.google.android.material.textfield.TextInputLayout textField = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and the arguments must follow the constructor's
      // parameter order. Several neighbours share a type, such as startDuration and startSize,
      // which are both AppCompatTextView, so a swap would still compile and would silently cross
      // the fields.
      return new DialogCreateClusterBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          binding_bannerAds, checkboxAudio, checkboxFrame, checkboxImage, checkboxVideo, confirm,
          durationFilterBox, durationFilterSlideBar, endDuration, endSize, extFilterEditText,
          folderFilterBox, folderFilterContainer, folderFilterTextView, nameEdittext,
          nameFilterEditText, navBarBox, sizeFilterBox, sizeFilterSlideBar, startDuration,
          startSize, statusBarBox, textField, toolbar);
    }
    // getResourceName turns the int id into its full resource name. When the toolbar lookup fails,
    // for example, the message ends in id/toolbar instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view. Once that one is restored, the next missing id, if any,
    // shows up on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
