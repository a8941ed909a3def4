/*
 * Runs one of many small callback bodies chosen by kind, with the captured target and the call
 * argument p1 cast to the types that body needs. The result of invoke is the chosen branch's
 * value: Unit after view or dialog setup, a list of rows after a table read, a string from the
 * formatting branches, null from the preference cleanup, or a Boolean from the fallback. Nothing
 * is kept between calls beyond kind and target, so calls may come in any order. A kind paired with
 * the wrong argument types fails at the branch's first cast.
 */
package app.callback

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Environment
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.y_2

import renmero.drawing.RasmView
import renmero.items.Folder
import renmero.items.ItemAction
import renmero.items.Media
import renmero.items.TagMediaData
import renmero.treeview.model.TreePath

import com.bumptech.glide.d_2
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogCreateClusterBinding
import com.easy.apps.garbebex.databinding.DialogFolderIncludeExcludeBinding
import com.easy.apps.garbebex.databinding.DialogFolderTargetIncludeBinding
import com.easy.apps.garbebex.databinding.DialogMenuMediaBinding
import com.easy.apps.garbebex.databinding.DialogPopupMenuBinding
import com.easy.apps.garbebex.databinding.DialogRustoreRequirementsBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgCropBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import com.google.android.gms.internal.measurement.i5_2
import com.ironsource.ag_2
import com.ironsource.sdk.controller.v_2
import com.yandex.mobile.ads.mediation.bigoads.i0_2

import app.gallery.ui2.BaseGalleryActivity

import app.gallery2.RuStoreDialog
import app.gallery2.CheckedChangeHandler
import app.gallery2.MediaListFragment
import app.gallery2.MediaBottomSheet
import app.gallery2.DialogClickListener
import app.gallery2.MediaActionClickListener
import app.gallery2.MediaClickListener
import app.gallery2.FolderTargetDialogFragment
import app.gallery2.InsetsApplier

import app.gallery.ui.FolderFragment
import app.gallery.ui.FolderSelectionFragment
import app.gallery.ui.SelectAllCheckSync
import app.gallery.ui.AddFolderContinuation

import app.ui.PendingAction
import app.ui.isEmptySize

import app.ui.listeners.ClickDispatcher
import app.ui.listeners.CheckedChangeDispatcher

import app.media.cache.MediaCacheDao
import app.media.cache.AdsWorker

import app.popupmenu.PopupMenuAdapter
import app.popupmenu.PopupMenuFragment

import app.util.StringSetStore
import app.util.TagListConverter

import app.extensions.galleryActivity
import app.extensions.takeSnapshot

import app.context.AppContext

import toast.ToastMaker

import app.overlay.TransformOverlayView

import editor.ImageBoxFragment
import editor.FilterFragment
import editor.FilterSeekBarListener

import filter.HighlightFilter

import java.io.File

import kotlinx.coroutines.launch

import xp.s_2

/**
 * Kinds of MultiCallback that nothing in the build constructs (0-2, 7-9, 12-14, 16, 18-21, 23-28 and
 * the last branch: collection toString helpers, Room table reads, serialization descriptors, drawing
 * snapshots, ...). Moved out of MultiCallback.kt; this file is not in the build.
 */
public class MultiCallbackUnusedKinds(
    public val kind: Int,
    public val target: Any?
) : (Any?) -> Any? {
    public override operator fun invoke(p1: Any?): Any? {
        // The when is used as an expression, so each branch's last expression becomes the return
        // value; any kind without its own branch, for example 3 or 10, falls into the final
        // branch.
        val unit: Any? = when(kind) {
            // Parts of kind 22 (crop screen setup, kept in MultiCallback.kt) that need editor state
            // missing from the tree: the image-loaded listener and the crop aspect ratio.
            -22 -> {
                // The bare casts also act as smart casts for the rest of the branch; a binding or
                // fragment of another type throws here, before any listener or ratio is set.
                p1 as FragmentEditImgCropBinding
                target as ImageBoxFragment
                p1.imageBox.setOnSetImageUriCompleteListener(i0_2(p1, 8, target))
                // The value of openOrClose is cast to Boolean, so a null value throws; when it is
                // true the crop box is locked to 1:1 and the stored squareEditImgAspectRatio is
                // not read at all.
                if(i5_2.i(target).openOrClose.value as Boolean) (p1.imageBox).setAspectRatio(1, 1)
                else i5_2.i(target).squareEditImgAspectRatio.let {
                    // The stored ratio is applied only when both sides are positive: 4x3 sets 4:3,
                    // while 0x3 or -1x3 leaves the box's current ratio unchanged.
                    if(!(it.width <= 0 || it.height <= 0)) {
                        (p1.imageBox).setAspectRatio(it.width, it.height)
                    }
                }
                Unit
            }
            // Formats one collection element. An element that is the very same object as target is
            // written as a marker instead of having its own toString called, and a null element
            // prints as null.
            0 -> {
                if(p1 === target) "(this Collection)"
                else p1.toString()
            }
            1 -> {
                (p1 as Map.Entry<*,*>)

                // Builds key=value for one map entry, for example key a and value 1 give a=1. A
                // key or value that is the map itself prints as (this Map), so an entry whose key
                // is its own map gives (this Map)=1.
                val sb = StringBuilder()
                sb.append(if(p1.key === target as Map<*,*>) "(this Map)" else p1.key.toString())
                  .append('=')
                sb.append(if(p1.value === target) "(this Map)" else p1.value.toString()).toString()
            }

            2  -> { v_2.k(target as v_2, p1 as ag_2) }
            7 -> {
                // Applies an insets rectangle to the dialog root: left and right padding stay, top
                // and bottom take the rect's top and bottom, for example Rect(0, 48, 0, 96) gives
                // top 48 and bottom 96.
                p1 as Rect

                (target as DialogFolderTargetIncludeBinding).root.setPadding(
                    target.root.paddingLeft, p1.top,
                    target.root.paddingRight, p1.bottom
                )
                Unit
            }
            8 -> { s_2.R(p1 as String, (target as FolderTargetDialogFragment).searchQuery(), true) }
            9 -> {
                p1 as DialogRustoreRequirementsBinding
                target as RuStoreDialog

                // With isAuthorize2 and isUpgradedRuStore2 both true the install box goes to
                // d_2.l, and if isUpgradedRuStore is also true the auth text becomes
                // check_rustore_install. With isAuthorize2 true but isUpgradedRuStore2 false only
                // the install title changes to update. With isAuthorize2 false no text is touched.
                if(target.isAuthorize2 && target.isUpgradedRuStore2) d_2.l(p1.installBox)

                if(target.isUpgradedRuStore && target.isAuthorize2 && target.isUpgradedRuStore2)
                    p1.authText.setText(R.string.check_rustore_install)

                if(target.isAuthorize2 && !target.isUpgradedRuStore2) p1.installRuStoreTitle.setText(R.string.update)

                // All three buttons get the same listener class over the dialog, told apart only
                // by the numbers 0, 1 and 2 given for the store, cancel and continue buttons.
                p1.ruStore.setOnClickListener(DialogClickListener(target, 0))
                p1.cancelBtn.setOnClickListener(DialogClickListener(target, 1))
                p1.continueBtn.setOnClickListener(DialogClickListener(target, 2))
                Unit
            }

            12 -> {
                val preferences = p1 as o1.b_2
                target as StringSetStore

                // Keeps only today's entry in every string set and counts the sets that still hold it
                var c = 0L
                for (entry in preferences.a().entries) {
                    // Only entries whose value is a Set are examined; other preference values are
                    // neither changed nor counted.
                    if(entry.value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = entry.key as o1.e_2<Set<String>>
                        val value = entry.value as Set<*>
                        // today is target.dateKey of the current time. A set holding that key is
                        // handed to d as a one-element set and counted, and any other set's key
                        // goes to c.
                        val today = target.dateKey(System.currentTimeMillis())
                        if (value.contains(today)) {
                            preferences.d(key, setOf(today))
                            c++
                        } else {
                            preferences.c(key)
                        }
                    }
                }

                // The count is written under counterKey through d, for example three sets of which
                // two hold today's key store 2. When none holds it, counterKey goes to c instead,
                // and the branch returns null either way.
                if(c == 0L) preferences.c(StringSetStore.counterKey)
                else preferences.d(StringSetStore.counterKey, c)
                null
            }

            13 -> {
                // Reads every row of the Media table into a list of Media in row order and returns
                // it; the finally block closes the statement even when a column lookup or a read
                // throws.
                val connection = p1 as d5.a_2
                target as MediaCacheDao
                val statement = connection.prepare("select * from Media")
                try {
                    // Each column index is fetched once by name before the loop, so the reads do
                    // not depend on the table's column order.
                    val mediaIdIndex = c6.f_2.j(statement, "mediaId")
                    val pathIndex = c6.f_2.j(statement, "path")
                    val dateTakenIndex = c6.f_2.j(statement, "dateTaken")
                    val dateModifyIndex = c6.f_2.j(statement, "dateModify")
                    val sizeIndex = c6.f_2.j(statement, "size")
                    val durationIndex = c6.f_2.j(statement, "duration")
                    val typeIndex = c6.f_2.j(statement, "type")
                    val albumCoverUriIndex = c6.f_2.j(statement, "albumCoverUri")
                    val currentPositionIndex = c6.f_2.j(statement, "currentPositionMls")
                    val isTrashIndex = c6.f_2.j(statement, "isTrash")
                    val widthIndex = c6.f_2.j(statement, "_width")
                    val heightIndex = c6.f_2.j(statement, "_height")
                    val list = ArrayList<Media>()
                    while (statement.step()) {
                        val mediaId = statement.B(mediaIdIndex)
                        // Only path and albumCoverUri can become null, when i reports true for
                        // their index; every other column is read directly with B or H.
                        val path = if (statement.i(pathIndex)) null else statement.H(pathIndex)
                        val dateTaken = statement.B(dateTakenIndex)
                        val dateModify = statement.B(dateModifyIndex)
                        val size = statement.B(sizeIndex)
                        val duration = statement.B(durationIndex)
                        val type = MediaCacheDao.toMediaType(statement.H(typeIndex))
                        val albumCoverUri = if (statement.i(albumCoverUriIndex)) null else statement.H(albumCoverUriIndex)
                        val currentPosition = statement.B(currentPositionIndex)
                        // Any nonzero stored value counts as trashed, for example 1 gives true and
                        // 0 gives false.
                        val isTrash = statement.B(isTrashIndex).toInt() != 0
                        // width and height are narrowed with toInt, which keeps only the low 32
                        // bits of the stored number.
                        val width = statement.B(widthIndex).toInt()
                        val height = statement.B(heightIndex).toInt()
                        // The arguments follow the Media constructor's parameter order. Several
                        // are Longs, so swapping two of them still compiles but puts the values in
                        // the wrong fields.
                        list.add(Media(mediaId, path, dateTaken, dateModify, size, duration, type, albumCoverUri, currentPosition, isTrash, width, height))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            14 -> {
                // Uses the same read pattern for TagMediaData. The target is only type-checked,
                // and each row yields its nullable path and its tags text, null included, passed
                // through TagListConverter.toTagList.
                val connection = p1 as d5.a_2
                target as AdsWorker
                val statement = connection.prepare("select * from TagMediaData")
                try {
                    val pathIndex = c6.f_2.j(statement, "path")
                    val tagsIndex = c6.f_2.j(statement, "tags")
                    val list = ArrayList<TagMediaData>()
                    while (statement.step()) {
                        val path = if (statement.i(pathIndex)) null else statement.H(pathIndex)
                        val tags = TagListConverter.toTagList(if (statement.i(tagsIndex)) null else statement.H(tagsIndex))
                        list.add(TagMediaData(path, tags))
                    }
                    list
                } finally {
                    statement.close()
                }
            }

            21 -> {
                val builder = p1 as nq.a_2
                // Declares two elements, type and value. The value element's name wraps the text
                // from g() on target's a, for example Shape gives
                // kotlinx.serialization.Polymorphic<Shape>.
                nq.a_2.a(builder, "type", pq.q1_2.b)
                nq.a_2.a(builder, "value",
                    ah.g_2.j("kotlinx.serialization.Polymorphic<"
                        + ((target as lq.c_2).a as kotlin.jvm.internal.e_2).g() + ">", nq.i.b, arrayOf<nq.g_2>()))
                builder.b = emptyList()
                Unit
            }
            23 -> { target as FilterFragment; target.withBinding(lq.g_2(6)); Unit }

            24 -> {
                p1 as FragmentEditImgFilterBinding
                val filter = target as HighlightFilter

                val controllerHighlight = p1.controllerHighlight
                // Shows the highlight controller and loads its two seek bars from the filter. The
                // black and white fractions are scaled by 100 and truncated, so 0.25 gives 25 and
                // 0.257 also gives 25.
                d_2.n(controllerHighlight.root)
                val percent = 100f
                // Progress is set with animation off and before the new listeners are attached, so
                // loading the start values does not reach those listeners.
                controllerHighlight.black.setProgress((filter.black * percent).toInt(), false)
                controllerHighlight.white.setProgress((filter.white * percent).toInt(), false)
                controllerHighlight.black.setOnSeekBarChangeListener(FilterSeekBarListener(filter, p1, 0))
                controllerHighlight.white.setOnSeekBarChangeListener(FilterSeekBarListener(filter, p1, 1))
                Unit
            }

            25 -> {
                p1 as FragmentEditImgFilterBinding
                val bitmap = target as Bitmap

                // Centers the image view so that it keeps the bitmap's aspect ratio
                try {
                    val width = bitmap.width
                    val height = bitmap.height
                    val viewWidth = p1.image.width
                    val viewHeight = p1.image.height
                    // Worked example: a 2000x1000 bitmap in a 1000x1000 view gives horizontal
                    // (1000 - 2000/1)/2 = -500, clamped to 0, and vertical (1000 - 1000/2)/2 =
                    // 250. The image gets 250 above and below and shows at 1000x500.
                    val f = height.toFloat()
                    val f1 = viewHeight.toFloat()
                    val f2 = width.toFloat()
                    val f3 = viewWidth.toFloat()
                    // Float division never throws. A 0x0 view that is not yet measured yields 0
                    // for both margins, and with a zero-height bitmap the horizontal difference is
                    // negative infinity, which toInt and maxOf turn into 0.
                    val horizontal = maxOf(((f3 - f2 / (f / f1)) / 2.0f).toInt(), 0)
                    val vertical = maxOf(((f1 - f / (f2 / f3)) / 2.0f).toInt(), 0)
                    val image = p1.image
                    // A parent whose layout params are not MarginLayoutParams throws here; the
                    // catch prints the trace and the branch returns null instead of Unit.
                    val params = image.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = vertical
                    params.bottomMargin = vertical
                    params.leftMargin = horizontal
                    params.rightMargin = horizontal
                    image.layoutParams = params
                    Unit
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            26 -> {
                val builder = p1 as nq.a_2
                target as pq.y0_2
                builder.b = emptyList()
                Unit
            }

            16 -> {

                // The scrollbar's bottom padding becomes the height of view p1 while its other
                // three paddings stay, so a 56-pixel-tall p1 gives bottom padding 56. A p1 not yet
                // laid out has height 0.
                p1 as View

                (target as PageFragmentBinding).scrollbar.setPadding(target.scrollbar.paddingStart,
                    target.scrollbar.paddingTop,
                    target.scrollbar.paddingEnd, p1.height)
                Unit
            }

            // Joins f(p1) and the i() of h(p1) with a colon and a space, so texts a and b give a:
            // b; p1 must be an Int.
            27 -> ((target as nq.g_2).f(p1 as Int) + ": " + target.h(p1).i())

            28 -> {
                val builder = p1 as nq.a_2
                val serializer = target as pq.r1_2
                // The three elements are added in the order first, second, third, taking the
                // descriptors of the serializer's a, b and c.
                nq.a_2.a(builder, "first", serializer.a.descriptor)
                nq.a_2.a(builder, "second", serializer.b.descriptor)
                nq.a_2.a(builder, "third", serializer.c.descriptor)
                Unit
            }

            18 -> {
                p1 as Intent
                target as FolderFragment

                // Handles two intent actions. Any other action, or a missing name or path extra,
                // does nothing and the branch returns Unit.
                when(p1.action) {
                    "folder_created_from_dialog" -> {
                        // The new folder is the given name under the public Pictures directory, so
                        // name Trips gives Pictures/Trips. An existing folder only produces the
                        // folder_already_exists toast with that name.
                        p1.getStringExtra("name")?.let { name ->
                            val folder = File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES)!!, name
                            )
                            if (!folder.exists()) {
                                folder.mkdirs()
                                val absolutePath = folder.absolutePath
                                // The call a_2.e with the activity and the absolute path decides
                                // the outcome. True launches AddFolderContinuation on the
                                // fragment's lifecycle scope; false shows an Error toast, using
                                // the application context when the fragment has none.
                                if (androidx.appcompat.app.a_2.e(galleryActivity(target), absolutePath)) target
                                    .lifecycleScope.launch(block = AddFolderContinuation(target, absolutePath, null))
                                else ToastMaker.make(target.context ?: AppContext.get(), "Error", 0).show()
                            } else {
                                val message = target.context!!.resources.getString(R.string.folder_already_exists, name)
                                ToastMaker.make(target.context ?: AppContext.get(), message, 0).show()
                            }
                        }
                    }
                    "single_folder_selected" -> {
                        p1.getStringExtra("path")?.let { folderPath ->
                            val cp = target.getFolderViewModel().selectedFolder?.path
                            // Choosing the folder that is already selected does nothing. Otherwise
                            // selectedFolder becomes the matching Folder in items, or null when no
                            // item has that path, and the path is passed on under folder_selected.
                            if (cp != folderPath) {
                                val viewModel = target.getFolderViewModel()
                                viewModel.selectedFolder = viewModel.items.find { it is Folder && it.path == folderPath } as Folder?
                                target.requireActivity().h().d0(bundleOf("path" to folderPath), "folder_selected")
                                val folder = target.getFolderViewModel().items.find { it is Folder && it.path == folderPath }
                                // If the folder is in the list, the screen is refreshed through
                                // withBinding and the recycler scrolls to its index. If it is not
                                // but something had been selected before, the selection is cleared
                                // and the screen refreshed without scrolling; with neither,
                                // nothing more happens.
                                if (folder != null) {
                                    target.withBinding(aq.v_2(25))
                                    val binding = target.binding
                                    if (binding != null) {
                                        (binding as PageFolderFragmentBinding).recycler.scrollToPosition(target.getFolderViewModel().items.indexOf(folder))
                                    }
                                } else if (cp != null) {
                                    target.getFolderViewModel().selectedFolder = null
                                    target.withBinding(aq.v_2(25))
                                }
                            }
                        }
                    }
                }
                Unit
            }

            // Gives the viewer's image view the transition name edit_image, which Android uses to
            // pair views in a shared-element transition.
            19 -> { (target as FragmentImageViewerBinding).simpleImageView.transitionName = "edit_image"; Unit }

            20 -> {
                // p1 is only type-checked as a Boolean; its value is not used.
                p1 as Boolean
                val view = target as RasmView
                // checkNotNull throws IllegalStateException when state is null, before the
                // snapshot is replaced. Otherwise a new snapshot is taken from source, and
                // invalidate schedules a redraw.
                checkNotNull(view.state)
                view.snapshot = takeSnapshot(view.source)
                view.invalidate()
                Unit
            }

            else -> (p1 as TransformOverlayView) !== (target as TransformOverlayView)
        }

        // For kinds without their own branch the value is the final identity test, true only when
        // p1 and target are two different TransformOverlayView objects. A null or other-typed p1
        // or target throws on the cast.
        return unit
    }
}
