package app.gallery2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import renmero.items.Media
import renmero.prefs.PrefAppearance
import app.ui.actions.ActionDispatcher
import app.gallery.holders.BaseViewHolder
import app.gallery.holders.ExifLoader
import app.gallery.holders.MediaItemViewHolder
import app.gallery.AppUtils
import app.gallery.BottomSheetFragment
import app.media.list.MediaItemListener
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.MediaItemListBinding
import com.google.android.gms.internal.measurement.a4_2
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet whose items are display only. Click, long click, selection and thumbnail callbacks
 * are left empty on purpose of the listener contract.
 */
class MediaListFragment : BottomSheetFragment(BindingFactory(9), true), MediaItemListener, to.b_2 {

  /**
   * These fields are set lazily on the first attach or getContext call. componentManager is
   * volatile for the double-checked lock in j().
   */
  var componentContext: ro.j? = null

  var disableGetContextFix: Boolean = false

  @Volatile var componentManager: ro.f_2? = null

  @Inject
  lateinit var prefAppearance: PrefAppearance

  val componentManagerLock: Any = Any()

  var injected: Boolean = false

  /**
   * Runs only once. Later calls keep the first wrapper.
   */
  fun initializeComponentContext() {
    if (componentContext == null) {
      componentContext = ro.j(super.getContext(), this)
      disableGetContextFix = er.d_2.p(super.getContext())
    }
  }

  fun inject() {
    if (!injected) {
      // The flag is set before injecting, so a second attach does not inject again.
      injected = true
      (j() as MediaListFragmentInjector).injectMediaListFragment(this)
    }
  }

  override fun onItemClick(media: Media?, holder: BaseViewHolder) {}

  override fun onItemSelected(media: Media) {}

  override fun onBindItem(media: Media, holder: BaseViewHolder) {
    // Holders of other types are left untouched.
    val vh = holder as? MediaItemViewHolder ?: return
    // Holders are recycled, so the click listener, foreground and menu state are reset on every
    // bind.
    vh.itemView.setOnClickListener(null)
    vh.itemView.isClickable = false
    vh.itemView.foreground = null
    val bnd = vh.binding as MediaItemListBinding
    bnd.menu.setVisibility(View.GONE)
    if (media.getType() == Media.Type.IMAGE) {
      // INVISIBLE keeps the row height while EXIF loads. Other types use GONE.
      bnd.exifText.setVisibility(View.INVISIBLE)
      // Cancels the holder's previous load so an old result is not shown on this item.
      vh.exifJob?.cancel(null)
      vh.exifJob = vh.adapter.scope.launch(block = ExifLoader(media, vh))
    } else {
      bnd.exifText.setVisibility(View.GONE)
    }
  }

  override fun getContext(): Context? {
    // With no host context this returns null unless the flag is set. Otherwise it returns the
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) return null
    initializeComponentContext()
    return componentContext
  }

  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
    a4_2.p(this, super.getDefaultViewModelProviderFactory())

  /**
   * Double-checked locking: a volatile read outside the lock and a second check inside it, so only
   * one manager is created.
   */
  override fun j(): Any {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = ro.f_2(this)
        }
      }
    }
    return componentManager!!.j()
  }

  override fun onThumbnailReady(media: Media?, thumbnailImageView: ImageView?) {}

  override fun onItemLongClick(media: Media) {}

  override fun onAttach(context: Context) {
    super.onAttach(context)
    initializeComponentContext()
    inject()
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    // The inflater is cloned with the wrapper so inflated views get the component context.
    return inflater.cloneInContext(ro.j(inflater, this))
  }

  override fun onResume() {
    super.onResume()
    AppUtils.updateSystemBars(this)
    AppUtils.setNavigationBarColor(this, R.color.bg_main_bottom)
  }

  override fun onStart() {
    super.onStart()
    setupSheet()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.window?.setDimAmount(0f)
    AppUtils.applyWindowInsets(view)
    withBinding(ActionDispatcher(this, 8, view))
  }

  override fun isSwipeEnabled(): Boolean = false

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val context = componentContext
    // Re-attaching to a different activity fails this check. The first attach passes because
    // componentContext is still null.
    se.t1_2.i(context == null || ro.f_2.b(context) === activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    initializeComponentContext()
    inject()
  }
}
