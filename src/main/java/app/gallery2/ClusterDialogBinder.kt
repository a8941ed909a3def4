/*
 * Binds a cluster-editing dialog's view binding to the cluster it edits. One class does several
 * jobs, and the integer event id chosen at construction decides which job runs when the binder is
 * invoked. Event 2 fills every field from the cluster, then creates binders for events 1, 3 and 4
 * and hands them to the dialog's useVB, so the folder rows and the size and duration labels are
 * drawn from the same cluster state. Clicks on the folder views go through ViewClickListener to an
 * event-0 binder, which opens the folder picker and registers a ClusterDialogCallback; that
 * callback writes the picked folders back into the cluster and reruns event 1. Every event except
 * 0 casts its argument to DialogCreateClusterBinding.
 */
package app.gallery2

import androidx.appcompat.widget.AppCompatTextView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import renmero.items.Cluster
import renmero.items.Media
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogCreateClusterBinding
import app.gallery.ByteSizeFormatter
import app.gallery.formatDuration
import app.gallery.toDisplayPath

class ClusterDialogBinder(
    val dialog: CreateClusterDialog,
    val eventId: Int
) : (Any) -> Unit {

    /**
     * Event ids:
     * 0 - selects folders for inclusion or exclusion
     * 1 - updates folder filters container to show all include or exclude folder filters.
     * 2 - initial setup of all binds.
     * 3 - updates size_textview in view according to filter value
     * other - updates duration_textview in view according to filter value
     */
    override fun invoke(p1: Any) {
        // Each event reads the dialog's cluster when it is invoked, so a binder can be rerun after
        // the cluster changes and will show the new values.
        when (eventId) {
            2 -> {
                val binding = p1 as DialogCreateClusterBinding
                val clusterDialog = dialog
                binding.nameEdittext.setText(clusterDialog.cluster.name)
                // This loop only ticks boxes: a type missing from cluster.types leaves its
                // checkbox in the state the layout gave it.
                for (mediaType in clusterDialog.cluster.types) {
                    when (mediaType) {
                        Media.Type.IMAGE -> binding.checkboxImage.isChecked = true
                        Media.Type.VIDEO -> binding.checkboxVideo.isChecked = true
                        Media.Type.AUDIO -> binding.checkboxAudio.isChecked = true
                    }
                }
                // Joins the name filters with ", ". The separator is added only once the buffer
                // holds non-blank text, so ["a", "b"] gives "a, b", while ["", "b"] gives just
                // "b".
                val filters = StringBuilder()
                for (str in clusterDialog.cluster.mediaNameFilters) {
                    if (filters.isNotBlank()) filters.append(", ")
                    filters.append(str)
                }
                binding.nameFilterEditText.setText(filters.toString())
                // Extensions are joined the same way, e.g. ["jpg", "png"] becomes "jpg, png".
                val sb = StringBuilder()
                for (extension in clusterDialog.cluster.extensions) {
                    if (sb.isNotBlank()) sb.append(", ")
                    sb.append(extension)
                }
                val extensions = sb.toString()
                binding.extFilterEditText.setText(extensions)
                clusterDialog.useVB(ClusterDialogBinder(
                    clusterDialog,
                    1
                ))
                // Formatter id 2 falls into ClusterDialogCallback's non-duration branch, so this
                // slider's labels are formatted as byte sizes.
                binding.sizeFilterSlideBar.setLabelFormatter(ClusterDialogCallback(
                    clusterDialog,
                    2
                ))
                // The thumbs are placed at the stored percentages, not at byte counts; the text
                // fields are then filled from the byte values by the event-3 binder below.
                binding.sizeFilterSlideBar
                    .values = listOf(clusterDialog.cluster.sizeRange.percentStart, clusterDialog.cluster.sizeRange.percentEnd)
                clusterDialog.useVB(ClusterDialogBinder(
                    clusterDialog,
                    3
                ))
                // Formatter id 0 is ClusterDialogCallback's duration branch.
                binding.durationFilterSlideBar.setLabelFormatter(ClusterDialogCallback(
                    clusterDialog,
                    0
                ))
                binding.durationFilterSlideBar
                    .values = listOf(clusterDialog.cluster.durationRange.percentStart, clusterDialog.cluster.durationRange.percentEnd)
                clusterDialog.useVB(ClusterDialogBinder(
                    clusterDialog,
                    4
                ))
                // One event-0 binder is shared by both click listeners below.
                val bind = ClusterDialogBinder(
                    clusterDialog,
                    0
                )
                binding.folderFilterTextView.setOnClickListener(ViewClickListener(
                    bind,
                    0
                ))
                binding.folderFilterContainer.setOnClickListener(ViewClickListener(
                    bind,
                    1
                ))
            }
            // Shows the size range in bytes; an end equal to Cluster.MAX_SIZE is shown as an open
            // upper bound.
            3 -> {
                val binding = p1 as DialogCreateClusterBinding
                val startSizeView: TextView = binding.startSize
                val clusterDialog = dialog
                startSizeView.text =
                    ByteSizeFormatter(clusterDialog.cluster.sizeRange.start).toFormattedSize(2).format(true)
                if (clusterDialog.cluster.sizeRange.end == Cluster.MAX_SIZE) {
                    binding.endSize.text = "∞"
                } else {
                    val endSizeView: TextView = binding.endSize
                    endSizeView.text =
                        ByteSizeFormatter(clusterDialog.cluster.sizeRange.end).toFormattedSize(2).format(true)
                }
            }
            1 -> {
                val binding = p1 as DialogCreateClusterBinding
                val clusterDialog = dialog
                // The container is cleared first, so rerunning this event after a new folder pick
                // replaces the rows instead of piling up duplicates.
                binding.folderFilterContainer.removeAllViews()
                val foldersData = clusterDialog.cluster.foldersData
                // Include paths come first, then exclude paths. The result is a plain list that is
                // not de-duplicated, so a path present in both appears twice.
                val folders =
                    foldersData.selectedFoldersInclude + foldersData.selectedFoldersExclude.toSet()
                for (folderPath in folders) {
                    val container = binding.folderFilterContainer
                    val context = clusterDialog.requireContext()
                    val view: View = AppCompatTextView(context)
                    view.id = View.NO_ID
                    val tv = view as TextView
                    tv.text = folderPath.toDisplayPath()
                    tv.textSize = 12f
                    tv.maxLines = 1
                    // Truncating at the start keeps the tail of a long path visible.
                    tv.ellipsize = TextUtils.TruncateAt.START
                    tv.setTextColor(tv.context.getColor(R.color.text_color_secondary))
                    val horizontalDp = 4
                    val verticalDp = 2
                    // Padding is 4dp horizontally and 2dp vertically, converted to pixels by
                    // screen density and truncated; at density 2.75, 4dp gives 11px and 2dp gives
                    // 5px.
                    val left = (tv.context.resources.displayMetrics.density * horizontalDp).toInt()
                    val top = (tv.context.resources.displayMetrics.density * verticalDp).toInt()
                    val right = (horizontalDp * tv.context.resources.displayMetrics.density).toInt()
                    val bottom = (verticalDp * tv.context.resources.displayMetrics.density).toInt()

                    tv.setPadding(
                        left,
                        top,
                        right,
                        bottom
                    )
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the
                    // container's width.
                    container.addView(tv, LinearLayout.LayoutParams(
                        -1,
                        -2
                    ))
                }
                val folderFilterTextView = binding.folderFilterTextView
                // With no folders the placeholder text view is shown and the container is hidden;
                // with any folder it is the other way round.
                folderFilterTextView.visibility = if (folders.isEmpty()) View.VISIBLE else View.GONE
                val container2 = binding.folderFilterContainer
                container2.visibility = if (folders.isEmpty()) View.GONE else View.VISIBLE
            }
            0 -> {
                val clusterDialog = dialog
                // The picker receives the cluster's current foldersData. The listener below uses
                // the same request key, so its result reaches ClusterDialogCallback id 1.
                DialogType.showFolderSelection(
                    "cluster_folder_selection",
                    clusterDialog.cluster.foldersData,
                    clusterDialog.parentFragmentManager
                )
                val fragmentManager = clusterDialog.requireActivity().supportFragmentManager
                val key = "cluster_folder_selection"
                // The dialog is the listener's lifecycle owner, so results are delivered only
                // while it is at least started, and the listener is removed when the dialog is
                // destroyed.
                fragmentManager.setFragmentResultListener(key, clusterDialog, ClusterDialogCallback(
                    clusterDialog,
                    1
                ))
            }
            else -> {
                // Reached for event 4 and for any other id not listed above. Durations use
                // formatDuration, and an end equal to Cluster.MAX_DURATION is shown as an open
                // bound.
                val binding = p1 as DialogCreateClusterBinding
                binding.startDuration.text = formatDuration(dialog.cluster.durationRange.start)
                if (dialog.cluster.durationRange.end == Cluster.MAX_DURATION) {
                    binding.endDuration.text = "∞"
                } else binding.endDuration.text = formatDuration(dialog.cluster.durationRange.end)
            }
        }
    }
}
