/*
 * Routes clicks for many unrelated screens through one listener class: the kind code given at
 * construction picks a branch of onClick, which casts target and argument to the types that branch
 * expects and acts on them. Kind is fixed per instance, so a listener built with a kind that does
 * not match its target or argument throws at click time, not at creation. Many branches only start
 * work and return at once, by launching coroutines on a lifecycleScope, posting fragment results
 * or broadcasts, or adding a lifecycle observer. The class keeps no state of its own; state shared
 * between clicks lives in the Ref holders, adapters and fragments passed in.
 */
package app.inject

import ads.InterstitialObserver
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.appearance2.BaseAppearanceFragment
import app.billing.PremiumChecker
import app.folder.ui.PathFolderHolder
import app.gallery.allowMultiple
import app.gallery.hideKeyboard
import app.gallery.isPickIntent
import app.gallery.logMessage
import app.gallery.sendBroadcastWithExtras
import app.gallery.shareUri
import app.gallery.holders.MediaItemViewHolder
import app.gallery.holders.MediaViewHolder
import app.gallery.ui.FolderSelectFragment
import app.gallery.ui2.PaywallCallback
import app.gallery2.AppearancePagerAdapter
import app.gallery2.AudioDialogFragment
import app.gallery2.InterstitialFragment
import app.gallery2.ResultListener
import app.gallery2.saveChipFolders
import app.gallery2.TagPickDialog
import app.media.SearchController
import app.media.list.FolderItemListener
import app.media.list.MediaListAdapter
import app.media2.PlatformHelper
import app.pages.FolderFragment
import app.popupmenu.MenuItem as MenuItem2
import app.popupmenu.PopupMenuAdapter
import app.rename.CopyConflictDialogFragment
import app.rename.NameDialogFragment
import app.rename.validateName
import app.rename.QuickLoadJob
import app.rename.RateDialog
import app.rename.SaveMediaDialog
import app.tree.FileNode
import app.tree.NodeView
import app.ui.actions.ActionDispatcher
import app.util3.AndroidUtils
import renmero.items.Media
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.PaywallActivity
import com.easy.apps.garbebex.activity.action_view.ActionViewAudioActivity
import com.easy.apps.garbebex.activity.action_view.ActionViewImageActivity
import com.easy.apps.garbebex.activity.action_view.ActionViewVideoActivity
import com.easy.apps.garbebex.activity.video.VideoActivity
import com.easy.apps.garbebex.databinding.DialogAppearanceBinding
import com.easy.apps.garbebex.databinding.DialogRateBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import com.easy.apps.garbebex.databinding.MediaItemListBinding
import editor.AdjustmentFragment
import editor.ImageEditFragment
import editor.loadBitmapCoroutine
import editor.loadImage
import java.io.File
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.billingclient.model.product.Product
import toast.ToastHelper

/**
 * target is the object the click acts on and argument is the extra input; both are typed Any? and
 * are cast separately in each branch.
 */
class ClickDispatcher(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : View.OnClickListener {

    /**
     * The clicked view is used only by kind 20, which needs it non-null to anchor a popup; every
     * other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity2 = target as VideoActivity
                val activity = argument as VideoActivity
                // Cycle through the resize modes 0 -> 3 -> 4 -> 0
                activity2.prefPlayer.setResizeMode(
                    activity,
                    when (activity2.prefPlayer.getResizeMode(activity)) {
                        // Any stored value other than 0 or 3, for example 1, maps to 0, so an
                        // unknown mode restarts the cycle.
                        0 -> 3; 3 -> 4; else -> 0
                    }
                )
                // The new mode is written to preferences before it is applied, and the controls
                // are then shown again.
                activity2.applyResizeMode()
                activity2.showControls()
            }

            1 -> {
                val constraintLayout = target as ConstraintLayout
                // The package id is read from the Ref holder at click time, so it reflects
                // whatever the holder contains when the tap happens, not when the listener was
                // built.
                val str = (argument as Ref.ObjectRef<String>).element
                // A store-app URI is tried first; if no activity can handle it, the same id is
                // opened as a web store page.
                try {
                    constraintLayout.getContext().startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$str"))
                    )
                } catch (_: ActivityNotFoundException) {
                    constraintLayout.getContext().startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=$str")
                        )
                    )
                }
            }

            2 -> {
                val dialogRateBinding = target as DialogRateBinding
                val rateDialog = argument as RateDialog
                // The text and the rating truncated to an integer are logged before the rating is
                // applied. For example, 4.5 stars logs feedback_rate_4, while rate still receives
                // 4.5.
                val obj = dialogRateBinding.rateMessage.getText().toString()
                logMessage("feedback_rate_" + dialogRateBinding.ratingBar.getRating().toInt() + ": msg: " + obj)
                rateDialog.rate(dialogRateBinding.ratingBar.getRating())
                rateDialog.dismiss()
            }

            3 -> {
                val nameDialogFragment = target as NameDialogFragment
                val ref4 = argument as Ref.BooleanRef
                // busy blocks double submission, so a second tap while validation is pending does
                // nothing. This branch never resets busy or re-enables the buttons. The dialog
                // stays locked, with cancel disabled, progress visible (0 is View.VISIBLE) and the
                // positive label cleared, until validateName or later code changes that.
                if (!nameDialogFragment.busy) {
                    nameDialogFragment.busy = true
                    nameDialogFragment.isCancelable = false
                    nameDialogFragment.binding.cancel.setEnabled(false)
                    nameDialogFragment.binding.positive.setEnabled(false)
                    nameDialogFragment.binding.progressBar.setVisibility(0)
                    nameDialogFragment.binding.positive.setText("")
                    // Runs on the fragment's lifecycleScope, so validation is cancelled if the
                    // dialog's lifecycle ends first.
                    nameDialogFragment.lifecycleScope.launch { validateName(nameDialogFragment, ref4) }
                }
            }

            4 -> {
                val ref5 = target as Ref.ObjectRef<String>
                val saveMediaDialog = argument as SaveMediaDialog
                val name = saveMediaDialog.binding.nameEditText.getText().toString()
                // The typed name goes into the shared Ref before it is checked, so the holder sees
                // the name even when the check below rejects it.
                ref5.element = name
                // The first forbidden character found shows a short toast and returns without
                // saving. A name with none of these characters passes, including an empty one.
                val illegalCharacters = charArrayOf(
                    '/', '\n', '\r', '\t', '\u0000', '`', '?', '*', '\\', '<', '>', '|', '"', ':'
                )
                for (character in illegalCharacters) {
                    if (name.contains(character)) {
                        val context = saveMediaDialog.context
                        // Falls back to the application context when the dialog has no context.
                        ToastHelper.makeText(context ?: AndroidUtils.getAppContext(), R.string.filename_invalid_characters, 0).show()
                        return
                    }
                }
                val targetFolder2 = saveMediaDialog.targetFolder
                // The name and extension are joined with one dot under the folder; for example,
                // folder F, name holiday and extension jpg give F/holiday.jpg.
                val path = targetFolder2 + "/" + ref5.element + "." + saveMediaDialog.extension
                // An existing file is never written here. The keyboard is hidden, a conflict
                // dialog is shown, and the user's choice arrives later as the conflict_strategy
                // fragment result.
                if (File(path).exists()) {
                    val editText = saveMediaDialog.binding.nameEditText
                    editText.hideKeyboard()
                    val parentFragmentManager2 = saveMediaDialog.parentFragmentManager
                    CopyConflictDialogFragment.showMessage(parentFragmentManager2, false, R.string.this_file_exists)
                    // Clearing any earlier conflict_strategy result before registering the
                    // listener stops a stale stored answer from being delivered to the new
                    // listener straight away.
                    saveMediaDialog.parentFragmentManager.clearFragmentResult("conflict_strategy")
                    saveMediaDialog.setFragmentResultListener("conflict_strategy", ResultListener(saveMediaDialog, path, 2))
                    val scope = saveMediaDialog.lifecycleScope
                    // The load job starts only while the dialog's scope is still active.
                    if (scope.isActive) {
                        scope.launch { QuickLoadJob(this, saveMediaDialog).load() }
                    }
                } else {
                    // With no file at that path, the media is saved directly.
                    saveMediaDialog.saveMedia(path)
                }
            }

            5 -> {
                val interstitialFragment = target as InterstitialFragment
                val appearancePagerAdapter = argument as AppearancePagerAdapter
                val interstitialLoader = interstitialFragment.interstitialLoader
                val requireActivity = interstitialFragment.requireActivity()
                // The action is built before the premium check so that both paths use the same
                // ActionDispatcher instance.
                val clickDispatcher = ActionDispatcher(appearancePagerAdapter, 4, interstitialFragment)

                // Premium users run the action at once with true and skip the interstitial. Other
                // users get an observer registered on the activity lifecycle that holds the
                // loader, the lifecycle and the action.
                if (PremiumChecker.isPremium()) {
                    clickDispatcher.invoke(true)
                    return
                }

                val lifecycle = requireActivity.lifecycle
                lifecycle.addObserver(InterstitialObserver(lifecycle, interstitialLoader, clickDispatcher, requireActivity))
            }

            6 -> {
                val appearancePagerAdapter2 = target as AppearancePagerAdapter

                // Only the fragment for the page currently shown is applied. If the cache holds
                // nothing at that index, the nullable cast yields null and the click does nothing.
                val baseAppearanceFragment = appearancePagerAdapter2.fragmentCache.get(
                    (argument as DialogAppearanceBinding).viewPager.getCurrentItem()
                ) as BaseAppearanceFragment<*>?

                baseAppearanceFragment?.applySettings()
            }

            7 -> {
                val toastRef = target as Ref.ObjectRef<Toast?>
                val audioDialog = argument as AudioDialogFragment
                // The previous toast is cancelled first, so quick taps replace the message instead
                // of queuing several; the Ref keeps the latest toast across clicks.
                toastRef.element?.cancel()
                val mode2 = audioDialog.prefPlayer.repeatModeAudio
                // Stored modes step 0 -> 2 -> 1 -> 0, and the toast names the new mode. An unknown
                // stored value becomes 0 without a new toast being made.
                val newMode = when (mode2) {
                    0 -> {
                        toastRef.element = Toast.makeText(audioDialog.requireContext(), R.string.repeat_all, 0)
                        2
                    }

                    1 -> {
                        toastRef.element = Toast.makeText(audioDialog.requireContext(), R.string.repeat_off, 0)
                        0
                    }

                    2 -> {
                        toastRef.element = Toast.makeText(audioDialog.requireContext(), R.string.repeat_one, 0)
                        1
                    }

                    else -> 0
                }
                toastRef.element?.show()
                // The preference is written before the controller is updated; when
                // playbackController is null, only the preference changes.
                audioDialog.prefPlayer.repeatModeAudio = newMode
                audioDialog.playbackController?.setRepeatMode(newMode)
            }

            8 -> {
                val ref6 = target as Ref.BooleanRef
                val tagPickDialog = argument as TagPickDialog
                // The flag lets the save start once per holder. This branch never clears it, so
                // later taps are ignored.
                if (!ref6.element) {
                    ref6.element = true
                    tagPickDialog.lifecycleScope.launch { tagPickDialog.saveChipFolders() }
                }
            }

            9 -> {
                val popupMenuAdapter = target as PopupMenuAdapter
                val menuItem = argument as MenuItem2
                val actionPopupMenu2 = popupMenuAdapter.popupMenu
                val fragmentManager = actionPopupMenu2.requireActivity().supportFragmentManager
                // The chosen item's id is posted as the on_menu_click result on the activity's
                // fragment manager, where a listener registered under that key receives it. The
                // popup is dismissed afterwards.
                val bundleOf = bundleOf(
                    Pair("menu_id", menuItem.id)
                )
                fragmentManager.setFragmentResult("on_menu_click", bundleOf)
                actionPopupMenu2.dismiss()
            }

            10 -> {
                val nodeView = target as NodeView
                val folderSelectFragment = argument as FolderSelectFragment

                // Tapping an expanded node runs filter on its id, and tapping a collapsed node
                // expands it. In both cases the node is then checked.
                if (nodeView.isExpanded) {
                    folderSelectFragment.treeView?.filter(nodeView.nodeId)
                } else {
                    folderSelectFragment.treeView?.setExpanded(nodeView.nodeId) { true }
                }

                folderSelectFragment.treeView?.setChecked(nodeView.nodeId, true)
                // The node's path is broadcast as single_folder_selected; the node must be a
                // FileNode or the cast throws.
                sendBroadcastWithExtras(bundleOf(
                    Pair("path", (nodeView.node as FileNode).path)
                ), "single_folder_selected")
            }

            11 -> {
                val imageEditFragment = target as ImageEditFragment
                val file = argument as File
                // The bitmap load runs on Dispatchers.IO, off the main thread, and stops with the
                // fragment's lifecycle.
                imageEditFragment.lifecycleScope.launch(Dispatchers.IO) { imageEditFragment.loadBitmapCoroutine(file) }
            }

            12 -> {
                val adjustmentFragment = target as AdjustmentFragment
                val file2 = argument as File
                // Progress is shown first, and the image load starts only while the fragment still
                // holds a binding.
                PlatformHelper.showProgress(adjustmentFragment.requireActivity(), null, 6)
                val viewBinding = adjustmentFragment.binding
                if (viewBinding != null) {
                    adjustmentFragment.lifecycleScope.launch { loadImage(viewBinding as FragmentEditImgAdjustmentBinding, adjustmentFragment, file2) }
                }
            }

            15 -> {
                val controller = target as SearchController
                // The picked tags are copied into a HashSet, so duplicates collapse before the
                // TagFilter is built.
                val activity3 = controller.activity
                // The search bar's tags button: the picker in search mode (preset with the tags of
                // the selected media); the checked tags filter the lists.
                activity3.runMediaTask(activity3.selectablePlugin.selection.getSelected(), true) { tags ->
                    controller.setItemFilter(app.filter.TagFilter(activity3.tagsMediaCache, HashSet(tags)))
                }
            }

            18 -> {
                val mediaViewHolder = target as MediaViewHolder
                val mediaListAdapter = argument as MediaListAdapter
                // getBindingAdapterPosition returns -1 (NO_POSITION) for a holder that is no
                // longer bound, and an index can also be stale after the list changes. Both cases
                // drop the click.
                val bindingAdapterPosition = mediaViewHolder.getBindingAdapterPosition()
                if (bindingAdapterPosition < 0 || bindingAdapterPosition >= mediaListAdapter.items.size) return

                val mediaOrAd = mediaListAdapter.items.get(bindingAdapterPosition)
                // Rows that are not Media are ignored.
                val media = mediaOrAd as? Media ?: return

                // There are three cases. In pick mode with no active selection, the item is
                // selected. While a selection is active, the item is toggled. Otherwise the click
                // goes to the item listener, subject to the throttle.
                if (isPickIntent && !mediaListAdapter.selector.active) {
                    mediaListAdapter.selector.select(media.path)
                } else if (mediaListAdapter.selector.active) {
                    mediaListAdapter.selector.toggle(media.path)
                    if (isPickIntent && !allowMultiple) {
                        // In single-pick mode the whole list is rebound; otherwise only this
                        // holder redraws its checkmark.
                        mediaListAdapter.notifyDataSetChanged()
                    } else {
                        mediaViewHolder.updateCheckmark()
                    }
                } else {
                    // Ignore clicks that come faster than the throttle interval
                    val clickThrottle = mediaListAdapter.clickThrottle
                    val currentTimeMillis = System.currentTimeMillis()
                    // For example, with an interval of 500 and a lastClickTime of 1000, a click at
                    // 1400 or 1500 is dropped. A click at 1501 is handled and becomes the new
                    // lastClickTime.
                    if (currentTimeMillis - clickThrottle.lastClickTime > clickThrottle.interval) {
                        clickThrottle.lastClickTime = currentTimeMillis
                        mediaViewHolder.mediaItemListener.onMediaClick(media, mediaViewHolder.coverView)
                    }
                }
            }

            19 -> {
                // This follows the same flow as kind 18 for a different holder type.
                val mediaItemViewHolder = target as MediaItemViewHolder
                val mediaListAdapter2 = argument as MediaListAdapter
                val bindingAdapterPosition2 = mediaItemViewHolder.getBindingAdapterPosition()
                if (bindingAdapterPosition2 < 0 || bindingAdapterPosition2 >= mediaListAdapter2.items.size) return

                val mediaOrAd2 = mediaListAdapter2.items.get(bindingAdapterPosition2)
                val media2 = mediaOrAd2 as? Media ?: return

                if (isPickIntent && !mediaListAdapter2.selector.active) {
                    mediaListAdapter2.selector.select(media2.path)
                } else if (mediaListAdapter2.selector.active) {
                    mediaListAdapter2.selector.toggle(media2.path)
                    // Unlike kind 18, this branch rebinds the clicked row to refresh its checkmark
                    // when several picks are allowed.
                    if (isPickIntent && !allowMultiple) {
                        mediaListAdapter2.notifyDataSetChanged()
                    } else {
                        mediaListAdapter2.notifyItemChanged(bindingAdapterPosition2)
                    }
                } else {
                    // Ignore clicks that come faster than the throttle interval
                    val clickThrottle2 = mediaListAdapter2.clickThrottle
                    val currentTimeMillis2 = System.currentTimeMillis()
                    if (currentTimeMillis2 - clickThrottle2.lastClickTime > clickThrottle2.interval) {
                        clickThrottle2.lastClickTime = currentTimeMillis2
                        // The cover view is taken from the holder's binding, which must be a
                        // MediaItemListBinding.
                        val cover = (mediaItemViewHolder.binding as MediaItemListBinding).cover
                        mediaItemViewHolder.mediaItemListener.onMediaClick(media2, cover)
                    }
                }
            }

            20 -> {
                val pathFolderHolder = target as PathFolderHolder
                val folderItemListener = argument as FolderItemListener
                val folder = pathFolderHolder.folder
                // With no folder bound the click does nothing. Otherwise the popup is anchored to
                // the clicked view, and the listener must be a FolderFragment.
                if (folder != null) {
                    (folderItemListener as FolderFragment).showFolderPopup(folder, view!!)
                }
            }

            21 -> {
                val paywallActivity = target as PaywallActivity
                val product = argument as Product
                val purchases = paywallActivity.billingClient.client.purchases
                val productId = product.productId
                // The purchase is started by product id, and its outcome arrives asynchronously
                // through the listeners below.
                val task = purchases.purchaseProduct(productId)
                // The two callbacks go into different listener slots of the task: kind 0 gets the
                // payment result, kind 1 the failure.
                task.addOnSuccessListener { PaywallCallback(paywallActivity, 0).onSuccess(it) }
                task.addOnFailureListener { PaywallCallback(paywallActivity, 1).onFailure(it) }
            }

            22 -> {
                val actionViewAudioActivity = target as ActionViewAudioActivity
                // Each of the three viewer branches shares the Uri from argument, using a MIME
                // wildcard that matches its media type.
                actionViewAudioActivity.shareUri(argument as Uri, "audio/*")
            }

            23 -> {
                val actionViewImageActivity = target as ActionViewImageActivity
                actionViewImageActivity.shareUri(argument as Uri, "image/*")
            }

            else -> {
                // Every kind not matched above ends up here and expects a video viewer as target.
                val actionViewVideoActivity = target as ActionViewVideoActivity
                actionViewVideoActivity.shareUri(argument as Uri, "video/*")
            }
        }
    }
}
