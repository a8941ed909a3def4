/*
 * Main gallery screen. It hosts a ViewPager2 whose pages are handled as media (0), folders (1) and
 * collections (2), plus a navigation drawer, a toolbar options menu and a panel of image, video
 * and audio type buttons. onCreate wires the pager, listeners, observers and fragment-result keys.
 * Filter state lives in the preference objects, and pages are told to reload through the fragment
 * results "update_main", "update_folders" and "update_clusters". A non-zero selection count
 * disables the controls through onChanged and setControlsEnabled. When opened by a pick intent,
 * the menu is trimmed, types are preset from the MIME type and the chosen data is returned to the
 * caller.
 */
package com.easy.apps.garbebex.activity.main

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.forEach
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.MarginPageTransformer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import renmero.items.Media
import renmero.prefs.PrefApp
import renmero.prefs.PrefAppearance
import renmero.prefs.PrefScanFolders
import renmero.prefs.PrefTypes
import renmero.repo.pref_media_cache.PrefCluster
import renmero.repo.pref_media_cache.PrefMediaAppearanceCache
import app.appearance2.IndexClickListener
import app.billing.PremiumChecker
import app.gallery2.CreateClusterDialog
import app.gallery2.InterstitialFragment
import app.gallery2.DialogType
import app.media2.PlatformHelper
import app.gallery2.SourceType
import app.rename.RateDialog
import app.rename.RenameDialogFragment
import toast.ToastHelper
import app.gallery.BaseBindingFragment
import app.gallery.processJob
import kotlinx.coroutines.CoroutineScope
import app.gallery.TaskQueueViewModel
import app.gallery.allowMultiple
import app.gallery.applyBackgroundGradient
import app.gallery.intentType
import app.gallery.isPickIntent
import app.gallery.isPortrait
import app.gallery.logMessage
import app.gallery.setNavBarColor
import app.navigation.AppBarOffsetListener
import navigation.BaseActivity
import app.navigation.FolderPickCallback
import app.navigation.launchMediaLoad
import app.navigation.MainPageCallback
import app.navigation.LongClickListener
import app.navigation.MainBinding
import app.navigation.OverlayClickListener
import app.navigation.MainResultListener
import app.navigation.selectFolder
import app.billing.EntitlementObserver
import app.navigation.PagerAdapter
import app.gallery.ui.BasePageFragment
import app.gallery.ui.BooleanCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.core.widget.TextViewCompat
import androidx.core.view.isVisible
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.PaywallActivity
import com.easy.apps.garbebex.activity.SettingsActivity
import com.easy.apps.garbebex.databinding.ActivityMainBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * Activity for the main screen. It also serves as the BooleanCallback whose true value disables
 * navigation controls while a selection is active.
 */
open class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::class.java), BooleanCallback {

    /**
     * The preferences are lateinit, so reading one before it is assigned throws. onCreate reads
     * prefApp and prefTypes right after super.onCreate, so they must be set by then.
     */
    lateinit var prefScanFolders: PrefScanFolders
    lateinit var prefCluster: PrefCluster
    lateinit var prefTypes: PrefTypes
    lateinit var prefApp: PrefApp
    lateinit var prefAppearance: PrefAppearance
    /**
     * Created on first access, when onCreate assigns it to the pager. Both the page-count lookup
     * and the menu handlers read fragments through this same instance.
     */
    private val pagerAdapter by lazy { PagerAdapter(this) }
    /**
     * Built on lifecycleScope, so coroutines launched from this queue are cancelled when the
     * activity is destroyed.
     */
    private val mediaTypeLoader by lazy { TaskQueueViewModel(lifecycleScope) }

    /**
     * With permission, the overlay is hidden, the media source is refreshed and all three pages
     * are told to show their loaders. Without it, the overlay and its retry button stay visible.
     */
    override fun handlePermissionState(isGranted: Boolean) {
        if (isGranted) {
            binding().permContainer.visibility = View.GONE
            storeMediaSource.applyUpdate { }
            setFragmentsLoading(true)
        } else {
            Toast.makeText(this, "Missing permissions", Toast.LENGTH_LONG).show()
            binding().permContainer.visibility = View.VISIBLE
            binding().permissionBtn.setOnClickListener(OverlayClickListener(this, 2))
        }
    }

    /**
     * Splits the system insets across views. The drawer gets both top and bottom, the content box
     * only the top, and the pager only the bottom. For example, insets with top 63 and bottom 48
     * give navView padding 63/48, contentBox top 63 and viewPager bottom 48.
     */
    override fun applyWindowInsets(insets: Rect, view: View) {
        binding().navView.setPadding(
            binding().navView.paddingLeft,
            insets.top,
            binding().navView.paddingRight,
            insets.bottom
        )
        binding().contentBox.setPadding(
            binding().contentBox.paddingLeft,
            insets.top,
            binding().contentBox.paddingRight,
            binding().contentBox.paddingBottom
        )
        binding().viewPager.setPadding(
            binding().viewPager.paddingLeft,
            binding().viewPager.paddingTop,
            binding().viewPager.paddingRight,
            insets.bottom
        )
        // navBarBox is sized to exactly the bottom inset, so it covers the area behind the system
        // navigation bar. Assigning layoutParams back is what makes the new height take effect.
        binding().navBarBox.layoutParams.let {
            it.height = insets.bottom
            binding().navBarBox.layoutParams = it
        }
    }

    /**
     * Queues a media load for one type. Requests for different types wait side by side. For
     * example, IMAGE, VIDEO, IMAGE arriving before processing leaves the queue as VIDEO, IMAGE.
     */
    fun enqueueMediaLoad(type: Media.Type) {
        val queue = mediaTypeLoader
        val task: suspend CoroutineScope.() -> Unit = { launchMediaLoad(type, this@MainActivity) }
        // The lock keeps the remove, offer and running-flag check as one step for any callers that
        // also synchronize on the queue. Without it, two callers could both see an empty processor
        // state.
        synchronized(queue) {
            // A newer request for the same type replaces the pending one
            queue.tasks.removeIf { it.first == type }
            queue.tasks.offer(Pair(type, task))
            // A processor coroutine is launched only when isRunning flips from false to true.
            // While it is already true, this call only leaves the task in the queue.
            if (queue.isRunning.compareAndSet(false, true)) {
                queue.scope.launch { processJob(queue, this) }
            }
        }
    }

    /**
     * Enables or disables the three tab buttons together. When disabled, the drawer is also locked
     * closed and the buttons fade to half opacity.
     */
    fun setControlsEnabled(enabled: Boolean) {
        binding().home.let {
            it.isEnabled = enabled
        }
        binding().folders.let {
            it.isEnabled = enabled
        }
        binding().collections.let {
            it.isEnabled = enabled
        }
        binding().root.setDrawerLockMode(
            if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )

        if (enabled) {
            binding().home.animate().alpha(1.0f).start()
            binding().folders.animate().alpha(1.0f).start()
            binding().collections.animate().alpha(1.0f).start()
        } else {
            binding().home.animate().alpha(0.5f).start()
            binding().folders.animate().alpha(0.5f).start()
            binding().collections.animate().alpha(0.5f).start()
        }

        // Because && binds tighter than ||, this reads as (enabled and mode is not 3 and gestures
        // are allowed) or (enabled and mode is 2). With enabled true and the gesture setting
        // disabled, mode 2 still swipes, while mode 1 does not. Mode 3 never swipes, and nothing
        // swipes when disabled.
        binding().viewPager.isUserInputEnabled =
            enabled && mode != 3 && !prefSettings().isDisablePagerGesture || enabled && mode == 2
        // Re-evaluates the type panel with animation every time the controls change state.
        updateTypeBoxVisibility(true)
    }

    /**
     * Sends the same "loader" flag to all three page keys. FragmentManager keeps only the latest
     * result per key until a listener for that key is registered.
     */
    fun setFragmentsLoading(enabled: Boolean) {
        supportFragmentManager.setFragmentResult(
            "update_main",
            bundleOf(
                "loader" to enabled
            )
        )
        supportFragmentManager.setFragmentResult(
            "update_folders",
            bundleOf(
                "loader" to enabled
            )
        )
        supportFragmentManager.setFragmentResult(
            "update_clusters",
            bundleOf(
                "loader" to enabled
            )
        )
    }

    /**
     * Picks the navigation chrome for the current mode: tabs for 1 and a dots indicator for 2. In
     * mode 3 both are hidden, swiping is turned off and the pager jumps to page 1. Mode 3 does not
     * call setControlsEnabled here, and any later call still keeps swiping off because of the mode
     * check there.
     */
    fun applyModeLayout() {
        when (mode) {
            1 -> {
                binding().mainTabs.isVisible = true

                binding().viewPagerIndicator.isVisible = false
                setControlsEnabled(true)
            }

            2 -> {
                binding().viewPagerIndicator.isVisible = true

                binding().mainTabs.isVisible = false
                setControlsEnabled(true)
            }

            3 -> {
                binding().mainTabs.isVisible = false
                binding().viewPagerIndicator.isVisible = false
                binding().viewPager.isUserInputEnabled = false
                binding().viewPager.setCurrentItem(1)
            }
        }
    }

    /**
     * isPortrait changes with orientation, so this runs both in onCreate and in
     * onConfigurationChanged.
     */
    fun updateTabsAlignment() {
        binding().mainTabs.let {
            val params = it.layoutParams as AppBarLayout.LayoutParams
            // Tabs stay fixed in portrait, otherwise scroll away and re-enter
            params.scrollFlags = if (isPortrait) {
                0
            } else {
                5
            }
            // The scroll flags take effect only after the modified params are set back on the
            // view.
            it.layoutParams = params
        }
    }

    /**
     * Repaints the type buttons from prefTypes. All three are first reset to secondary colour,
     * normal scale and secondary tint, and then each selected type is highlighted. The reset is
     * what clears a type that was just deselected. An empty type set leaves all three neutral.
     */
    fun resetTypeButtons() {
        binding().let {
            it.imageTypeBtn.setTextColor(
                it.imageTypeBtn.context.getColor(R.color.text_color_secondary)
            )
            it.videoTypeBtn.setTextColor(
                it.videoTypeBtn.context.getColor(R.color.text_color_secondary)
            )
            it.audioTypeBtn.setTextColor(
                it.audioTypeBtn.context.getColor(R.color.text_color_secondary)
            )
            it.imageTypeBtn.scaleX = 1.0f
            it.imageTypeBtn.scaleY = 1.0f
            it.videoTypeBtn.scaleX = 1.0f
            it.videoTypeBtn.scaleY = 1.0f
            it.audioTypeBtn.scaleX = 1.0f
            it.audioTypeBtn.scaleY = 1.0f

            TextViewCompat.setCompoundDrawableTintList(
                it.imageTypeBtn,
                ContextCompat.getColorStateList(
                    this,
                    R.color.text_color_secondary
                )
            )
            TextViewCompat.setCompoundDrawableTintList(
                it.videoTypeBtn,
                ContextCompat.getColorStateList(
                    this,
                    R.color.text_color_secondary
                )
            )
            TextViewCompat.setCompoundDrawableTintList(
                it.audioTypeBtn,
                ContextCompat.getColorStateList(
                    this,
                    R.color.text_color_secondary
                )
            )

            // Each selected type gets the selected text colour, a 1.1x scale and a primary tint.
            // With types {IMAGE, AUDIO}, the image and audio buttons are enlarged and the video
            // button stays at 1.0.
            prefTypes.types().forEach { type ->
                when (type) {
                    Media.Type.IMAGE -> {
                        it.imageTypeBtn.setTextColor(
                            it.imageTypeBtn.context.getColor(R.color.text_color_selected_types)
                        )
                        it.imageTypeBtn.scaleX = 1.1f
                        it.imageTypeBtn.scaleY = 1.1f
                        TextViewCompat.setCompoundDrawableTintList(
                            it.imageTypeBtn,
                            ContextCompat.getColorStateList(
                                this,
                                R.color.color_primary
                            )
                        )
                    }

                    Media.Type.VIDEO -> {
                        it.videoTypeBtn.setTextColor(
                            it.videoTypeBtn.context.getColor(R.color.text_color_selected_types)
                        )
                        it.videoTypeBtn.scaleX = 1.1f
                        it.videoTypeBtn.scaleY = 1.1f
                        TextViewCompat.setCompoundDrawableTintList(
                            it.videoTypeBtn,
                            ContextCompat.getColorStateList(
                                this,
                                R.color.color_primary
                            )
                        )
                    }

                    Media.Type.AUDIO -> {
                        it.audioTypeBtn.setTextColor(
                            it.audioTypeBtn.context.getColor(R.color.text_color_selected_types)
                        )
                        it.audioTypeBtn.scaleX = 1.1f
                        it.audioTypeBtn.scaleY = 1.1f
                        TextViewCompat.setCompoundDrawableTintList(
                            it.audioTypeBtn,
                            ContextCompat.getColorStateList(
                                this,
                                R.color.color_primary
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The panel shows only when the setting is on and the pager is not on page 2. Its buttons are
     * disabled whenever it is hidden, so a fading panel does not take clicks.
     */
    fun updateTypeBoxVisibility(withAnimation: Boolean) {
        val visible = this.prefSettings()
            .isShowMediaTypePanel && binding().viewPager.currentItem != 2

        binding().imageTypeBtn.isEnabled = visible
        binding().videoTypeBtn.isEnabled = visible
        binding().audioTypeBtn.isEnabled = visible
        // VISIBLE is set before the fade-in starts, so a panel that was GONE becomes visible and
        // animates from its current alpha.
        if (visible) {
            binding().typesBox.visibility = View.VISIBLE
            if (withAnimation) {
                binding().typesBox.animate()
                    .alpha(1.0f)
                    .start()
            } else {
                binding().typesBox.alpha = 1.0f
            }
        } else {
            if (withAnimation) {
                // The panel becomes GONE only in the end action, so the layout does not collapse
                // before the fade finishes.
                binding().typesBox.animate()
                    .alpha(0.0f)
                    .withEndAction { binding().typesBox.visibility = View.GONE }
                    .start()
            } else {
                binding().typesBox.alpha = 0.0f
                binding().typesBox.visibility = View.GONE
            }
        }
    }

    /**
     * A true value means a selection is active, so the controls are disabled. False re-enables
     * them.
     */
    override fun onChanged(p0: Boolean) {
        setControlsEnabled(!p0)
    }

    /**
     * Looks up the fragment tagged "f0" in the adapter's fragment manager. It returns 0 when that
     * fragment is missing or not a BasePageFragment, or when the chain yields null.
     */
    override fun getFirstPageItemCount(): Int {
        val fragment = pagerAdapter.fragmentManager.findFragmentByTag("f0") as BaseBindingFragment?
        return (fragment as? BasePageFragment)
            ?.createViewModel()
            ?.mediaList
            ?.size ?: 0
    }

    /**
     * Only a successful result for request 990 under a pick intent is forwarded: the caller
     * receives the returned data and the activity finishes. super is still called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == 990) {
            if (isPickIntent) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back handling follows a priority order. An open drawer is closed first. Next, an active type
     * filter is cleared if the panel is shown and types are not remembered. Then a rate dialog may
     * appear, and only after that does the default back run. For example, with the drawer closed,
     * the panel on, remember off and types {VIDEO}, the first back clears the filter and reloads
     * the pages without loaders. A second back moves on to the rate check.
     */
    override fun onBackPressed() {
        val shouldDisableTypes = !isPickIntent && this.prefSettings()
            .isShowMediaTypePanel && !this.prefSettings()
            .isRememberType && prefTypes
            .types().isNotEmpty()
        val drawerOpen = binding().root.isDrawerOpen(GravityCompat.START)
        if (drawerOpen) {
            binding().root.closeDrawer(GravityCompat.START)
        } else if (shouldDisableTypes) {
            prefTypes.clear()
            resetTypeButtons()
            setFragmentsLoading(false)
        } else if (!isPickIntent && prefApp.isRateTime()) {
            RateDialog.show(
                supportFragmentManager,
                "finish"
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Recomputes the tab scroll flags after rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateTabsAlignment()
    }

    /**
     * Builds the screen in a fixed order. The pager and listeners come first, then pick-intent
     * presets, then the button state and layout, and finally observers and result listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        storeMediaSource.applyUpdate { }

        // These three toggles are reset on every creation, so showing excluded or hidden items
        // lasts only for the current screen instance.
        prefApp.temporarilyShowExcluded = false
        prefApp.isVisibleHidedFolders = false
        prefApp.isVisibleHidedCollections = false

        binding().root.applyBackgroundGradient()

        selectionMenuController().registerObservers()

        setSupportActionBar(binding().toolbar)
        // From API 26, the toolbar's TextViews wrap instead of scrolling horizontally and shrink
        // their text uniformly to fit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding().toolbar.forEach { view ->
                if (view is TextView) {
                    view.setHorizontallyScrolling(false)
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(view, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                }
            }
        }

        binding().viewPager.let {
            it.adapter = pagerAdapter
            // Keeps up to three pages on each side of the current one alive, so switching pages
            // does not recreate them.
            it.offscreenPageLimit = 3
            // The 4 dp margin is converted to pixels. At density 2.75, it is 11 px between pages.
            it.setPageTransformer(
                MarginPageTransformer((4 * resources.displayMetrics.density).toInt())
            )
            it.registerOnPageChangeCallback(
                MainPageCallback(this)
            )
        }

        // Each tab button gets its list position as the index for its listener: home 0, folders 1,
        // collections 2.
        listOf(binding().home, binding().folders, binding().collections).forEachIndexed { index, view ->
            view.setOnClickListener(IndexClickListener(index, 5, binding().viewPager))
        }

        // Launch-page settings 0 to 2 open a fixed page. Any other value reopens
        // prefApp.lastPageOpened.
        val pageIndex = when (prefSettings().launchPage) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> prefApp.lastPageOpened
        }

        // Page 0 is the pager's default, so only non-zero pages are set. Passing false jumps to
        // the page without the scroll animation.
        if (pageIndex > 0) {
            binding().viewPager.setCurrentItem(pageIndex, false)
        }

        // Link the dots indicator to the pager
        binding().viewPagerIndicator.attachTo(binding().viewPager)

        binding().appBar.addOnOffsetChangedListener(
            AppBarOffsetListener(this)
        )

        binding().toolbar.setNavigationOnClickListener(
            OverlayClickListener(this, 1)
        )

        // The drawer is locked closed here for pick intents. setControlsEnabled later sets the
        // lock mode again from its own argument.
        if (isPickIntent) {
            binding().root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        binding().toolbar.setNavigationIcon(
            if (isPickIntent) {
                R.drawable.ic_home_back
            } else {
                R.drawable.ic_menu
            }
        )

        if (isPickIntent) {
            val mimeType = intentType
            prefTypes.clear()
            if (mimeType.contains("image")) {
                prefTypes.switchGalleryType1(Media.Type.IMAGE)
            } else if (mimeType.contains("video")) {
                prefTypes.switchGalleryType1(Media.Type.VIDEO)
            } else if (mimeType.contains("audio")) {
                prefTypes.switchGalleryType1(Media.Type.AUDIO)
            }
            // The title depends on how many types remain and on allowMultiple. A single VIDEO type
            // with allowMultiple gives select_videos. Zero or several types fall back to
            // select_media_files or select_media_file.
            prefTypes.types().let { types ->
                setTitle(
                    if (types.size == 1) {
                        when (types.first()) {
                            Media.Type.IMAGE -> {
                                if (allowMultiple) {
                                    R.string.select_images
                                } else {
                                    R.string.select_image
                                }
                            }

                            Media.Type.VIDEO -> {
                                if (allowMultiple) {
                                    R.string.select_videos
                                } else {
                                    R.string.select_video
                                }
                            }

                            Media.Type.AUDIO -> {
                                if (allowMultiple) {
                                    R.string.select_audios
                                } else {
                                    R.string.select_audio
                                }
                            }
                        }
                    } else {
                        if (allowMultiple) {
                            R.string.select_media_files
                        } else {
                            R.string.select_media_file
                        }
                    }
                )
            }
        }

        // Runs after any pick-intent preset, so the button highlights match the filter just
        // applied.
        resetTypeButtons()
        binding().let {
            it.imageTypeBtn.setOnClickListener(OverlayClickListener(this, 3))
            it.videoTypeBtn.setOnClickListener(OverlayClickListener(this, 4))
            it.audioTypeBtn.setOnClickListener(OverlayClickListener(this, 0))
            it.imageTypeBtn.setOnLongClickListener(LongClickListener(this, 0))
            it.videoTypeBtn.setOnLongClickListener(LongClickListener(this, 1))
            it.audioTypeBtn.setOnLongClickListener(LongClickListener(this, 2))
        }
        // applyModeLayout runs last. In modes 1 and 2, it calls setControlsEnabled(true), which
        // animates the type panel again after the un-animated setup just above.
        updateTabsAlignment()
        updateTypeBoxVisibility(false)
        applyModeLayout()

        // The selected count drives the controls: any selection disables them.
        selectionMenuController().selection.observeCount(
            this,
            Observer<Int> { count -> onChanged(count > 0) }
        )

        // A MediaStore change reloads the pages without their loaders.
        mediaStoreLive.collectFlow(this) { setFragmentsLoading(false) }

        // The listed broadcast-style keys, including the folder_created_from_main result used by
        // the create-folder dialog below, are passed to MainBinding.onEvent. The observer is bound
        // to this activity's lifecycle.
        val eventCallback = MainBinding(this, binding().root)
        EntitlementObserver(
            lifecycle,
            arrayOf(
                "update_all",
                "remove_ads",
                "update_history",
                "folder_deleted",
                "cluster_deleted",
                "update_favorites",
                "folder_created_from_main"
            ),
            { intent -> eventCallback.onEvent(intent) }
        )

        // Both result listeners are tied to this activity as lifecycle owner, so results are
        // delivered only while it is at least started.
        supportFragmentManager.setFragmentResultListener(
            "appearance_changed_media",
            this,
            MainResultListener(this, 0)
        )

        supportFragmentManager.setFragmentResultListener(
            "allow_delete_all",
            this,
            MainResultListener(this, 1)
        )

        // Writes the current version name only when the stored value differs.
        if (prefApp.currentVersionName != "3.3.1") {
            prefApp.currentVersionName = "3.3.1"
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every branch except selectableMode falls through to super and returns its result.
     * selectableMode returns true directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.appearance -> {
                // The appearance is looked up under the "main" key, and the dialog also receives
                // the current page index and whether a cached appearance exists.
                val appearance =
                    mediaAppearanceCache.getAppearance("main")

                InterstitialFragment.show(
                    supportFragmentManager,
                    appearance,
                    binding().viewPager.currentItem,
                    "main",
                    mediaAppearanceCache.containFor("main")
                )
            }

            R.id.create_cluster -> {
                val fragmentManager = supportFragmentManager
                logMessage("create_cluster")
                // The cluster argument is the literal string "null", not a null value.
                CreateClusterDialog()
                    .apply { arguments = bundleOf("cluster" to "null") }
                    .show(fragmentManager, "create_cluster")
            }

            R.id.create_folder -> {
                // The new folder is created under the public Pictures directory. Its result comes
                // back on folder_created_from_main, which the EntitlementObserver above listens
                // for.
                val path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)!!.absolutePath
                RenameDialogFragment()
                    .apply {
                        arguments = bundleOf(
                            "parent_path" to path,
                            "result_key" to "folder_created_from_main"
                        )
                    }
                    .show(supportFragmentManager, "new_folder")
            }

            R.id.create_folder_in -> {
                allFilesPermissionLauncher.launch(
                    false,
                    FolderPickCallback(this, 2)
                )
            }

            R.id.folderFilter -> {
                selectFolder(this)
            }

            R.id.group -> {
                PlatformHelper.showGrouping(supportFragmentManager, null)
            }

            R.id.premium -> {
                startActivity(Intent(this, PaywallActivity::class.java))
            }

            R.id.search -> {
                val search = searchController()
                // The started action mode is stored on the search controller so that it can be
                // referenced later.
                search.actionMode = search.activity.delegate.startSupportActionMode(search.filterObserver)
            }

            R.id.selectableMode -> {
                // The fragment is read by the current page index. An empty media list shows a
                // toast instead of starting selection. Starting selection raises the selected
                // count, which in turn disables the controls through the observer in onCreate.
                val fragment = pagerAdapter.fragments[binding().viewPager.currentItem] as BaseBindingFragment
                if (fragment is BasePageFragment && fragment.listAdapter.items.isEmpty()) {
                    ToastHelper.make(this, getString(R.string.no_media_to_select), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    selectionMenuController().selection.start()
                }
                return true
            }

            R.id.settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }

            R.id.showHided -> {
                allFilesPermissionLauncher.launch(
                    false,
                    FolderPickCallback(this, 1)
                )
            }

            R.id.showHidedCollection -> {
                // After the toggle, the menu is invalidated so onPrepareOptionsMenu swaps the icon
                // and title. The clusters page then gets an empty bundle with no loader flag.
                prefApp.isVisibleHidedCollections = !prefApp.isVisibleHidedCollections
                invalidateOptionsMenu()
                supportFragmentManager.setFragmentResult("update_clusters", bundleOf())
            }

            R.id.sort -> {
                // Chooses the sort target from the current page: 0 for media, 1 for folders, and
                // anything else for collections.
                DialogType.showSortingDialog(
                    when (binding().viewPager.currentItem) {
                        0 -> {
                            SourceType.Media
                        }

                        1 -> {
                            SourceType.Folders
                        }

                        else -> {
                            SourceType.Collection
                        }
                    },
                    supportFragmentManager,
                    null
                )
            }

            R.id.temporarilyShowExcluded -> {
                // Toggles excluded items, refreshes the menu and reloads every page without
                // showing loaders.
                prefApp.temporarilyShowExcluded = !prefApp.temporarilyShowExcluded
                invalidateOptionsMenu()
                setFragmentsLoading(false)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * setOptionalIconsVisible is a restricted MenuBuilder API, so any exception from it is only
     * printed and the menu is prepared anyway.
     */
    @SuppressLint("RestrictedApi")
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu == null) return super.onPrepareOptionsMenu(null)
        try {
            (menu as? MenuBuilder)?.setOptionalIconsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Under a pick intent, only search, sort, showHided and temporarilyShowExcluded stay
        // visible, whatever page is shown.
        if (isPickIntent) {
            val pickItems = arrayOf(
                R.id.search,
                R.id.sort,
                R.id.showHided,
                R.id.temporarilyShowExcluded
            )
            menu.forEach {
                it.isVisible = pickItems.contains(it.itemId)
            }
        } else {
            // Item visibility follows the page. Page 0 shows group and selectableMode. Page 1
            // shows the folder creation items, showHided and temporarilyShowExcluded. Page 2 shows
            // create_cluster and showHidedCollection.
            val index = binding().viewPager.currentItem
            menu.findItem(R.id.appearance)?.setTitle(
                when (index) {
                    0 -> R.string.appearance_media
                    1 -> R.string.appearance_folders
                    else -> R.string.appearance_collections
                }
            )
            menu.findItem(R.id.premium)?.setVisible(!PremiumChecker.isPremium())
            menu.findItem(R.id.create_cluster)?.setVisible(index == 2)
            menu.findItem(R.id.create_folder)?.setVisible(index == 1)
            menu.findItem(R.id.create_folder_in)?.setVisible(index == 1)
            menu.findItem(R.id.group)?.setVisible(index == 0)
            menu.findItem(R.id.selectableMode)?.setVisible(index == 0)
            menu.findItem(R.id.showHidedCollection)?.setVisible(index == 2)
            menu.findItem(R.id.showHided)?.setVisible(index == 1)
            menu.findItem(R.id.temporarilyShowExcluded)
                ?.setVisible(index == 1)
            // Icons and titles reflect the current toggle. With isVisibleHidedCollections true,
            // the item shows ic_invisible and dont_show_hidden_collections, which offers to turn
            // it off.
            menu.findItem(R.id.showHidedCollection)?.let {
                it.setIcon(
                    if (prefApp.isVisibleHidedCollections) R.drawable.ic_invisible else R.drawable.ic_visible
                )
                it.setTitle(
                    if (prefApp.isVisibleHidedCollections) R.string.dont_show_hidden_collections else R.string.show_hidden_collections
                )
            }
            menu.findItem(R.id.showHided)?.let {
                it.setIcon(
                    if (prefApp.isVisibleHidedFolders) R.drawable.ic_invisible else R.drawable.ic_visible
                )
                it.setTitle(
                    if (prefApp.isVisibleHidedFolders) R.string.dont_show_hidden_folders else R.string.show_hidden_folders
                )
            }
            menu.findItem(R.id.temporarilyShowExcluded)?.let {
                val visible = prefApp.temporarilyShowExcluded
                it.setIcon(
                    if (visible) R.drawable.ic_exclude_action else R.drawable.ic_include_action
                )
                it.setTitle(
                    if (visible) R.string.hide_excluded else R.string.temporarily_show_excluded
                )
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The bundle still reaches onCreate through super.onCreate. Only this later restore step is
     * left empty.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Skips the default state restoration.
    }

    /**
     * Resyncs the controls with the selection on every resume, so a selection that ended while
     * paused re-enables them. It also recolours the navigation bar.
     */
    override fun onResume() {
        super.onResume()
        setControlsEnabled(!selectionMenuController().selection.active)
        setNavBarColor(this, R.color.bg_types)
    }

    /**
     * While the pager is on page 1, the request to postpone the enter transition is ignored, so
     * the transition starts without waiting.
     */
    override fun postponeEnterTransition() {
        if (binding().viewPager.currentItem != 1) {
            super.postponeEnterTransition()
        }
    }
}
