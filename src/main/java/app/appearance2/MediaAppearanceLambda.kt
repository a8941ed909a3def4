/*
 * Performs one of several set-up or sync jobs on the media appearance binding, chosen by mode:
 * wiring the column buttons (0) and the text-size buttons (1), highlighting the chosen column
 * button (2), showing current sizes (3) and switch states (4), and publishing the result for any
 * mode above 5. Mode 5 is the full initialisation: it reads the fragment arguments, fills the
 * sample preview cards, runs modes 0, 3 and 1 through fragment.withBinding, redraws the preview
 * and sets the margin slider. It runs mode 4 before attaching the check listeners. Every branch
 * casts its argument to the binding, so any other value fails the cast.
 */
package app.appearance2

import app.animation.ViewUtils
import app.gallery2.SliderChangeListener
import com.google.android.material.slider.Slider
import app.ui.listeners.ClickDispatcher
import androidx.core.os.bundleOf
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentAppearanceMediaBinding
import kotlin.math.max
import kotlin.math.min

class MediaAppearanceLambda(
    private val fragment: AppearanceMediaFragment,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * The when is the expression body, so invoke returns the chosen branch's value: the
     * highlighted column view for mode 2, and Unit or null for the others.
     */
    override fun invoke(value: Any?) = when (mode) {
        0 -> {
            val binding = value as FragmentAppearanceMediaBinding
            // Each column button gets its zero-based index, which ColumnCountClickListener turns
            // into index plus one columns.
            binding.colCount1.setOnClickListener(ColumnCountClickListener(fragment, 0))
            binding.colCount2.setOnClickListener(ColumnCountClickListener(fragment, 1))
            binding.colCount3.setOnClickListener(ColumnCountClickListener(fragment, 2))
            binding.colCount4.setOnClickListener(ColumnCountClickListener(fragment, 3))
            binding.colCount5.setOnClickListener(ColumnCountClickListener(fragment, 4))
            binding.colCount6.setOnClickListener(ColumnCountClickListener(fragment, 5))
            binding.colCount7.setOnClickListener(ColumnCountClickListener(fragment, 6))
        }

        1 -> {
            val binding = value as FragmentAppearanceMediaBinding
            // Codes pair up in TextSizeClickListener2 as raise/lower: 0/3 image name, 4/5 video
            // name, 6/7 audio name, 8/9 info, 10/11 SD and 1/2 tag.
            binding.textSizeUpImageName.setOnClickListener(
                TextSizeClickListener2(
                    fragment,
                    binding,
                    0
                )
            )
            binding.textSizeDownImageName.setOnClickListener(
                TextSizeClickListener2(
                    fragment,
                    binding,
                    3
                )
            )
            binding.textSizeUpVideoName.setOnClickListener(
                TextSizeClickListener2(
                    fragment,
                    binding,
                    4
                )
            )
            binding.textSizeDownVideoName.setOnClickListener(
                TextSizeClickListener2(
                    fragment,
                    binding,
                    5
                )
            )
            binding.textSizeUpAudioName.setOnClickListener(
                TextSizeClickListener2(
                    fragment,
                    binding,
                    6
                )
            )
            binding.textSizeDownAudioName.setOnClickListener(
                TextSizeClickListener2(
                    fragment,
                    binding,
                    7
                )
            )

            binding.textSizeUpInfo.setOnClickListener(TextSizeClickListener2(fragment, binding, 8))
            binding.textSizeDownInfo.setOnClickListener(
                TextSizeClickListener2(
                    fragment,
                    binding,
                    9
                )
            )
            binding.textSizeUpSD.setOnClickListener(TextSizeClickListener2(fragment, binding, 10))
            binding.textSizeDownSD.setOnClickListener(
                TextSizeClickListener2(
                    fragment,
                    binding,
                    11
                )
            )
            // Tag codes 1 and 2 step between 6 and 40, wider than the 6 to 24 range used for the
            // name and info sizes.
            binding.textSizeUpTag.setOnClickListener(TextSizeClickListener2(fragment, binding, 1))
            binding.textSizeDownTag.setOnClickListener(TextSizeClickListener2(fragment, binding, 2))
        }

        2 -> {
            val binding = value as FragmentAppearanceMediaBinding
            // Resets all seven buttons to the unselected look first, so after this branch only one
            // button carries the stroke and the larger scale.
            listOf(
                binding.colCount1,
                binding.colCount2,
                binding.colCount3,
                binding.colCount4,
                binding.colCount5,
                binding.colCount6,
                binding.colCount7
            ).forEach {
                ViewUtils.setTextStyle(it, 1)
                it.scaleX = 1f
                it.scaleY = 1f
                // Clearing the foreground removes the circle stroke left by an earlier selection.
                it.foreground = null
                it.setTextColor(it.context.getColor(R.color.text_color_primary))
            }

            // Counts 1, 2 and 4 to 7 pick their own button; 3 and any other value, such as 0 or 8,
            // fall to the third button.
            val colCount = when (fragment.columnCount) {
                1 -> binding.colCount1
                2 -> binding.colCount2
                4 -> binding.colCount4
                5 -> binding.colCount5
                6 -> binding.colCount6
                7 -> binding.colCount7
                else -> binding.colCount3
            }

            // Highlight the selected column count
            ViewUtils.setTextStyle(colCount, 1)
            // Only the 1.1 scale and the stroke foreground differ from the reset state; text style
            // and colour stay as set in the loop above.
            colCount.scaleX = 1.1f
            colCount.scaleY = 1.1f
            colCount.foreground = colCount.context.getDrawable(R.drawable.bg_image_button_circle_stroke)
            colCount.setTextColor(colCount.context.getColor(R.color.text_color_primary))
            // Returned as the branch value, so a caller of invoke with mode 2 receives the
            // highlighted view.
            colCount
        }

        3 -> {
            val binding = value as FragmentAppearanceMediaBinding
            // toInt truncates toward zero, so a stored size of 12.9 would show as 12.
            binding.textSizeImageName.text = fragment.imageNameSize.toInt().toString()
            binding.textSizeVideoName.text = fragment.videoNameSize.toInt().toString()
            binding.textSizeAudioName.text = fragment.audioNameSize.toInt().toString()

            binding.textSizeInfo.text = fragment.mediaInfoSize.toInt().toString()
            binding.textSizeSD.text = fragment.mediaSdSize.toInt().toString()
            binding.textSizeTag.text = fragment.mediaTagSize.toInt().toString()
        }

        4 -> {
            val binding = value as FragmentAppearanceMediaBinding
            binding.enableChessboard.isChecked = fragment.imageDisplayChess
            binding.showImageName.isChecked = fragment.imageDisplayName
            binding.showVideoName.isChecked = fragment.videoDisplayName
            binding.showAudioName.isChecked = fragment.audioDisplayName

            binding.showLabel.isChecked = fragment.mediaDisplayInfo
            binding.showSd.isChecked = fragment.mediaDisplaySd
            binding.showTag.isChecked = fragment.mediaDisplayTag
        }

        5 -> {
            val binding = value as FragmentAppearanceMediaBinding
            // requireArguments throws when the fragment has no arguments; a missing key gives null
            // for open_from and false for is_for_group.
            val from = fragment.requireArguments().getString("open_from")
            val forGroup = fragment.requireArguments().getBoolean("is_for_group")

            binding.saveAppearForGroup.isChecked = forGroup
            binding.saveAppearForGroupBox.setOnClickListener(ClickDispatcher(20, binding))
            // open_from picks the label: folder and cluster get their own strings, and any other
            // value, including null, gets the media label.
            binding.saveAppearForGroup.setText(
                if (from == "folder") {
                    R.string.save_for_folder
                } else if (from == "cluster") {
                    R.string.save_for_cluster
                } else {
                    R.string.save_for_media
                }
            )

            // Works on the fragment's current binding rather than the one passed in, and skips the
            // block when that binding is null.
            fragment._binding?.apply {
                infoTypeValue.setText(fragment.infoType.textRes)
                // Code 12 matches none of the size branches in TextSizeClickListener2, so a tap
                // opens the info type popup menu.
                infoType.setOnClickListener(TextSizeClickListener2(fragment, this, 12))
            }

            binding.showLabel.isChecked = fragment.mediaDisplayInfo
            binding.showSd.isChecked = fragment.mediaDisplaySd
            binding.showTag.isChecked = fragment.mediaDisplayTag

            // Fixed sample text fills the preview cards; only the image and video cards get a
            // cover, and context!! throws if the fragment is detached.
            binding.image.name.text = "Image name"
            binding.image.info.text = fragment.context!!.resources.getString(R.string.today)
            binding.image.cover.setImageResource(R.drawable.img_folder_template)

            binding.video.name.text = "Video name"
            binding.video.info.text = "34.5 MB"
            binding.video.cover.setImageResource(R.drawable.img_folder_template)
            binding.video.duration.text = "03:33"

            binding.audio.name.text = "Audio name"
            binding.audio.info.text = fragment.context!!.resources.getString(R.string.yesterday)
            binding.audio.duration.text = "03:33"

            // Wires the column buttons, shows the size numbers and wires the size buttons before
            // one preview redraw with the current values.
            fragment.withBinding<Any?>(MediaAppearanceLambda(fragment, 0))
            fragment.withBinding<Any?>(MediaAppearanceLambda(fragment, 3))
            fragment.withBinding<Any?>(MediaAppearanceLambda(fragment, 1))
            fragment.refreshPreview()

            fragment._binding?.apply {
                // Clamps the saved margin into the slider's range before assigning, since Slider
                // rejects out-of-range values; with a range of 0 to 32, a margin of 40 becomes 32.
                marginSlider.value = max(
                    marginSlider.valueFrom,
                    min(marginSlider.valueTo, fragment.mediaMargin.toFloat())
                )
            }

            // Attached only after the initial value is set, so that assignment does not reach
            // SliderChangeListener with code 2.
            binding.marginSlider.addOnChangeListener(Slider.OnChangeListener(SliderChangeListener(2, fragment)::onValueChange))
            // Mode 4 sets the switches before their listeners are attached below, so restoring the
            // saved states does not trigger FolderCheckListener.
            fragment.withBinding<Any?>(MediaAppearanceLambda(fragment, 4))

            // The chessboard switch uses code 6; the name, info, SD and tag switches take codes 0
            // to 5 in the order listed.
            binding.enableChessboard.setOnCheckedChangeListener(FolderCheckListener(fragment, 6))
            binding.showImageName.setOnCheckedChangeListener(FolderCheckListener(fragment, 0))
            binding.showVideoName.setOnCheckedChangeListener(FolderCheckListener(fragment, 1))
            binding.showAudioName.setOnCheckedChangeListener(FolderCheckListener(fragment, 2))

            binding.showLabel.setOnCheckedChangeListener(FolderCheckListener(fragment, 3))
            binding.showSd.setOnCheckedChangeListener(FolderCheckListener(fragment, 4))
            binding.showTag.setOnCheckedChangeListener(FolderCheckListener(fragment, 5))
        }

        else -> {
            // Sends the group-save switch state and the appearance string under
            // appearance_changed_media; nothing is sent when the fragment has no activity.
            val binding = value as FragmentAppearanceMediaBinding
            fragment.activity?.supportFragmentManager?.run {
                setFragmentResult(
                    "appearance_changed_media",
                    bundleOf(
                        "is_save_for_group" to binding.saveAppearForGroup.isChecked,
                        "appearance" to fragment.appearance.toString()
                    )
                )
                Unit
            }
        }
    }
}
