/*
 * Lets the user pick a folder from pager pages and returns it to the caller. A page reports its
 * choice through the "folder_selected" fragment result. The path is kept in dataHolder, and the
 * confirm button is enabled. Confirm sets RESULT_OK with the folder's string form and finishes. A
 * "folder_created" event makes the adapter rebuild its pages. Hilt injection uses
 * ActivityComponentManager and an ActivityInjector registered in init, before any context exists.
 */
package com.easy.apps.garbebex.activity

import android.content.Intent
import android.os.Bundle
import renmero.items.Folder
import androidx.core.view.setPadding

import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.ActivityFolderSelectBinding
import dagger.hilt.android.AndroidEntryPoint
import app.gallery.applyBackgroundGradient
import app.billing.EntitlementObserver
import app.gallery.ui2.BaseGalleryActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentManager
import app.inject.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class FolderSelectActivity : BaseGalleryActivity(ActivityFolderSelectBinding::class.java),
    GeneratedComponentManager<Any> {

    @JvmField
    var injected = false

    private fun binding() = viewBinding as ActivityFolderSelectBinding
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 6))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    var dataHolder: String? = null
    var confirmed = false

    val pagerAdapter: PagerAdapter2 by lazy { PagerAdapter2(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding().root.applyBackgroundGradient()

        binding().toolbar.title = intent.getStringExtra("title") ?: resources.getString(R.string.select_folder)
        binding().toolbar.setNavigationOnClickListener { finish() }

        // Swiping is off, so pages change only through the tab bar, which jumps without animation
        // using the item's order as the page index.
        binding().viewPager.isUserInputEnabled = false
        binding().viewPager.offscreenPageLimit = 2
        binding().viewPager.adapter = pagerAdapter

        binding().tab.setOnApplyWindowInsetsListener(null)
        binding().tab.setPadding(0)
        binding().tab.setOnItemSelectedListener { item ->
            binding().viewPager.setCurrentItem(item.order, false)
            true
        }
        // Confirm starts half transparent and disabled until a page reports a folder.
        binding().confirmFolder.alpha = 0.5f
        binding().confirmFolder.isEnabled = false
        binding().confirmFolder.setOnClickListener {
            // The caller reads the chosen folder from the "folder" extra.
            dataHolder?.let { setResult(RESULT_OK, Intent().putExtra("folder", Folder(it).toString())) }
            confirmed = true
            finish()
        }

        EntitlementObserver(lifecycle, arrayOf("folder_created")) {
            pagerAdapter.notifyDataSetChanged()
        }
        supportFragmentManager.setFragmentResultListener("folder_selected", this) { _, result ->
            // The tree page sends "path", a folder page "folder_path".
            dataHolder = result.getString("path") ?: result.getString("folder_path")
            binding().confirmFolder.alpha = 1f
            binding().confirmFolder.isEnabled = true
        }
    }

}
