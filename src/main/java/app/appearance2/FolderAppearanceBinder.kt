/*
 * Carries out one of four setup jobs on the folder appearance binding, chosen by the block number.
 * Blocks 0 and 1 attach click listeners to the column-count and text-size buttons and return Unit.
 * Block 2 restyles the column buttons to mark the fragment's current column count and returns the
 * marked view. Any other block inflates five folder style previews and returns them as a list. The
 * listeners attached here write into the same fragment whose columnCount block 2 reads.
 */
package app.appearance2

import app.folder.ui.FolderBindingFactory
import app.animation.ViewUtils
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentAppearanceFolderBinding
import com.easy.apps.garbebex.holders.folder.FolderViewBinding

class FolderAppearanceBinder(private val fragment: FolderAppearanceFragment, private val block: Int) :
    (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when(block){
            0 -> {
                (p1 as FragmentAppearanceFolderBinding).run {
                    colCount2.setOnClickListener(ColCountClickListener(fragment, 0))
                    colCount3.setOnClickListener(ColCountClickListener(fragment, 1))
                    colCount4.setOnClickListener(ColCountClickListener(fragment, 2))
                    colCount5.setOnClickListener(ColCountClickListener(fragment, 3))
                    colCount6.setOnClickListener(ColCountClickListener(fragment, 4))
                    colCount7.setOnClickListener(ColCountClickListener(fragment, 5))
                }
                return Unit
            }
            1 -> {
                (p1 as FragmentAppearanceFolderBinding).run {
                    // Blocks 0 to 5 pair up and down for the name, count and info sizes, in the
                    // order that TextSizeClickListener's branches expect; `this` is the binding
                    // itself.
                    textSizeUpName.setOnClickListener(
                        TextSizeClickListener(
                            fragment,
                            this,
                            0
                        )
                    )
                    textSizeDownName.setOnClickListener(
                        TextSizeClickListener(
                            fragment,
                            this,
                            1
                        )
                    )
                    textSizeUpCount.setOnClickListener(
                        TextSizeClickListener(
                            fragment,
                            this,
                            2
                        )
                    )
                    textSizeDownCount.setOnClickListener(
                        TextSizeClickListener(
                            fragment,
                            this,
                            3
                        )
                    )
                    textSizeUpInfo.setOnClickListener(
                        TextSizeClickListener(
                            fragment,
                            this,
                            4
                        )
                    )
                    textSizeDownInfo.setOnClickListener(
                        TextSizeClickListener(
                            this@FolderAppearanceBinder.fragment,
                            this,
                            5
                        )
                    )


                }
                return Unit
            }
            2 -> {
                return (p1 as FragmentAppearanceFolderBinding).run {
                    val views = arrayOf(
                        colCount2,
                        colCount3,
                        colCount4,
                        colCount5,
                        colCount6,
                        colCount7
                    )
                    // Every button is first reset to normal scale, no foreground and the primary
                    // text color, so the previously marked button loses its highlight.
                    listOf(*views).forEach {
                        ViewUtils.setTextStyle(it, 1)
                        it.scaleX = 1f
                        it.scaleY = 1f
                        it.foreground = null
                        it.setTextColor(
                            it.context.getColor(R.color.text_color_primary)
                        )
                    }
                    // A count of 3, or any count outside 2 to 7, marks colCount3.
                    val selected = when (fragment.columnCount) {
                        2 -> colCount2
                        4 -> colCount4
                        5 -> colCount5
                        6 -> colCount6
                        7 -> colCount7
                        else -> colCount3
                    }

                    ViewUtils.setTextStyle(selected, 1)
                    // The marked button is enlarged by 10% and ringed with the circle stroke
                    // drawable; its text style and color stay the same as the other buttons.
                    selected.scaleX = 1.10f
                    selected.scaleY = 1.10f
                    selected.foreground = selected.context.getDrawable(R.drawable.bg_image_button_circle_stroke)
                    selected.setTextColor(
                        selected.context.getColor(R.color.text_color_primary)
                    )

                    selected
                }
            }
            else -> {
                val p1 = (p1 as FragmentAppearanceFolderBinding)
                // Index i is passed to the factory as the preview style, and every preview is
                // inflated against folderTemplateBox; all five slots are filled before asList, so
                // none stays null.
                return arrayOfNulls<FolderViewBinding>(5).also {
                    it[0] = FolderBindingFactory.createBinding(0, fragment.layoutInflater, p1.folderTemplateBox)
                    it[1] = FolderBindingFactory.createBinding(1, fragment.layoutInflater, p1.folderTemplateBox)
                    it[2] = FolderBindingFactory.createBinding(2, fragment.layoutInflater, p1.folderTemplateBox)
                    it[3] = FolderBindingFactory.createBinding(3, fragment.layoutInflater, p1.folderTemplateBox)
                    it[4] = FolderBindingFactory.createBinding(4, fragment.layoutInflater, p1.folderTemplateBox)
                    // Only the fifth preview gets this card color; context!! throws if the
                    // fragment has no context at this point.
                    it[4]!!.coversBox.setCardBackgroundColor(fragment.context!!.getColor(R.color.bg_folder_4_card_preview))
                }.asList()
            }
        }
    }
}
