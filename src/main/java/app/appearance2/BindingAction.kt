/*
 * Packs several setup and refresh steps for the folder appearance screen into one callable that
 * takes the screen's binding. The action number picks the step: highlight the chosen column
 * button, fill the size labels, attach click listeners, show or hide the settings cards, or build
 * the template previews. The two listener-wiring steps give each button its own action number,
 * which ties each button to its behaviour.
 */
package app.appearance2

import app.folder.ui.FolderBindingFactory
import androidx.core.view.isVisible
import app.animation.ViewUtils
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentAppearanceFolderBinding
import com.easy.apps.garbebex.holders.folder.FolderViewBinding

class BindingAction(private val owner: AppearanceFolderFragment, private val action: Int) :
    (FragmentAppearanceFolderBinding) -> Any {
    /**
     * The result type is Any because the branches return different things: branch 0 returns the
     * highlighted button, and the last branch returns the list of template bindings.
     */
    override operator fun invoke(binding: FragmentAppearanceFolderBinding): Any = when (action) {
        //column buttons: reset all, then highlight the selected column count
        0 -> binding.run {
            // Resetting every button first clears the enlarged scale and the stroke foreground
            // from the one picked earlier.
            listOf(colCount2, colCount3, colCount4, colCount5, colCount6, colCount7).onEach {
                ViewUtils.setTextStyle(it, 1)
                it.scaleX = 1f
                it.scaleY = 1f
                it.foreground = null
                it.setTextColor(it.context.getColor(R.color.text_color_primary))
            }
            // Any column count without its own button, such as 1 or 8, highlights the three-column
            // button.
            val selected = when (owner.columnCount) {
                2 -> colCount2
                4 -> colCount4
                5 -> colCount5
                6 -> colCount6
                7 -> colCount7
                else -> colCount3
            }
            ViewUtils.setTextStyle(selected, 1)
            selected.scaleX = 1.1f
            selected.scaleY = 1.1f
            selected.foreground = selected.context.getDrawable(R.drawable.bg_image_button_circle_stroke)
            selected.setTextColor(selected.context.getColor(R.color.text_color_primary))
            selected
        }
        //text size labels
        1 -> binding.run {
            textSizeSD.setText("${owner.sdIconSize.toInt()}")
            textSizeName.setText("${owner.nameSize.toInt()}")
            textSizeCount.setText("${owner.countSize.toInt()}")
            textSizeInfo.setText("${owner.infoSize.toInt()}")
        }
        //column count buttons
        2 -> binding.run {
            // The listeners get indices 0 to 5 for the buttons labelled 2 to 7, in order.
            colCount2.setOnClickListener(FolderColumnClickListener(owner, 0))
            colCount3.setOnClickListener(FolderColumnClickListener(owner, 1))
            colCount4.setOnClickListener(FolderColumnClickListener(owner, 2))
            colCount5.setOnClickListener(FolderColumnClickListener(owner, 3))
            colCount6.setOnClickListener(FolderColumnClickListener(owner, 4))
            colCount7.setOnClickListener(FolderColumnClickListener(owner, 5))
        }
        //settings cards are hidden while the view type is -1
        3 -> binding.run {
            (owner.viewType != -1).let { flag ->
                cardColumns.isVisible = flag
                cardPreview.isVisible = flag
                cardDistance.isVisible = flag
                cardCorners.isVisible = flag
                cardSizes.isVisible = flag
                cardInfo.isVisible = flag
            }
            // The folders are restyled after the cards change, so the preview matches the new view
            // type.
            owner.applyFolderStyles()
        }
        //text size buttons
        4 -> binding.run {
            // The up/down pairs use actions 1 and 2 for the SD icon, 3 and 4 for the name, 5 and 6
            // for the count, and 7 and 8 for the info text. Action 8 falls to the listener's else
            // branch.
            textSizeUpSD.setOnClickListener(AppearanceClickListener(owner, this, 1))
            textSizeDownSD.setOnClickListener(AppearanceClickListener(owner, this, 2))
            textSizeUpName.setOnClickListener(AppearanceClickListener(owner, this, 3))
            textSizeDownName.setOnClickListener(AppearanceClickListener(owner, this, 4))
            textSizeUpCount.setOnClickListener(AppearanceClickListener(owner, this, 5))
            textSizeDownCount.setOnClickListener(AppearanceClickListener(owner, this, 6))
            textSizeUpInfo.setOnClickListener(AppearanceClickListener(owner, this, 7))
            textSizeDownInfo.setOnClickListener(AppearanceClickListener(owner, this, 8))
        }
        //folder templates
        else -> binding.run {
            // Only action values outside 0 to 4 reach this branch. Each call creates five new
            // template bindings for folderTemplateBox, and only the fifth gets the preview card
            // colour.
            listOf(
                FolderBindingFactory.createBinding(0, owner.layoutInflater, folderTemplateBox),
                FolderBindingFactory.createBinding(1, owner.layoutInflater, folderTemplateBox),
                FolderBindingFactory.createBinding(2, owner.layoutInflater, folderTemplateBox),
                FolderBindingFactory.createBinding(3, owner.layoutInflater, folderTemplateBox),
                (FolderBindingFactory.createBinding(4, owner.layoutInflater, folderTemplateBox)).also { viewBinding ->
                    viewBinding.coversBox
                        .setCardBackgroundColor(owner.context!!.getColor(R.color.bg_folder_4_card_preview))
                }
            )
        }
    }
}
