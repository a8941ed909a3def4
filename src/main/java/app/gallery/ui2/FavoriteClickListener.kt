/*
 * Handles the media viewer's two action buttons for one item, chosen by type: 0 is the favourite
 * button and any other value is the menu button. Each first checks whether the activity's intent
 * is a restore intent. If it is, the button opens a trash-side dialog (restore, or the trash
 * warning) instead of touching favourites or the media menu.
 */
package app.gallery.ui2

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import renmero.items.Media
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache
import app.gallery.delete.TrashWarningDialog
import app.gallery.hiltalt.RestoreDialogFragment
import app.gallery2.DialogType
import app.util.isRestoreIntent

class FavoriteClickListener(
    private val fragment: MediaActivity,
    private val media: Media,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // In the restore (trash) viewer, the favourite button opens the restore dialog instead of
                // toggling.
                if (isRestoreIntent(fragment.intent)) {
                    RestoreDialogFragment.showRestoreMediaDialog(fragment.supportFragmentManager, true)
                } else {
                    // With no PrefFavoriteMediaCache instance the click does nothing: no toggle,
                    // no icon update and no broadcast. The toggle comes before updateFavIcon so
                    // the icon is drawn from the new state, and "update_favorites" is sent through
                    // the local broadcast manager only after the change.
                    PrefFavoriteMediaCache.instance?.let {
                        if (it.isFav(media)) {
                            it.remove(media)
                        } else {
                            it.addFav(media)
                        }
                        fragment.updateFavIcon(media)
                        LocalBroadcastManager.getInstance(fragment).sendBroadcast(Intent("update_favorites"))
                    }
                }
            }
            else -> {
                if (isRestoreIntent(fragment.intent)) {
                    TrashWarningDialog.show(fragment.supportFragmentManager, true)
                } else {
                    DialogType.showMediaMenu(media, fragment.supportFragmentManager)
                }
            }
        }

    }
}
