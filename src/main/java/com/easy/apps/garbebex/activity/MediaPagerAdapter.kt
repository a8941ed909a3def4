package com.easy.apps.garbebex.activity

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.gallery.ui.ImageViewerFragment
import renmero.items.Media

/**
 * Pages of the image viewer: one ImageViewerFragment per media of items, which receives its media
 * as JSON under "media". Item ids follow the media paths, so removing an item keeps the other
 * pages' fragments.
 */
class MediaPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val items = mutableListOf<Media>()
    private val fragmentManager = activity.supportFragmentManager

    /** Replaces the pages; with notify the pager is refreshed at once. */
    fun setMedia(list: List<Media>, notify: Boolean) {
        items.clear()
        items.addAll(list)
        if (notify) notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].path.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.path.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment =
        ImageViewerFragment().apply { arguments = bundleOf("media" to items[position].toString()) }

    /** The page fragment shown at position, once the pager created it ("f" + item id). */
    fun fragmentAt(position: Int): ImageViewerFragment? =
        fragmentManager.findFragmentByTag("f" + getItemId(position)) as? ImageViewerFragment
}
