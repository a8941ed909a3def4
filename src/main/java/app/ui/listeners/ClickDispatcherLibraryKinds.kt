/*
 * Routes each click to one action, chosen by the kind given at construction and applied to target.
 * Each branch casts target to the type its kind expects, so a kind paired with the wrong target
 * throws ClassCastException on the first click. Several branches only delegate to a method of the
 * target's class. The rest change text-field state, drawing history, track selection or player
 * controls directly. Kinds without their own branch fall to the last one, which treats target as a
 * ControlsVisibilityController.
 */
package app.ui.listeners

import android.graphics.Bitmap
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.i
import androidx.appcompat.app.i0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.y_2
import androidx.lifecycle.e1_2
import com.canhub.cropper.CropImageView
import com.easy.apps.garbebex.databinding.FragmentAppearanceMediaBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgCropBinding
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.j
import com.google.android.material.textfield.u_2
import com.yandex.div.internal.widget.SelectView
import com.yandex.div.internal.widget.SwitchView
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import cropping.ResizeOptions
import details.DetailScreen
import app.gallery2.CreateClusterDialog
import app.gallery.delete.DeleteOneMediaDialog
import app.rename.NameDialogFragment
import app.gallery2.SortDialog
import app.gallery2.TagPickDialog
import editor.EditorFragment
import history.HistoryStep
import info.InfoDialog
import lists.ListScreen
import panels.BasePanel
import panels.Panel
import player.PlayerCommands
import playback.PlayerImpl
import ui.playercontrols.ControlView
import playercontrols.ControlsOptionHolder
import ui.playercontrols.ControlsVisibilityController
import playercontrols.PlayerControlsHolder
import playercontrols.R
import rasm.RasmState
import selection.SelectionModel
import selection.SelectionView
import sheets.BaseSheetDialog
import tags.BusyDialog
import app.rename.NewTagDialog
import trackselection.TrackSelectionParamsBuilder
import trackselection.TrackSelectionParamsImpl

/**
 * Kinds of ClickDispatcher that serve library internals (DivKit views, Material text-field end icons,
 * Yandex debug panel, GMS dialogs, rasm drawing history, media3 PlayerControlView settings and
 * controls visibility) or whose classes are missing with no caller in the build (8, 9, 10, 16, 17).
 * Moved out of ClickDispatcher.kt; this file is not in the build.
 */
class ClickDispatcherLibraryKinds(val kind: Int, val target: Any?) : View.OnClickListener {
	override fun onClick(view: View) {
		// Branches exist for kinds 0 to 10, 16, 17, 19 and 24 to 28; 11 to 15, 18, 20 to 23 and
		// anything from 29 up reach else.
		when (kind) {
			0 -> SelectView.e(target as SelectView, view)
			1 -> SwitchView.a(target as SwitchView, view)
			2 -> {
				val panel: BasePanel = target as Panel
				// The action is not run inside the click; it is posted to the panel's queue as
				// e1_2(4, panel).
				panel.queue.post(e1_2(4, panel))
			}
			3 -> OverflowMenuWrapper.a(target as OverflowMenuWrapper, view)
			4 -> {
				val clearDelegate = target as c_2
				val editText: EditText? = clearDelegate.i_3
				// With no attached field nothing happens; otherwise the text is cleared and then q
				// is called.
				if (editText != null) {
					editText.text?.clear()
					clearDelegate.q()
				}
			}
			5 -> (target as j).u()
			6 -> {
				val toggle = target as u_2
				val editText: EditText? = toggle.f
				if (editText != null) {
					// The selection end is read before the transformation method changes and
					// restored afterwards; a negative value means no selection and is not
					// restored.
					val selectionEnd = editText.selectionEnd
					val current: EditText? = toggle.f
					// A field showing PasswordTransformationMethod becomes plain text; any other
					// state, including no method, becomes masked.
					if (current != null && current.transformationMethod is PasswordTransformationMethod) {
						toggle.f.transformationMethod = null
					} else {
						toggle.f.transformationMethod = PasswordTransformationMethod.getInstance()
					}
					if (selectionEnd >= 0) {
						toggle.f.setSelection(selectionEnd)
					}
					toggle.q()
				}
			}
			7 -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, view)
			8 -> {
				val selectionView = target as SelectionView
				// The lazy model is resolved on the first click; the selection is reset with null
				// and listeners are then told through dispatch.
				val value = (selectionView.lazyModel as Lazy<*>).value as SelectionModel
				value.selection.update(null)
				value.events.dispatch()
			}
			9 -> {
				val dialog = target as BusyDialog
				// A busy dialog ignores the click.
				if (!dialog.busy) {
					dialog.close()
				}
			}
			10 -> (target as ListScreen).controller().refresh()
			16 -> (target as DetailScreen).state().reset()
			17 -> {
				val dialog: y_2 = target as InfoDialog
				dialog.s(false, false)
			}
			19 -> {
				val holder = target as i4_2
				// c is set before the dialog, if any, is dismissed and before d is invoked.
				holder.c = true
				val dialog: i0_2? = holder.e as i?
				dialog?.dismiss()
				(holder.d as Function0<*>).invoke()
			}
			24 -> {
				val rasmState = target as RasmState
				val history = rasmState.history
				// Redo runs only with a non-empty redo stack; otherwise the click does nothing.
				if ((history.redoStack as ArrayList<*>).size != 0) {
					if ((history.redoStack as ArrayList<*>).size == 0) {
						throw IllegalStateException("Can't redo. Call rasmState.canCallRedo() before calling this method.")
					}
					val redoStack = history.redoStack as ArrayList<*>
					val step = redoStack.removeAt(redoStack.size - 1) as HistoryStep
					val context = rasmState.rasmContext
					// The inverse is taken before the step is applied, so it reverses exactly this
					// step and sits on the undo stack for a later undo.
					val inverse = step.invert(context)
					history.push(history.undoStack as ArrayList<*>, inverse)
					step.applyTo(context)
					rasmState.notifyChanged()
				}
			}
			25 -> {
				val control = target as ControlView
				// Flips the current visibility on each click.
				control.setVisible(!control.visible)
			}
			26 -> {
				val control = (target as PlayerControlsHolder).controlView
				val player = control.player
				// 29: changing track selection parameters must be available
				if (player != null && (player as PlayerCommands).isCommandAvailable(29)) {
					val params = (control.player as PlayerImpl).trackSelectionParams()
					val currentPlayer = control.player
					val current = params as TrackSelectionParamsImpl
					val builder = TrackSelectionParamsBuilder(current)
					// Clears overrides for track type 1 and re-enables that type, then shows the
					// auto label in settings row 1 and closes the window; with no player, or
					// without command 29, nothing changes and the window stays open.
					builder.clearOverridesOfType(1)
					builder.setTrackTypeDisabled(1, false)
					val updated = builder.build()
					(currentPlayer as PlayerImpl).setTrackSelectionParams(updated)
					val string = control.resources.getString(R.string.exo_track_selection_auto)
					control.settingsAdapter.subTexts[1] = string
					control.settingsWindow.dismiss()
				}
			}
			27 -> {
				val holder = target as ControlsOptionHolder
				val bindingAdapterPosition = holder.bindingAdapterPosition
				val control = holder.controlView
				val anchor = control.settingsButton
				// Adapter position 0 opens the speed list and 1 the audio track list, both
				// anchored to the settings button; any other position, including -1 for no
				// position, dismisses the window.
				if (bindingAdapterPosition == 0) {
					control.displaySettingsWindow(control.speedAdapter, anchor)
				} else if (bindingAdapterPosition == 1) {
					control.displaySettingsWindow(control.audioTrackAdapter, anchor)
				} else {
					control.settingsWindow.dismiss()
				}
			}
			28 -> {
				val control = (target as PlayerControlsHolder).controlView
				val player = control.player
				if (player != null && (player as PlayerCommands).isCommandAvailable(29)) {
					val params = (control.player as PlayerImpl).trackSelectionParams()
					val currentPlayer = control.player
					val current = params as TrackSelectionParamsImpl
					val builder = TrackSelectionParamsBuilder(current)
					// Clears overrides for track type 3 and resets text preferences, role flags
					// and ignored-text flags; unlike kind 26 it writes no label before dismissing.
					builder.clearOverridesOfType(3)
					builder.resetTextPreferences()
					builder.resetTextRoleFlags()
					builder.resetIgnoredTextFlags()
					val updated = builder.build()
					(currentPlayer as PlayerImpl).setTrackSelectionParams(updated)
					control.settingsWindow.dismiss()
				}
			}
			else -> {
				val controller = target as ControlsVisibilityController
				// Every click reschedules hiding; only the overflow show and hide buttons also
				// start the matching fade animator.
				controller.scheduleHide()
				if (view.id == R.id.exo_overflow_show) {
					controller.extraFadeInAnimator.start()
				} else if (view.id == R.id.exo_overflow_hide) {
					controller.extraFadeOutAnimator.start()
				}
			}
		}
	}
}
