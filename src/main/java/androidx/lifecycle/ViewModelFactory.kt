/*
 * Factory that ignores the requested class and extras and always returns a new
 * SavedStateHandlesVM, cast unchecked to T.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return SavedStateHandlesVM() as T
    }
}
