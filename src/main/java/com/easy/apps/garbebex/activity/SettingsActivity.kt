/*
 * Turns stored preferences into switches and labels and writes every user change back. onCreate
 * first sets each control from prefSettings or prefPlayer and then attaches a listener that stores
 * the new value. Some listeners also update dependent controls: the media-panel switch enables the
 * type options, full brightness disables the save-brightness switch, and the recycle-bin switch
 * enables the delete-button option and relabels the delete-without-confirm switch. The update
 * methods turn stored codes into label text, rows that open choices or run actions get numbered
 * SettingsClickListener instances, and toolbar navigation and Back both finish the activity.
 */
package com.easy.apps.garbebex.activity

import android.os.Bundle
import androidx.annotation.StringRes
import renmero.items.Media
import renmero.prefs.PrefPlayer
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.ActivitySettingsBinding
import javax.inject.Inject
import androidx.activity.addCallback
import app.gallery.picker.PickerLauncher
import app.gallery.ui2.ManagedBindingActivityBase
import app.gallery.ui2.SettingsClickListener
import app.gallery.ui2.SettingsResultHandler

class SettingsActivity : ManagedBindingActivityBase(1) {
    /**
     * Cast to the settings binding; any other binding type would throw ClassCastException.
     */
    internal val binding get() = viewBinding as ActivitySettingsBinding

    companion object

    @Inject
    lateinit var prefPlayer: PrefPlayer

    /**
     * Built in a property initializer, so it exists before onCreate runs.
     */
    val pressBackHandler = PickerLauncher(this, SettingsResultHandler(this, 0))

    /**
     * Called once at startup and again whenever the move-to-trash switch changes, so the text
     * follows isUseRecycleBin.
     */
    fun updateDeleteLabel() {
        binding.isDeleteWithoutConfirm.setText(
            if (prefSettings.isUseRecycleBin) {
                R.string.move_to_recycler_bin_without_confirm
            } else {
                R.string.delete_without_confirm
            }
        )
    }

    /**
     * The result is the localized type names joined by ", ". For IMAGE then VIDEO it is the images
     * string, a comma and the videos string, and no separator follows the last entry.
     */
    fun updateForceTypes() {
        binding.selectTypesForceValues.text = buildString {
            val types = prefSettings.forceSelectedTypes
            // For an empty list this is -1, the loop never runs, and ifBlank below supplies the
            // nothing-selected text.
            val last = types.lastIndex
            for ((index, type) in types.withIndex()) {
                // The when has no else branch, so it compiles only while it covers every
                // Media.Type constant; a new type must be added here.
                @StringRes val string = when (type) {
                    Media.Type.IMAGE -> R.string.images
                    Media.Type.VIDEO -> R.string.videos
                    Media.Type.AUDIO -> R.string.audios
                }

                append(resources.getString(string))

                if (index < last) {
                    append(", ")
                }
            }
        }.ifBlank {
            resources.getString(R.string.nothing_selected)
        }
    }

    /**
     * Codes 0, 1 and 2 map to their own labels; any other value, such as 3 or 5, shows last
     * opened.
     */
    fun updateLaunchPage() {
        binding.selectedLaunchPage.setText(
            when (prefSettings.launchPage) {
                0 -> R.string.media
                1 -> R.string.folders
                2 -> R.string.collections
                else -> R.string.last_opened
            }
        )
    }

    /**
     * Only changes enabled state and alpha; the switches' checked state and stored values stay as
     * they are.
     */
    fun setTypeOptionsEnabled(enabled: Boolean) {
        // Mix types
        binding.isMixType.isEnabled = enabled

        // Remember types
        binding.isRememberType.isEnabled = enabled

        if (enabled) {
            binding.selectTypesForced.alpha = 0.5f
        } else {
            binding.selectTypesForced.alpha = 1f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The checked state is set before the listener is attached, so this first assignment does
        // not write back to prefSettings; most switches below follow the same order.
        binding.isShowMediaPanel.isChecked = prefSettings.isShowMediaTypePanel

        // Applies the dependent enabled state once at startup, because the listener only reacts to
        // later changes.
        setTypeOptionsEnabled(binding.isShowMediaPanel.isChecked)
        binding.isShowMediaPanel.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isShowMediaTypePanel = isChecked

            setTypeOptionsEnabled(isChecked)
        }

        updateForceTypes()

        // Lang
        binding.langSelected.text = prefSettings.language.ifEmpty {
            resources.getString(R.string.system_default)
        }
        // Each clickable row gets its own listener index: 6 here, 7 for forced types, 8 for launch
        // page, 1 and 2 for image and video orientation, and 3 to 5 for import, export and clear
        // cache.
        binding.lang.setOnClickListener(SettingsClickListener(this, 6))

        // Selected types
        binding.selectTypesForced.setOnClickListener(SettingsClickListener(this, 7))

        binding.isMixType.isChecked = prefSettings.isMixTypes
        binding.isMixType.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isMixTypes = isChecked
        }

        binding.isRememberType.isChecked = prefSettings.isRememberType
        binding.isRememberType.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isRememberType = isChecked
        }

        binding.isUseEmbeddedPlayer.isChecked = prefSettings.isUseEmbeddedPlayer
        binding.isUseEmbeddedPlayer.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isUseEmbeddedPlayer = isChecked
        }

        updateLaunchPage()
        binding.launchPage.setOnClickListener(SettingsClickListener(this, 8))

        binding.isDisablePagerGesture.isChecked = prefSettings.isDisablePagerGesture
        binding.isDisablePagerGesture.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isDisablePagerGesture = isChecked
        }

        binding.isClearSelection.isChecked = prefSettings.isClearSelectionAfterTransition
        binding.isClearSelection.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isClearSelectionAfterTransition = isChecked
        }

        binding.isClearSelectionAfterRename.isChecked = prefSettings.isClearSelectionAfterRename
        binding.isClearSelectionAfterRename.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isClearSelectionAfterRename = isChecked
        }

        binding.isFullBrightness.isChecked = prefSettings.isFullBrightness
        binding.isFullBrightness.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isFullBrightness = isChecked

            binding.isSaveBrightness.isEnabled = !isChecked
        }

        binding.isFitSmallImage.isChecked = prefSettings.isFitSmallImage
        binding.isFitSmallImage.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isFitSmallImage = isChecked
        }

        binding.isSaveBrightness.isChecked = prefSettings.isSaveBrightness
        binding.isSaveBrightness.isEnabled = !prefSettings.isFullBrightness
        binding.isSaveBrightness.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isSaveBrightness = isChecked
        }

        binding.isAutoplayVideo.isChecked = prefPlayer.autoPlayVideo
        binding.isAutoplayVideo.setOnCheckedChangeListener { _, isChecked ->
            prefPlayer.autoPlayVideo = isChecked
        }

        binding.isAutoplayAudio.isChecked = prefPlayer.autoPlayAudio
        binding.isAutoplayAudio.setOnCheckedChangeListener { _, isChecked ->
            prefPlayer.autoPlayAudio = isChecked
        }

        binding.isAutoHideInterface.isChecked = prefSettings.autoHideInterface
        binding.isAutoHideInterface.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.autoHideInterface = isChecked
        }

        binding.isDeleteWithoutConfirm.isChecked = prefSettings.isDeleteWithoutConfirm
        binding.isDeleteWithoutConfirm.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isDeleteWithoutConfirm = isChecked
        }

        binding.isMoveToTrash.isChecked = prefSettings.isUseRecycleBin
        binding.isMoveToTrash.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isUseRecycleBin = isChecked
            binding.isShowDeleteBtn.isEnabled = isChecked
            updateDeleteLabel()
        }

        binding.isShowDeleteBtn.isEnabled = binding.isMoveToTrash.isChecked
        binding.isShowDeleteBtn.isChecked = prefSettings.isShowDeleteBtn
        binding.isShowDeleteBtn.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isShowDeleteBtn = isChecked
        }

        updateDeleteLabel()

        // Here the listener is attached first, so if the stored value differs from the layout's
        // initial state, the assignment below calls it and it stores that same value back.
        binding.isShownTrashInFolders.setOnCheckedChangeListener { _, isChecked ->
            prefSettings.isShowRecycleBin = isChecked
        }

        binding.isShownTrashInFolders.isChecked = prefSettings.isShowRecycleBin

        // First and last work as a pair: checking one stores position 1 or 2 and unchecks the
        // other, and unchecking stores nothing. Example: the stored value is 2 and the user checks
        // First, so the position becomes 1 and Last's listener gets false and does nothing. A
        // stored value other than 1 or 2 leaves both unchecked.
        binding.isShownFirst.isChecked = prefSettings.recyclerBenPosition == 1
        binding.isShownFirst.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                prefSettings.recyclerBenPosition = 1
                binding.isShownLast.isChecked = false
            }
        }
        binding.isShownLast.isChecked = prefSettings.recyclerBenPosition == 2
        binding.isShownLast.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                prefSettings.recyclerBenPosition = 2
                binding.isShownFirst.isChecked = false
            }
        }

        // Orientation codes: 0 landscape, 1 portrait, 4 sensor; any other value, including 2 and
        // 3, shows system. The video row below uses the same mapping.
        binding.orientationValueImage.setText(
            when (prefSettings.imageOrientation) {
                0 -> R.string.landscape
                1 -> R.string.portrait
                4 -> R.string.sensor
                else -> R.string.system
            }
        )
        binding.orientationImage.setOnClickListener(SettingsClickListener(this, 1))

        binding.orientationValue.setText(
            when (prefSettings.videoOrientation) {
                0 -> R.string.landscape
                1 -> R.string.portrait
                4 -> R.string.sensor
                else -> R.string.system
            }
        )
        binding.orientation.setOnClickListener(SettingsClickListener(this, 2))

        binding.importBtn.setOnClickListener(SettingsClickListener(this, 3))

        binding.exportBtn.setOnClickListener(SettingsClickListener(this, 4))

        binding.clearCache.setOnClickListener(SettingsClickListener(this, 5))

        // Back leaves the settings screen.
        onBackPressedDispatcher.addCallback(this) { finish() }
    }
}
