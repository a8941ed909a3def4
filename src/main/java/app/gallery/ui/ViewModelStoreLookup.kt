/*
 * Serves as a provider lambda. Even kinds 0 to 10 return the owner's ViewModelStore. Any other
 * kind returns its default creation extras, or CreationExtras.Empty without a default factory.
 */
package app.gallery.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the view model store or the creation extras of a lazily resolved owner.
 */
internal class ViewModelStoreLookup(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any {
    override operator fun invoke(): Any {
        return when (kind) {
            0, 2, 4, 6, 8, 10 -> lazyOwner.value.viewModelStore
            else -> {
                // Reading value resolves the owner on the first call.
                val owner = lazyOwner.value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }}
