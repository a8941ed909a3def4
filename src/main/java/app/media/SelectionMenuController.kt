/*
 * Tracks a multi-select over the media list that mediaSource supplies and drives an ActionMode
 * that shows it. registerObservers watches the selected count: it keeps the back callback in step
 * with selection.enabled, starts the action mode through CoverSyncObserver when selection turns
 * on, and retitles it with the count, the total and the byte size. It finishes the mode when the
 * count is zero and selection is off. The menu helpers act on the action mode's menu and do
 * nothing while actionMode is null. The context passed in must be a BaseGalleryActivity.
 */
package app.media

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import renmero.items.Media
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache
import com.easy.apps.garbebex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ByteSizeFormatter
import app.gallery.ThrottledRunner
import app.pages.CoverSyncObserver

class SelectionMenuController(
    context: Context,
    val favoriteCache: PrefFavoriteMediaCache
) {
    var menuRes = R.menu.media_selection_menu

    val selection = MediaSelection(3)
    val sizeCache = ThrottledRunner(1000)
    /**
     * Throws ClassCastException during construction if the context is not a BaseGalleryActivity.
     */
    val activity = context as BaseGalleryActivity
    /**
     * Null while no selection action mode is running, which makes every menu lookup return null.
     */
    var actionMode: ActionMode? = null

    /** Starts and runs the selection action mode. */
    val actionModeCallback = SelectionActionCallback(this)

    /** Back leaves selection mode while it is on. */
    val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            actionMode?.finish()
        }
    }

    val countSource = activity
    var isFavorite = false

    var mediaSource: () -> List<Media> = { emptyList() }


    suspend fun updateFavoriteIcon(mediaList: List<Media>) {

        // The favorites list is read once on the calling thread, then checked against the
        // selection on the IO dispatcher.
        val favoritePaths = favoriteCache.currentList

        // filled only when every selected item is already a favorite
        isFavorite =
            if (mediaList.isEmpty()) {
                // An empty selection never counts as favorite, because all() on an empty list
                // would return true.
                false
            } else {
                withContext(Dispatchers.IO) {
                    mediaList.all { it.path in favoritePaths }
                }
            }

        findMenuItem(R.id.fav)?.setIcon(
            if (isFavorite) R.drawable.ic_fav_filled else R.drawable.ic_fav_outline
        )

        findMenuItem(R.id.fav)?.icon?.setTintList(
            ContextCompat.getColorStateList(activity, if (isFavorite) R.color.fav else R.color.icon_tint)
        )
    }

    fun buildSelectionSummary(mediaList: List<Media>): SpannableStringBuilder {

        // Sizes are summed as Long, so an empty list gives 0 bytes.
        val size =
            mediaList.fold(0L) { acc, media ->
                acc + media.size
            }

        val formatted =
            ByteSizeFormatter(size)
                .toFormattedSize(1)
                .format(false)

        val count = mediaList.size

        val countText = count.toString()

        val sb = SpannableStringBuilder()

        // selected count

        val countStyled =
            SpannableStringBuilder(countText)

        // TextAppearanceSpan takes its text size in pixels, so the 15 and 11 below are scaled by
        // density; at density 2 they become 30 px and 22 px.
        val scale =
            activity.resources.displayMetrics.density

        countStyled.setSpan(
            TextAppearanceSpan(
                "sans-serif",
                0,
                (15 * scale).toInt(),
                ContextCompat.getColorStateList(activity, R.color.text_color_primary),
                ContextCompat.getColorStateList(activity, R.color.text_color_primary)
            ),
            0,
            countText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sb.append(countStyled)

        // total count

        val total = mediaSource().size

        // The " / total" part is omitted when mediaSource is empty; with 3 of 40 selected the
        // title reads "3 / 40 " followed by the size.
        if (total > 0) {

            val totalText = " / $total"

            val styled =
                SpannableStringBuilder(totalText)

            styled.setSpan(
                TextAppearanceSpan(
                    "sans-serif",
                    0,
                    (15 * scale).toInt(),
                    ContextCompat.getColorStateList(activity, R.color.text_color_primary),
                    ContextCompat.getColorStateList(activity, R.color.text_color_primary)
                ),
                0,
                totalText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            sb.append(styled)
        }

        sb.append(" ")

        val sizeStyled =
            SpannableStringBuilder(formatted)

        sizeStyled.setSpan(
            TextAppearanceSpan(
                "sans-serif",
                0,
                (11 * scale).toInt(),
                ContextCompat.getColorStateList(activity, R.color.text_color_secondary),
                ContextCompat.getColorStateList(activity, R.color.text_color_secondary)
            ),
            0,
            formatted.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sb.append(sizeStyled)

        return sb
    }

    fun findMenuItem(id: Int): MenuItem? {
        return actionMode?.menu?.findItem(id)
    }

    /**
     * The result follows mediaSource order, and selected paths that are not in the current source
     * are dropped.
     */
    fun selectedMedia(): ArrayList<Media> {

        val selectedPaths = selection.paths()

        val out = arrayListOf<Media>()

        for (m in mediaSource()) {
            if (selectedPaths.contains(m.path)) out.add(m)
        }

        return out
    }

    /**
     * A disabled item is also tinted with the secondary text color, so it looks inactive.
     */
    fun setMenuItemEnabled(id: Int, enabled: Boolean) {

        findMenuItem(id)?.apply {

            isEnabled = enabled

            val color =
                if (enabled) R.color.icon_tint
                else R.color.text_color_secondary

            icon?.setTintList(
                ContextCompat.getColorStateList(activity, color)
            )
        }
    }

    fun registerObservers() {

        val owner = activity

        // observe selection changes: the action mode follows the selected count.
        selection.observeCount(owner, Observer { count ->
            backCallback.isEnabled = selection.enabled
            // Starts the action mode and registers the back handler (the mode observer, kind 1).
            if (selection.enabled && actionMode == null) CoverSyncObserver(this, 1, owner).onChanged(true)
            actionMode?.title = buildSelectionSummary(selectedMedia())
            // The mode closes only when both the count is zero and selection is off; a count of
            // zero with selection still on keeps the mode open.
            if (count == 0 && !selection.enabled) actionMode?.finish()
        })
    }

    init {
        // The lambda reads mediaSource each time it is called, so later reassignments of
        // mediaSource also reach the selection.
        selection.mediaSource = { mediaSource() }
    }
}
