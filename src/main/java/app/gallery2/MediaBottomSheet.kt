/*
 * A bottom sheet menu for one Media item, which it keeps in a FragmentArgument-backed property. On
 * start it makes the Material sheet skip its collapsed state. On resume it colours the navigation
 * bar, and once the view exists it passes its wiring to MultiCallback.
 */
package app.gallery2

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import renmero.items.Media
import app.args.FragmentArgument
import app.callback.MultiCallback

import app.gallery.AppUtils
import com.easy.apps.garbebex.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MediaBottomSheet : HiltFragmentBase(2) {

  val throttle = ActionThrottle(10000)

  var media: Media by FragmentArgument

  override fun onResume() {
    super.onResume()
    AppUtils.setNavigationBarColor(this, R.color.bg_dialog)
  }

  override fun onStart() {
    super.onStart()
    dialog?.let {
      // design_bottom_sheet is the container of the Material bottom sheet; the cast throws if that
      // view is not a FrameLayout.
      val s = it.findViewById<View>(R.id.design_bottom_sheet)
      val behavior = BottomSheetBehavior.from(s as FrameLayout)
      // With skipCollapsed set, a downward drag hides the sheet instead of stopping at the peek
      // height.
      behavior.skipCollapsed = true
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    withBinding(MultiCallback(5, this))
  }

  companion object {
    /** Shows the menu sheet for media. */
    fun show(media: Media, fragmentManager: androidx.fragment.app.FragmentManager) = DialogType.showMediaMenu(media, fragmentManager)
  }
}
