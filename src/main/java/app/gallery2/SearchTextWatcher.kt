/*
 * Reacts to edits in two hosts chosen by mode: with 0 the typed text becomes the folder dialog's
 * search, pushed to every pager page and reflected in the back icon; with any other mode the
 * fragment is an ImageEditFragment and the text is copied live into its current text overlay. Each
 * mode uses only one callback, afterTextChanged for 0 and onTextChanged otherwise.
 */
package app.gallery2

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogFolderIncludeExcludeBinding
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import editor.ImageEditFragment
import app.gallery.ui.FolderSelectionFragment

class SearchTextWatcher(
    private val fragment: Fragment,
    private val binding: ViewBinding,
    private val mode: Int,
) : TextWatcher {

    override fun afterTextChanged(editable: android.text.Editable?) {
        when (mode) {
            0 -> { // FolderSelectionDialog
                val query = editable?.toString() ?: ""
                val dialog = fragment as FolderSelectionDialog
                // The raw text is kept on the dialog, where BackKeyListener checks it; each page
                // gets it lowercased, so typing Cam stores Cam here and cam on the pages.
                dialog.searchQuery = query
                val adapter = dialog.adapter
                val count = adapter.items.size
                for (i in 0 until count) {
                    // pages are tagged "f" + position
                    val tag = "f$i"
                    val frag = adapter.fragmentManager.findFragmentByTag(tag)
                    val selFrag = frag as? FolderSelectionFragment
                    // Pages the pager has not created yet are not found and are skipped.
                    if (selFrag != null) {
                        selFrag.searchQuery = query.lowercase()
                        // The page's tree keeps only the folders matching the text.
                        selFrag.treeView?.filter(selFrag.searchQuery)
                    }
                }
                val parentParent = (binding as DialogFolderIncludeExcludeBinding).`back`
                val clear = dialog.searchQuery.isNotBlank()
                // The icon shows clear while a search is active, matching back clearing the search
                // before it closes the dialog.
                val iconRes = if (clear) R.drawable.ic_clear else R.drawable.ic_home_back
                parentParent.setImageResource(iconRes)
            }
            else -> {}
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    private fun onBeforeChange(i: Int, i1: Int, i2: Int, sequence: CharSequence) {}
    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        when (mode) {
            0 -> {}
            else -> { // ImageEditFragment
                val imageEdit = fragment as ImageEditFragment
                // The text goes to the most recently activated overlay.
                val editable3 = imageEdit.findOverlay()
                // With no overlay or null text nothing changes.
                if (editable3 == null || sequence == null) return
                val fragmentBinding = binding as FragmentEditAddTextBinding
                val text = sequence.toString()
                editable3.text = text
                fragmentBinding.clearText.visibility = if (text.isNotBlank()) 0 else 8
                editable3.invalidate()
            }
        }
    }
    private fun onChangeCount(i: Int, i1: Int, i2: Int, sequence: CharSequence) {}
    private fun onChangeFinished(i: Int, i1: Int, i2: Int, sequence: CharSequence) {}
    private fun onEditableChanged(editable: android.text.Editable) {}
}
