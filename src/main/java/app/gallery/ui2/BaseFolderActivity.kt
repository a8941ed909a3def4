/*
 * Base activity for folder screens that uses the folder binding, fits its boxes to window insets
 * and wires up folder-level work. On create it sets the background and registers a lifecycle-bound
 * listener, so appearance changes sent by fragments reach saveAppearance. loadMedia runs the media
 * summary off the main thread. updateFolderCover keeps the folder's first media and its cover
 * image in step with a fresh item list.
 */
package app.gallery.ui2

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.dispatch3.MultiCallback
import app.gallery.applyBackgroundGradient
import renmero.items.GroupItem
import renmero.items.Item
import renmero.items.Media
import renmero.items.MediaAppearance
import renmero.prefs.PrefAppearance
import com.easy.apps.garbebex.databinding.ActivityFolderBinding
import gallery.thumbnail.loadFolderThumbnail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseFolderActivity : SharedElementReenterActivity(
    ActivityFolderBinding::class.java
) {

    override val viewBinding: ActivityFolderBinding
        get() = super.viewBinding as ActivityFolderBinding

    fun binding(): ActivityFolderBinding = viewBinding

    lateinit var prefAppearance: PrefAppearance

    abstract val folderName: String

    /**
     * Splits the insets across three views: contentBox takes only the top inset, fragmentBox only
     * the bottom one, and navBarBox becomes exactly as tall as the bottom inset. With top 80 and
     * bottom 48, contentBox gets 80 top padding, fragmentBox gets 48 bottom padding and navBarBox
     * gets a height of 48, while the other padding sides keep their current values.
     */
    override fun setViewPadding(padding: Rect, view: View) {
        viewBinding.contentBox.apply {
            setPadding(
                paddingLeft,
                padding.top,
                paddingRight,
                paddingBottom
            )
        }

        viewBinding.fragmentBox.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, padding.bottom)
        }

        viewBinding.navBarBox.updateLayoutParams {
            height = padding.bottom
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = viewBinding.root
        root.applyBackgroundGradient()
        viewBinding.toolbar.setOnApplyWindowInsetsListener(null)

        // This activity is the lifecycle owner, so results arrive only while it is at least
        // started, and the listener is dropped when it is destroyed.
        supportFragmentManager.setFragmentResultListener("appearance_changed_media", this, MultiCallback(11, this))
    }


    /**
     * Stores the appearance for this folder when saveForGroup is set, else makes it the default;
     * MultiCallback kind 11 calls this for "appearance_changed_media".
     */
    suspend fun saveAppearance(saveForGroup: Boolean, folderName: String, appearance: MediaAppearance) {
        MediaAppearanceSaver(saveForGroup, this, folderName, appearance)()
    }

    fun loadMedia(mediaList: List<Item>) {
        // lifecycleScope cancels this work if the activity is destroyed, and Dispatchers.IO keeps
        // it off the main thread.
        lifecycleScope.launch(
            Dispatchers.IO,
        ) {
            MediaSummaryCoroutine(
                mediaList,
                this@BaseFolderActivity
            )()
        }
    }

    fun updateFolderCover(mediaItems: List<Item>, folderItem: GroupItem) {
        // Takes the first item that is a Media and skips the others. For [non-Media, a.jpg, b.jpg]
        // the candidate is a.jpg, and a list with no Media gives null.
        val newCover = mediaItems.firstOrNull { it is Media } as? Media

        if (newCover != null) {
            // Reassigns only when the path differs, so a cover with an equal path keeps the
            // existing object.
            if (folderItem.firstMedia?.path != newCover.path) {
                folderItem.firstMedia = newCover
            }
        }

        // The image changes here only when coverPath is null: with no media it is cleared,
        // otherwise the first media's thumbnail is loaded. A non-null coverPath leaves the image
        // untouched.
        val posterUri = folderItem.coverPath
        if (posterUri == null) {
            if (newCover == null) {
                viewBinding.cover.setImageDrawable(null)
            } else {
                // Nothing else waits for the cover, so the load-done callback does nothing.
                viewBinding.cover.loadFolderThumbnail(newCover) { null }
            }
        }
    }
}
