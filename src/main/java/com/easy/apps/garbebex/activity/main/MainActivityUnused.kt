// MainActivity.dispatchToCurrentPage, moved out of MainActivity.kt and out of the build: nothing
// calls it, and the page API it needs (BasePageFragment.onMediaChanged, callbacks.MediaCallback)
// exists nowhere in the tree.
package com.easy.apps.garbebex.activity.main

import app.gallery.BaseBindingFragment
import app.gallery.ui.BasePageFragment
import callbacks.MediaCallback
import renmero.items.Media

private class MainActivityUnused(private val binding: com.easy.apps.garbebex.databinding.ActivityMainBinding, private val pagerAdapter: app.navigation.PagerAdapter) {
    fun dispatchToCurrentPage(
        media: Media,
        callback: MediaCallback
    ) {
        val currentItem = binding().viewPager.currentItem
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, which matches the
        // position when ids are not overridden. If the current page has not been created yet,
        // nothing is dispatched.
        val fragment = pagerAdapter.fragmentManager.findFragmentByTag("f$currentItem") as BaseBindingFragment?
        val page = fragment as? BasePageFragment
        page?.withBinding { page.onMediaChanged(media, callback) }
    }

}
