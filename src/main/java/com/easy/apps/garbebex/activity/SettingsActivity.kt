package com.easy.apps.garbebex.activity

import android.os.Bundle
import androidx.annotation.StringRes
import renmero.items.Media
import renmero.prefs.PrefPlayer
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.ActivitySettingsBinding
import javax.inject.Inject
import navigation.BackPressCallback
import app.gallery.picker.PickerLauncher
import app.gallery.ui2.ManagedBindingActivityBase
import app.gallery.ui2.SettingsClickListener
import app.gallery.ui2.SettingsResultHandler

class SettingsActivity : ManagedBindingActivityBase<ActivitySettingsBinding>(1) {
    companion object

    @Inject
    lateinit var prefPlayer: PrefPlayer

    val pressBackHandler = PickerLauncher(this, SettingsResultHandler(this, 0))

    fun updateDeleteLabel() {
        binding.isDeleteWithoutConfirm.setText(
            if (settings.isUseRecycleBin) {
                R.string.move_to_recycler_bin_without_confirm
            } else {
                R.string.delete_without_confirm
            }
        )
    }

    /**
     * The chosen types are joined with ", ", and no comma follows the last one. For two types,
     * last is 1, so a comma is appended only after index 0. An empty selection gives a blank
     * string, which shows nothing_selected.
     */
    fun updateForceTypes() {
        binding.selectTypesForceValues.text = buildString {
            val types = settings.forceSelectedTypes
            val last = types.lastIndex
            for ((index, type) in types.withIndex()) {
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
     * Only 0, 1 and 2 have their own labels. Any other stored value is shown as last_opened.
     */
    fun updateLaunchPage() {
        binding.selectedLaunchPage.setText(
            when (settings.launchPage) {
                0 -> R.string.media
                1 -> R.string.folders
                2 -> R.string.collections
                else -> R.string.last_opened
            }
        )
    }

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

        // Each switch is set from its stored value before its listener is attached, so restoring
        // the state never writes the setting back.
        binding.isShowMediaPanel.isChecked = settings.isShowMediaTypePanel

        // The type options are enabled only while the media type panel is shown, both at startup
        // and on every toggle.
        setTypeOptionsEnabled(binding.isShowMediaPanel.isChecked)
        binding.isShowMediaPanel.setOnCheckedChangeListener { _, isChecked ->
            settings.isShowMediaTypePanel = isChecked

            setTypeOptionsEnabled(isChecked)
        }

        updateForceTypes()

        // Lang
        binding.langSelected.text = settings.language.ifEmpty {
            resources.getString(R.string.system_default)
        }
        binding.lang.setOnClickListener(SettingsClickListener(this, 6))

        // Selected types
        binding.selectTypesForced.setOnClickListener(SettingsClickListener(this, 7))

        binding.isMixType.isChecked = settings.isMixTypes
        binding.isMixType.setOnCheckedChangeListener { _, isChecked ->
            settings.isMixTypes = isChecked
        }

        binding.isRememberType.isChecked = settings.isRememberType
        binding.isRememberType.setOnCheckedChangeListener { _, isChecked ->
            settings.isRememberType = isChecked
        }

        binding.isUseEmbeddedPlayer.isChecked = settings.isUseEmbeddedPlayer
        binding.isUseEmbeddedPlayer.setOnCheckedChangeListener { _, isChecked ->
            settings.isUseEmbeddedPlayer = isChecked
        }

        updateLaunchPage()
        binding.launchPage.setOnClickListener(SettingsClickListener(this, 8))

        binding.isDisablePagerGesture.isChecked = settings.isDisablePagerGesture
        binding.isDisablePagerGesture.setOnCheckedChangeListener { _, isChecked ->
            settings.isDisablePagerGesture = isChecked
        }

        binding.isClearSelection.isChecked = settings.isClearSelectionAfterTransition
        binding.isClearSelection.setOnCheckedChangeListener { _, isChecked ->
            settings.isClearSelectionAfterTransition = isChecked
        }

        binding.isClearSelectionAfterRename.isChecked = settings.isClearSelectionAfterRename
        binding.isClearSelectionAfterRename.setOnCheckedChangeListener { _, isChecked ->
            settings.isClearSelectionAfterRename = isChecked
        }

        binding.isFullBrightness.isChecked = settings.isFullBrightness
        binding.isFullBrightness.setOnCheckedChangeListener { _, isChecked ->
            settings.isFullBrightness = isChecked

            binding.isSaveBrightness.isEnabled = !isChecked
        }

        binding.isFitSmallImage.isChecked = settings.isFitSmallImage
        binding.isFitSmallImage.setOnCheckedChangeListener { _, isChecked ->
            settings.isFitSmallImage = isChecked
        }

        binding.isSaveBrightness.isChecked = settings.isSaveBrightness
        binding.isSaveBrightness.isEnabled = !settings.isFullBrightness
        binding.isSaveBrightness.setOnCheckedChangeListener { _, isChecked ->
            settings.isSaveBrightness = isChecked
        }

        binding.isAutoplayVideo.isChecked = prefPlayer.autoPlayVideo
        binding.isAutoplayVideo.setOnCheckedChangeListener { _, isChecked ->
            prefPlayer.autoPlayVideo = isChecked
        }

        binding.isAutoplayAudio.isChecked = prefPlayer.autoPlayAudio
        binding.isAutoplayAudio.setOnCheckedChangeListener { _, isChecked ->
            prefPlayer.autoPlayAudio = isChecked
        }

        binding.isAutoHideInterface.isChecked = settings.autoHideInterface
        binding.isAutoHideInterface.setOnCheckedChangeListener { _, isChecked ->
            settings.autoHideInterface = isChecked
        }

        binding.isDeleteWithoutConfirm.isChecked = settings.isDeleteWithoutConfirm
        binding.isDeleteWithoutConfirm.setOnCheckedChangeListener { _, isChecked ->
            settings.setDeleteWithoutConfirm(isChecked)
        }

        binding.isMoveToTrash.isChecked = settings.isUseRecycleBin
        binding.isMoveToTrash.setOnCheckedChangeListener { _, isChecked ->
            settings.isUseRecycleBin = isChecked
            // The delete-button option only applies when deleted items go to the recycle bin. The
            // label is refreshed because its text depends on the same setting.
            binding.isShowDeleteBtn.isEnabled = isChecked
            updateDeleteLabel()
        }

        // Enabled state is taken from the switch, which already holds the stored recycle-bin
        // value.
        binding.isShowDeleteBtn.isEnabled = binding.isMoveToTrash.isChecked
        binding.isShowDeleteBtn.isChecked = settings.isShowDeleteBtn
        binding.isShowDeleteBtn.setOnCheckedChangeListener { _, isChecked ->
            settings.isShowDeleteBtn = isChecked
        }

        updateDeleteLabel()

        // Unlike the other switches, the listener is attached before the stored value is set.
        // Restoring the value may therefore fire it and write the same value back.
        binding.isShownTrashInFolders.setOnCheckedChangeListener { _, isChecked ->
            settings.isShowRecycleBin = isChecked
        }

        binding.isShownTrashInFolders.isChecked = settings.isShowRecycleBin

        // First and last act as a radio pair. Checking one stores its position (1 or 2) and
        // unchecks the other. Unchecking changes nothing, so the stored position stays. Any other
        // stored value leaves both unchecked.
        binding.isShownFirst.isChecked = settings.recyclerBenPosition == 1
        binding.isShownFirst.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                settings.recyclerBenPosition = 1
                binding.isShownLast.isChecked = false
            }
        }
        binding.isShownLast.isChecked = settings.recyclerBenPosition == 2
        binding.isShownLast.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                settings.recyclerBenPosition = 2
                binding.isShownFirst.isChecked = false
            }
        }

        // Only 0, 1 and 4 have their own labels. Every other stored value is shown as system. The
        // video orientation below uses the same mapping.
        binding.orientationValueImage.setText(
            when (settings.imageOrientation) {
                0 -> R.string.landscape
                1 -> R.string.portrait
                4 -> R.string.sensor
                else -> R.string.system
            }
        )
        binding.orientationImage.setOnClickListener(SettingsClickListener(this, 1))

        binding.orientationValue.setText(
            when (settings.videoOrientation) {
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

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }
}
