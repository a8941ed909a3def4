/*
 * Runs one of several UI or data actions, chosen by the integer kind fixed at construction, each
 * time the callback is invoked. Each branch casts the invocation argument and the three captured
 * slots to the types it expects, so an instance built with a kind that does not match its slots
 * throws ClassCastException only when it is invoked. The secondary constructors fill the slots for
 * kinds 4, 12 and 8 in the order those branches read them. Most branches return Unit, kinds 3 to 5
 * return the DAO call's result, and kind 7 may return its pre-draw listener. Some branches launch
 * coroutines on an activity's lifecycleScope instead of working inline.
 */
package app.rename

import app.inject.ClickDispatcher
import app.inject.MultiClickListener
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.callback.MultiCallback
import renmero.items.Media
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import com.easy.apps.garbebex.databinding.FragmentAppearanceFolderBinding
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import app.util3.appContext as resContext
import androidx.core.view.OneShotPreDrawListener
import androidx.core.os.bundleOf
import kotlin.coroutines.Continuation
import app.billing.PremiumChecker
import app.gallery.ImageSizes
import app.gallery.ResumeWithUnitAction
import app.gallery.WindowInsetsHelper
import app.gallery.getImageSize
import app.gallery.getNavigationBarHeight
import app.gallery.lockFragmentOrientation
import app.gallery.screenHeight
import app.gallery.screenWidth
import app.gallery.scrollToIndex
import app.gallery2.AudioDialogFragment
import app.gallery2.MediaBottomSheet
import kotlinx.coroutines.Dispatchers
import app.media.cache.MediaDao
import app.media.cache.TagMediaDao
import app.gallery.delete.DeleteOneMediaDialog
import java.io.File
import app.fileops.MediaStoreHelper
import app.gallery.ui.BasePageFragment
import app.gallery.ui.ViewReadyAction
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import app.appearance2.AppearanceClickListener
import app.appearance2.AppearanceFolderFragment
import app.appearance2.BindingAction
import app.appearance2.CheckChangeListener
import app.appearance2.FolderAppearanceBinder
import app.appearance2.FolderAppearanceFragment
import app.appearance2.FolderSliderListener
import app.appearance2.IndexClickListener
import app.appearance2.SliderValueListener
import app.appearance2.ToggleCheckListener
import editor.AdjustmentControllerAction
import editor.AdjustmentFragment
import editor.AdjustmentImageListener
import editor.AdjustmentSeekListener
import editor.BackOrKeyboardClickListener
import editor.ImageEditFragment
import editor.ToolbarClickListener
import transform.RotationInfo
import editor.ImageLoader
import app.util3.appContext
import app.gallery.holders.MediaViewHolder
import app.gallery.holders.TitleItemViewHolder
import app.transfer.MediaDeleteCoroutine
import app.transfer.MediaDeleter
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui2.deleteMediaTask

/**
 * Single callback class shared by several screens; [kind] selects which action runs
 * with the captured [first], [second] and [third] values.
 */
class CallbackDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Dispatch happens once per call. The branch is fixed by kind, and arg is the only value that
     * changes between calls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {

        // On confirm it publishes a result, then locks the orientation and dismisses. On cancel it
        // locks the orientation and resets progress, and the dialog stays open.
        0 -> {
            val isOk     = arg    as Boolean
            val fragment = first  as NameDialogFragment
            if (isOk) {
                // The result goes through the activity's supportFragmentManager, so it reaches a
                // listener registered there under the same key. The is_play flag is read from the
                // shared BooleanRef at this moment, not when the instance was built.
                fragment.requireActivity()
                    .supportFragmentManager
                    .setFragmentResult(
                        "new_media_name",
                        bundleOf(
                            "path"     to (second as String),
                            "is_play"  to (third as Ref.BooleanRef).element,
                        ),
                    )
                fragment.lockFragmentOrientation()
                fragment.dismiss()
            } else {
                fragment.lockFragmentOrientation()
                NameDialogFragment.resetProgress(fragment)
            }
            Unit
        }

        // Toggles the audio cover. Showing it fades it to full opacity and adds a click listener.
        1 -> {
            val visible  = arg          as Boolean
            val binding  = first        as DialogAudioBinding
            val fragment = second       as AudioDialogFragment
            val media    = third        as Media

            if (visible) {
                binding.cover.animate().alpha(1f).start()
                binding.cover.setOnClickListener(MultiClickListener(fragment, media, binding, 1))
            } else {
                // Hiding it removes the listener before zeroing the alpha, so a cover that can no
                // longer be seen does not react to taps.
                binding.cover.setOnClickListener(null)
                binding.cover.alpha = 0f
            }
            Unit
        }

        // Acts only when arg is true. It opens the single-delete dialog with the media passed as
        // its string form under "media", then closes the bottom sheet. A false arg does nothing.
        2 -> {
            val canOpen  = arg        as Boolean
            val media    = first      as Media
            val activity = second     as BaseGalleryActivity
            val sheet    = third      as MediaBottomSheet

            if (canOpen) {
                val fm = activity.supportFragmentManager
                val dialog = DeleteOneMediaDialog()
                dialog.arguments = bundleOf("media" to media.toString())
                dialog.show(fm, "delete_media")
                sheet.dismiss()
            }
            Unit
        }

        // Kinds 3 to 5 block the calling thread with runBlocking until the suspend DAO call
        // returns, and that value becomes the invocation result. Kind 4 passes the list from third
        // before the string from second.
        3 -> kotlinx.coroutines.runBlocking { (first as TagMediaDao).renamePathPrefix(second as String, third as String) }
        4 -> kotlinx.coroutines.runBlocking { (first as TagMediaDao).moveToFolder(third as ArrayList<String>, second as String) }
        5 -> kotlinx.coroutines.runBlocking { (first as MediaDao).moveMedia(second as String, third as String) }

        // The Boolean arg is cast, so a non-Boolean still throws here. The file's absolute path
        // goes to MediaStoreHelper along with third, wrapped in MultiCallback kind 15.
        6 -> {
            arg as Boolean
            val activity = first as BaseGalleryActivity
            val path     = (second as File).absolutePath
            MediaStoreHelper.updateMedia(activity, path, MultiCallback(15, third as ResumeWithUnitAction))
            Unit
        }

        // Scrolls the grid to the given media and sets its cover as the shared element before the
        // activity's postponed enter transition starts. The result is the pre-draw listener on
        // success, or Unit if anything throws.
        7 -> {
            val binding  = arg          as PageFragmentBinding
            val fragment = first        as BasePageFragment
            val media    = second       as Media
            val config   = third        as RotationInfo
            var result: Any? = Unit
            try {
                val mediaList = fragment.mediaAdapter().items
                // The position is computed from the adapter's current items. The same index is
                // used both to scroll and to find the view holder afterwards.
                val position  = media.index(mediaList)
                fragment.mediaAdapter().notifyDataSetChanged()
                // Grid cells are square, so a row is the list width over the span count.
                val rowHeight = binding.recycler.width / (binding.recycler.layoutManager as GridLayoutManager).spanCount
                // For example, a recycler 1080 px wide with 4 spans gives a rowHeight of 270,
                // which is passed to the scroll helper together with the list and the position.
                binding.recycler.scrollToIndex(mediaList, position, rowHeight)
                binding.recycler.invalidate()
                // The block runs once, just before the next draw, after the scroll has laid out
                // rows. That is why the holder at the position can be looked up here and not right
                // after scrolling.
                result = OneShotPreDrawListener.add(binding.recycler) {
                    // Once laid out, the target's cover becomes the shared element.
                    val holder = binding.recycler.findViewHolderForAdapterPosition(position) as? MediaViewHolder
                    if (holder != null) {
                        holder.coverView.transitionName = "media_view"
                        config.view = holder.coverView
                    }
                    // The transition starts even when no holder is found, so the postponed enter
                    // transition is never left waiting.
                    fragment.requireActivity().startPostponedEnterTransition()
                }
            } catch (e: Exception) {
                // The fallback ignores the target position and uses the first visible grid item as
                // the shared element instead.
                e.printStackTrace()
                val layoutManager = binding.recycler.layoutManager as GridLayoutManager
                val firstVisible  = layoutManager.findFirstVisibleItemPosition()
                var firstViewHolder = binding.recycler.findViewHolderForAdapterPosition(firstVisible)
                // A section title sits before the first media item
                if (firstViewHolder is TitleItemViewHolder) {
                    // For example, if position 5 is the first visible item and holds a title, the
                    // holder at 6 is tried. A non-media holder there leaves the shared view
                    // unchanged.
                    firstViewHolder = binding.recycler.findViewHolderForAdapterPosition(firstVisible + 1)
                }
                val mediaHolder = firstViewHolder as? MediaViewHolder
                if (mediaHolder != null) {
                    mediaHolder.coverView.transitionName = "media_view"
                    // This replaces the shared view.
                    config.view = mediaHolder.coverView
                }
                // As in the normal path, the transition is started whether or not a media holder
                // was found.
                fragment.requireActivity().startPostponedEnterTransition()
            }
            result
        }

        // Runs only while the shared flag is still false and a callback was given. The callback is
        // deferred until the image view is about to draw, through ViewReadyAction kind 1.
        8 -> {
            arg as Boolean
            val state = third as Ref.BooleanRef
            if (!state.element) {
                val callback = first as (() -> Any?)?
                if (callback != null) {
                    val simpleImageView = (second as FragmentImageViewerBinding).simpleImageView
                    OneShotPreDrawListener.add(simpleImageView, ViewReadyAction(simpleImageView, callback, 1))
                }
            }
            Unit
        }

        // Sets up the folder appearance screen. It fills the switches, adds one preview card per
        // folder binding, restores the slider values, then attaches listeners, so the initial
        // values are applied before any change listener exists.
        10 -> {
            val binding      = arg      as FragmentAppearanceFolderBinding
            val fragment     = first    as AppearanceFolderFragment
            val date         = second   as String
            val folderName   = third    as String

            binding.showSd.visibility = View.VISIBLE
            binding.sdSizeBox.visibility = View.VISIBLE

            // These switches get their checked state before CheckChangeListener is attached
            // further down, so setting them here does not trigger those listeners.
            binding.showLabel.setChecked(fragment.showInfo)
            binding.showSd.setChecked(fragment.showSd)

            (fragment.viewBinding as FragmentAppearanceFolderBinding?)?.let { b ->
                b.infoTypeValue.setText(fragment.infoType.textRes)
                // The info-type row is wired only when the fragment's viewBinding is present. The
                // let block skips it when that binding is null.
                b.infoType.setOnClickListener(AppearanceClickListener(fragment, b, 0))
            }

            // Each preview card is a quarter of the screen width and wraps its height (-2). For
            // example, a 1080 px screen gives 270 px cards.
            fragment.folderBindings.value.withIndex().forEach { (i, infoBinding) ->
                binding.folderTemplateBox.addView(
                    infoBinding.root,
                    LinearLayout.LayoutParams((screenWidth / 4f).toInt(), -2)
                )

                val viewType = (appContext as App).prefAppearance.folderViewType
                val viewTypes = arrayOf(0, 2, 3, 4)
                // The hint is added only when both the view type preference and the card index are
                // among 0, 2, 3 and 4. For example, viewType 3 with i 4 gives a space and the
                // lowercased objects string, while viewType 3 with i 1 gives "".
                val hint = if (viewType in viewTypes && i in viewTypes) {
                    " " + resContext.getString(R.string.objects).lowercase()
                } else {
                    ""
                }
                // The count text is the literal "123" followed by the hint, which may be empty.
                val countText = "123$hint"

                infoBinding.apply {
                    info.text          = date
                    cover.setImageResource(R.drawable.img_folder_template)
                    nameTV.text        = folderName
                    mediaCountTV.text  = countText
                    // Each card's click listener captures its own index i, so a tap reports which
                    // template was chosen.
                    root.setOnClickListener(IndexClickListener(i, 1, fragment))
                }
            }

            fragment.withBinding(BindingAction(fragment, 2))
            fragment.withBinding(BindingAction(fragment, 1))
            fragment.withBinding(BindingAction(fragment, 4))

            fragment.applyFolderStyles()
            fragment.updateLayout()

            (fragment.viewBinding as FragmentAppearanceFolderBinding?)?.let { b ->
                b.marginSlider.setValue(max(b.marginSlider.valueFrom, min(b.marginSlider.valueTo, fragment.margin.toFloat())))
            }
            (fragment.viewBinding as FragmentAppearanceFolderBinding?)?.let { b ->
                b.cornerSlider.setValue(max(b.cornerSlider.valueFrom, min(b.cornerSlider.valueTo, fragment.corners.toFloat())))
            }
            // The two sliders were given the fragment's margin and corners, clamped to each
            // slider's range. For example, a margin of 40 on a slider from 0 to 32 is set to 32.
            // The listeners are added only after that.
            binding.marginSlider.addOnChangeListener(FolderSliderListener(fragment, 0))
            binding.cornerSlider.addOnChangeListener(FolderSliderListener(fragment, 1))

            (fragment.viewBinding as FragmentAppearanceFolderBinding?)?.let { b ->
                b.showName.setChecked(fragment.showName)
                b.showCount.setChecked(fragment.showCount)
                b.showLabel.setChecked(fragment.showInfo)
                b.showSd.setChecked(fragment.showSd)
            }
            binding.showName.setOnCheckedChangeListener(CheckChangeListener(fragment, 2))
            binding.showCount.setOnCheckedChangeListener(CheckChangeListener(fragment, 3))
            binding.showLabel.setOnCheckedChangeListener(CheckChangeListener(fragment, 4))
            binding.showSd.setOnCheckedChangeListener(CheckChangeListener(fragment, 0))

            binding.isUseVerticalListCard.visibility = View.VISIBLE
            // A columnCount of -1 is what marks the vertical-list mode as on.
            binding.isUseVerticalList.setChecked(fragment.columnCount == -1)
            binding.isUseVerticalList.setOnCheckedChangeListener(CheckChangeListener(fragment, 1))

            fragment.withBinding(BindingAction(fragment, 3))
            Unit
        }

        // Reacts to keyboard insets on the add-text screen. It moves the text frame above the
        // keyboard and swaps the toolbar's navigation icon and action to match.
        11 -> {
            val imeInsets = arg       as Rect
            val activity  = first     as FragmentActivity
            val fragment  = second    as ImageEditFragment
            val binding   = third     as FragmentEditAddTextBinding

            // Premium users get the real navigation bar height, and others get a fixed 64 dp. For
            // example, a density of 2.75 gives 176 px.
            val navBarHeight = if (PremiumChecker.isPremium())
                activity.getNavigationBarHeight()
            else
                (64 * fragment.resources.displayMetrics.density).toInt()

            // The keyboard counts as open once it covers more than 15% of the screen height
            val keyboardVisible = imeInsets.bottom > screenHeight * 0.15f
            // Only non-premium users have their system bars changed here. The bars are cleared
            // while the keyboard is open and hidden again when it closes.
            if (!PremiumChecker.isPremium()) {
                val window   = activity.window
                val rootView = window.decorView
                if (keyboardVisible) {
                    WindowInsetsHelper.helper.clearSystemUi(window, rootView)
                } else {
                    WindowInsetsHelper.hideSystemBars(window, rootView)
                }
            }

            binding.setTextFrame.visibility = if (keyboardVisible) View.VISIBLE else View.GONE
            // For example, a bottom inset of 900 with a 176 px offset animates the frame to a
            // translationY of -724 over 350 ms.
            binding.setTextFrame.animate()
                .setInterpolator(DecelerateInterpolator())
                .translationY(-imeInsets.bottom.toFloat() + navBarHeight)
                .setDuration(350)
                .start()

            val iconRes = if (keyboardVisible)
                R.drawable.ic_clear
            else
                R.drawable.ic_home_back

            binding.toolbar.setNavigationIcon(iconRes)
            // The listener captures the keyboard state of this inset pass, and it is replaced on
            // every pass, so a tap acts on the most recent state.
            binding.toolbar.setNavigationOnClickListener(
                BackOrKeyboardClickListener(keyboardVisible, binding, fragment)
            )
            Unit
        }

        // Sets up the adjustment screen. It wires the toolbar and confirm button, loads a
        // screen-sized preview and a full-resolution subsampled image of the same path, then runs
        // controller actions.
        12 -> {
            val binding   = arg              as FragmentEditImgAdjustmentBinding
            val mediaPath = second           as String
            val fragment  = first            as AdjustmentFragment
            val file      = third            as File
            binding.toolbar.setNavigationOnClickListener(ToolbarClickListener(fragment, 3))
            binding.confirm.setOnClickListener(ClickDispatcher(fragment, 12, file))

            binding.scaleImageView.setOnImageEventListener(AdjustmentImageListener(binding, fragment))

            // The preview width comes from the image's size after it is scaled to fit the screen.
            val previewSize = ImageSizes.scaleToScreen(mediaPath.getImageSize()).width
            val activity = fragment.requireActivity() as com.easy.apps.garbebex.activity.EditImageActivity
            // The cache signature is built from the path, the activity's start time and the file
            // length.
            ImageLoader.loadImage(
                binding.imageView,
                mediaPath,
                previewSize,
                ImageLoader.createSignature(mediaPath, activity.startTime, file.length()),
                false,
                0,
                AdjustmentSeekListener(binding, fragment)
            )

            binding.scaleImageView.setImage(
                com.davemorrissey.labs.subscaleview.ImageSource.uri(Uri.fromFile(File(mediaPath)))
            )

            fragment.withBinding(AdjustmentControllerAction(fragment, 5))

            // Controller action 0 runs only if more than the interval has passed since lastTime.
            // For example, with an interval of 500, a lastTime of 1000 and now at 1400, it is
            // skipped and lastTime stays 1000.
            val throttle = fragment.thumbCache
            val now = System.currentTimeMillis()
            if (now - throttle.lastTime > throttle.interval) {
                // lastTime is updated before the action runs, so the time window starts from this
                // call.
                throttle.lastTime = now
                fragment.withBinding(AdjustmentControllerAction(fragment, 0))
            }
            Unit
        }

        // The deletion runs on Dispatchers.IO inside the deleter's activity lifecycleScope, so it
        // is cancelled if that lifecycle is destroyed.
        13 -> {
            val isSdCardMedia = arg     as Boolean
            val deleter       = first   as MediaDeleter
            val mediaList     = second  as ArrayList<Media>
            @Suppress("UNCHECKED_CAST")
            val callback      = third   as (Boolean) -> Unit

            deleter.activity.lifecycleScope.launch(Dispatchers.IO) {
                MediaDeleteCoroutine(isSdCardMedia, deleter, mediaList, callback).invoke(this)
            }
            Unit
        }

        else -> {
            // Every kind not listed above lands here, including 9 and any negative value. The
            // Boolean is cast right away, but MediaDeleter and Job are cast inside the launched
            // coroutine.
            val isOk       = arg      as Boolean
            val activity   = first    as BaseGalleryActivity

            // lifecycleScope launches on the main dispatcher by default, and the task is cancelled
            // with the activity's lifecycle.
            activity.lifecycleScope.launch {
                deleteMediaTask(isOk, second as MediaDeleter, activity, third as Job)
            }
            Unit
        }
    }

    /**
     * Builds kind 4. The key goes into second and the list into third, which is the order case 4
     * casts them.
     */
    constructor(
        imageData: TagMediaDao,
        values: ArrayList<String>,
        key: String,
    ) : this(
        first  = imageData,
        second = key,
        third  = values,
        kind   = 4
    )

    /**
     * Builds kind 12. The fragment goes into first and the path into second, swapping the
     * parameter order to match the casts in case 12.
     */
    constructor(
        mediaPath: String,
        fragment: AdjustmentFragment,
        file: File,
    ) : this(
        first  = fragment,
        second = mediaPath,
        third  = file,
        kind   = 12
    )

    /**
     * Builds kind 8. The nullable callback goes into first, the binding into second and the shared
     * flag into third.
     */
    constructor(
        state: Ref.BooleanRef,
        callback: (() -> Any?)?,
        binding: FragmentImageViewerBinding,
    ) : this(
        first  = callback,
        second = binding,
        third  = state,
        kind   = 8
    )

}
