/*
 * When the media-type popup closes, it turns the arrow back to 0 degrees and saves the checked
 * types as the forced types. It unchecks the show-media-panel switch when any type is chosen, then
 * calls updateForceTypes.
 */
package app.gallery.ui2

import android.widget.PopupWindow
import renmero.items.Media
import com.easy.apps.garbebex.activity.SettingsActivity
import com.easy.apps.garbebex.databinding.PopupTypesBinding

class TypesPopupDismissListener(private val activity: SettingsActivity, private val typesBinding: PopupTypesBinding) : PopupWindow.OnDismissListener {

    override fun onDismiss() {

        with(activity) {
            binding.typeForceArrow.animate().rotation(0f).start()

            // The list is always in image, video, audio order, whatever order the boxes were
            // checked in.
            val selected = mutableListOf<Media.Type>()

            if (typesBinding.images.isChecked) selected.add(Media.Type.IMAGE)
            if (typesBinding.videos.isChecked) selected.add(Media.Type.VIDEO)
            if (typesBinding.audios.isChecked) selected.add(Media.Type.AUDIO)

            prefSettings.forceSelectedTypes = selected

            // With nothing checked, the switch keeps its current state.
            if (selected.isNotEmpty()) binding.isShowMediaPanel.isChecked = false

            updateForceTypes()
        }
    }
}
