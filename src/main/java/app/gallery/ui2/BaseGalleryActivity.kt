/*
 * Provides a shared base for gallery screens: it inflates a view binding chosen by class, applies
 * the saved language and edge-to-edge insets in onCreate, and offers helpers that show a progress
 * dialog and then run media work (tagging, copy or move, printing, deleting, single-item actions)
 * in lifecycleScope. Storage access is asynchronous: requestFolderAccess and requestWriteAccess
 * store a callback in pendingResultCallback or in a companion slot before a system picker opens.
 * onActivityResult later matches the request code, checks the returned tree URI, and then invokes
 * that callback. hasStoragePermission instead relies on the permission launcher, whose result
 * triggers onUpdateAll. onCreate reads prefSettings, so that lateinit field must already be
 * assigned when it runs.
 */
package app.gallery.ui2

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import analytics.PermissionHost
import app.adapter.MediaEditor
import app.clusters.ClusterManager
import app.clusters.HiddenFolderRepo
import app.clusters.LocalMediaSource
import app.clusters.MediaCacheManager
import app.billing.EntitlementObserver
import app.fileops.DeviceUtils
import app.fileops.MediaPathResolver
import app.fileops.MediaStoreHelper
import app.fileops.PathUtils
import app.fileops.getVolumeIndex
import app.fileops.preloadCoroutine
import app.fileops.printMedia
import app.fileops.requestSdCardAccess
import app.gallery.picker.ActivityResultHolder
import app.gallery.picker.MediaTransferLauncher
import app.gallery2.AudioDialogFragment
import media.MediaStoreLive
import app.media.SearchController
import app.media.SelectionHolder
import app.media.SelectionMenuController
import app.media.cache.ImageData
import app.media.cache.TagMediaCache
import app.media2.PlatformHelper
import app.notify.RecycleBin
import app.state3.MediaRepository
import toast.ToastHelper
import app.util2.DataHolder
import app.gallery.MediaUtils
import app.gallery.readIntentFlags
import app.gallery.sendBroadcast
import app.gallery.setNavBarColor
import app.gallery.setStatusBarColor
import app.gallery.statusBarHeight
import renmero.items.Folder
import renmero.items.Media
import renmero.prefs.PrefSettings
import renmero.repo.pref_media_cache.PreGroupCoverCache
import renmero.repo.pref_media_cache.PrefActualFolders
import renmero.repo.pref_media_cache.PrefCopyMoveMediaCache
import renmero.repo.pref_media_cache.PrefCreatedFoldersCache
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache
import renmero.repo.pref_media_cache.PrefHiddenCache
import renmero.repo.pref_media_cache.PrefHistoryMediaCache
import renmero.repo.pref_media_cache.PrefManualSortingFoldersCache
import renmero.repo.pref_media_cache.PrefMediaAppearanceCache
import renmero.repo.pref_media_cache.PrefPinnedFolders
import renmero.repo.pref_media_cache.PrefSortSavingFolders
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasAudio
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasImage
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasVideo
import com.easy.apps.garbebex.R
import dialogs.ProgressLineDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.gallery.delete.DeleteConfirmListener
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * bindingClass must be a generated ViewBinding class; it is used only by the lazy viewBinding
 * below, through reflection.
 */
abstract class BaseGalleryActivity(bindingClass: Class<*>) : AppCompatActivity(), DeleteConfirmListener {
    lateinit var selectionHelper: MediaStoreLive
    lateinit var selectablePlugin: SelectionMenuController
    lateinit var createdFoldersCache: PrefCreatedFoldersCache
    lateinit var favoriteMediaCache: PrefFavoriteMediaCache
    lateinit var historyMediaCache: PrefHistoryMediaCache
    lateinit var fileHelper: DataHolder
    lateinit var groupCoverCache: PreGroupCoverCache
    lateinit var appBarPlugin: SelectionHolder
    lateinit var searchMenuPlugin: SearchController
    lateinit var prefCopyMoveMediaCache: PrefCopyMoveMediaCache
    lateinit var prefSettings: PrefSettings
    lateinit var fileTransfer: MediaRepository
    lateinit var actualFolders: PrefActualFolders
    lateinit var allFilesPermissionLauncher: PermissionHost
    lateinit var tagsMediaCache: TagMediaCache
    lateinit var pinnedFolders: PrefPinnedFolders
    lateinit var manualSortingFoldersCache: PrefManualSortingFoldersCache
    lateinit var mediaAppearanceCache: PrefMediaAppearanceCache
    lateinit var sortSavingFolders: PrefSortSavingFolders
    lateinit var hiddenCache: PrefHiddenCache
    lateinit var storageHelper: DataHolder
    lateinit var storeMediaSource: MediaCacheManager
    lateinit var hiddenMediaSource: HiddenFolderRepo
    lateinit var historyMediaSource: ClusterManager
    lateinit var trashSource: RecycleBin
    lateinit var trashMediaSource: LocalMediaSource
    lateinit var prefOpenMediasImage: PrefOpenMediasImage
    lateinit var prefOpenMediasVideo: PrefOpenMediasVideo
    lateinit var prefOpenMediasAudio: PrefOpenMediasAudio
    /**
     * Holds the caller's callback while the tree pickers for 1001 and 1002 are open;
     * onActivityResult invokes it with true or false.
     */
    var pendingResultCallback: ((Boolean) -> Unit)? = null

    /** MediaStore confirmation launcher (write/trash/delete requests); registered at construction. */
    val mediaQueryLauncher = ImageData(this)
    /**
     * onActivityResult derives the expected volume id and target tree URI from this path, so it
     * has to hold the requested folder before a picker is started.
     */
    var selectedPath = ""
    private val cachedItems = LinkedHashMap<Any, Any>()
    /**
     * Both request codes are matched in onActivityResult; writeRequestCode is passed to
     * startIntentSenderForResult in requestWriteAccess.
     */
    val allFilesRequestCode = 300
    val writeRequestCode = 302

    // The binding class needs a static inflate(LayoutInflater, ViewGroup, boolean).
    open val viewBinding: ViewBinding by lazy {
        // The first access happens in onCreate, at setContentView, after the locale has been
        // updated, so inflation picks up the chosen language. invoke(null, ...) calls the static
        // inflate with no parent and attachToParent set to false.
        bindingClass.getMethod("inflate", android.view.LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, null, false) as ViewBinding
    }
    /**
     * copy and move differ only in the flag they pass to processFolderMedia: false for copy, true
     * for move.
     */
    val copyAction = MediaTransferLauncher(this, ::copy)
    val moveAction = MediaTransferLauncher(this, ::move)
    /**
     * Any result from the launched editor triggers a full refresh through onUpdateAll.
     */
    val editLauncher = ActivityResultHolder(this) { onUpdateAll("update_all") }
    /** The folder picker opened for a result; the chosen folder comes back as "folder_selected". */
    val actualFolderActivity = ActivityResultHolder(this, SettingsCallback(this, 0))
    /**
     * Registered as a field initializer, which meets the rule that registerForActivityResult be
     * called before the activity is STARTED. Whatever the grant result, a full refresh is
     * requested.
     */
    private val storagePermissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()) { _ -> onUpdateAll("update_all") }
    /**
     * Replay of 1 lets a late collector still receive the last event, and one extra buffer slot is
     * added on top. With SUSPEND, an emitter waits instead of dropping events when both slots are
     * full.
     */
    val eventChannel = MutableSharedFlow<String>(1, 1, BufferOverflow.SUSPEND)

    companion object {
        // These callbacks live in the companion, so one slot each is shared by every instance of
        // every subclass and persists when an activity is recreated. A new request overwrites a
        // pending one.
        var pendingPermissionCallback: ((Boolean) -> Unit)? = null
        var pendingWriteCallback: ((Boolean) -> Unit)? = null
        const val initialZero = 0
    }

    private fun copy(folder: Folder, list: List<Media>) {
        processFolderMedia(folder, list, false)
    }

    private fun move(folder: Folder, list: List<Media>) {
        processFolderMedia(folder, list, true)
    }

    open fun getDefaultColumnCount(): Int = 0

    /**
     * Does nothing unless a fragment tagged "audio_dialog" exists and is an AudioDialogFragment;
     * otherwise each media item is passed to its onMediaDeleted.
     */
    open fun sendMediaToAudioDialog(mediaList: List<Media>) {
        val audioFragment = supportFragmentManager.findFragmentByTag("audio_dialog") as? AudioDialogFragment
        audioFragment?.run {
            mediaList.forEach { onMediaDeleted(it) }
        }
    }

    fun requestFolderAccess(path: String, callback: (Boolean) -> Unit) {
        // The first check asks for the SD card tree when that card is not yet granted; the
        // callback then waits for onActivityResult.
        if (!(MediaStoreHelper.isOnSdCard(path) && !DeviceUtils.isAndroid11OrLater() && !MediaStoreHelper.hasAccess(this, false) && run { requestSdCardAccess(this, path); true })) {
            // True only on older devices where MediaStoreHelper reports the path as needing
            // separate access.
            val needsCustomAccess = !DeviceUtils.isAndroid11OrLater() && MediaStoreHelper.isPathAccessible(this, path)
            // The callback fires immediately with true, and is never stored, when no extra access
            // is needed or when an otgTreeUri is saved and access is confirmed. Otherwise the
            // picker is requested below.
            if (!needsCustomAccess || (MediaPathResolver.prefs(this).otgTreeUri.isNotEmpty() && MediaStoreHelper.hasAccess(this, true))) {
                callback.invoke(true)
                return
            }
            runOnUiThread { requestSdCardAccess(this, path) }
        }
        // Both request paths end here, so the callback waits for onActivityResult (request 1001 or
        // 1002) to invoke it.
        pendingResultCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This line throws UninitializedPropertyAccessException if prefSettings has not been
        // assigned before onCreate continues past super.onCreate.
        val currentLocale = prefSettings.language
        val config = resources.configuration

        // The stored language is compared with the localized display names, so a match gives "ru"
        // or "en". Any other value falls back to the configuration's first locale.
        val locale = when (currentLocale) {
            resources.getString(R.string.russian) -> MediaPathResolver.localeFor("ru")
            resources.getString(R.string.english) -> MediaPathResolver.localeFor("en")
            else -> config.locales[0] ?: config.locale
        }

        Locale.setDefault(locale)
        config.setLocale(locale)
        createConfigurationContext(config)
        // The configuration must be updated before setContentView, so that strings inflated into
        // the layout use the chosen locale.
        resources.updateConfiguration(config, resources.displayMetrics)

        setContentView(viewBinding.root)
        if (DeviceUtils.isAndroid11OrLater()) {
            val rootView = viewBinding.root
            val insetsHandler = { rect: Rect, view: View -> setViewPadding(rect, view) }

            enableEdgeToEdge(
                SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
            )

            // The flag is shared with LifecycleFlagObserver. While it is false, incoming insets
            // leave the root padding untouched.
            val isBarVisible = Ref.BooleanRef().apply { element = true }
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
                if (isBarVisible.element) {
                    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // For example, a 24 px status bar and a 48 px navigation bar give Rect(0, 24,
                    // 0, 48), which setViewPadding applies to the root.
                    insetsHandler(Rect(bars.left, bars.top, bars.right, bars.bottom), view)
                }
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }

            lifecycle.addObserver(LifecycleFlagObserver(isBarVisible, this))
        }

        setNavBarColor(this, R.color.bg_main_bottom)
        readIntentFlags(this)

        // Listeners are tied to this activity's lifecycle. Each key forwards to an open hook that
        // subclasses can override.
        supportFragmentManager.setFragmentResultListener("folder_renamed", this) { _, bundle -> onFolderRenamed(bundle) }
        supportFragmentManager.setFragmentResultListener("cancel_process", this) { _, _ -> onProcessCancelled() }
        supportFragmentManager.setFragmentResultListener("process_on_background", this) { _, _ -> onProcessBackground() }

        // onRecreate is the hook run for the "recreate" key; its default does nothing.
        EntitlementObserver(lifecycle, arrayOf("recreate")) { onRecreate() }
    }

    open fun onFolderRenamed(result: Bundle) {}

    /**
     * By default the cancel request is passed on to a ResultHandler created with mode 2, under the
     * same result key.
     */
    open fun onProcessCancelled() = ResultHandler(this, 2).onFragmentResult("cancel_process", Bundle())

    open fun onProcessBackground() = ResultHandler(this, 0).onFragmentResult("process_on_background", Bundle())

    open fun onRecreate() {}

    override fun onResume() {
        super.onResume()
        // When the cached status bar height is not positive, the work is queued on the decor view
        // rather than run at once.
        if (statusBarHeight <= 0) {
            val decor = window.decorView
            decor.post(com.google.android.material.internal.c0_2(decor, 1))
        }
        setStatusBarColor(this, R.color.bg_main_top)
        readIntentFlags(this)

        // The SDK_INT check is needed because isExternalStorageManager exists only from API 30.
        // Without all-files access, the delete-without-confirmation preference is switched off on
        // every resume.
        if (DeviceUtils.isAndroid11OrLater() && (Build.VERSION.SDK_INT < 30 || !Environment.isExternalStorageManager())) {
            prefSettings.isDeleteWithoutConfirm = false
        }
    }

    /**
     * Default inset handling pads the root by the system bar sizes; subclasses can override it to
     * pad specific views instead.
     */
    open fun setViewPadding(rect: Rect, view: View) {
        with(rect) { view.setPadding(left, top, right, bottom) }
    }

    fun runMediaTask(mediaList: Collection<Media?>, add: Boolean, callback: (List<String>) -> Unit) {
        val addSafe = add
        // Null entries are dropped before the task runs. The work runs on Dispatchers.IO and is
        // cancelled with lifecycleScope when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { CollectTagsCoroutine(mediaList.filterNotNull(), this@BaseGalleryActivity, addSafe, callback)() }
    }

    fun runMediaOperation(media: Media, callback: (Media) -> Unit) {
        val resultManager = LocalBroadcastManager.getInstance(applicationContext)
        // The progress dialog is shown before the launch. The action then runs on lifecycleScope's
        // main dispatcher, with the LocalBroadcastManager passed along for reporting results.
        PlatformHelper.showProgressDialog(this)
        lifecycleScope.launch { runMediaAction(media, this@BaseGalleryActivity, resultManager, callback) }
    }

    fun hasStoragePermission(): Boolean {
        // Write access counts as granted from API 33 on, with all-files access from API 30, or
        // with WRITE_EXTERNAL_STORAGE on older versions.
        val granted = (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) || Build.VERSION.SDK_INT >= 33 || MediaUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
        val mediaAccess = MediaUtils.hasStorageAccess(this)

        // For example, on API 33 without media access, granted is true and mediaAccess is false.
        // The READ_MEDIA_* set is then requested and false is returned. The grant arrives later
        // and triggers onUpdateAll rather than this call.
        if (!mediaAccess || !granted) {
            val perms =
                if (Build.VERSION.SDK_INT < 33) arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                else arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
            storagePermissionLauncher.launch(perms)
        }
        return granted && mediaAccess
    }

    fun processSingleMedia(media: Media, callback: (Media) -> Unit) {
        val process = LocalBroadcastManager.getInstance(applicationContext)
        PlatformHelper.showProgressDialog(this)
        lifecycleScope.launch { mediaSelectTask(media, this@BaseGalleryActivity, process, callback) }
    }

    /**
     * add is true for moves and false for copies (see copy and move). The conflict check runs on
     * Dispatchers.IO after the progress dialog is shown.
     */
    fun processFolderMedia(folder: Folder, selectedMedia: List<Media>, add: Boolean) {
        val addSafe = add
        PlatformHelper.showProgressDialog(this)
        lifecycleScope.launch(Dispatchers.IO) { FileConflictCheckCoroutine(folder, selectedMedia, this@BaseGalleryActivity, addSafe)() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Takes characters 9 to 17 of the path. For "/storage/ABCD-1234/DCIM", this yields
        // "ABCD-1234". A shorter path throws, and rootId becomes "".
        val rootId = try {
            selectedPath.substring(9, 18)
        } catch (e: Exception) {
            ""
        }
        // Accepts only two groups of four letters or digits separated by a hyphen, the same length
        // as the substring taken above.
        val uuidRegex = "^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$".toRegex()

        when (requestCode) {
            // Access to a folder on removable storage
            1003 -> {
                // -1 is Activity.RESULT_OK; a cancelled picker or an empty result reports false
                // and clears the callback.
                if (resultCode == -1 && data != null && data.data != null) {
                    val uri = data.data
                    // Builds the tree URI the user was expected to pick, from selectedPath's
                    // volume name and its path relative to that volume; only an exact match is
                    // accepted.
                    val targetUri = DocumentsContract.buildTreeDocumentUri(
                        "com.android.externalstorage.documents",
                        "${MediaStoreHelper.getVolumeName(this, selectedPath)}:${
                            PathUtils.relativize(getVolumeIndex(this, selectedPath), selectedPath, this)
                        }"
                    )

                    if (uri == targetUri) {
                        // The grant is made persistable so that read and write access outlives
                        // this process.
                        applicationContext.contentResolver.takePersistableUriPermission(
                            uri!!,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        val callback = pendingPermissionCallback
                        pendingPermissionCallback = null
                        callback?.invoke(true)
                    } else {
                        // On a mismatch, the toast shows the expected folder as a full path. If
                        // the volume path is "/", the storage root is prepended. Otherwise the
                        // first occurrence of the volume path is replaced by that root.
                        // pendingPermissionCallback stays set, so a later correct pick can still
                        // complete it.
                        val currentPath = PathUtils.getRealPath(getVolumeIndex(this, selectedPath), selectedPath, this)
                        var formattedPath = currentPath.trimEnd('/')
                        val selectedVolume = MediaStoreHelper.getVolumePath(this, currentPath)
                        val selectedRoot = "/"
                        formattedPath = if (selectedVolume == selectedRoot)
                            MediaStoreHelper.getStorageRoot(this, selectedVolume) + formattedPath
                        else
                            formattedPath.replaceFirst(selectedVolume, MediaStoreHelper.getStorageRoot(this, selectedVolume))
                        ToastHelper.makeText(this, getString(R.string.wrong_folder_selected, formattedPath), 0).show()
                    }
                } else {
                    pendingPermissionCallback?.invoke(false)
                    pendingPermissionCallback = null
                }
            }
            // SD card root
            1002 -> {
                if (resultCode == -1 && data != null && data.data != null) {
                    // Passes when no usable id was taken from selectedPath, or when the returned
                    // URI contains that id.
                    val rootMatches = rootId.isEmpty() || !rootId.matches(uuidRegex) || data.dataString!!.contains(rootId)
                    val treeUri = data.data!!
                    // Accepted trees must come from the external storage provider and point at a
                    // volume root, whose last segment ends with ':' (for example "ABCD-1234:"),
                    // and must not be the primary volume.
                    if ("com.android.externalstorage.documents" == treeUri.authority && treeUri.lastPathSegment?.endsWith(":") == true) {
                        val isPrimary = "com.android.externalstorage.documents" == treeUri.authority &&
                            DocumentsContract.getTreeDocumentId(treeUri).contains("primary")
                        if (!isPrimary && rootMatches) {
                            // The same tree cannot serve both as this root and as the otgTreeUri
                            // root.
                            if (data.dataString == MediaPathResolver.prefs(this).otgTreeUri) {
                                ToastHelper.makeText(this, R.string.sd_card_usb_same, 0).show()
                                return
                            }
                            val selectedUri = data.data
                            MediaPathResolver.prefs(this).treeUri = selectedUri.toString()
                            applicationContext.contentResolver.takePersistableUriPermission(
                                selectedUri!!,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                            pendingResultCallback?.invoke(true)
                            pendingResultCallback = null
                            return
                        }
                    }
                    // Any rejected pick shows an error and reopens the tree picker with the same
                    // request code, so the user is asked again until a valid root is chosen or the
                    // picker is cancelled.
                    ToastHelper.makeText(this, R.string.wrong_root_selected, 0).show()
                    try {
                        startActivityForResult(Intent("android.intent.action.OPEN_DOCUMENT_TREE"), requestCode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    pendingResultCallback?.invoke(false)
                }
            }
            // USB OTG root
            1001 -> {
                if (resultCode == -1 && data != null && data.data != null) {
                    val rootMatches = rootId.isEmpty() || !rootId.matches(uuidRegex) || data.dataString!!.contains(rootId)
                    val treeUri = data.data!!
                    if ("com.android.externalstorage.documents" == treeUri.authority && treeUri.lastPathSegment?.endsWith(":") == true) {
                        val isPrimary = "com.android.externalstorage.documents" == treeUri.authority &&
                            DocumentsContract.getTreeDocumentId(treeUri).contains("primary")
                        if (!isPrimary && rootMatches) {
                            // This mirrors request 1002, with the roles of treeUri and otgTreeUri
                            // reversed.
                            if (data.dataString == MediaPathResolver.prefs(this).treeUri) {
                                pendingResultCallback?.invoke(false)
                                ToastHelper.makeText(this, R.string.sd_card_usb_same, 0).show()
                                return
                            }
                            val otgConfig = MediaPathResolver.prefs(this)
                            val dataString = data.dataString!!
                            otgConfig.sharedPrefs.edit().putString("otg_tree_uri_2", dataString).apply()
                            val partitionConfig = MediaPathResolver.prefs(this)
                            // "%3A" is the URL-encoded ':'. For a saved ".../tree/1A2B-3C4D%3A",
                            // removing the suffix and taking the text after the last '/' gives
                            // "1A2B-3C4D".
                            val treeUriPart = MediaPathResolver.prefs(this).otgTreeUri.removeSuffix("%3A")
                            val otgPartition = treeUriPart.substringAfterLast('/', treeUriPart).trimEnd('/')
                            partitionConfig.sharedPrefs.edit().putString("otg_partition_2", otgPartition).apply()
                            // Runs after both values are written, so it sees the new tree and
                            // partition.
                            MediaStoreHelper.updateOtgPath(this)
                            val contentResolver = applicationContext.contentResolver
                            contentResolver.takePersistableUriPermission(
                                data.data!!,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                            pendingResultCallback?.invoke(true)
                            pendingResultCallback = null
                            return
                        }
                    }
                    ToastHelper.makeText(this, R.string.wrong_root_selected_usb, 0).show()
                    try {
                        startActivityForResult(Intent("android.intent.action.OPEN_DOCUMENT_TREE"), requestCode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    pendingResultCallback?.invoke(false)
                }
            }
            // 300 and 302 come from allFilesRequestCode and writeRequestCode. Their callbacks are
            // cleared before they are invoked.
            allFilesRequestCode -> {
                // The callback is cleared before it is invoked, so a callback that starts a new
                // request can store a fresh one without having it wiped afterwards.
                val callback = pendingPermissionCallback
                pendingPermissionCallback = null
                callback?.invoke(resultCode == -1)
            }
            writeRequestCode -> {
                val callback = pendingWriteCallback
                pendingWriteCallback = null
                callback?.invoke(resultCode == -1)
            }
        }
    }

    fun printImages(mediaList: Collection<Media?>) {
        // The dialog is shown first, so the user can cancel; its "cancel_images_print" result
        // cancels only this print job.
        ProgressLineDialog().show(supportFragmentManager, "progress_line")
        val resultManager = MediaEditor(this)
        val job = lifecycleScope.launch { printMedia(resultManager, mediaList, this@BaseGalleryActivity) }
        // Registering this key again replaces the earlier listener, so only the newest job can be
        // cancelled from the dialog.
        supportFragmentManager.setFragmentResultListener("cancel_images_print", this) { _, _ -> job.cancel() }
    }

    fun requestWriteAccess(uris: ArrayList<Uri>, callback: (Boolean) -> Unit) {
        if (DeviceUtils.isAndroid11OrLater()) {
            // Stored before launching, so the writeRequestCode branch of onActivityResult can
            // deliver the user's answer. A failure to build or start the request reports false at
            // once.
            pendingWriteCallback = callback
            try {
                val intentSender = MediaStore.createWriteRequest(contentResolver, uris).intentSender
                startIntentSenderForResult(intentSender, writeRequestCode, null, 0, 0, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false)
            }
        } else callback.invoke(false)
    }

    fun runFolderOperation(folder: Folder, items: List<*>, action: () -> Unit) {
        if (DeviceUtils.isAndroid11OrLater()) {
            // On newer devices, the action waits for the all-files permission flow.
            allFilesPermissionLauncher.requestPermission(true) { action() }
        } else {
            // Items are cast to Media, so any other element type throws. Their folders and the
            // target folder are merged without duplicates. For items in /a and /b with target /c,
            // this gives [/a, /b, /c].
            val groupedByPath = items.groupBy { (it as Media).folderPath }
            val paths = groupedByPath.keys.toMutableSet()
            paths.add(folder.path)
            val pathList = paths.toList()
            val callback = { action() }
            // The paths are checked in a coroutine on lifecycleScope, and PermissionResultHandler
            // runs the action afterwards.
            lifecycleScope.launch { preloadCoroutine(pathList, PermissionResultHandler(callback, this@BaseGalleryActivity, 0), this@BaseGalleryActivity)(this) }
        }
    }

    open fun onSelectionChanged(active: Boolean) {}

    /** Deletes the selected media (DeleteMediaDialog's confirm), as MediaLoadCoroutine does. */
    override suspend fun deleteSelection(permanently: Boolean) {
        // coroutineScope suspends until every child launched by MediaLoadCoroutine has finished,
        // so the caller resumes only after the deletion completes.
        coroutineScope { MediaLoadCoroutine(this@BaseGalleryActivity, permanently)(this) }
    }

    open fun onUpdateAll(value: String) {
        // The value argument is not used; the same "update_all" broadcast is sent for every
        // caller.
        sendBroadcast("update_all")
    }
}
