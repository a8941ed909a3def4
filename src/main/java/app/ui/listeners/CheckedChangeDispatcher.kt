package app.ui.listeners

import android.widget.CompoundButton
import app.gallery.ui.FolderSelectionFragment

// Слушатель изменения состояния (переключатели/чипы); kind выбирает действие над target
// (kinds 0 and 1 serve library internals: see CheckedChangeDispatcherLibraryKinds.kt, out of the build)
class CheckedChangeDispatcher(
	val kind: Int,
	val target: Any?
) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
		when (kind) {
			else -> {
				val fragment = target as FolderSelectionFragment
				// The flag is stored first so saveState posts the new state.
				fragment.nestedInclude = isChecked
				fragment.saveState()
			}
		}
	}
}
