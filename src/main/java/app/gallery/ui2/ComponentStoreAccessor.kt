/*
 * Supplies an activity's view model factory (index 0), store (1) or creation extras (any other
 * index) when invoked.
 */
package app.gallery.ui2

import androidx.activity.ComponentActivity

class ComponentStoreAccessor(
    private val owner: ComponentActivity,
    private val index: Int
) : () -> Any? {
    override fun invoke() = when (index) {
        0 -> owner.defaultViewModelProviderFactory
        1 -> owner.viewModelStore
        else -> owner.defaultViewModelCreationExtras
    }
}
