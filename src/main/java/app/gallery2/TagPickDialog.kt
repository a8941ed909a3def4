package app.gallery2

import app.adapter.FragmentResultDispatcher
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.view.children
import app.gallery.setFragmentNavBarColor
import app.media.cache.TagMediaCache
import app.ui.listeners.ClickDispatcher
import renmero.prefs.PrefTags
import be.ResourceUtils
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogTagPickBinding
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import dp.BundleUtils
import fd.FlowLayoutParams
import javax.inject.Inject
import app.task.argument

@AndroidEntryPoint
class TagPickDialog : HiltBindingFragment<DialogTagPickBinding>() {
    @Inject
    lateinit var prefTags: PrefTags

    @Inject
    lateinit var tagStore: TagMediaCache

    private var isSearchMode by argument(false)
    private var oldSelectedTags by argument(ArrayList<String>())

    //List of all tags from PrefTags
    private var allTags: List<String> = arrayListOf()

    //inserted tags
    private val newTags = arrayListOf<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentNavBarColor(R.color.bg_dialog)
        dialog?.apply {
            // Keeps the dialog window from resizing or panning when the keyboard opens, so the
            // chip layout does not shift.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        // Tags are read once here, so tags added to PrefTags while the dialog is open do not show
        // up.
        allTags = prefTags.getAll()
        binding.apply {
            if (isSearchMode) {
                title.let {
                    it.setText(R.string.search_by_tags)
                }
                save.visibility = View.GONE
                //add the "without tags" chip (only in SearchMode)
                addTagChip(context!!.resources.getString(R.string.without_tags))
            } else {
                //Add button chip for new tag
                Chip(requireContext(), null).let { chip ->
                    chip.text = chip.context.resources.getString(R.string.add)
                    chip.setChipIconResource(R.drawable.ic_add_circle)
                    chip.chipBackgroundColor = ResourceUtils.colorStateList(chip.context, R.color.black)
                    chip.chipIconTint = ResourceUtils.colorStateList(chip.context, R.color.white)
                    chip.setTextColor(chip.context.getColor(R.color.white))

                    // Density converts dp to pixels. At density 2.75, 8 dp becomes 22 px.
                    val Δdp = chip.context.resources.displayMetrics.density
                    chip.chipStartPadding = Δdp * 8

                    chip.setOnClickListener(ClickDispatcher(15, this@TagPickDialog))

                    // The add chip must stay the first child: getSelectedTags drops index 0 on the
                    // assumption that it is this chip.
                    tagBox.addView(chip, FlowLayoutParams(-2, -2))
                }
            }

            //Add all from PrefTags
            allTags.forEach {
                addTagChip(it)
            }

            // Repeated taps on save deliver the selection only once per view.
            var isSaved = false
            save.setOnClickListener {
                if (!isSaved) {
                    isSaved = true
                    returnSelectedTags()
                }
            }
        }
        requireActivity().h().e0("new_tag", this, FragmentResultDispatcher(19, this))
    }

    private fun returnSelectedTags() {
        // Only checked chips are returned. In search mode this can include the "without tags" chip
        // text.
        val selectedTags = getSelectedTags().asSequence()
            .filter { chip ->
                chip.isChecked
            }.map { chip ->
                chip.text.toString()
            }.toList()
        requireActivity().h().d0(
            BundleUtils.bundleOf(
                "tags" to ArrayList(selectedTags)
            ),
            "tags_selected"
        )
    }

    private fun createChip(text: String) =
        Chip(requireContext(), null).apply {
            this.text = text
            isCheckable = true
            // Checked state is shown by redrawing the chip, not by an icon.
            checkedIcon = null
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            chipBackgroundColor = ResourceUtils.colorStateList(this.context, R.color.bg_ter)

            setOnCheckedChangeListener { chip, _ ->
                chip.invalidate()
            }

            // Long press opens the edit or delete dialog only outside search mode.
            if (!isSearchMode) {
                setOnLongClickListener {
                    //long click on the tag chip to open edit / delete dialog
                    val tagName = text
                    val singleButton = TagPresetDialog.newInstance(tagName, true)
                    singleButton.addCallback { result ->
                        if (tagName == (result as Pair<*, *>).second) {
                            //remove tag chip
                            binding.tagBox.removeView(it)

                            tagStore.deleteTag(tagName)
                        }
                    }

                    singleButton.show(requireActivity().h(), "image_info_tag")
                    true
                }
            }
        }

    /**
     * Returns every tag chip, checked or not. Outside search mode the list always starts with the
     * add chip, which is removed here.
     */
    private fun getSelectedTags(): ArrayList<Chip> {
        binding.tagBox.let { box ->
            return box.children.filterIsInstance<Chip>().toCollection(ArrayList()).apply {
                if (!isSearchMode) { //drop the add button chip
                    removeFirst()
                }
            }
        }
    }

    private fun addTagChip(text: String, afterAddChip: Boolean = false): Chip {
        val chip = if (afterAddChip) {
            binding.tagBox.let { box ->
                createChip(text).apply {
                    //add right after the add chip
                    var index = box.indexOfChild(binding.tagBox.getChildAt(0))
                    if (index == -1) throw IllegalStateException("Value passed in beforeChild is not a child of the ViewGroup!")
                    // Inserts at position 1, directly after the first child.
                    box.addView(this, ++index, FlowLayoutParams(-2, -2))
                }
            }
        } else {
            binding.tagBox.let { box ->
                createChip(text).apply {
                    box.addView(this, FlowLayoutParams(-2, -2))
                }
            }
        }

        // Earlier selections are restored only outside search mode. In search mode every chip
        // starts unchecked.
        chip.isChecked = if (!isSearchMode) {
            oldSelectedTags.contains(text)
        } else false

        return chip
    }


    companion object {
        fun newInstance(isSearchMode: Boolean, oldSelectedTags: ArrayList<String>): TagPickDialog =
            TagPickDialog().also {
                it.isSearchMode = isSearchMode
                it.oldSelectedTags = oldSelectedTags
            }
    }
}
