/*
 * Works as a reusable callback that either splices a collection into a list or restyles a
 * three-part media preview, depending on the kind chosen at construction. The value, kind and
 * payload are fixed once, so every call of invoke repeats the same action on whatever target it
 * receives. In the styling branch, one fragment's settings drive the image, video and audio
 * previews, with per-type name flags and sizes alongside shared flags.
 */
package app.appearance

import android.view.View
import com.easy.apps.garbebex.databinding.FragmentAppearanceMediaBinding
import app.appearance2.AppearanceMediaFragment

// kind 0 inserts the payload collection into a list at index value;
// any other kind applies the fragment's appearance settings to the preview binding, using value as padding.
class MediaAppearanceLambda(
    private val value: Int,
    private val kind: Int,
    private val payload: Any
) : (Any?) -> Any? {
    /**
     * The target is cast to the type the kind expects, unchecked, so a mismatched target throws
     * ClassCastException. Kind 0 returns the Boolean from addAll, which is false when the payload
     * is empty; the other branch returns Unit.
     */
    override fun invoke(x: Any?): Any? {
        val v = value

        return when (kind) {
            0 -> {
                val data = x as MutableList<Any?>

                // Index v must lie in 0..size: with three items, v = 3 appends and v = 4 throws
                // IndexOutOfBoundsException. The payload's elements go in iteration order before
                // the element that was at v.
                data.addAll(v, payload as Collection<Any?>)
            }

            else -> {
                val binding = x as FragmentAppearanceMediaBinding
                val frag = payload as AppearanceMediaFragment

                binding.apply {
                    // The same raw pixel value pads all four sides of each preview root.
                    image.root.setPadding(v, v, v, v)
                    video.root.setPadding(v, v, v, v)
                    audio.root.setPadding(v, v, v, v)

                    // Info, SD icon and tag visibility each follow one shared flag across all
                    // three previews, while the geo tag below exists only on the image preview.
                    image.info.visibility = if (frag.mediaDisplayInfo) View.VISIBLE else View.GONE
                    video.info.visibility = if (frag.mediaDisplayInfo) View.VISIBLE else View.GONE
                    audio.info.visibility = if (frag.mediaDisplayInfo) View.VISIBLE else View.GONE

                    image.sdCardIcon.visibility =
                        if (frag.mediaDisplaySd) View.VISIBLE else View.GONE
                    video.sdCardIcon.visibility =
                        if (frag.mediaDisplaySd) View.VISIBLE else View.GONE
                    audio.sdCardIcon.visibility =
                        if (frag.mediaDisplaySd) View.VISIBLE else View.GONE

                    image.tag.visibility = if (frag.mediaDisplayTag) View.VISIBLE else View.GONE
                    video.tag.visibility = if (frag.mediaDisplayTag) View.VISIBLE else View.GONE
                    audio.tag.visibility = if (frag.mediaDisplayTag) View.VISIBLE else View.GONE

                    image.geoTag.visibility = if (frag.mediaDisplayGeo) View.VISIBLE else View.GONE

                    // Unlike the shared flags above, name visibility has a separate flag per media
                    // type.
                    image.name.visibility = if (frag.imageDisplayName) View.VISIBLE else View.GONE
                    video.name.visibility = if (frag.videoDisplayName) View.VISIBLE else View.GONE
                    audio.name.visibility = if (frag.audioDisplayName) View.VISIBLE else View.GONE

                    image.name.textSize = frag.imageNameSize
                    image.info.textSize = frag.mediaInfoSize
                    image.sdCardIcon.layoutParams.apply {
                        // The size setting is scaled by screen density to pixels, and height is
                        // 1.25 times width, both truncated: size 16 at density 2.0 gives width 32
                        // and height 40.
                        width = (frag.mediaSdSize * image.sdCardIcon.context.resources.displayMetrics.density).toInt()
                        height = (width * 1.25f).toInt()
                    }.also { image.sdCardIcon.layoutParams = it }
                    image.tag.layoutParams.apply {
                        width = (frag.mediaTagSize * image.tag.context.resources.displayMetrics.density).toInt()
                        height = (width * 1.25f).toInt()
                    }.also { image.tag.layoutParams = it }
                    image.geoTag.layoutParams.apply {
                        width = (frag.mediaGeoSize * image.tag.context.resources.displayMetrics.density).toInt()
                        height = (width * 1.25f).toInt()
                    }.also { image.geoTag.layoutParams = it }

                    video.name.textSize = frag.videoNameSize
                    video.info.textSize = frag.mediaInfoSize
                    // The video preview gets the same sizing as the image, minus the geo tag.
                    video.sdCardIcon.layoutParams.apply {
                        width = (frag.mediaSdSize * video.sdCardIcon.context.resources.displayMetrics.density).toInt()
                        height = (width * 1.25f).toInt()
                    }.also { video.sdCardIcon.layoutParams = it }
                    video.tag.layoutParams.apply {
                        width = (frag.mediaTagSize * video.tag.context.resources.displayMetrics.density).toInt()
                        height = (width * 1.25f).toInt()
                    }.also { video.tag.layoutParams = it }

                    // The audio preview repeats the same name, info, SD icon and tag sizing.
                    audio.name.textSize = frag.audioNameSize
                    audio.info.textSize = frag.mediaInfoSize
                    audio.sdCardIcon.layoutParams.apply {
                        width = (frag.mediaSdSize * audio.sdCardIcon.context.resources.displayMetrics.density).toInt()
                        height = (width * 1.25f).toInt()
                    }.also { audio.sdCardIcon.layoutParams = it }
                    audio.tag.layoutParams.apply {
                        width = (frag.mediaTagSize * audio.tag.context.resources.displayMetrics.density).toInt()
                        height = (width * 1.25f).toInt()
                    }.also { audio.tag.layoutParams = it }

                }
                // Unit is returned so the styling branch still yields a value for the Any? result.
                Unit
            }
        }
    }
}
