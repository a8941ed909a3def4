/*
 * Implements one function type whose behaviour is fixed at construction by an integer opcode, so a
 * single class can stand in for many small callbacks. Each call to invoke casts its argument to
 * the type that opcode expects, which throws ClassCastException on any other type, and then does
 * one thing. Predicate opcodes return a boxed Boolean, key and text opcodes return a String, and
 * side-effect opcodes return Unit. Opcodes 22 to 25 refresh the visible rows of a RecyclerView
 * held by a view binding.
 */
package app.coroutine

import android.net.Uri
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.folder.ui.FolderViewHolder
import app.gallery.holders.MediaViewHolder
import app.gallery.ui.TaskRunnable
import app.media.list.MediaListAdapter
import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import com.google.android.material.chip.Chip
import dialogs.ProgressDialogFragment
import recycler.AttachTrackingAdapter
import ui.listadapter.ItemViewHolder
import kotlinx.serialization.json.JsonBuilder
import java.io.File

/**
 * The opcode is read on every invoke and never changes, so one instance always performs the same
 * branch. The result is typed Any?, and callers must cast it to what their opcode returns.
 */
class DispatchLambda(val opcode: Int) : (Any?) -> Any? {
    
    override fun invoke(
        p1: Any?
    ): Any? {
        // Opcodes 1 to 28 are handled here (0, 2 and 11-13 are in DispatchLambdaUnusedKinds.kt, out
        // of the build). Any other value reaches the else branch.
        when (opcode) {
            1 -> {
                p1 as View
                // Stores the view's current height in the shared MediaListAdapter.viewTypeCounter,
                // so every reader of that field sees the last height written. A view that has not
                // been laid out yet reports 0.
                MediaListAdapter.viewTypeCounter = p1.getHeight()
                return Unit
            }

            3 -> {
                p1 as ProgressDialogFragment
                return Unit
            }

            4 -> {
                p1 as Map.Entry<*, *>
                // True only when the entry's value is a List with at least two elements. A null or
                // non-List value fails the cast and throws instead of returning false.
                return java.lang.Boolean.valueOf((p1.value as List<*>).size > 1)
            }

            5 -> {
                p1 as Boolean
                return Unit
            }

            6 -> {
                p1 as JsonBuilder
                // With ignoreUnknownKeys set, a Json instance built from this builder skips input
                // properties that have no matching field instead of failing the decode.
                p1.ignoreUnknownKeys = true
                return Unit
            }

            7 -> {
                p1 as File
                // File.isDirectory is false for a path that does not exist, so missing files count
                // as non-directories here and also return true.
                return java.lang.Boolean.valueOf(p1.isDirectory() == false)
            }

            8 -> {
                p1 as Chip
                return java.lang.Boolean.valueOf(p1.isChecked())
            }

            9 -> {
                p1 as Chip
                return p1.text.toString()
            }

            10 -> {
                p1 as String
                // Returns true for every String. The only thing that can fail here is the cast,
                // when the argument is not a String.
                return java.lang.Boolean.valueOf(true)
            }

            14 -> {
                p1 as Uri
                return Unit
            }

            15 -> {
                p1 as File
                return java.lang.Boolean.valueOf(p1.isDirectory() == false)
            }

            16 -> {
                p1 as Map.Entry<*, *>
                // Opcodes 16, 18 and 20 test the entry's value as a MIME type by prefix, and 17,
                // 19 and 21 return the entry's key. The match is case-sensitive, so "image/png"
                // matches but "Image/png" does not.
                return java.lang.Boolean.valueOf((p1.value as String).startsWith("image/", false))
            }

            17 -> {
                p1 as Map.Entry<*, *>
                return p1.key as String
            }

            18 -> {
                p1 as Map.Entry<*, *>
                return java.lang.Boolean.valueOf((p1.value as String).startsWith("video/", false))
            }

            19 -> {
                p1 as Map.Entry<*, *>
                return p1.key as String
            }

            20 -> {
                p1 as Map.Entry<*, *>
                return java.lang.Boolean.valueOf((p1.value as String).startsWith("audio/", false))
            }

            21 -> {
                p1 as Map.Entry<*, *>
                return p1.key as String
            }

            22 -> {
                p1 as PageFragmentBinding
                val pageFragment = p1 as PageFragmentBinding
                val recycler = pageFragment.recycler
                val adapter = recycler.adapter
                if (adapter != null) {
                    // An AttachTrackingAdapter lists its currently attached holders, so those are
                    // walked directly. The position window below is used only for other adapters.
                    if (adapter is AttachTrackingAdapter) {
                        for (holder in adapter.attachedHolders) {
                            (holder as? MediaViewHolder)?.updateCheckmark()
                        }
                    } else {
                        // refresh the holders from just before the first to just after the last position
                        val linearManager = recycler.layoutManager as? LinearLayoutManager
                        // GridLayoutManager extends LinearLayoutManager and also passes this
                        // check. With any other layout manager, nothing is refreshed.
                        if (linearManager != null) {
                            // Clamped at 0 so the start never goes negative. If the first visible is 5,
                            // the last is 9 and there are 20 items, positions 4 to 9 are refreshed.
                            val startIndex = Math.max(0, linearManager.findFirstVisibleItemPosition() - 1)
                            // The end is exclusive and capped at itemCount, so the last position
                            // refreshed is the last visible one. With nothing visible, both
                            // positions are -1: the start becomes 0 and the count becomes
                            // min(itemCount, 0) - 0 = 0, so the loop does not run.
                            val count = Math.min(adapter.itemCount, linearManager.findLastVisibleItemPosition() + 1) - startIndex
                            // findViewHolderForAdapterPosition gives null for positions that have
                            // no bound holder. The safe cast also skips holders of other types.
                            for (index in 0 until count) {
                                (recycler.findViewHolderForAdapterPosition(index + startIndex) as? MediaViewHolder)?.updateCheckmark()
                            }
                        }
                    }
                }
                return Unit
            }

            23 -> {
                p1 as PageFragmentBinding
                val pageFragmentBinding = p1 as PageFragmentBinding
                val recycler = pageFragmentBinding.recycler
                val adapter = recycler.adapter
                if (adapter != null) {
                    if (adapter is AttachTrackingAdapter) {
                        // Walks the attached holders the same way as opcode 22 and updates the
                        // checkmark of each MediaViewHolder.
                        for (holder in adapter.attachedHolders) {
                            (holder as? MediaViewHolder)?.updateCheckmark()
                        }
                    } else {
                        // refresh the holders from just before the first to just after the last position
                        val linearManager = recycler.layoutManager as? LinearLayoutManager
                        if (linearManager != null) {
                            // Same window as in opcode 22. For example, a first visible of 0 gives a start of
                            // 0, not -1.
                            val startIndex = Math.max(0, linearManager.findFirstVisibleItemPosition() - 1)
                            val count = Math.min(adapter.itemCount, linearManager.findLastVisibleItemPosition() + 1) - startIndex
                            for (index in 0 until count) {
                                (recycler.findViewHolderForAdapterPosition(index + startIndex) as? MediaViewHolder)?.updateCheckmark()
                            }
                        }
                    }
                }
                return Unit
            }

            24 -> {
                p1 as FragmentFolderSelectionBinding
                val folderSelectionFragmentBinding = p1 as FragmentFolderSelectionBinding
                val recycler = folderSelectionFragmentBinding.recycler
                val adapter = recycler.adapter
                if (adapter != null) {
                    if (adapter is AttachTrackingAdapter) {
                        // Calls onItemClick on every attached ItemViewHolder, rather than an
                        // update method as the other refresh opcodes do.
                        for (holder in adapter.attachedHolders) {
                            (holder as? ItemViewHolder)?.onItemClick()
                        }
                    } else {
                        // refresh the holders from just before the first to just after the last position
                        val linearManager = recycler.layoutManager as? LinearLayoutManager
                        if (linearManager != null) {
                            val startIndex = Math.max(0, linearManager.findFirstVisibleItemPosition() - 1)
                            // Uses the same start and count arithmetic as opcode 22, but applies
                            // it to the folder-selection list and its ItemViewHolder rows.
                            val count = Math.min(adapter.itemCount, linearManager.findLastVisibleItemPosition() + 1) - startIndex
                            for (index in 0 until count) {
                                (recycler.findViewHolderForAdapterPosition(index + startIndex) as? ItemViewHolder)?.onItemClick()
                            }
                        }
                    }
                }
                return Unit
            }

            25 -> {
                p1 as PageFolderFragmentBinding
                val f = p1 as PageFolderFragmentBinding
                val recycler = f.recycler
                val adapter = recycler.adapter
                if (adapter != null) {
                    if (adapter is AttachTrackingAdapter) {
                        for (holder in adapter.attachedHolders) {
                            (holder as? FolderViewHolder)?.updateSelection()
                        }
                    } else {
                        // refresh the holders from just before the first to just after the last position
                        val linearManager = recycler.layoutManager as? LinearLayoutManager
                        if (linearManager != null) {
                            val startIndex = Math.max(0, linearManager.findFirstVisibleItemPosition() - 1)
                            // Uses the same window as opcode 22. Only FolderViewHolder rows in the
                            // folder page list get updateSelection.
                            val count = Math.min(adapter.itemCount, linearManager.findLastVisibleItemPosition() + 1) - startIndex
                            for (index in 0 until count) {
                                (recycler.findViewHolderForAdapterPosition(index + startIndex) as? FolderViewHolder)?.updateSelection()
                            }
                        }
                    }
                }
                return Unit
            }

            26 -> {
                p1 as FragmentImageViewerBinding
                p1.scaleImageView.recycle()
                return Unit
            }

            27 -> {
                p1 as FragmentImageViewerBinding
                val imageViewerFragmentBinding = p1 as FragmentImageViewerBinding
                val scaleImageView = imageViewerFragmentBinding.scaleImageView
                // OneShotPreDrawListener runs the runnable once, just before the view's next draw,
                // and then removes itself. The listener is returned so a caller can remove it
                // before it fires.
                return OneShotPreDrawListener.add(scaleImageView, TaskRunnable(0, scaleImageView))
            }

            28 -> {
                p1 as FragmentImageViewerBinding
                val imageViewerFragmentBinding2 = p1 as FragmentImageViewerBinding
                // Overwrites the transition names of both the GIF view and the still-image view.
                // Neither view keeps its earlier name for shared-element transitions.
                imageViewerFragmentBinding2.simpleImageViewGif.transitionName = ""
                imageViewerFragmentBinding2.simpleImageView.transitionName = ""
                return Unit
            }

            else -> {
                // Any opcode not listed above, including 0, 2 and 11 to 13, throws
                // NullPointerException here rather than returning a value.
                throw NullPointerException()
            }
        }
    }
}
