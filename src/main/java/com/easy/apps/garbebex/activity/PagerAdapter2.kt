package com.easy.apps.garbebex.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.gallery.ui.FolderSelectFragment

/**
 * Pages of the folder-selection screen: the folder tree, whose selection posts "folder_selected".
 * The tab bar's item order is the page index.
 */
class PagerAdapter2(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager, activity.lifecycle)

    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment = FolderSelectFragment()
}
