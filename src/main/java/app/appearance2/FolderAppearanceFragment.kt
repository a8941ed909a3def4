/*
 * Edits the folder (collection) appearance preferences. Values are loaded into fields when the
 * view is created and changed in memory by the screen's controls. They are written back only by
 * saveSettings, which then sends a broadcast. The five template previews are built once, lazily,
 * and updateFolderViews restyles them in place from the current fields.
 */
package app.appearance2

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import renmero.items.Item
import renmero.prefs.PrefAppearance
import renmero.prefs.PrefAppearance.InfoType
import app.gallery.logMessage
import app.gallery.sendBroadcast
import app.util3.AndroidUtils
import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentAppearanceFolderBinding
import com.easy.apps.garbebex.holders.folder.FolderViewBinding
import app.folder.ui.FolderBindingFactory
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * Fields hold default values until onViewCreated loads them from preferences.
 */
class FolderAppearanceFragment : BaseAppearanceFragment<FragmentAppearanceFolderBinding>(0, FragmentAppearanceFolderBinding::inflate) {
    var showName: Boolean = false
    var showCount: Boolean = false
    var showInfo: Boolean = false
    var margin: Int = 8
    var corners: Int = 10
    var columnCount: Int = 1
    var infoType: InfoType = InfoType.Auto
    /**
     * This index picks the highlighted template in coverBoxes2. The value -1 highlights none,
     * because getOrNull returns null for it.
     */
    var viewType: Int = 0
    var nameSize: Float = 0f
    var countSize: Float = 0f
    var infoSize: Float = 0f
    val prefAppearance: PrefAppearance get() = (AndroidUtils.getAppContext() as App).prefAppearance
    /**
     * The list is built on first access and then reused, so later style changes update the same
     * five views. The double-bang throws if useVB yields null.
     */
    val coverBoxes2 by lazy {
        useVB {
            val inflater = layoutInflater
            val container = folderTemplateBox
            mutableListOf(
                FolderBindingFactory.createBinding(0, inflater, container),
                FolderBindingFactory.createBinding(1, inflater, container),
                FolderBindingFactory.createBinding(2, inflater, container),
                FolderBindingFactory.createBinding(3, inflater, container),
                FolderBindingFactory.createBinding(4, inflater, container)
                    .also { folderView ->
                        folderView.coversBox
                            .setCardBackgroundColor(context!!.getColor(R.color.bg_folder_4_card_preview))
                    }
            ).toList()
        }!!
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the column count is read again, so an unsaved column choice is replaced by the
        // stored one.
        columnCount = prefAppearance.clusterColumnCount
        updatePreviews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // valueOf throws if the stored name matches no InfoType constant.
        infoType = InfoType.valueOf(prefAppearance.clusterInfoType)
        margin = prefAppearance.clusterMargin
        corners = prefAppearance.clusterCorners
        columnCount = prefAppearance.clusterColumnCount
        showName = prefAppearance.clusterDisplayName
        showCount = prefAppearance.clusterDisplayCount
        showInfo = prefAppearance.clusterDisplayInfo
        viewType = prefAppearance.clusterViewType
        nameSize = prefAppearance.clusterNameSize
        countSize = prefAppearance.clusterCountSize
        infoSize = prefAppearance.clusterInfoSize
        // The column-count and text-size buttons.
        withBinding(FolderAppearanceBinder(this, 0))
        // The binders run after every field is loaded, so they read the stored values.
        withBinding(FolderAppearanceBinder(this, 1))

        val folderName = getString(R.string.collection)
        val folderDate = Item.dateModFolder(Date().time)

        // fill the template previews with a sample name and date
        useVB {
            // The first access to coverBoxes2 here builds the five previews.
            coverBoxes2.forEach { folderView ->
                folderView.nameTV.text = folderName
                folderView.info.text = folderDate
            }
        }
    }

    /**
     * All eleven fields are written before the broadcast is sent, and only five of them are
     * logged.
     */
    override fun saveSettings() {
        prefAppearance.clusterMargin = margin
        prefAppearance.clusterCorners = corners
        prefAppearance.clusterInfoType = infoType.name
        prefAppearance.clusterColumnCount = columnCount
        prefAppearance.clusterDisplayName = showName
        prefAppearance.clusterDisplayCount = showCount
        prefAppearance.clusterDisplayInfo = showInfo
        prefAppearance.clusterViewType = viewType
        prefAppearance.clusterNameSize = nameSize
        prefAppearance.clusterCountSize = countSize
        prefAppearance.clusterInfoSize = infoSize

        logMessage("apper_collection_columns${columnCount}")
        logMessage("apper_collection_viewtype${viewType}")
        logMessage("apper_collection_display_name$showName")
        logMessage("apper_collection_display_count$showCount")
        logMessage("apper_collection_display_info$showInfo")

        sendBroadcast("appearance_changed_cluster")
    }

    override fun resetToDefaults() {
        margin = 8
        corners = 10
        columnCount = 3
        showName = true
        showCount = true
        showInfo = true
        // A view type of 4 selects the fifth template, the one with the preview card colour.
        viewType = 4
        nameSize = 13f
        countSize = 12f
        infoSize = 11f
        infoType = InfoType.Auto
        binding?.apply {
            showLabel.setChecked(showInfo)
        }
        updateFolderViews()
        updatePreviews()
        binding?.apply {
            // Clamping between valueFrom and valueTo keeps the default inside the slider's range.
            // For example, with a range of 0 to 6, a margin of 8 is set as 6.
            marginSlider.setValue(max(marginSlider.getValueFrom(), min(marginSlider.getValueTo(), margin.toFloat())))
            cornerSlider.setValue(max(cornerSlider.getValueFrom(), min(cornerSlider.getValueTo(), corners.toFloat())))
            textSizeName.setText("${nameSize.toInt()}")
            textSizeCount.setText("${countSize.toInt()}")
            textSizeInfo.setText("${infoSize.toInt()}")
            // Inside apply, a bare showName would mean the binding's view, so the qualified name
            // is needed to read the fragment's flag.
            showName.setChecked(this@FolderAppearanceFragment.showName)
            showCount.setChecked(this@FolderAppearanceFragment.showCount)
            showLabel.setChecked(showInfo)
        }
    }

    fun updateFolderViews() {
        coverBoxes2.onEach { image ->
            image.coversBox.setRadius((corners * requireContext().resources.displayMetrics.density).toInt().toFloat())
            // margin around the covers box
            (image.coversBox.layoutParams as ViewGroup.MarginLayoutParams).apply {
                (margin * requireContext().resources.displayMetrics.density).toInt().also {
                    leftMargin = it
                    topMargin = it
                    rightMargin = it
                    bottomMargin = it
                }
            }.let {
                // The edited params are assigned back so the new margins take effect.
                image.coversBox.layoutParams = it
            }
            // Every foreground is cleared first, so only one template at a time carries the
            // selection drawable.
            image.root.foreground = null
            image.nameTV.isVisible = showName
            // The float overload of setTextSize treats the value as sp.
            image.nameTV.setTextSize(nameSize)
            image.mediaCountTV.isVisible = showCount
            image.mediaCountTV.setTextSize(countSize)
            image.info.isVisible = showInfo
            image.info.setTextSize(infoSize)
        }.getOrNull(viewType)?.let {
            // onEach returns the same list, so the viewType index selects a preview. An index of
            // -1 or 5 or more leaves none highlighted.
            it.root?.foreground = context!!.getDrawable(R.drawable.bg_folder_select)
        }
    }

    fun updatePreviews() {
        useVB {
            // Restyling the previews and refreshing the three size labels are done together in one
            // binding pass.
            updateFolderViews()
            textSizeName.setText("${nameSize.toInt()}")
            textSizeCount.setText("${countSize.toInt()}")
            textSizeInfo.setText("${infoSize.toInt()}")
        }
    }
}
