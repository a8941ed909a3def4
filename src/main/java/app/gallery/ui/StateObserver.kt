/*
 * Loads the selection model with a search-match coroutine, then sets its listener. Both steps do
 * nothing while the model is null.
 */
package app.gallery.ui

import kotlinx.coroutines.CoroutineScope

class StateObserver(private val owner: FolderSelectionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.selectionModel?.load(SearchMatchCoroutine(owner))
        owner.selectionModel?.listener = androidx.lifecycle.e1_2(14, owner)
    }
}
