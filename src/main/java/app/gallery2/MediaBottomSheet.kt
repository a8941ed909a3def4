package app.gallery2

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import renmero.items.Media
import app.args.ArgumentDelegate
import app.callback.MultiCallback
import app.gallery.ui2.ActionThrottle
import app.gallery.AppUtils
import com.easy.apps.garbebex.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MediaBottomSheet : HiltFragmentBase(2) {

  private val throttle = ActionThrottle(10000)

  /**
   * media is read from the fragment arguments through the delegate.
   */
  private var media: Media by ArgumentDelegate

  override fun onResume() {
    super.onResume()
    AppUtils.setNavigationBarColor(this, R.color.bg_dialog)
  }

  override fun onStart() {
    super.onStart()
    dialog?.let {
      // The cast throws if the dialog lacks the sheet container or it is not a FrameLayout.
      val s = it.findViewById<View>(R.id.design_bottom_sheet)
      val behavior = BottomSheetBehavior.from(s as FrameLayout)
      behavior.L = true
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    withBinding(MultiCallback(5, this))
  }

  companion object
}
