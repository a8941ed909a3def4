/*
 * Runs one of several UI callbacks chosen by the integer kind, casting the argument and the stored
 * target to the types that kind expects. Some kinds size status-bar and nav-bar boxes from an
 * insets Rect, and others bind a dialog or fragment binding: title, icon, click listeners, adapter
 * or folder tree. Kind 3 instead answers whether a pair's first element equals the target media
 * type. A kind paired with the wrong argument or target fails with ClassCastException at the cast,
 * and kinds with no branch return Unit.
 */
package app.callback

import android.graphics.Rect
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter

import renmero.items.Media
import renmero.treeview.model.TreePath
import app.tree.DiffItem
import app.treeview.IndentItemDecoration
import app.treeview.TreeView

import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogCreateClusterBinding
import com.easy.apps.garbebex.databinding.DialogFolderIncludeExcludeBinding
import com.easy.apps.garbebex.databinding.DialogMenuMediaBinding
import com.easy.apps.garbebex.databinding.DialogPopupMenuBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgCropBinding
import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding

import app.gallery.ui2.BaseGalleryActivity

import app.gallery2.CheckedChangeHandler
import app.gallery2.MediaListFragment
import app.gallery2.MediaBottomSheet
import app.gallery2.MediaActionClickListener
import app.gallery2.MediaClickListener
import app.gallery2.InsetsApplier

import app.gallery.ui.FolderSelectionFragment
import app.gallery.ui.SelectAllCheckSync

import app.ui.listeners.ClickDispatcher
import app.ui.listeners.CheckedChangeDispatcher

import app.popupmenu.PopupMenuAdapter
import app.popupmenu.PopupMenuFragment

import editor.ImageBoxFragment

import kotlinx.coroutines.launch

/**
 * Holds the branch selector and the object each branch works on, so one instance can be passed
 * wherever a (Any?) -> Any? is expected.
 */
public class MultiCallback(
    public val kind: Int,
    public val target: Any?
) : (Any?) -> Any? {
    public override operator fun invoke(p1: Any?): Any? {


        // The result type depends on the branch: Unit for view setup, Boolean for checks.
        val unit: Any? = when(kind) {
            3 -> {
                (p1 as Pair<*, *>).first == (target as Media.Type)
            }
            4 -> {

                p1 as Rect
                val vb = target as DialogCreateClusterBinding

                // A view without layout params throws here instead of being skipped.
                val vb_p = vb.navBarBox.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                // For example, Rect(0, 63, 0, 126) makes the nav box 126 px tall and the status
                // box 63 px tall.
                vb_p.height = p1.bottom
                // Assigning layoutParams back makes the view request a new layout; changing the
                // height field alone would not.
                vb.navBarBox.layoutParams = vb_p

                val vb_p_2 = vb.statusBarBox.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                vb_p_2.height = p1.top
                vb.statusBarBox.layoutParams = vb_p_2
                Unit
            }
            5 -> {

                p1 as DialogMenuMediaBinding
                target as MediaBottomSheet
                val media: Media = target.media

                p1.title.text = media.name

                // The when covers IMAGE, VIDEO and AUDIO with no else, so it must stay exhaustive
                // over Media.Type.
                val drawable = when (media.type) {
                    Media.Type.IMAGE -> R.drawable.ic_images
                    Media.Type.VIDEO -> R.drawable.ic_videos
                    Media.Type.AUDIO -> R.drawable.ic_audio
                }
                // The icon goes on the start side, left in LTR and right otherwise; 0 leaves the
                // other side empty.
                p1.title.setCompoundDrawablesWithIntrinsicBounds(if(p1.title.layoutDirection == View.LAYOUT_DIRECTION_LTR) drawable else 0, 0, if(p1.title.layoutDirection == View.LAYOUT_DIRECTION_LTR) 0 else drawable, 0)

                // requireActivity throws IllegalStateException if the sheet is not attached, and
                // the cast fails for any other activity type.
                val baseActivity = target.requireActivity() as BaseGalleryActivity

                p1.edit.setOnClickListener(MediaActionClickListener(media, target, baseActivity))

                // Only images get these four actions made visible; for other types their
                // visibility stays as the layout set it.
                if(media.type == Media.Type.IMAGE){
                    p1.print.visibility = View.VISIBLE
                    p1.wallpaper.visibility = View.VISIBLE
                    p1.contact.visibility = View.VISIBLE
                    p1.setAs.visibility = View.VISIBLE

                    p1.print.setOnClickListener(MediaActionClickListener(5, media, target, baseActivity))
                    p1.wallpaper.setOnClickListener(MediaClickListener(target, media, 1))
                    p1.contact.setOnClickListener(MediaActionClickListener(6, media, target, baseActivity))
                    p1.setAs.setOnClickListener(MediaClickListener(target, media, 2))
                }

                // Listeners below are attached for every media type, each taking its own numeric
                // action code.
                p1.tag.setOnClickListener(MediaClickListener(target, media, 3))
                p1.info.setOnClickListener(MediaClickListener(target, media, 4))
                p1.share.setOnClickListener(MediaActionClickListener(0, media, target, baseActivity))
                p1.delete.setOnClickListener(MediaActionClickListener(1, media, target, baseActivity))
                p1.copy.setOnClickListener(MediaActionClickListener(2, media, target, baseActivity))
                p1.move.setOnClickListener(MediaActionClickListener(4, media, target, baseActivity))
                p1.rename.setOnClickListener(MediaClickListener(target, media, 0))
                Unit
            }
            6 -> {
                // Same inset sizing as kind 4, but on the include/exclude folder dialog binding.
                p1 as Rect

                val vb = (target as DialogFolderIncludeExcludeBinding)

                val vb_p = vb.navBarBox.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                vb_p.height = p1.bottom
                vb.navBarBox.layoutParams = vb_p

                val vb_p_2 = vb.statusBarBox.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                vb_p_2.height = p1.top
                vb.statusBarBox.layoutParams = vb_p_2
                Unit
            }
            10 -> {
                p1 as Rect
                (target as MediaListFragment).withBinding(InsetsApplier(2, p1))
                Unit
            }

            11 -> {
                p1 as DialogPopupMenuBinding
                target as PopupMenuFragment

                p1.toolbar.title = target.title
                // requireContext throws if the fragment is detached, so this runs only while it is
                // attached.
                p1.recycler.adapter = PopupMenuAdapter(target.requireContext(), target.items, target)
                Unit
            }

            22 -> {
                    p1 as FragmentEditImgCropBinding
                    target as ImageBoxFragment



                // The image-loaded listener and the 1:1 / saved crop ratio need editor state that is
                // missing from the tree (i5_2 view model, i0_2 listener): see MultiCallbackUnusedKinds.kt.

                p1.toolbar.setNavigationOnClickListener(ClickDispatcher(22, target))



                // The confirm dispatcher receives the binding rather than the fragment, unlike the
                // navigation listener above.
                p1.confirm.setOnClickListener(ClickDispatcher(23, p1))

                Unit
            }

            15 -> {
                // The boolean is only type-checked; its value is ignored and the stored function
                // runs on every call.
                p1 as Boolean
                (target as Function0<*>).invoke()
                Unit
            }

            17  -> {
                p1 as FragmentFolderSelectionBinding
                target as FolderSelectionFragment


                // Converts 16 dp to pixels, truncated; for example, density 2.75 gives 44.
                val indent = (16 * target.requireContext().resources.displayMetrics.density).toInt()
                // The tree view is stored on the fragment, so the later calls reach it through
                // target.treeView.
                target.treeView = TreeView(
                    target, p1.recycler, R.layout.folder_scan_item, IndentItemDecoration(indent),
                    ArrayList<DiffItem>(target.treePaths), target, true, Pair(ConcatAdapter.Config.DEFAULT, emptyList()),
                )

                // When only one root path exists it is selected at once.
                if(target.treePaths.size == 1) target.treeView?.select((target.treePaths.first() as TreePath).path, null)

                // The include flag decides which saved folder set gets checked; the other set is
                // left unchecked.
                if(target.isIncludeFolders)
                    target.foldersData.selectedFoldersInclude.forEach {
                        target.treeView?.setChecked(it, true)
                    }
                else target.foldersData.selectedFoldersExclude.forEach {
                    target.treeView?.setChecked(it, true)
                }

                p1.nestedFolders.isChecked = target.nestedInclude
                p1.nestedFolders.setOnCheckedChangeListener(CheckedChangeDispatcher(2, target))

                // Runs in the fragment's lifecycleScope, so the sync is cancelled when that
                // lifecycle is destroyed.
                target.lifecycleScope.launch { SelectAllCheckSync(p1, target).run() }
                p1.selectAll.setOnCheckedChangeListener(CheckedChangeHandler(target, p1, 2))
                Unit
            }

            // Kinds without a caller in the build are in MultiCallbackUnusedKinds.kt.
            else -> Unit
        }

        // Boolean for kind 3, Unit for every other kind.
        return unit
    }
}
