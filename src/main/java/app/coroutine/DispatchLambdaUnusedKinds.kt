package app.coroutine

// Out of the build (build-excluded.txt): the original DispatchLambda. Opcodes 0 (g_2/FolderLoader)
// and 2 (holder.InstanceHolder) use classes that exist nowhere, and 11-13 (Room readers of the MD5 /
// DateTakenData tables) have no caller and disagree with the entity constructors; DispatchLambda.kt
// keeps the other opcodes.

import android.net.Uri
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import renmero.items.DateTakenData
import renmero.items.MD5
import app.folder.ui.FolderViewHolder
import app.gallery.holders.MediaViewHolder
import app.gallery.ui.TaskRunnable
import app.media.list.ListAdapter
import app.media.list.MediaListAdapter
import checks.NullCheck
import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import com.google.android.material.chip.Chip
import dialogs.ProgressDialogFragment
import dp.g_2
import holder.InstanceHolder
import recycler.AttachTrackingAdapter
import ui.listadapter.ItemViewHolder
import java.io.File

/**
 * One function object whose behaviour is picked by opcode. Each opcode casts p1 to its own
 * expected type, and a wrong type throws ClassCastException before any work is done.
 */
class DispatchLambda(val opcode: Int) : (Any?) -> Any? {
    
    override fun invoke(
        p1: Any?
    ): Any? {
        // Opcodes 0 to 28 are handled here. Any other value reaches the else branch.
        when (opcode) {
            0 -> {
                // The cast to g_2 throws if p1 is not one. The result is null unless p1 is also a
                // FolderLoader.
                p1 as g_2
                return p1 as? FolderLoader
            }

            1 -> {
                p1 as View
                // View.getHeight is 0 until the view has been laid out, so calling this too early
                // stores 0.
                MediaListAdapter.viewTypeCounter = p1.getHeight()
                return Unit
            }

            2 -> {
                // The instance is read under the lock. The !! throws NullPointerException if it
                // has not been set yet.
                synchronized(InstanceHolder.lock) {
                    InstanceHolder.instance!!
                }
                return Unit
            }

            3 -> {
                p1 as ProgressDialogFragment
                return Unit
            }

            4 -> {
                p1 as Map.Entry<*, *>
                // True only when the list has two or more elements, so empty and single-element
                // lists give false. A value that is not a List throws.
                return java.lang.Boolean.valueOf((p1.value as List<*>).size > 1)
            }

            5 -> {
                p1 as Boolean
                return Unit
            }

            6 -> {
                p1 as qq.i
                p1.c = true
                return Unit
            }

            7 -> {
                p1 as File
                // File.isDirectory is false for a path that does not exist, so a missing path also
                // yields true here.
                return java.lang.Boolean.valueOf(p1.isDirectory() == false)
            }

            8 -> {
                p1 as Chip
                app.gallery2.TagPickDialog.dialogConfig
                return java.lang.Boolean.valueOf(p1.isChecked())
            }

            9 -> {
                p1 as Chip
                app.gallery2.TagPickDialog.dialogConfig
                return p1.text.toString()
            }

            10 -> {
                p1 as String
                // True for every String; only a non-String argument fails, at the cast.
                return java.lang.Boolean.valueOf(true)
            }

            11 -> {
                p1 as SQLiteConnection
                // Reads every row into memory. A NULL path or md5 becomes null in MD5 instead of
                // failing.
                val statement = p1.prepare("select * from MD5")
                try {
                    // Both lookups throw if a column is absent, before any row is read.
                    val pathIndex = getColumnIndexOrThrow(statement, "path")
                    val md5Index = getColumnIndexOrThrow(statement, "md5")
                    val list = ArrayList<MD5>()
                    while (statement.step()) {
                        val path = if (statement.isNull(pathIndex)) null else statement.getText(pathIndex)
                        val md5 = if (statement.isNull(md5Index)) null else statement.getText(md5Index)
                        list.add(MD5(path, md5))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }

            12 -> {
                p1 as SQLiteConnection
                val statement = p1.prepare("select * from DateTakenData")
                try {
                    val pathIndex = getColumnIndexOrThrow(statement, "path")
                    val dateTakenIndex = getColumnIndexOrThrow(statement, "dateTaken")
                    val list = ArrayList<DateTakenData>()
                    while (statement.step()) {
                        val path = if (statement.isNull(pathIndex)) null else statement.getText(pathIndex)
                        // dateTaken is read as a primitive long, unlike path, which keeps its
                        // null.
                        val dateTaken = statement.getLong(dateTakenIndex)
                        list.add(DateTakenData(path, dateTaken))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }

            13 -> {
                p1 as SQLiteConnection
                val statement = p1.prepare("delete from Media")
                try {
                    // One step runs the whole delete. It returns no rows, so the step result is
                    // not needed.
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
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
                // The entry value must be a String, or the cast throws ClassCastException.
                return java.lang.Boolean.valueOf(xp.s_2.R(p1.value as String, "image/", false))
            }

            17 -> {
                p1 as Map.Entry<*, *>
                // Pairs with the opcode before it: that one tests an entry, this one returns its
                // key, which must be a String.
                return p1.key as String
            }

            18 -> {
                p1 as Map.Entry<*, *>
                return java.lang.Boolean.valueOf(xp.s_2.R(p1.value as String, "video/", false))
            }

            19 -> {
                p1 as Map.Entry<*, *>
                return p1.key as String
            }

            20 -> {
                p1 as Map.Entry<*, *>
                return java.lang.Boolean.valueOf(xp.s_2.R(p1.value as String, "audio/", false))
            }

            21 -> {
                p1 as Map.Entry<*, *>
                return p1.key as String
            }

            22 -> {
                p1 as PageFragmentBinding
                app.gallery.ui.DuplicateClusterFragment.DEFAULT_POSITION
                val pageFragment = p1 as PageFragmentBinding
                val recycler = pageFragment.recycler
                val adapter = recycler.adapter
                if (adapter != null) {
                    if (adapter is AttachTrackingAdapter) {
                        for (holder in adapter.attachedHolders) {
                            (holder as? MediaViewHolder)?.updateCheckmark()
                        }
                    } else if (adapter is ListAdapter) {
                        for (holder in adapter.selectedHolders) {
                        }
                    } else {
                        // refresh the holders from just before the first to just after the last position
                        val linearManager = recycler.layoutManager as? LinearLayoutManager
                        if (linearManager != null) {
                            // Clamped at 0 so the start never goes negative. If n() returns 5, p()
                            // returns 9 and there are 20 items, positions 4 to 9 are refreshed.
                            val startIndex = Math.max(0, linearManager.n() - 1)
                            // Capped at itemCount so no position past the end is asked for. If the
                            // result is 0 or less, the loop does not run.
                            val count = Math.min(adapter.itemCount, linearManager.p() + 1) - startIndex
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
                app.gallery.ui.BasePageFragment.delegatedProperties
                val pageFragmentBinding = p1 as PageFragmentBinding
                val recycler = pageFragmentBinding.recycler
                val adapter = recycler.adapter
                if (adapter != null) {
                    if (adapter is AttachTrackingAdapter) {
                        for (holder in adapter.attachedHolders) {
                            (holder as? MediaViewHolder)?.updateCheckmark()
                        }
                    } else if (adapter is ListAdapter) {
                        for (holder in adapter.selectedHolders) {
                        }
                    } else {
                        // refresh the holders from just before the first to just after the last position
                        val linearManager = recycler.layoutManager as? LinearLayoutManager
                        if (linearManager != null) {
                            // Same window as in opcode 22. For example, n() of 0 gives a start of
                            // 0, not -1.
                            val startIndex = Math.max(0, linearManager.n() - 1)
                            val count = Math.min(adapter.itemCount, linearManager.p() + 1) - startIndex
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
                app.gallery.ui.FolderSelectionFragment.fragmentFactory
                val folderSelectionFragmentBinding = p1 as FragmentFolderSelectionBinding
                val recycler = folderSelectionFragmentBinding.recycler
                val adapter = recycler.adapter
                if (adapter != null) {
                    if (adapter is AttachTrackingAdapter) {
                        for (holder in adapter.attachedHolders) {
                            (holder as? ItemViewHolder)?.onItemClick()
                        }
                    } else if (adapter is ListAdapter) {
                        for (holder in adapter.selectedHolders) {
                        }
                    } else {
                        // refresh the holders from just before the first to just after the last position
                        val linearManager = recycler.layoutManager as? LinearLayoutManager
                        if (linearManager != null) {
                            // Same window computation as in opcodes 22 and 23.
                            val startIndex = Math.max(0, linearManager.n() - 1)
                            val count = Math.min(adapter.itemCount, linearManager.p() + 1) - startIndex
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
                app.gallery.ui.FolderFragment.viewType
                val f = p1 as PageFolderFragmentBinding
                val recycler = f.recycler
                val adapter = recycler.adapter
                if (adapter != null) {
                    if (adapter is AttachTrackingAdapter) {
                        for (holder in adapter.attachedHolders) {
                            (holder as? FolderViewHolder)?.updateSelection()
                        }
                    } else if (adapter is ListAdapter) {
                        // In this opcode, the selected holders are refreshed as well.
                        for (holder in adapter.selectedHolders) {
                            (holder as? FolderViewHolder)?.updateSelection()
                        }
                    } else {
                        // refresh the holders from just before the first to just after the last position
                        val linearManager = recycler.layoutManager as? LinearLayoutManager
                        if (linearManager != null) {
                            // Same window computation as in opcodes 22 to 24.
                            val startIndex = Math.max(0, linearManager.n() - 1)
                            val count = Math.min(adapter.itemCount, linearManager.p() + 1) - startIndex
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
                // The listener is returned so it can be removed before it fires.
                // OneShotPreDrawListener removes itself after the first pre-draw.
                return OneShotPreDrawListener.add(scaleImageView, TaskRunnable(0, scaleImageView))
            }

            28 -> {
                p1 as FragmentImageViewerBinding
                val imageViewerFragmentBinding2 = p1 as FragmentImageViewerBinding
                imageViewerFragmentBinding2.simpleImageViewGif.transitionName = ""
                imageViewerFragmentBinding2.simpleImageView.transitionName = ""
                return Unit
            }

            else -> {
                // Every opcode outside 0 to 28 ends in a thrown NullPointerException, whatever p1
                // is.
                NullCheck.check(p1)
                throw NullPointerException()
            }
        }
    }
}
