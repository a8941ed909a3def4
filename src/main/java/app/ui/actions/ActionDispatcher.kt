/*
 * Runs one of several unrelated UI or file actions, chosen by a kind number fixed at construction,
 * when the object is invoked with a single argument. Depending on kind, it wires dialog bindings
 * (window insets, toolbar and confirm listeners), fills the sort dialog from stored sort settings,
 * decides and caches whether a file's folder counts as visible, submits lists to page fragments,
 * maps radio ids to info types, sets up the text-editing screen, or draws text overlays onto a
 * bitmap. A caller builds the object with receiver, kind and extra and invokes it later with the
 * runtime value. The only shared state the code touches beyond its three fields is the per-folder
 * cache held by the MediaQuerySource in kind 10.
 */
package app.ui.actions

import android.os.Build
import android.os.Environment
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import renmero.items.Cluster
import renmero.items.Folder
import renmero.items.Media
import renmero.items.isDuplicate
import renmero.items.isFav
import renmero.prefs.PrefAppearance
import renmero.prefs.PrefSortGroup

import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogCreateClusterBinding
import com.easy.apps.garbebex.databinding.DialogFolderIncludeExcludeBinding
import com.easy.apps.garbebex.databinding.DialogSelectedFilesInfoBinding
import com.easy.apps.garbebex.databinding.DialogSortingBinding
import com.easy.apps.garbebex.databinding.FragmentAppearanceFolderBinding
import com.easy.apps.garbebex.databinding.FragmentAppearanceMediaBinding
import com.easy.apps.garbebex.databinding.PageFragmentBinding

import app.media.list.MediaListAdapter

import app.appearance2.AppearanceFolderFragment
import app.appearance2.AppearanceMediaFragment
import app.appearance2.BaseAppearanceFragment
import app.appearance2.FolderAppearanceFragment

import app.callback.MultiCallback
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui.BasePageFragment
import app.gallery.ui.DuplicateClusterFragment
import app.gallery.ui.HiltHistoryFragment
import app.ui.InsetsUtils

import app.fileops.FileUtils

import app.fileops.DeviceUtils
import app.fileops.PathUtils

import app.gallery2.AppearancePagerAdapter
import app.gallery2.ClickHandler
import app.gallery2.CreateClusterDialog
import app.gallery2.FolderSelectionDialog
import app.gallery2.InterstitialFragment
import app.gallery2.MediaListFragment
import app.gallery2.ObserverJobLauncher
import app.gallery2.PlayerControlsAction
import app.gallery2.RadioCheckListener
import app.gallery2.SortDialog
import app.gallery2.BindingClickActions
import app.gallery2.SourceType
import app.gallery2.SubmitListCoroutine

import app.util3.AndroidUtils

import media.MediaQuerySource

import java.io.File
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.util.Size
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.core.view.doOnLayout
import app.gallery.ImageSizes
import app.inject.ClickDispatcher
import app.ui.textoverlay.TextOverlayView
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import editor.EditClickListener
import editor.EditScreenInitializer
import editor.ImageEditFragment
import geometry.OverlayMath

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Single function object that runs one of several unrelated actions, chosen by kind. receiver and
 * extra are cast to the types each kind expects, so pairing a kind with the wrong objects throws
 * ClassCastException. Every kind except 10, 12, 13 and 18 returns Unit.
 * Kinds 0-2, 6, 11-16, 18-23 have no caller in the build and are in
 * ActionDispatcherUnusedKinds.kt, out of the build.
 */
class ActionDispatcher(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : (Any?) -> Any? {
    /**
     * Kind numbers with no branch fall to the else case, which does nothing and returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // The parameter is shadowed by a var so each branch can reassign it with its cast. After
        // that assignment Kotlin smart-casts the var, which is why later lines use binding members
        // on p1 directly.
        var p1 = p1
        return when (kind) {
            3 -> {
                p1 = p1 as Boolean
                val app = receiver as App
                val media = extra as Media
                // The media path is refreshed only when the argument is false. A true argument
                // leaves the media untouched.
                if (!p1) FileUtils.refreshMedia(app, media.path, null)
                return Unit
            }
            4 -> {
                p1 = p1 as Boolean
                val pagerAdapter = receiver as AppearancePagerAdapter
                val host = extra as InterstitialFragment
                // Every created page writes its settings, then the sheet closes.
                for (page in pagerAdapter.fragmentCache.values.toList()) {
                    (page as BaseAppearanceFragment<*>).saveSettings()
                }
                // Dismissal comes after every save, so an exception thrown by any save leaves the
                // sheet open.
                host.dismiss()
                return Unit
            }
            5 -> {
                p1 = p1 as DialogCreateClusterBinding
                val dialog = receiver as CreateClusterDialog
                val view = extra as View
                // Edge-to-edge and inset handling run only on Android 11 or later. If the fragment
                // has no dialog or window, only the edge-to-edge step is skipped and the insets
                // are still applied.
                if (DeviceUtils.isAndroid11OrLater()) {
                    dialog.dialog?.window?.let { AndroidUtils.setupEdgeToEdge(it) }
                    InsetsUtils.applyInsets(view, MultiCallback(4, p1))
                }
                // A missing "cluster" argument passes null to Cluster.from.
                val cluster = Cluster.from(dialog.arguments?.getString("cluster"))
                val customCluster = cluster as? Cluster.CustomCluster
                // isNew is true whenever the parsed cluster is not a CustomCluster, including any
                // other Cluster subtype. In that case the toolbar keeps its default title.
                val isNew = customCluster == null
                if (!isNew) {
                    p1.toolbar.setTitle(R.string.edit_collection)
                }
                // dialog.cluster is never left null here: it holds either the existing custom
                // cluster or a fresh empty one.
                dialog.cluster = customCluster ?: Cluster.CustomCluster()
                p1.toolbar.setNavigationOnClickListener { dialog.dismiss() }
                // The handler receives customCluster, which is null for a new collection, while
                // dialog.cluster holds the fresh instance.
                p1.confirm.setOnClickListener(ClickHandler(p1, dialog, customCluster, isNew, 0))
                return Unit
            }
            7 -> {
                p1 = p1 as DialogFolderIncludeExcludeBinding
                val dialog = receiver as FolderSelectionDialog
                val view = extra as View
                if (DeviceUtils.isAndroid11OrLater()) {
                    dialog.dialog?.window?.let { AndroidUtils.setupEdgeToEdge(it) }
                    InsetsUtils.applyInsets(view, MultiCallback(6, p1))
                }
                // The tab's inset listener is removed and its padding zeroed after the insets are
                // applied above, so the tab row carries no inset padding.
                p1.tab.setOnApplyWindowInsetsListener(null)
                p1.tab.setPadding(0, 0, 0, 0)
                return Unit
            }

            8 -> {
                p1 = p1 as DialogSelectedFilesInfoBinding
                val dialog = receiver as MediaListFragment
                val view = extra as View
                if (DeviceUtils.isAndroid11OrLater()) {
                    dialog.dialog?.window?.let { AndroidUtils.setupEdgeToEdge(it) }
                    InsetsUtils.applyInsets(view, MultiCallback(10, dialog))
                }
                p1.toolbar.setNavigationOnClickListener { dialog.dismiss() }
                // requireActivity throws when the fragment is detached, and the cast throws when
                // the host is not a BaseGalleryActivity.
                val vm = (dialog.requireActivity() as BaseGalleryActivity).selectablePlugin
                // jobRef starts empty and is shared with ObserverJobLauncher, which holds on to
                // it.
                val jobRef = Ref.ObjectRef<Job?>()
                val observer = ObserverJobLauncher(jobRef, dialog, vm)
                val selection = vm.selection
                @Suppress("UNCHECKED_CAST")
                (selection.count as LiveData<Int>).observe(dialog, observer)
                val context = dialog.requireContext()
                val scope = dialog.lifecycleScope
                // The !! throws NullPointerException when no media appearance is stored.
                val mediaAppearance = dialog.prefAppearance.mediaAppearance!!
                val adapter = MediaListAdapter(context, vm.selection, dialog, scope, mediaAppearance)
                // Selection mode is set before the list is submitted and before the adapter is
                // attached to the recycler.
                adapter.isSelectionMode = true
                // The submit coroutine runs in the fragment's lifecycleScope and is cancelled with
                // it.
                dialog.lifecycleScope.launch { SubmitListCoroutine(adapter, vm).invoke() }
                p1.recycler.adapter = adapter
                // Each selection change redraws the rows, so their check marks follow it.
                selection.observeCount(dialog, Observer<Int> { adapter.notifyDataSetChanged() })
                return Unit
            }
            9 -> {
                p1 = p1 as DialogSortingBinding
                val dialog = receiver as SortDialog
                val text = extra as String
                // The folder-specific sort is looked up by folderPath, which may be null.
                val savedFolder = dialog.prefSortSavingFolders.getSavedSort(dialog.folderPath())
                p1.title.setText(text)
                // The per-folder save switch and its description appear only when a folder path
                // exists.
                p1.saveSortFolder.setVisibility(if (dialog.folderPath() != null) View.VISIBLE else View.GONE)
                p1.saveSortFolder.setChecked(savedFolder != null)
                p1.saveSortFolderDesc.setVisibility(if (dialog.folderPath() != null) View.VISIBLE else View.GONE)
                // saveSortFolder is checked exactly when a folder sort exists, and saveSort only
                // when none does, so the two are never both checked. For example, with the global
                // flag on and a saved folder sort, only saveSortFolder is checked.
                p1.saveSort.setChecked(dialog.prefSortGroup().saveSort && savedFolder == null)
                p1.close.setOnClickListener { dialog.dismiss() }
                p1.confirm.setOnClickListener(BindingClickActions(dialog, p1, savedFolder, 2))
                // Media shows the random and path options and hides count. Collection and Folders
                // show count but not random or path.
                p1.sortRandom.setVisibility(if (dialog.sourceType() == SourceType.Media) View.VISIBLE else View.GONE)
                p1.sortCount.setVisibility(if (dialog.sourceType() != SourceType.Media) View.VISIBLE else View.GONE)
                p1.sortPath.setVisibility(if (dialog.sourceType() == SourceType.Media) View.VISIBLE else View.GONE)
                // The manual option and its description are shown only for Collection and Folders.
                // The description text below is chosen for Folders versus everything else.
                p1.sortManual.setVisibility(if (dialog.sourceType() in arrayOf(SourceType.Collection, SourceType.Folders)) View.VISIBLE else View.GONE)
                p1.sortManualDescr.setVisibility(if (dialog.sourceType() in arrayOf(SourceType.Collection, SourceType.Folders)) View.VISIBLE else View.GONE)
                if (dialog.sourceType() == SourceType.Folders) {
                    p1.sortManualDescr.setText(R.string.msg_manual_sort_description_folders)
                } else {
                    p1.sortManualDescr.setText(R.string.msg_manual_sort_description_collections)
                }
                when (dialog.sourceType()) {
                    SourceType.Collection -> {
                        // valueOf throws IllegalArgumentException when the stored string is not an
                        // enum constant name.
                        when (PrefSortGroup.SortCollectionBy.valueOf(dialog.sortStore().prefSortGroup.sortCollectionBy)) {
                            PrefSortGroup.SortCollectionBy.Manual -> {
                                p1.sortManual.setChecked(true)
                                // Only manual collection sorting disables the order group. Manual
                                // folder sorting below leaves it enabled, and nothing here
                                // re-enables it.
                                p1.orderGroup.isEnabled = false
                            }

                            PrefSortGroup.SortCollectionBy.DateModify -> p1.sortDateModify.setChecked(true)
                            PrefSortGroup.SortCollectionBy.DateTaken -> p1.sortDateTaken.setChecked(true)
                            PrefSortGroup.SortCollectionBy.Size -> p1.sortSize.setChecked(true)
                            PrefSortGroup.SortCollectionBy.Name -> p1.sortName.setChecked(true)
                            PrefSortGroup.SortCollectionBy.Count -> p1.sortCount.setChecked(true)
                        }
                        when (PrefSortGroup.Order.valueOf(dialog.sortStore().prefSortGroup.orderCollectionBy)) {
                            PrefSortGroup.Order.Ascending -> p1.orderAscending.setChecked(true)
                            PrefSortGroup.Order.Descending -> p1.orderDescending.setChecked(true)
                        }
                    }

                    SourceType.Media -> {
                        // Media sort and order come from sortStore per folder path, not from the
                        // group's collection or folder fields.
                        when (dialog.sortStore().getSortMediaBy(dialog.folderPath())) {
                            PrefSortGroup.SortMediaBy.DateModify -> p1.sortDateModify.setChecked(true)
                            PrefSortGroup.SortMediaBy.DateTaken -> p1.sortDateTaken.setChecked(true)
                            PrefSortGroup.SortMediaBy.Size -> p1.sortSize.setChecked(true)
                            PrefSortGroup.SortMediaBy.Path -> p1.sortPath.setChecked(true)
                            PrefSortGroup.SortMediaBy.Name -> p1.sortName.setChecked(true)
                            PrefSortGroup.SortMediaBy.Randomly -> p1.sortRandom.setChecked(true)
                        }
                        when (dialog.sortStore().getSortOrder(dialog.folderPath())) {
                            PrefSortGroup.Order.Ascending -> p1.orderAscending.setChecked(true)
                            PrefSortGroup.Order.Descending -> p1.orderDescending.setChecked(true)
                        }
                    }

                    SourceType.Folders -> {
                        when (PrefSortGroup.SortFolderBy.valueOf(dialog.sortStore().prefSortGroup.sortFolderBy)) {
                            PrefSortGroup.SortFolderBy.Manual -> p1.sortManual.setChecked(true)
                            PrefSortGroup.SortFolderBy.DateModify -> p1.sortDateModify.setChecked(true)
                            PrefSortGroup.SortFolderBy.DateTaken -> p1.sortDateTaken.setChecked(true)
                            PrefSortGroup.SortFolderBy.Size -> p1.sortSize.setChecked(true)
                            PrefSortGroup.SortFolderBy.Name -> p1.sortName.setChecked(true)
                            PrefSortGroup.SortFolderBy.Count -> p1.sortCount.setChecked(true)
                        }
                        when (PrefSortGroup.Order.valueOf(dialog.sortStore().prefSortGroup.orderFolderBy)) {
                            PrefSortGroup.Order.Ascending -> p1.orderAscending.setChecked(true)
                            PrefSortGroup.Order.Descending -> p1.orderDescending.setChecked(true)
                        }
                    }
                }
                // The checked id is read after the when has checked a button. RadioGroup returns
                // -1 when none is checked.
                dialog.useVB(PlayerControlsAction(p1.sortGroup.getCheckedRadioButtonId(), 1))
                // The listener is attached after all programmatic setChecked calls, so those
                // initial checks do not reach RadioCheckListener.
                p1.sortGroup.setOnCheckedChangeListener(RadioCheckListener(dialog))
                return Unit
            }
            10 -> {
                p1 = p1 as String
                val source = receiver as MediaQuerySource
                val app = extra as App
                // p1 is a file path, and visibility is decided for its parent folder.
                val folder = PathUtils.parentPath(p1)
                val store = source.nomediaStates
                // On a cache hit the stored answer is returned with no file access.
                var result = store[folder]
                if (result == null) {
                    // The folder counts as visible when it has no .nomedia file or that file could be removed
                    var visible = false
                    // Only hidden folders are checked for a .nomedia file. Every other
                    // folder counts as visible.
                    if (Folder.isHiddenPath(File(folder))) {
                        // The .nomedia marker is looked for directly inside the folder.
                        val noMediaFile = File(folder, ".nomedia")
                        val success: Boolean
                        // A hidden folder without a .nomedia file counts as visible with nothing
                        // deleted.
                        if (!FileUtils.exists(app, noMediaFile.absolutePath)) {
                            success = true
                        } else {
                            // On Android 11 or later, deletion is attempted only with all-files
                            // access; otherwise success is false and the folder stays not visible.
                            // The SDK_INT check guards isExternalStorageManager, which needs API
                            // 30.
                            success = if (DeviceUtils.isAndroid11OrLater()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                                    noMediaFile.delete()
                                } else {
                                    false
                                }
                            } else {
                                noMediaFile.delete()
                            }
                            if (success) {
                                // Deletion is reported only when the file was actually removed.
                                FileUtils.notifyDeleted(app, noMediaFile.absolutePath, null)
                            }
                        }
                        if (success) {
                            visible = true
                        }
                    } else {
                        visible = true
                    }
                    result = visible
                    // putIfAbsent keeps the first stored answer: if an entry for the folder
                    // appeared while this one was computed, that earlier value is returned
                    // instead.
                    val previous = store.putIfAbsent(folder, result)
                    if (previous != null) {
                        result = previous
                    }
                }
                // Once cached, a folder's answer is reused for every later file in it, for example
                // a second photo in the same hidden folder returns the stored Boolean even if a
                // .nomedia file has since reappeared.
                return result as Boolean
            }
            17 -> {
                p1 = p1 as PageFragmentBinding
                val fragment = receiver as BasePageFragment
                val list = extra as List<Media>
                // The spinner is stopped through fragment.binding rather than p1, and this step is
                // skipped when that binding is null.
                fragment.listAdapter.submitList(list)
                val current = fragment.binding
                if (current != null) {
                    (current as PageFragmentBinding).swipeRefreshLayout.isRefreshing = false
                }
                // Each empty view is hidden again when the list is non-empty. Fragments of any
                // other type get no empty-state changes.
                if (fragment is HiltHistoryFragment<*>) {
                    p1.emptyTrash.setVisibility(if (list.isEmpty()) View.VISIBLE else View.GONE)
                } else if (fragment is DuplicateClusterFragment) {
                    if (fragment.cluster.isFav) {
                        p1.emptyFav.setVisibility(if (list.isEmpty()) View.VISIBLE else View.GONE)
                    } else {
                        p1.emptyCollection.setVisibility(if (list.isEmpty()) View.VISIBLE else View.GONE)
                        // The duplicate icon and text are set but never restored here, so a
                        // non-duplicate cluster keeps the layout defaults.
                        if (fragment.cluster.isDuplicate) {
                            p1.collectionEmptyIc.setImageResource(R.drawable.ic_duplicate)
                            p1.collectionEmptyText.setText(R.string.duplicates_not_found)
                        }
                    }
                }
                return Unit
            }
            24 -> {
                p1 = (p1 as Int)
                (receiver as FolderAppearanceFragment).infoType = when (p1) {
                    R.id.infoTypeAuto -> PrefAppearance.InfoType.Auto
                    R.id.infoTypeDateCreated -> PrefAppearance.InfoType.DateTaken
                    R.id.infoTypeDateModify -> PrefAppearance.InfoType.DateModify
                    R.id.infoTypeSize -> PrefAppearance.InfoType.Size
                    R.id.infoTypeTags -> PrefAppearance.InfoType.Tags
                    else -> (receiver as FolderAppearanceFragment).infoType
                }
                (extra as FragmentAppearanceFolderBinding).infoTypeValue.setText((receiver as FolderAppearanceFragment).infoType.textRes)
                return Unit
            }
            25 -> {
                p1 = (p1 as Int)
                (receiver as AppearanceFolderFragment).infoType = when (p1) {
                    R.id.infoTypeAuto -> PrefAppearance.InfoType.Auto
                    R.id.infoTypeDateCreated -> PrefAppearance.InfoType.DateTaken
                    R.id.infoTypeDateModify -> PrefAppearance.InfoType.DateModify
                    R.id.infoTypeSize -> PrefAppearance.InfoType.Size
                    R.id.infoTypeTags -> PrefAppearance.InfoType.Tags
                    else -> (receiver as AppearanceFolderFragment).infoType
                }
                (extra as FragmentAppearanceFolderBinding).infoTypeValue.setText((receiver as AppearanceFolderFragment).infoType.textRes)
                return Unit
            }
            26 -> {
                p1 = (p1 as Int)
                (receiver as AppearanceMediaFragment).infoType = when (p1) {
                    R.id.infoTypeAuto -> PrefAppearance.InfoType.Auto
                    R.id.infoTypeDateCreated -> PrefAppearance.InfoType.DateTaken
                    R.id.infoTypeDateModify -> PrefAppearance.InfoType.DateModify
                    R.id.infoTypePath -> PrefAppearance.InfoType.Location
                    R.id.infoTypeResolution -> PrefAppearance.InfoType.Resolution
                    R.id.infoTypeSize -> PrefAppearance.InfoType.Size
                    R.id.infoTypeSizeAndRes -> PrefAppearance.InfoType.SizeAndResolution
                    R.id.infoTypeTags -> PrefAppearance.InfoType.Tags
                    else -> (receiver as AppearanceMediaFragment).infoType
                }
                (extra as FragmentAppearanceMediaBinding).infoTypeValue.setText((receiver as AppearanceMediaFragment).infoType.textRes)
                return Unit
            }
            // The other kinds have no caller in the build: see ActionDispatcherUnusedKinds.kt.
            27 -> {
                p1 = p1 as FragmentEditAddTextBinding
                val fragment = receiver as ImageEditFragment
                val imageFile = extra as File
                // The two initializers run on the binding in this order: 1 first, then 0.
                fragment.withBinding(EditScreenInitializer(fragment, 1))
                fragment.withBinding(EditScreenInitializer(fragment, 0))
                p1.toolbar.setNavigationOnClickListener(EditClickListener(fragment, 0))
                p1.textFrame.setOnClickListener(EditClickListener(fragment, 1))
                // The save handler receives the image file passed as extra.
                p1.save.setOnClickListener(ClickDispatcher(fragment, 11, imageFile))
                // The text-config menu loses its inset listener and padding, matching the tab
                // handling in kind 7.
                p1.textConfig.menu.setOnApplyWindowInsetsListener(null)
                p1.textConfig.menu.setPadding(0, 0, 0, 0)
                Unit
            }
            28 -> {
                p1 = p1 as Boolean
                val view = receiver as AppCompatImageView
                val fragment = extra as ImageEditFragment
                // The entry waits until the loaded image is laid out.
                view.doOnLayout { fragment.startPostponedEnterTransition() }
                Unit
            }
            29 -> {
                p1 = p1 as FragmentEditAddTextBinding
                // The file's stored image size is scaled to fit the current imageView size, giving
                // the on-screen image size that overlay positions are measured against.
                val size = AndroidUtils.readImageSize((receiver as File).absolutePath)
                val imageSize = ImageSizes.scaleToFit(size, Size(p1.imageView.width, p1.imageView.height), true)
                // With no TextOverlayView children in textFrame, the loop does nothing and the
                // bitmap is left unchanged.
                val views = p1.textFrame.children.filterIsInstance<TextOverlayView>()

                for (overlay in views) {
                    val imageWidth = imageSize.width
                    val imageHeight = imageSize.height
                    val bitmap = extra as Bitmap
                    // Ratio between the bitmap and the displayed image
                    val actualScale = Math.max(bitmap.width.toFloat() / imageWidth, bitmap.height.toFloat() / imageHeight)
                    // The overlay's own scale is multiplied into bitmap space; for example, a
                    // factor of 1.5 at actualScale 4 draws at 6.
                    val scaleInImage = overlay.scaleFactor * actualScale
                    // The offset centres the displayed image inside the overlay view. For example,
                    // an overlay 600 wide over a 500-wide image gives (600-500)/2 = 50.
                    val overlayDx = (overlay.width - imageWidth) / 2f
                    val overlayDy = (overlay.height - imageHeight) / 2f
                    val bounds = overlay.bounds
                    val contentWidth = bounds.width()
                    val contentHeight = bounds.height()
                    val position = overlay.position
                    // The last argument is the growth on each side when the content is scaled
                    // about its centre. For example, content 100 wide at scale 4 gives (400-100)/2
                    // = 150.
                    val positionXimage = OverlayMath.toImageCoordinate(position.x, overlayDx, actualScale, (contentWidth * actualScale - contentWidth) / 2f)
                    val positionYimage = OverlayMath.toImageCoordinate(position.y, overlayDy, actualScale, (contentHeight * actualScale - contentHeight) / 2f)

                    val positionInImage = PointF(positionXimage, positionYimage)
                    // Each overlay gets a new Canvas on the same bitmap, so overlays stack in
                    // child order. Canvas(Bitmap) throws IllegalStateException for an immutable
                    // bitmap.
                    val canvas1 = Canvas(bitmap)
                    val isActive1 = overlay.active
                    // The active flag is cleared only for the draw and then restored. If drawOn
                    // throws, the flag stays false.
                    overlay.active = false
                    // Draw content on canvas
                    overlay.drawOn(canvas1, positionInImage, scaleInImage)
                    overlay.active = isActive1
                }
                Unit
            }
            else -> Unit
        }
    }
}
