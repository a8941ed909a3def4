/*
 * Shows the saved tags as checkable chips in a dialog and hands the checked ones back through the
 * activity's fragment manager under "tags_selected". The arguments set by newInstance pick the
 * mode. In search mode the title changes, the save button is hidden and a chip labelled by
 * R.string.without_tags leads the list. Otherwise an add chip leads it, long-pressing a tag offers
 * deletion, and chips named in oldSelectedTags start checked. onViewCreated builds every chip
 * through addTagChip and createChip, then listens for "new_tag" results; getSelectedTags and
 * addTagChip rely on the leading chip sitting at index 0.
 */
package app.gallery2

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.view.children
import app.gallery.setFragmentNavBarColor
import app.media.cache.TagMediaCache
import app.ui.listeners.ClickDispatcher
import renmero.prefs.PrefTags
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogTagPickBinding
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import android.view.ViewGroup
import javax.inject.Inject

@AndroidEntryPoint
class TagPickDialog : HiltBindingFragment<DialogTagPickBinding>() {
    /**
     * Source of the saved tag names: read once in onViewCreated, added to on new_tag results and
     * deleted from on long-press.
     */
    @Inject
    lateinit var prefTags: PrefTags

    /**
     * Used only to strip a deleted tag from every item, inside a coroutine.
     */
    @Inject
    lateinit var tagStore: TagMediaCache

    /** Search mode (from the argument of that name); false when absent. */
    var searchMode: Boolean
        get() = arguments?.getBoolean("searchMode") ?: false
        set(value) { arguments = (arguments ?: Bundle()).apply { putBoolean("searchMode", value) } }

    /** Tags checked when the dialog opens (from the argument of that name); empty when absent. */
    var oldSelectedTags: ArrayList<String>
        get() = arguments?.getStringArrayList("oldSelectedTags") ?: ArrayList()
        set(value) { arguments = (arguments ?: Bundle()).apply { putStringArrayList("oldSelectedTags", value) } }

    //List of all tags from PrefTags
    private var allTags: List<String> = arrayListOf()

    //inserted tags
    val newTags = arrayListOf<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentNavBarColor(R.color.bg_dialog)
        dialog?.apply {
            // Keeps the window from resizing or panning when the keyboard opens.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        // Read before any tag chip is built; each name becomes one chip after the leading chip.
        allTags = prefTags.getAll()
        binding!!.apply {
            if (searchMode) {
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
                    chip.chipBackgroundColor = ContextCompat.getColorStateList(chip.context, R.color.black)
                    chip.chipIconTint = ContextCompat.getColorStateList(chip.context, R.color.white)
                    chip.setTextColor(chip.context.getColor(R.color.white))

                    // Screen density turns 8dp into pixels, e.g. 8 × 2.0 = 16px on a density-2
                    // screen.
                    val Δdp = chip.context.resources.displayMetrics.density
                    chip.chipStartPadding = Δdp * 8

                    chip.setOnClickListener(ClickDispatcher(15, this@TagPickDialog))

                    // -2 is WRAP_CONTENT for width and height; the add chip becomes the box's
                    // first child, which getSelectedTags and addTagChip depend on.
                    tagBox.addView(chip, ViewGroup.LayoutParams(-2, -2))
                }
            }

            //Add all from PrefTags
            allTags.forEach {
                addTagChip(it)
            }

            // Local to this view: the first tap posts the result, and later taps do nothing until
            // the view is rebuilt.
            var isSaved = false
            save.setOnClickListener {
                if (!isSaved) {
                    isSaved = true
                    returnSelectedTags()
                }
            }
        }
        // A tag typed in the new-tag dialog is added right after the add chip, checked; a tag it
        // already shows is checked instead.
        requireActivity().supportFragmentManager.setFragmentResultListener("new_tag", this) { _, result ->
            val name = result.getString("name")
            // The listener is tied to the fragment's lifecycle, not its view's, so binding can be
            // null here; a name arriving then is dropped and never reaches prefTags.
            if (name != null && binding != null) {
                prefTags.add(name)
                // newTags collects every name received, including ones a chip already shows.
                newTags.add(name)
                (getSelectedTags().firstOrNull { it.text == name } ?: addTagChip(name, true)).isChecked = true
            }
        }
    }

    /**
     * Reads the checked state from the chips themselves, so the result matches the screen; in
     * search mode the without_tags chip's label can be among the returned names.
     */
    fun returnSelectedTags() {
        val selectedTags = getSelectedTags().asSequence()
            .filter { chip ->
                chip.isChecked
            }.map { chip ->
                chip.text.toString()
            }.toList()
        requireActivity().supportFragmentManager.setFragmentResult(
            "tags_selected",
            bundleOf(
                "tags" to ArrayList(selectedTags)
            )
        )
    }

    private fun createChip(text: String) =
        Chip(requireContext(), null).apply {
            this.text = text
            isCheckable = true
            // Checked state is shown by the chip's colours, not by an icon.
            checkedIcon = null
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            chipBackgroundColor = ContextCompat.getColorStateList(this.context, R.color.bg_ter)

            // Colours follow the checked state; in search mode each toggle returns the selection.
            setOnCheckedChangeListener(CheckedChangeHandler(this@TagPickDialog, this, 1))

            if (!searchMode) {
                setOnLongClickListener {
                    //long click on the tag chip to open edit / delete dialog
                    val tagName = text.toString()
                    // Deleting removes the chip at once, then the saved name, then launches the
                    // removal from all items in lifecycleScope, so that work is cancelled if the
                    // fragment is destroyed first.
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(tagName)
                        .setPositiveButton(R.string.delete) { _, _ ->
                            //remove tag chip
                            binding?.tagBox?.removeView(it)
                            prefTags.delete(tagName)
                            lifecycleScope.launch { tagStore.removeTagsFromAll(arrayListOf(tagName)) }
                        }
                        .show()
                    // Consuming the long click keeps it from also counting as a click that toggles
                    // the chip.
                    true
                }
            }
        }

    /**
     * Despite the name, returns every tag chip, checked or not, in display order; callers filter
     * on isChecked.
     */
    fun getSelectedTags(): ArrayList<Chip> {
        binding!!.tagBox.let { box ->
            return box.children.filterIsInstance<Chip>().toCollection(ArrayList()).apply {
                if (!searchMode) { //drop the add button chip
                    // In edit mode index 0 is the add chip, which nothing removes, so the list is
                    // never empty when removeFirst runs.
                    removeFirst()
                }
            }
        }
    }

    private fun addTagChip(text: String, afterAddChip: Boolean = false): Chip {
        val chip = if (afterAddChip) {
            binding!!.tagBox.let { box ->
                createChip(text).apply {
                    //add right after the add chip
                    var index = box.indexOfChild(box.getChildAt(0))
                    if (index == -1) throw IllegalStateException("Value passed in beforeChild is not a child of the ViewGroup!")
                    box.addView(this, ++index, ViewGroup.LayoutParams(-2, -2))
                }
            }
        } else {
            binding!!.tagBox.let { box ->
                createChip(text).apply {
                    box.addView(this, ViewGroup.LayoutParams(-2, -2))
                }
            }
        }

        // Set after the checked-change listener is attached, so a chip that starts checked
        // triggers it; search mode starts every chip unchecked.
        chip.isChecked = if (!searchMode) {
            oldSelectedTags.contains(text)
        } else false

        return chip
    }


    companion object {
        /**
         * The setters write both values into the argument bundle before the fragment is shown, so
         * they survive recreation.
         */
        fun newInstance(searchMode: Boolean, oldSelectedTags: ArrayList<String>): TagPickDialog =
            TagPickDialog().also {
                it.searchMode = searchMode
                it.oldSelectedTags = oldSelectedTags
            }
    }
}
