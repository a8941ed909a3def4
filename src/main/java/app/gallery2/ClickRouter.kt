/*
 * Click listener for the appearance sheet: kind 0 dismisses the sheet, and any other kind opens
 * the new-folder dialog.
 */
package app.gallery2

import android.view.View

class ClickRouter(
  private val kind: Int,
  private val owner: AppearanceSheetFragment,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (kind) {
      0 -> owner.dismissSheet()
      else -> owner.viewModel.openNewFolderDialog()
    }
  }
}
