/*
 * Shows the tag picker dialog with the given tags preselected and routes the picked tags to the
 * callback.
 */
package app.gallery.ui2

import app.garbebex.core.DelegatingHandler
import app.gallery2.TagPickDialog

class TagPickerCoroutine(val owner : BaseGalleryActivity, val tags : HashSet<String>, val multiSelect : Boolean, val callback: (List<String>) -> Unit){

    suspend operator fun invoke(){

        val fragment = TagPickDialog()
        // A HashSet has no defined order, so the preselected list can come in any order.
        val tagList = tags.toList()
        fragment.searchMode = multiSelect
        fragment.oldSelectedTags = ArrayList(tagList)

        val manager = owner.supportFragmentManager

        fragment.show(manager, "tag_picker")

        // Clearing first keeps a stored result from an earlier pick from reaching the new listener
        // at once.
        manager.clearFragmentResult("tags_selected")
        // The listener is bound to the owner's lifecycle, so it is removed when the owner is
        // destroyed.
        manager.setFragmentResultListener(
            "tags_selected",
            owner,
            DelegatingHandler(
                20,
                callback
            )
        )

    }

}
