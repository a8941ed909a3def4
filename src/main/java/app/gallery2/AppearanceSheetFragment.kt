/*
 * Bottom-sheet dialog for appearance settings that wires its own Hilt-style injection. It wraps
 * its context in a HiltContextWrapper, builds one FragmentComponentManager lazily under a lock,
 * and checks the generated component once on attach. When its view is created, it turns off
 * dimming; on Android 11 and later it also lays the window out without limits and adds an insets
 * listener. It binds the layout and a "folder_created" observer through FileSelectionClickHandler
 * callbacks. Swipe-to-dismiss is off, and dismissing sends "update_all" when hasChanged is set.
 */
package app.gallery2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.di2.FragmentComponentManager
import app.di2.HiltContextWrapper
import app.fileops.DeviceUtils
import app.gallery.BottomSheetFragment
import app.gallery.applyBackgroundGradient
import app.gallery.sendBroadcast
import app.gallery.setFragmentNavBarColor
import app.gallery.setLayoutNoLimits
import app.gallery.ui.FolderSelectFragment
import app.gallery.ui2.RootViewHelper
import app.util3.AndroidUtils
import com.easy.apps.garbebex.R
import com.google.android.gms.internal.measurement.DefaultViewModelFactories
import contextcheck.ContextUtils
import receivers.EntitlementObserver
import to.GeneratedComponentManager

class AppearanceSheetFragment : BottomSheetFragment(DialogType(6), true),
  GeneratedComponentManager {
  /**
   * Created once in ensureContext and returned by getContext instead of the base context.
   */
  private var contextWrapper: HiltContextWrapper? = null
  /**
   * Taken from ContextUtils.isGetContextFixDisabled; when true, getContext keeps returning the
   * wrapper even if the base context is null.
   */
  private var contextInjected = false
  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * published.
   */
  @Volatile
  private var componentManager: FragmentComponentManager? = null
  private var hasChanged = false
  private val componentLock = Any()
  private var injected = false
  val viewModel = FolderSelectFragment()

  override fun isSwipeEnabled(): Boolean = false

  override fun getContext(): Context? {
    // With no base context, null is returned unless contextInjected is set.
    if (super.getContext() == null && !contextInjected) {
      return null
    }

    ensureContext()
    return contextWrapper
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = contextWrapper
    // A second attach passes only if it uses the same activity as the existing wrapper; otherwise
    // checkState fails with this message.
    AndroidUtils.checkState(
      contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
    )
    ensureContext()
    inject()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureContext()
    inject()
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    // Views inflated for this fragment receive a context wrapped for it.
    return inflater.cloneInContext(HiltContextWrapper(inflater, this))
  }

  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    val superFactory = super.getDefaultViewModelProviderFactory()
    val defaultFactory = superFactory
    val p = DefaultViewModelFactories.getFragmentFactory(this, defaultFactory)
    return p
  }

  private fun inject() {
    // The flag makes the check run once, even though both onAttach overloads call it.
    if (!injected) {
      injected = true
      // The component has no members to inject; only its type is checked.
      generatedComponent() as AppearanceSheetInjector
    }
  }

  private fun ensureContext() {
    // Built only on the first call, so later attaches reuse the wrapper made from the first
    // context.
    if (contextWrapper == null) {
      val context = super.getContext()
      contextWrapper = HiltContextWrapper(context, this)
      val p = ContextUtils.isGetContextFixDisabled(super.getContext())
      contextInjected = p
    }
  }

  override fun onResume() {
    super.onResume()
    setFragmentNavBarColor(this, R.color.bg_main_bottom)
  }

  override fun onViewCreated(
    rootView: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(rootView, savedInstanceState)
    val window = dialog?.window
    if (window != null) {
      window.apply {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        setDimAmount(0f)

        if (DeviceUtils.isAndroid11OrLater()) {
          setLayoutNoLimits(this)
          RootViewHelper.setRootInsetsListener(rootView, FileSelectionClickHandler(this@AppearanceSheetFragment, 0))
        }
      }
    }

    applyBackgroundGradient(rootView)
    withBinding(FileSelectionClickHandler(this, 1))
    EntitlementObserver(lifecycle, arrayOf("folder_created"), FileSelectionClickHandler(this, 2))
  }

  override fun generatedComponent(): Any? {
    // Double-checked locking: the second check inside the lock stops two threads from each
    // creating a manager.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }

    val value = componentManager!!.generatedComponent()
    return value
  }

  override fun onDismiss(dialog: DialogInterface) {
    if (hasChanged) {
      sendBroadcast("update_all")
    }

    super.onDismiss(dialog)
  }

}
