/*
 * Runs a search action mode whose custom view holds a text field and a tags button. Each text
 * change sends a new TextFilter through the controller's searchDebouncer, and ending the mode
 * resets the filter to NoFilter. onCreateActionMode stores the field and the mode on the
 * controller, and onDestroyActionMode sets both back to null, so the controller holds them only
 * while the mode is open.
 */
package app.media

import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.ActionMode
import com.easy.apps.garbebex.databinding.SearchLayoutBinding
import app.filter.TextFilter

/**
 * The search action mode: a text field in the action bar whose text filters the lists (through
 * [SearchController.setItemFilter], debounced 200 ms), and a tags button; closing it clears the filter.
 */
class SearchActionCallback(private val controller: SearchController) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // search_layout: the text field and the tags button (ClickDispatcher kind 15, tag filter)
        val layout = SearchLayoutBinding.inflate(controller.activity.layoutInflater)
        layout.tags.setOnClickListener(app.inject.ClickDispatcher(controller, 15, layout.searchEditText))
        val field = layout.searchEditText.apply {
            setHint(controller.searchHintRes)
            isSingleLine = true
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // A null Editable is read as empty text, and the filter goes through the debouncer
                // rather than being set directly.
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    controller.searchDebouncer.launchThrottled { controller.setItemFilter(TextFilter(text)) }
                }
            })
        }
        controller.searchField = field
        controller.actionMode = mode
        mode.customView = layout.root
        // The field takes focus before showSoftInput so the keyboard attaches to it.
        field.requestFocus()
        (controller.activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
        // Returning true starts the action mode; false would cancel it.
        return true
    }

    /**
     * Nothing in the menu changes, so false reports no update.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        controller.setItemFilter(NoFilter)
        controller.searchField = null
        controller.actionMode = null
    }
}
