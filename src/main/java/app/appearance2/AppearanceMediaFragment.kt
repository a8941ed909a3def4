/*
 * Edits a media appearance received as a JSON string argument, previews it on three sample items
 * (image, video and audio), and hands the edited value back to the host. onViewCreated copies each
 * setting from the parsed appearance into the fragment's own fields, and the controls then change
 * those fields. refreshPreview and applyMarginSize push the fields into the sample views.
 * saveSettings writes the fields back into the same appearance object and then serializes it into
 * a fragment result. Until then, the appearance keeps the last saved values and the fields keep
 * the edits in progress.
 */
package app.appearance2

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.gallery.logMessage
import renmero.items.MediaAppearance
import renmero.prefs.PrefAppearance
import com.easy.apps.garbebex.databinding.FragmentAppearanceMediaBinding

/**
 * The view binding comes from FlagReader(0), whose createBinding does not read the kind it was
 * given.
 */
class AppearanceMediaFragment : BaseAppearanceFragment<FragmentAppearanceMediaBinding>(FlagReader(0)) {

    /**
     * These are working copies of the appearance settings. The initial values shown here are
     * overwritten in onViewCreated from the appearance, and resetToDefaults puts in its own set.
     */
    var columnCount = 0
    var mediaMargin = 1
    var imageDisplayChess = false
    var imageDisplayName = false
    var videoDisplayName = false
    var audioDisplayName = false
    var mediaDisplayInfo = false
    var mediaDisplaySd = true
    var mediaDisplayTag = true
    var mediaDisplayGeo = false
    /**
     * The name and info sizes are assigned to TextView.textSize, so they are scaled-pixel values.
     * The Sd, Tag and Geo sizes are kept and saved but are not applied by refreshPreview.
     */
    var imageNameSize = 0.0f
    var videoNameSize = 0.0f
    var audioNameSize = 0.0f
    var mediaInfoSize = 0f
    var mediaSdSize = 0f
    var mediaTagSize = 0f
    var mediaGeoSize = 0f
    var infoType = PrefAppearance.InfoType.Auto
    /**
     * The appearance is parsed once, on first access, from the "appearance" argument. If the
     * argument bundle or the key is missing, the access throws, so the fragment must be created
     * with that argument. saveSettings mutates this same instance.
     */
    val appearance: MediaAppearance by lazy { MediaAppearance.fromJson(requireArguments().getString("appearance")!!) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields must be filled before refreshPreview and applyMarginSize run, because both
        // read these fields and not the appearance.
        infoType = appearance.mediaInfoType
        mediaMargin = appearance.mediaMargin
        columnCount = appearance.mediaColumnCount
        imageDisplayChess = appearance.imageDisplayChess
        imageDisplayName = appearance.imageDisplayName
        videoDisplayName = appearance.videoDisplayName
        audioDisplayName = appearance.audioDisplayName
        mediaDisplayInfo = appearance.mediaDisplayInfo
        mediaDisplaySd = appearance.mediaDisplaySD
        mediaDisplayTag = appearance.mediaDisplayTag
        mediaDisplayGeo = appearance.mediaDisplayGeo
        imageNameSize = appearance.imageNameSize
        videoNameSize = appearance.videoNameSize
        audioNameSize = appearance.audioNameSize
        mediaInfoSize = appearance.mediaInfoSize
        mediaSdSize = appearance.mediaSdSize
        mediaTagSize = appearance.mediaTagSize
        mediaGeoSize = appearance.mediaGeoSize
        refreshPreview()
        applyMarginSize()
        // Wires the sheet's media controls (columns, sizes, switches, margin, info type).
        withBinding<Any?>(MediaAppearanceLambda(this, 5))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The column count is reloaded from the appearance, which holds the value from the last
        // saveSettings, and the preview is then redrawn for the new configuration.
        columnCount = appearance.mediaColumnCount
        refreshPreview()
    }

    /**
     * Only the working fields are set to the built-in defaults here. The appearance object is
     * untouched until saveSettings copies the fields into it.
     */
    override fun resetToDefaults() {
        mediaMargin = 1

        columnCount = 3
        imageDisplayChess = false
        imageDisplayName = false
        videoDisplayName = false
        audioDisplayName = true
        mediaDisplayInfo = true
        mediaDisplaySd = true
        mediaDisplayTag = true
        mediaDisplayGeo = false
        imageNameSize = 11.0f
        videoNameSize = 11.0f
        audioNameSize = 11.0f
        mediaInfoSize = 11.0f
        mediaSdSize = 16.0f
        mediaTagSize = 16.0f
        mediaGeoSize = 16.0f
        infoType = PrefAppearance.InfoType.Auto
        refreshPreview()
        // The slider moves only if the binding currently exists. Its value is clamped into
        // valueFrom..valueTo. For example, on a 0..10 slider a margin of 1 becomes 1.0, and on a
        // slider starting at 2 it shows 2.0.
        _binding?.let {
            val binding = it
            binding.marginSlider.value =
                mediaMargin.toFloat()
                    .coerceAtMost(binding.marginSlider.valueTo)
                    .coerceAtLeast(binding.marginSlider.valueFrom)
        }
        // The reset margin is applied to the paddings of the sample items.
        applyMarginSize()
        refreshPreview()
    }

    /**
     * Every working field is copied into the shared appearance before anything is logged or
     * published. This way appearance.toString() in the result carries the edits.
     */
    override fun saveSettings() {
        appearance.apply {
            mediaMargin = this@AppearanceMediaFragment.mediaMargin
            mediaInfoType = infoType
            mediaColumnCount = columnCount
            imageDisplayChess = this@AppearanceMediaFragment.imageDisplayChess
            imageDisplayName = this@AppearanceMediaFragment.imageDisplayName
            videoDisplayName = this@AppearanceMediaFragment.videoDisplayName
            audioDisplayName = this@AppearanceMediaFragment.audioDisplayName
            mediaDisplayInfo = this@AppearanceMediaFragment.mediaDisplayInfo
            mediaDisplaySD = this@AppearanceMediaFragment.mediaDisplaySd
            mediaDisplayTag = this@AppearanceMediaFragment.mediaDisplayTag
            mediaDisplayGeo = this@AppearanceMediaFragment.mediaDisplayGeo
            imageNameSize = this@AppearanceMediaFragment.imageNameSize
            videoNameSize = this@AppearanceMediaFragment.videoNameSize
            audioNameSize = this@AppearanceMediaFragment.audioNameSize
            mediaInfoSize = this@AppearanceMediaFragment.mediaInfoSize
            mediaSdSize = this@AppearanceMediaFragment.mediaSdSize
            mediaTagSize = this@AppearanceMediaFragment.mediaTagSize
            mediaGeoSize = this@AppearanceMediaFragment.mediaGeoSize
        }
        "apper_media_columns_$columnCount".logMessage()
        "apper_media_display_image_chess: $imageDisplayChess".logMessage()
        "apper_media_display_image_name: $imageDisplayName".logMessage()
        "apper_media_display_video_name: $videoDisplayName".logMessage()
        "apper_media_display_audio_name: $audioDisplayName".logMessage()
        "apper_media_text_size_image: $imageNameSize".logMessage()
        "apper_media_text_size_video: $videoNameSize".logMessage()
        "apper_media_text_size_audio: $audioNameSize".logMessage()
        "apper_media_display_info: $mediaDisplayInfo".logMessage()
        "apper_media_display_sd: $mediaDisplaySd".logMessage()
        "apper_media_display_tag: $mediaDisplayTag".logMessage()
        // The host applies the appearance (and may keep it for the group) from this result.
        withBinding {
            // The result is sent through the activity's fragment manager, so a listener for
            // "appearance_changed_media" has to be registered on that manager. The group flag is
            // read from the saveAppearForGroup control at save time.
            requireActivity().supportFragmentManager.setFragmentResult(
                "appearance_changed_media",
                bundleOf("is_save_for_group" to saveAppearForGroup.isChecked, "appearance" to appearance.toString())
            )
        }
    }

    /**
     * The working fields are shown on the sample views and can be reapplied any number of times.
     * TextView.textSize is in sp, so a size of 11f shows as 11sp text.
     */
    fun refreshPreview() {
        // The three sample items show the edited names, info and sizes.
        withBinding {
            image.name.isVisible = imageDisplayName
            image.name.textSize = imageNameSize
            video.name.isVisible = videoDisplayName
            video.name.textSize = videoNameSize
            audio.name.isVisible = audioDisplayName
            audio.name.textSize = audioNameSize
            listOf(image.info, video.info, audio.info).forEach {
                it.isVisible = mediaDisplayInfo
                it.textSize = mediaInfoSize
            }
        }
        withBinding<Any?>(MediaAppearanceLambda(this, 2))
    }

    /**
     * The margin is converted from dp to pixels with the screen density, and toInt truncates the
     * result. For example, a margin of 1 at density 2.75 gives 2 px on every side of each sample.
     * requireContext throws if the fragment is not attached.
     */
    fun applyMarginSize() {
        val display = requireContext().resources.displayMetrics
        val number = (mediaMargin * display.density).toInt()
        // The sample items are spaced by the edited margin.
        withBinding {
            listOf(image.root, video.root, audio.root).forEach { it.setPadding(number, number, number, number) }
        }
    }

}
