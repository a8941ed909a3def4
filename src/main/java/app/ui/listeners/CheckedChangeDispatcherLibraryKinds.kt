package app.ui.listeners

import android.widget.CompoundButton
import com.google.android.gms.internal.ads.xp0
import com.google.android.material.chip.Chip
import com.google.android.material.internal.e_2
import com.yandex.div.internal.widget.SwitchView
import app.core.TypedDelegate

// Kinds 0 and 1 of CheckedChangeDispatcher, moved out of the build: they serve library internals
// (DivKit's SwitchView, Material's Chip/ChipGroup checkable-group delegate), nothing in the app
// constructs them. Kept here as they were.
internal object CheckedChangeDispatcherLibraryKinds {
	fun onCheckedChanged(kind: Int, target: Any?, buttonView: CompoundButton, isChecked: Boolean) {
		when (kind) {
			0 -> SwitchView.b(target as Function1<*, *>, buttonView, isChecked)
			1 -> {
				val chip = target as Chip
				// A chip with a delegate reports the change to it first, and the delegate is
				// refreshed only when that call returns true.
				val m: e_2? = chip.k
				if (m != null) {
					val xp = (m as TypedDelegate).delegate as xp0
					if ((if (isChecked) xp.b(chip) else xp.r(chip, xp.c))) {
						xp.k()
					}
				}
				// The chip's own listener runs in every case, even without a delegate.
				chip.j_3?.onCheckedChanged(buttonView, isChecked)
			}
		}
	}
}
