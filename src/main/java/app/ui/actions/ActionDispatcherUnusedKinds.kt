/*
 * A single invoke dispatches on kind, which is fixed at construction together with receiver and
 * extra. Each branch casts receiver, extra and the per-call argument to the types that kind needs,
 * then acts on them. The actions are: dropping a posted callback, tearing down a banner, launching
 * coroutines in a fragment or dialog lifecycleScope, switching audio focus, inserting or reading
 * single cache rows by path over a SQLite connection, building and driving the folder tree,
 * undoing image zoom and preparing a shared-element transition. Most kinds return Unit. Kinds 12
 * and 13 return a row object or null, and kind 18 returns null when the tree field is empty.
 */
package app.ui.actions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Environment
import android.util.Size
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.lifecycle.e1_2
import androidx.lifecycle.j1
import androidx.lifecycle.lifecycleScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import renmero.items.Cluster
import renmero.items.MD5
import renmero.items.Media
import renmero.items.TagMediaData
import renmero.items.isDuplicate
import renmero.items.isFav
import renmero.prefs.PrefAppearance
import renmero.prefs.PrefSortGroup

import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import com.easy.apps.garbebex.databinding.DialogCreateClusterBinding
import com.easy.apps.garbebex.databinding.DialogFolderIncludeExcludeBinding
import com.easy.apps.garbebex.databinding.DialogSelectedFilesInfoBinding
import com.easy.apps.garbebex.databinding.DialogSortingBinding
import com.easy.apps.garbebex.databinding.FragmentAppearanceFolderBinding
import com.easy.apps.garbebex.databinding.FragmentAppearanceMediaBinding
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import com.easy.apps.garbebex.databinding.FragmentFolderSingleSelectionBinding
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import com.google.android.gms.internal.ads.kl0
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.mediation.bigoads.i0_2

import app.media.list.MediaListAdapter

import ads.BannerAdHolder
import ads.BannerLifecycleObserver

import app.appearance2.AppearanceFolderFragment
import app.appearance2.AppearanceMediaFragment
import app.appearance2.FolderAppearanceFragment

import audio.AudioFocusListener

import app.gallery.ui2.BaseGalleryActivity
import base.InsetsUtils

import bundles.BundleFactory

import clicks.BindingClickActions
import clicks.ClickActions

import completion.CompletionTarget

import converters.TagConverters

import core.AppContextHolder

import db.Md5DaoImpl
import db.Md5InsertAdapter
import db.MediaCacheDao

import dismiss.DismissClickListener

import editor.EditAction
import editor.EditClickListener
import editor.ImageEditFragment

import app.fileops.DeviceUtils
import files.FileUtils
import app.fileops.MediaStoreHelper
import app.fileops.PathUtils

import folders.FolderDiffItem

import app.gallery2.AppearancePagerAdapter
import app.gallery2.AudioDialogAction
import app.gallery2.AudioDialogFragment
import app.gallery2.ClickHandler
import app.gallery2.CreateClusterDialog
import app.gallery2.FolderSelectionDialog
import app.gallery2.InterstitialFragment
import app.gallery2.MediaListFragment
import app.gallery2.ObserverJobLauncher
import app.gallery2.PlayerControlsAction
import app.gallery2.RadioCheckListener
import app.gallery2.SortDialog
import app.gallery2.SourceType
import app.gallery2.SubmitListCoroutine

import geometry.OverlayMath

import app.util3.AndroidUtils
import app.gallery.ImageSizes

import insets.InsetsAction

import lookup.ActivityLookup

import media.MediaQuerySource

import messages.Toaster

import observers.AdapterObserver

import app.ui.textoverlay.TextOverlayView

import app.gallery.ui.BasePageFragment
import app.gallery.ui.CacheRefresh
import app.gallery.ui.DuplicateClusterFragment
import pages.FolderFragment
import app.gallery.ui.FolderSelector
import app.gallery.ui.HiltHistoryFragment
import app.gallery.ui.ImageFileUpdater
import app.gallery.ui.ImageViewerFragment
import pages.PageRefreshListener

import app.rename.FolderRenamedNotifier
import app.rename.RenameFolderDialog

import scheduling.PostedRunnable

import app.tasks.TaskRunnable

import threading.MainThread

import views.ViewRunner

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Kinds of ActionDispatcher that nothing in the build constructs (0-2, 6, 11-16, 18-23, 27, 28 and the last
 * branch), several of them needing classes that are missing (HandlerDispatcher, BannerAdHolder,
 * BasePageFragment, Md5DaoImpl, ...). Moved out of ActionDispatcher.kt; this file is not in the build.
 */
class ActionDispatcherUnusedKinds(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : (Any?) -> Any? {
    /**
     * p1 arrives untyped. Each branch casts it before any other work, so an argument of the wrong
     * type for the kind throws ClassCastException. The cast result is stored back into the local
     * p1 and used as the typed value from then on.
     */
    override fun invoke(p1: Any?): Any? {
        var p1 = p1
        // Any kind without a branch, including values never given one, falls to the else branch
        // and returns Unit with no side effect.
        return when (kind) {
            0 -> {
                // The cast runs first, so an argument of the wrong type fails before any side
                // effect. The throwable itself is not used.
                p1 = p1 as Throwable
                (receiver as HandlerDispatcher).handler.removeCallbacks(extra as PostedRunnable)
                return Unit
            }

            // Kind 1 tears down a banner: the observer is detached from the holder's lifecycle,
            // then the ad view is destroyed, then the root view is handed on. If the reference no
            // longer holds a view, destroy is skipped and the other two steps still run.
            1 -> {
                p1 = p1 as Intent
                val holder = receiver as BannerAdHolder
                val observer = extra as BannerLifecycleObserver
                holder.lifecycle.removeObserver(observer)
                (holder.adViewRef.get() as BannerAdView?)?.destroy()
                com.bumptech.glide.d_2.l(holder.binding.root)
                return Unit
            }
            // The Boolean outcome, the dialog and the folder name in extra are passed to
            // FolderRenamedNotifier. That coroutine is started in the dialog's lifecycleScope, so
            // it is cancelled with the dialog's lifecycle.
            2 -> {
                p1 = p1 as Boolean
                val dialog = receiver as RenameFolderDialog
                val scope = dialog.lifecycleScope
                scope.launch(block = FolderRenamedNotifier(p1, dialog, extra as String, null))
                return Unit
            }
            // Kind 6 reacts to a play-state change. receiver is the new playing flag and p1 is the
            // dialog binding. The button shows the pause icon while playing and the play icon
            // otherwise.
            6 -> {
                p1 = p1 as DialogAudioBinding
                val fragment = extra as AudioDialogFragment
                val playing = receiver as Boolean
                p1.play.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
                if (playing) {
                    val audioManager = fragment
                        .requireContext()
                        .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // AudioFocusRequest exists only from API 26. Older devices use the
                    // stream-based request with a listener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val playbackAttributes = AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build()
                        // The result of the focus request is not checked, so the progress
                        // animation below starts even when focus is denied.
                        audioManager.requestAudioFocus(
                            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                .setAudioAttributes(playbackAttributes)
                                .build(),
                        )
                    } else {
                        // Each call builds a new AudioFocusListener, so no listener instance is
                        // shared between requests.
                        audioManager.requestAudioFocus(
                            AudioFocusListener(),
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN,
                        )
                    }
                    // The animator is created only when none exists, so repeated play events do
                    // not stack animations.
                    if (fragment.progressAnimator == null) {
                        fragment.useVB(AudioDialogAction(fragment, 1))
                    }
                } else {
                    val animator = fragment.progressAnimator
                    if (animator != null) {
                        animator.cancel()
                        // Clearing the field lets the next play event start a fresh animator.
                        fragment.progressAnimator = null
                    }
                }
                return Unit
            }

            // Kind 11 writes one MD5 row on the connection it is given. Any transaction around it
            // belongs to whoever supplied that connection.
            11 -> {
                p1 = p1 as SQLiteConnection
                ((receiver as Md5DaoImpl).insertAdapter as Md5InsertAdapter).insert(p1, extra as MD5)
                return Unit
            }
            // Kind 12 looks up one cached Media by path and returns it, or null when no row
            // matches. A null path binds SQL NULL, and "path = NULL" is never true in SQL, so a
            // null path always yields null.
            12 -> {
                p1 = p1 as SQLiteConnection
                val statement = p1.prepare("select * from Media where path = ?")
                val path = extra as String?
                return try {
                    if (path == null) statement.bindNull(1) else statement.bindText(1, path)
                    // getColumnIndexOrThrow throws if the table lacks a column, so a schema
                    // without any of these columns fails before any row is read.
                    val mediaIdIndex = getColumnIndexOrThrow(statement, "mediaId")
                    val pathIndex = getColumnIndexOrThrow(statement, "path")
                    val dateTakenIndex = getColumnIndexOrThrow(statement, "dateTaken")
                    val dateModifyIndex = getColumnIndexOrThrow(statement, "dateModify")
                    val sizeIndex = getColumnIndexOrThrow(statement, "size")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val albumCoverUriIndex = getColumnIndexOrThrow(statement, "albumCoverUri")
                    val currentPositionMlsIndex = getColumnIndexOrThrow(statement, "currentPositionMls")
                    val isTrashIndex = getColumnIndexOrThrow(statement, "isTrash")
                    // The width and height columns are named _width and _height in the table,
                    // while the Media fields take the plain values.
                    val widthIndex = getColumnIndexOrThrow(statement, "_width")
                    val heightIndex = getColumnIndexOrThrow(statement, "_height")
                    // Only the first matching row is mapped. Any further rows with the same path
                    // are ignored.
                    if (statement.step()) {
                        // Fields that Media holds as non-null are read without an isNull check.
                        // Only path and albumCoverUri are checked first, and they become null when
                        // the column is NULL.
                        val _tmpMediaId: Long
                        _tmpMediaId = statement.getLong(mediaIdIndex)
                        val _tmpPath: String?
                        if (statement.isNull(pathIndex)) {
                            _tmpPath = null
                        } else {
                            _tmpPath = statement.getText(pathIndex)
                        }
                        val _tmpDateTaken: Long
                        _tmpDateTaken = statement.getLong(dateTakenIndex)
                        val _tmpDateModify: Long
                        _tmpDateModify = statement.getLong(dateModifyIndex)
                        val _tmpSize: Long
                        _tmpSize = statement.getLong(sizeIndex)
                        val _tmpDuration: Long
                        _tmpDuration = statement.getLong(durationIndex)
                        val _tmpType: Media.Type
                        val _tmp: String
                        _tmp = statement.getText(typeIndex)
                        // type is read as non-null text. A NULL type column does not reach this
                        // line as null.
                        _tmpType = MediaCacheDao.typeFromString(_tmp)
                        val _tmpAlbumCoverUri: String?
                        if (statement.isNull(albumCoverUriIndex)) {
                            _tmpAlbumCoverUri = null
                        } else {
                            _tmpAlbumCoverUri = statement.getText(albumCoverUriIndex)
                        }
                        val _tmpCurrentPositionMls: Long
                        _tmpCurrentPositionMls = statement.getLong(currentPositionMlsIndex)
                        val _tmpIsTrash: Boolean
                        val _tmp_1: Int
                        // isTrash is stored as an integer. Any nonzero value means trashed.
                        _tmp_1 = statement.getLong(isTrashIndex).toInt()
                        _tmpIsTrash = _tmp_1 != 0
                        val _tmpWidth: Int
                        // Width and height are stored as 64-bit values and narrowed with toInt.
                        // Values above Int.MAX_VALUE wrap.
                        _tmpWidth = statement.getLong(widthIndex).toInt()
                        val _tmpHeight: Int
                        _tmpHeight = statement.getLong(heightIndex).toInt()
                        // The arguments are positional, so this order must follow Media's
                        // constructor parameters. Swapping two Long columns, such as the two
                        // dates, would compile and silently mix the values.
                        Media(
                            _tmpMediaId,
                            _tmpPath,
                            _tmpDateTaken,
                            _tmpDateModify,
                            _tmpSize,
                            _tmpDuration,
                            _tmpType,
                            _tmpAlbumCoverUri,
                            _tmpCurrentPositionMls,
                            _tmpIsTrash,
                            _tmpWidth,
                            _tmpHeight,
                        )
                    } else {
                        null
                    }
                } finally {
                    // Runs on success, no row, or exception alike, so the statement is never left
                    // open.
                    statement.close()
                }
            }
            // Kind 13 repeats the kind 12 pattern for TagMediaData: one statement, only the first
            // matching row, null when none matches, and a null path never matching.
            13 -> {
                p1 = p1 as SQLiteConnection
                val statement = p1.prepare("select * from TagMediaData where path = ?")
                val path = extra as String?
                return try {
                    if (path == null) statement.bindNull(1) else statement.bindText(1, path)
                    val pathIndex = getColumnIndexOrThrow(statement, "path")
                    val tagsIndex = getColumnIndexOrThrow(statement, "tags")
                    if (statement.step()) {
                        val _tmpPath: String?
                        if (statement.isNull(pathIndex)) {
                            _tmpPath = null
                        } else {
                            _tmpPath = statement.getText(pathIndex)
                        }
                        val _tmpTags: List<String>
                        val _tmp: String?
                        if (statement.isNull(tagsIndex)) {
                            _tmp = null
                        } else {
                            _tmp = statement.getText(tagsIndex)
                        }
                        // A NULL tags column is passed to TagConverters.fromString as null, so
                        // that converter decides what an untagged row becomes.
                        _tmpTags = TagConverters.fromString(_tmp)
                        TagMediaData(
                            _tmpPath,
                            _tmpTags,
                        )
                    } else {
                        null
                    }
                } finally {
                    // The statement is closed whether mapping succeeds or throws.
                    statement.close()
                }
            }
            // Kind 14 posts j1 to the main-thread handler instead of running it here. invoke
            // returns before j1 runs, whatever thread called it.
            14 -> {
                p1 = p1 as Boolean
                val media = receiver as Media
                val activity = extra as BaseGalleryActivity
                MainThread.handler.post(j1(media, activity, p1))
                return Unit
            }
            // Kind 15 completes the target with null for any throwable. Nothing about the failure
            // is passed on to the target.
            15 -> {
                p1 = p1 as Throwable
                (receiver as CompletionTarget).complete(null)
                return Unit
            }
            // Kind 16 shows the refresh spinner only while the cluster is a duplicate and the
            // fragment's duplicate store is still loading. Every call installs a fresh
            // PageRefreshListener, replacing the one set before.
            16 -> {
                p1 = p1 as PageFragmentBinding
                val cluster = receiver as Cluster
                val fragment = extra as DuplicateClusterFragment
                p1.swipeRefreshLayout.isRefreshing = cluster.isDuplicate() && fragment.duplicateStore.isLoading()
                p1.swipeRefreshLayout.setOnRefreshListener(PageRefreshListener(fragment, 2))
                return Unit
            }
            // Both receiver and extra are cast to FolderFragment. receiver serves as the lifecycle
            // owner of the tree items, and extra supplies the scope, the context and the
            // folderTree field. The primary storage root is always listed. The secondary root is
            // added only when its path is not blank, so the list holds one or two roots.
            18 -> {
                p1 = p1 as FragmentFolderSingleSelectionBinding
                val lifecycleOwner = receiver as FolderFragment
                val fragment = extra as FolderFragment
                val directory = File(FileUtils.primaryStoragePath())
                val list = arrayListOf(FolderDiffItem(directory, lifecycleOwner))
                if (!MediaStoreHelper.secondaryStoragePath().isBlank()) {
                    list.add(FolderDiffItem(File(MediaStoreHelper.secondaryStoragePath()), lifecycleOwner))
                }
                for (folder in list) {
                    // One cache refresh is launched per root. They are launched in parallel, not
                    // one after another.
                    fragment.lifecycleScope.launch(block = CacheRefresh(folder, null))
                }
                // The tree is assembled from the binding's recycler, the scan item layout, the
                // root list and a row indent. It is stored in fragment.folderTree before any
                // expand call reads it back.
                val builder = androidx.recyclerview.widget.y_2(fragment.requireContext(), lifecycleOwner)
                builder.f = p1.recycler
                builder.a = R.layout.file_scan_item
                builder.g = lifecycleOwner
                builder.d(list)
                // 16 dp in pixels. Example: density 2.75 gives 44.
                builder.c = (16 * fragment.requireContext().resources.displayMetrics.density).toInt()
                fragment.folderTree = builder.a()
                // Only a lone root is expanded automatically. With two roots both stay collapsed.
                if (list.size == 1) {
                    val first = list.first()
                    val tree = fragment.folderTree
                    if (tree != null) {
                        // The field is read again rather than the builder result being used, so a
                        // null folderTree here makes this kind return null instead of Unit.
                        tree.expand(first.path, e1_2(15, p1))
                        Unit
                    } else {
                        null
                    }
                } else {
                    com.bumptech.glide.d_2.m(p1.progressBar)
                    Unit
                }
            }
            // Kind 19 handles the folder broadcasts. extra holds the running selection job in a
            // Ref, so a later call can find and replace the job started by an earlier one.
            19 -> {
                p1 = p1 as Intent
                val fragment = receiver as FolderFragment
                val jobRef = extra as Ref.ObjectRef<Any?>
                when (p1.action) {
                    "folder_created_from_dialog_tree" -> {
                        val folderName = p1.getStringExtra("name")
                        if (folderName != null) {
                            val tree = fragment.folderTree
                            if (tree != null) {
                                // The new folder is created under the first current tree item.
                                // With no tree or no items the broadcast is dropped.
                                val item = tree.currentItems().firstOrNull()
                                if (item != null) {
                                    val cleanName = xp.l_2.B0(xp.l_2.r0('.', folderName, folderName), '.')
                                    val parentPath = item.path
                                    val newFolderPath = File(parentPath, cleanName)
                                    // The existence check uses the cleaned name, but the toast
                                    // shows the name as it arrived in the intent.
                                    if (newFolderPath.exists()) {
                                        val message = fragment.context!!.resources.getString(R.string.folder_already_exists, folderName)
                                        Toaster.make(fragment.context ?: AppContextHolder.context(), message, 0).show()
                                    } else {
                                        val absolutePath = newFolderPath.absolutePath
                                        val activity = ActivityLookup.galleryActivity(fragment)
                                        // On success the child is added to the parent's list
                                        // before expand runs, so the new folder shows up in the
                                        // expanded level.
                                        if (androidx.appcompat.app.a_2.e(activity, absolutePath)) {
                                            val viewLifecycleOwner = fragment.viewLifecycleOwner
                                            val newItem = FolderDiffItem(File(newFolderPath.absolutePath), viewLifecycleOwner)
                                            item.children = item.children?.toMutableList()?.also { it.add(newItem) }
                                            fragment.folderTree?.expand(parentPath, TaskRunnable(fragment, newItem.path, absolutePath, 5))
                                        } else {
                                            // When a_2.e reports false, mkdirs is still attempted
                                            // and an error toast is shown.
                                            newFolderPath.mkdirs()
                                            Toaster.make(fragment.context ?: AppContextHolder.context(), "Error", 0).show()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    "single_folder_selected" -> {
                        // The previous job is cancelled before the new one starts, so only the
                        // latest selection keeps running. jobRef must already hold a Job, because
                        // a null element fails the cast.
                        val path = p1.getStringExtra("path")
                        if (path != null) {
                            val tree = fragment.folderTree
                            // exist is true only when the tree is built and one of its current
                            // items has exactly this path. A missing tree counts as not found.
                            val exist = tree != null && tree.currentItems().any { it.path == path }
                            (jobRef.element as Job).cancel(null)
                            jobRef.element = fragment.lifecycleScope
                                .launch(block = FolderSelector(exist, fragment, path, null))
                        }
                    }
                }
                return Unit
            }
            // Kind 20 scrolls the list to a folder. A missing tree or an unknown path gives -1,
            // and then no scroll happens.
            20 -> {
                p1 = p1 as FragmentFolderSingleSelectionBinding
                val position = (receiver as FolderFragment).folderTree?.positionOf(extra as String) ?: -1
                if (position >= 0) {
                    p1.recycler.scrollToPosition(position)
                }
                return Unit
            }
            // The flag, the activity and the fragment are passed to ImageFileUpdater, which is
            // launched in the viewer fragment's lifecycleScope.
            21 -> {
                p1 = p1 as Boolean
                val fragment = receiver as ImageViewerFragment
                val activity = extra as BaseGalleryActivity
                fragment.lifecycleScope.launch(block = ImageFileUpdater(p1, activity, fragment, null))
                return Unit
            }
            // Kind 22 decides whether a back or undo-zoom event was used and writes the answer
            // into handled. For a GIF, a zoomed view is reset and reported as consumed, while an
            // unscaled view is reported as not consumed. Otherwise handled becomes true only when
            // unscale() succeeds, and stays at the caller's value when it does not.
            22 -> {
                p1 = p1 as FragmentImageViewerBinding
                val fragment = receiver as ImageViewerFragment
                val handled = extra as Ref.BooleanRef
                if (fragment.isGif()) {
                    var consumed = true
                    val current = fragment.binding
                    val isUnscaled = if (current != null) {
                        val zoom = (current as FragmentImageViewerBinding).simpleImageGestureView.controller.E.e
                        // Zoom between 0.99 and 1.001 counts as unscaled, which allows for float
                        // error around 1.0. For example, 0.995 is unscaled and 1.01 is not.
                        0.99 <= zoom && zoom <= 1.001
                    } else {
                        // With no binding there is nothing to reset, so the event is reported as
                        // not consumed.
                        true
                    }
                    // The reset is called through safe calls on the binding, so it is skipped if
                    // the binding has become null by this point.
                    if (!isUnscaled) {
                        (fragment.binding as FragmentImageViewerBinding?)?.simpleImageGestureView?.controller?.a(k8.k_2(), true)
                    } else {
                        consumed = false
                    }
                    handled.element = consumed
                } else if (p1.scaleImageView.unscale()) {
                    handled.element = true
                }
                return Unit
            }
            // Kind 23 prepares the return transition. "media_view" is given only to the view that
            // matches the media type, GIF or still image. With no current binding that naming step
            // is skipped, but both views in extra are still processed and the result is still
            // sent.
            23 -> {
                p1 = p1 as Boolean
                val fragment = receiver as ImageViewerFragment
                val current = fragment.binding
                if (current != null) {
                    current as FragmentImageViewerBinding
                    if (fragment.isGif()) {
                        current.simpleImageViewGif.setTransitionName("media_view")
                    } else {
                        current.simpleImageView.setTransitionName("media_view")
                    }
                }
                // The views handled here come from the binding passed in extra, which need not be
                // the fragment's current binding read above.
                val binding = extra as FragmentImageViewerBinding
                com.bumptech.glide.d_2.m(binding.simpleImageView)
                com.bumptech.glide.d_2.m(binding.simpleImageViewGif)
                val bundle = BundleFactory.empty()
                // An empty bundle is enough. The key carries the request.
                fragment.parentFragmentManager.d0(bundle, "show_system_ui")
                return Unit
            }
            else -> Unit
        }
    }
}
