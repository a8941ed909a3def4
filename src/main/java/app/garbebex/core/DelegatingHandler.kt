package app.garbebex.core

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.FragmentResultListener
import com.easy.apps.garbebex.R
import app.media.SelectionHolder

/**
 * One class plays many roles. `type` picks the role and `target` holds the object each method
 * casts to. Calling a method meant for another role throws ClassCastException.
 * Roles serving library internals (Crashlytics, measurement, media3 extractors, Room invalidation,
 * drawer accessibility) are in DelegatingHandlerLibraryKinds.kt, out of the build.
 */
class DelegatingHandler : ActionMode.Callback, FragmentResultListener {
    val type: Int
    @JvmField
    var target: Any? = null

    /**
     * marker only selects this overload and is not stored, so target stays null.
     */
    constructor(marker: Char, type: Int) {
        this.type = type
    }

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        val holder = this.target as SelectionHolder
        val controller = holder.controller
        // The controller gets false, then is cleared, so it is invoked at most once per action
        // mode.
        if (controller != null) {
            controller.invoke(false)
        }
        holder.actionMode = null
        holder.controller = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val tags = bundle.getStringArrayList("tags")
        // If the "tags" key is missing, the callback is skipped.
        if (tags != null) {
            (target as (ArrayList<String>) -> Unit).invoke(tags)
        }
    }

    fun isUnset(): Boolean {
        // This is true only for a null target.
        return this.target == null
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
        // Other items still count as handled (true) but leave the selection untouched.
        if (item.itemId == R.id.confirm) {
            val holder = this.target as SelectionHolder
            val controller = holder.controller
            if (controller != null) {
                controller.invoke(true)
            }
            // This is cleared before finish(), so if onDestroy is reached from finish() it finds
            // no controller and does not report false.
            holder.controller = null
            val actionMode = holder.actionMode
            if (actionMode != null) {
                actionMode.finish()
            }
        }
        return true
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
        // A null mode throws here.
        mode!!.setTitle(R.string.manual_sorting)
        mode.menuInflater.inflate(R.menu.cluster_sort_menu, menu)
        return true
    }

}
