package app.appearance2

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import app.gallery.logMessage
import renmero.items.MediaAppearance
import renmero.prefs.PrefAppearance
import com.easy.apps.garbebex.databinding.FragmentAppearanceMediaBinding

/**
 * Edits the media-grid settings in local fields. Nothing reaches MediaAppearance until
 * saveSettings copies the fields back. FlagReader(0) is used only to inflate the binding, and its
 * createBinding ignores kind.
 */
class AppearanceMediaFragment : BaseAppearanceFragment<FragmentAppearanceMediaBinding>(FlagReader(0)) {

    private var columnCount = 0
    private var mediaMargin = 1
    private var imageDisplayChess = false
    private var imageDisplayName = false
    private var videoDisplayName = false
    private var audioDisplayName = false
    private var mediaDisplayInfo = false
    private var mediaDisplaySd = true
    private var mediaDisplayTag = true
    private var mediaDisplayGeo = false
    private var imageNameSize = 0.0f
    private var videoNameSize = 0.0f
    private var audioNameSize = 0.0f
    private var mediaInfoSize = 0f
    private var mediaSdSize = 0f
    private var mediaTagSize = 0f
    private var mediaGeoSize = 0f
    private var infoType = PrefAppearance.InfoType.Auto
    /**
     * This is resolved once per fragment instance, so every later read and write goes to the same
     * MediaAppearance object.
     */
    private  val appearance: MediaAppearance by lazy { Theming.mediaAppearance }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All fields are loaded before refreshPreview and applyMarginSize, so the first preview
        // shows the stored values and not the initializers.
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
    }

    /**
     * Only the column count is reloaded from the stored appearance. An unsaved column choice is
     * replaced, while the other unsaved edits are kept.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        columnCount = appearance.mediaColumnCount
        refreshPreview()
    }

    /**
     * These defaults differ from the field initializers: audio names and info are shown, there are
     * 3 columns, name and info text sizes are 11, and SD, tag and geo sizes are 16. None of this
     * is stored until saveSettings runs.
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
        // The binding can be null once the view is gone. The slider is then skipped, but the
        // margin is still applied.
        _binding?.let {
            val binding = it
            // Clamps the default margin into valueFrom..valueTo so the slider is never given a
            // value outside its range.
            binding.marginSlider.value =
                mediaMargin.toFloat()
                    .coerceAtMost(binding.marginSlider.valueTo)
                    .coerceAtLeast(binding.marginSlider.valueFrom)
        }
        applyMarginSize()
        withBinding { adapterMedia?.sizeChanged() }
        withBinding {
            videoFragmentsDirect.forEach {
                it.onResetDefault()
            }
        }
    }

    /**
     * Copies every edited field into the shared appearance first, then regenerates the image
     * appearance.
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
        withBinding { Theming.generateImageAppearance() }
    }

    /**
     * Each pending preview runs once, and then the list is cleared, so the next refresh does not
     * run those fragments again.
     */
    private fun refreshPreview() {
        withBinding {
            fragmentsDirect.forEach {
                with(it) {
                    preview()
                }
            }
            fragmentsDirect.clear()
            adapterMedia?.sizeChanged()
        }
    }

    private fun applyMarginSize() {
        val display = requireContext().resources.displayMetrics
        // Converts the dp margin to pixels, truncating toward zero. For example, margin 1 at
        // density 2.75 gives 2 px.
        val number = (mediaMargin * display.density).toInt()
        withBinding {
            SetBackgroundMargin.number = number
            adapterMedia?.sizeChanged()
        }
    }

}
