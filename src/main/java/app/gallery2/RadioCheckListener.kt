/*
 * Forwards each change of the checked radio button in SortDialog to its binding as
 * PlayerControlsAction(checkedId, 1).
 */
package app.gallery2

import android.widget.RadioGroup

class RadioCheckListener(val fragment: SortDialog) : RadioGroup.OnCheckedChangeListener {
  override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
    fragment.withBinding(PlayerControlsAction(checkedId, 1))
  }
}
