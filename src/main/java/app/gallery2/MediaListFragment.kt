/*
 * A bottom-sheet list of media that wires its own dependency component. It wraps its context,
 * creates the component manager lazily under a lock, and injects prefAppearance once on attach.
 * onPostBind turns each row into a display-only item and, for images, starts an EXIF load tied to
 * the fragment's lifecycleScope, keeping the job on the row so a rebind can cancel it.
 */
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
import app.gallery.setFragmentNavBarColor
import app.ui.InsetsUtils
import app.di2.FragmentComponentManager
import android.content.ContextWrapper
import app.di3.AppServices
import app.util3.AndroidUtils
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import app.gallery.BottomSheetFragment
import app.media.list.MediaItemListener
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.MediaItemListBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class MediaListFragment : BottomSheetFragment(DialogType(9), true), MediaItemListener, GeneratedComponentManager<Any> {

  /**
   * Created once by initializeComponentContext and then returned by every getContext call.
   */
  var componentContext: ContextWrapper? = null

  var disableGetContextFix: Boolean = false

  /**
   * Volatile so that a manager written under the lock in generatedComponent is seen by threads
   * that check it without the lock.
   */
  @Volatile var componentManager: FragmentComponentManager? = null

  @Inject
  lateinit var prefAppearance: PrefAppearance

  val componentManagerLock: Any = Any()

  /**
   * Both onAttach overloads call inject; this flag makes the second call do nothing.
   */
  var injected: Boolean = false

  fun initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  fun inject() {
    if (!injected) {
      injected = true
      // The cast throws ClassCastException if the generated component is not AppServices.
      prefAppearance = (generatedComponent() as AppServices).component.prefAppearanceProvider.get() as PrefAppearance
    }
  }

  /**
   * Rows in this list have no click, selection, thumbnail or long-click behaviour, so these
   * callbacks are empty.
   */
  fun onItemClick(media: Media?, holder: BaseViewHolder) {}

  fun onItemSelected(media: Media) {}

  override fun onPostBind(media: Media, holder: BaseViewHolder) {
    // Holders of other types are left as they were bound.
    val vh = holder as? MediaItemViewHolder ?: return
    // Removing the listener, clickability and foreground makes the row display-only, with no touch
    // feedback.
    vh.itemView.setOnClickListener(null)
    vh.itemView.isClickable = false
    vh.itemView.foreground = null
    val bnd = vh.binding as MediaItemListBinding
    bnd.menu.setVisibility(View.GONE)
    if (media.type == Media.Type.IMAGE) {
      // INVISIBLE keeps the EXIF line's space while the load runs, while GONE collapses it for
      // non-images.
      bnd.exifText.setVisibility(View.INVISIBLE)
      // Cancels the holder's previous load so an old result is not shown on this item.
      // The holder's running load is kept in the row's tag.
      (vh.itemView.getTag(R.id.exifText) as? Job)?.cancel(null)
      // The job runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
      // destroyed.
      vh.itemView.setTag(R.id.exifText, lifecycleScope.launch { ExifLoader(media, vh).load(this) })
    } else {
      bnd.exifText.setVisibility(View.GONE)
    }
  }

  override fun getContext(): Context? {
    // Returns null while the fragment has no host context, unless the fix is disabled; in every
    // other case it returns the wrapped component context.
    if (super.getContext() == null && !disableGetContextFix) return null
    initializeComponentContext()
    return componentContext
  }

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  override fun generatedComponent(): Any {
    // The outer check avoids the lock once the manager exists. The inner check stops two threads
    // that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    // It is non-null here because it was assigned above.
    return componentManager!!.generatedComponent()
  }

  fun onThumbnailReady(media: Media?, thumbnailImageView: ImageView?) {}

  override fun onItemLongClick(media: Media) {}

  override fun onAttach(context: Context) {
    super.onAttach(context)
    initializeComponentContext()
    inject()
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    // The cloned inflater uses the component context wrapper, so views inflated by this fragment
    // get that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
  }

  override fun onResume() {
    super.onResume()
    setFragmentNavBarColor(R.color.bg_main_bottom)
  }

  override fun onStart() {
    super.onStart()
    setupSheet()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.window?.setDimAmount(0f)
    // The system bars pad the sheet so its list ends above the navigation bar.
    InsetsUtils.applyInsets(view) { insets -> view.setPadding(insets.left, 0, insets.right, insets.bottom) }
    withBinding(ActionDispatcher(this, 8, view))
  }

  override fun isSwipeEnabled(): Boolean = false

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val context = componentContext
    // Fails when the fragment is attached again to a different activity than the one its wrapped
    // context belongs to.
    AndroidUtils.checkState(context == null || FragmentComponentManager.findActivity(context) === activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    initializeComponentContext()
    inject()
  }
}
