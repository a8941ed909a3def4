/*
 * Holds the editable folder appearance settings (flags, text sizes, margin, corners, column count,
 * view type, info type), fills them from PrefAppearance in onViewCreated and writes them back only
 * in saveSettings. Listeners and resetToDefaults change these fields and then call
 * applyFolderStyles or updateLayout to redraw the previews. applyFolderStyles pushes the fields
 * onto every preview binding and then highlights the one at index viewType. Other redraw work goes
 * through BindingAction with a numeric code. saveSettings also logs the main values and sends the
 * "appearance_changed_folder" broadcast once every preference has been written.
 */
package app.appearance2

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import renmero.items.Item
import renmero.prefs.PrefAppearance
import app.util3.AndroidUtils
import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentAppearanceFolderBinding
import com.easy.apps.garbebex.holders.folder.FolderViewBinding
import app.rename.CallbackDispatcher
import app.gallery.logMessage
import app.gallery.sendBroadcast
import app.media2.PlatformHelper
import java.util.Date
import kotlin.math.max
import kotlin.math.min

class AppearanceFolderFragment : BaseAppearanceFragment<FragmentAppearanceFolderBinding>(1, PlatformHelper(29)) {

    /**
     * Each read goes through the application context cast to App, so it never depends on this
     * fragment being attached.
     */
    val prefAppearance: PrefAppearance get() = (AndroidUtils.getAppContext() as App).prefAppearance

    @Suppress("UNCHECKED_CAST")
    val folderBindings: Lazy<List<FolderViewBinding>> = lazy { withBinding(BindingAction(this, 5))!! as List<FolderViewBinding> }

    var showName = false

    var showCount = false

    var showInfo = false

    var showSd = false

    var viewType = 0

    var sdIconSize = 0f

    var nameSize = 0f

    var countSize = 0f

    var infoSize = 0f

    /**
     * Margin and corners are in dp and are turned into pixels in applyFolderStyles.
     */
    var margin = 8

    var corners = 10

    var columnCount = 1

    var infoType = PrefAppearance.InfoType.Auto

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The column count is read again from preferences here, so a column choice that has not
        // been saved is replaced by the stored one.
        columnCount = prefAppearance.folderColumnCount
        updateLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // valueOf throws IllegalArgumentException if the stored string is not an InfoType name;
        // saveSettings stores infoType.name, so that value reads back correctly.
        infoType = PrefAppearance.InfoType.valueOf(prefAppearance.folderInfoType)
        margin = prefAppearance.folderMargin
        corners = prefAppearance.folderCorners
        columnCount = prefAppearance.folderColumnCount
        showName = prefAppearance.folderDisplayName
        showCount = prefAppearance.folderDisplayCount
        showInfo = prefAppearance.folderDisplayInfo
        showSd = prefAppearance.folderDisplaySd
        viewType = prefAppearance.folderViewType
        nameSize = prefAppearance.folderNameSize
        sdIconSize = prefAppearance.folderSdSize
        countSize = prefAppearance.folderCountSize
        infoSize = prefAppearance.folderInfoSize

        // Throws if the fragment is not attached to a context.
        val context = context!!
        withBinding {
            // The dispatcher gets a sample folder item dated now, the localized folder label and
            // 10, and is then applied to the binding.
            CallbackDispatcher(
                this@AppearanceFolderFragment,
                Item.dateModFolder(Date().time),
                context.resources.getString(R.string.folder),
                10
            ).invoke(this)
        }
    }

    /**
     * Changes only the fields and widgets; preferences stay as they are until saveSettings runs.
     */
    override fun resetToDefaults() {
        margin = 8
        corners = 10
        columnCount = 3
        showName = true
        showCount = true
        showInfo = true
        showSd = true
        viewType = 0
        nameSize = 13f
        sdIconSize = 16f
        countSize = 12f
        infoSize = 11f
        infoType = PrefAppearance.InfoType.Auto

        (viewBinding as FragmentAppearanceFolderBinding?)?.let { binding ->
            binding.showLabel.isChecked = showInfo
            binding.showSd.isChecked = showSd
        }
        applyFolderStyles()
        updateLayout()
        (viewBinding as FragmentAppearanceFolderBinding?)?.let { binding ->
            val minValue = binding.marginSlider.valueFrom
            val maxValue = binding.marginSlider.valueTo
            // The value is clamped to the slider's range, so a margin of 8 on a 2..6 slider
            // becomes 6.
            binding.marginSlider.value = max(minValue, min(maxValue, margin.toFloat()))
        }
        (viewBinding as FragmentAppearanceFolderBinding?)?.let { binding ->
            val minValue = binding.cornerSlider.valueFrom
            val maxValue = binding.cornerSlider.valueTo
            binding.cornerSlider.value = max(minValue, min(maxValue, corners.toFloat()))
        }

        // Runs after the sliders are set, so it sees the reset values.
        withBinding(
            BindingAction(this, 1)
        )

        (viewBinding as FragmentAppearanceFolderBinding?)?.let { binding ->
            binding.showName.isChecked = showName
            binding.showCount.isChecked = showCount
            binding.showLabel.isChecked = showInfo
            binding.showSd.isChecked = showSd
        }

    }

    override fun saveSettings() {
        prefAppearance.folderMargin = margin
        prefAppearance.folderCorners = corners
        prefAppearance.folderInfoType = infoType.name
        prefAppearance.folderColumnCount = columnCount
        prefAppearance.folderDisplayName = showName
        prefAppearance.folderDisplayCount = showCount
        prefAppearance.folderDisplayInfo = showInfo
        prefAppearance.folderViewType = viewType
        prefAppearance.folderDisplaySd = showSd
        prefAppearance.folderSdSize = sdIconSize
        prefAppearance.folderNameSize = nameSize
        prefAppearance.folderCountSize = countSize
        prefAppearance.folderInfoSize = infoSize
        // The value is appended with no separator, for example "apper_folder_columns3".
        logMessage("apper_folder_columns" + columnCount)
        logMessage("apper_folder_viewtype" + viewType)
        logMessage("apper_folder_display_name" + showName)
        logMessage("apper_folder_display_count" + showCount)
        logMessage("apper_folder_display_info" + showInfo)
        logMessage("apper_folder_display_sd" + showSd)
        // Sent after every preference is written, so receivers read the new values.
        sendBroadcast("appearance_changed_folder")
    }

    fun updateLayout() {
        withBinding(
            BindingAction(this, 0)
        )
    }

    fun applyFolderStyles() {
        folderBindings.value.forEach { v ->
            v.coversBox.radius =
                (corners * requireContext().resources.displayMetrics.density).toInt().toFloat()
            v.coversBox.apply {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                // For example, 8 dp at density 2.75 becomes 22 px.
                val marginPx = (margin * requireContext().resources.displayMetrics.density).toInt()
                lp.apply {
                    leftMargin = marginPx
                    topMargin = marginPx
                    rightMargin = marginPx
                    bottomMargin = marginPx
                }
                // Assigning layoutParams again requests a layout, so the new margins take effect.
                layoutParams = lp
            }
            // Clears every preview's highlight before the selected one gets it, so at most one
            // stays highlighted.
            v.root.foreground = null

            v.nameTV.visibility = if (showName) View.VISIBLE else View.GONE
            v.nameTV.textSize = nameSize
            v.mediaCountTV.visibility = if (showCount) View.VISIBLE else View.GONE
            v.mediaCountTV.textSize=countSize
            v.info.visibility = if (showInfo) View.VISIBLE else View.GONE
            v.info.textSize=infoSize

            v.sdCardIcon.visibility = if (showSd) View.VISIBLE else View.GONE
            v.sdCardIcon.apply {
                val sdp = layoutParams as ViewGroup.LayoutParams
                // The icon is 1.25 times taller than wide: 16 at density 2 gives 32 by 40 px.
                val width = (sdIconSize * requireContext().resources.displayMetrics.density).toInt()
                sdp.width = width
                sdp.height = (1.25f * width).toInt()
                layoutParams = sdp
            }
        }
        // Highlight the preview of the currently selected view type
        (folderBindings.value.getOrNull(viewType))?.root?.let {
            // getOrNull leaves nothing highlighted when viewType is past the end of the list.
            val d = context!!.getDrawable(R.drawable.bg_folder_select)
            it.foreground = d
        }
    }

}
