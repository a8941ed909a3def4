/*
 * Runs one body chosen by opcode on each invoke, with p1 cast to what that body needs. Opcode 0
 * narrows a g_2 to FolderLoader, 2 reads InstanceHolder.instance under its lock, 11 and 12 read
 * whole tables into lists, 13 deletes every Media row, and any other opcode ends in the else
 * branch. The statement-based bodies close their statement in finally, so a failing read still
 * releases it.
 */
package app.coroutine

// Out of the build (build-excluded.txt): only the kinds moved out of the original DispatchLambda. Opcodes 0 (g_2/FolderLoader)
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
 * opcode is fixed at construction and is the only state, so one instance always runs the same
 * body.
 */
class DispatchLambda(val opcode: Int) : (Any?) -> Any? {
    
    override fun invoke(
        p1: Any?
    ): Any? {
        when (opcode) {
            0 -> {
                // A p1 that is not a g_2 throws. One that is a g_2 but not a FolderLoader yields
                // null through as? rather than an exception.
                p1 as g_2
                return p1 as? FolderLoader
            }


            2 -> {
                // The instance is read under InstanceHolder.lock, and !! throws
                // NullPointerException when it is null; the value itself is discarded and Unit is
                // returned.
                synchronized(InstanceHolder.lock) {
                    InstanceHolder.instance!!
                }
                return Unit
            }









            11 -> {
                p1 as SQLiteConnection
                val statement = p1.prepare("select * from MD5")
                try {
                    // getColumnIndexOrThrow throws when the named column is absent, so a table
                    // without path or md5 fails before any row is read.
                    val pathIndex = getColumnIndexOrThrow(statement, "path")
                    val md5Index = getColumnIndexOrThrow(statement, "md5")
                    val list = ArrayList<MD5>()
                    while (statement.step()) {
                        val path = if (statement.isNull(pathIndex)) null else statement.getText(pathIndex)
                        // Both columns may be null, and a null column becomes a null field of the
                        // MD5 row.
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
                        // dateTaken is read with getLong without the null check that path gets.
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
                    // A delete returns no rows, so a single step runs it to completion; the
                    // statement is closed in finally even when step throws.
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
















            else -> {
                // p1 is handed to NullCheck.check first. If that returns, the branch throws
                // NullPointerException, so an unknown opcode never returns a value.
                NullCheck.check(p1)
                throw NullPointerException()
            }
        }
    }
}
