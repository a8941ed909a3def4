/*
 * Serves the cluster dialog in two roles: as a range-slider label formatter chosen by the id, and
 * as the receiver of the folder picker's result. ClusterDialogBinder passes ids 0 and 2 when it
 * uses this class as a formatter, and id 1 when it uses it as the result listener.
 */
package app.gallery2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import renmero.items.FoldersData
import com.google.android.material.slider.LabelFormatter
import app.gallery.ByteSizeFormatter
import app.gallery.formatDuration

/**
 * Fragment result callback for folder selection dialog.
 */

/**
 * Value formatters for range sliders.
 */
class ClusterDialogCallback(
    val dialog: CreateClusterDialog,
    val formatterId: Int
) : LabelFormatter, FragmentResultListener {
    override fun getFormattedValue(value: Float): String {
        return when (formatterId) {
            // Slider values are percentages, and 100 is the top of the track; it is shown as
            // unbounded instead of being converted.
            0 -> if (value == 100.0f) "∞" else formatDuration(
                CreateClusterDialog.durationFromPercent(value)
            )
            else -> if (value == 100.0f) "∞" else ByteSizeFormatter(
                CreateClusterDialog.sizeFromPercent(value)
            ).toFormattedSize(2).format(true)
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val clusterDialog = dialog
        val nestedFoldersInclude =
            bundle.getBoolean("nestedFoldersInclude", false)
        val nestedFoldersExclude =
            bundle.getBoolean("nestedFoldersExclude", false)
        // A missing list falls back to an empty one, and a missing flag to false.
        val selectedFoldersInclude =
            bundle.getStringArrayList("selectedFoldersInclude") ?: emptyList()
        val selectedFoldersExclude =
            bundle.getStringArrayList("selectedFoldersExclude") ?: emptyList()
        // The whole FoldersData is replaced, so any value absent from the bundle is reset rather
        // than kept.
        clusterDialog.cluster.foldersData = FoldersData(
            nestedFoldersInclude,
            nestedFoldersExclude,
            selectedFoldersInclude,
            selectedFoldersExclude
        )
        // Redraws the folder rows from the new data.
        clusterDialog.useVB(ClusterDialogBinder(clusterDialog, 1))
    }
}
