/*
 * Holds the purchase screen's availability state. On creation it reads the application id from
 * saved state, builds a repository and starts a coroutine. That coroutine marks the state Loading,
 * queries availability off the main thread, then publishes the result. Both LiveData properties
 * refer to the same object.
 */
package app.purchase

import app.adapters.ColorMatrixUtils
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.LoadParams
import functions.ContextFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseViewModel(
  app: Application,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {
  public val repository: LoadParams
  public val availabilityState: MutableLiveData<PurchaseState>
  public val availabilityStateFlow: MutableLiveData<PurchaseState>

  init {
    // Throws IllegalArgumentException when the key is absent, so callers must put the id into
    // saved state.
    val applicationId = requireNotNull(savedStateHandle.get<String>("APPLICATION_ID_KEY"))
    repository = LoadParams(ColorMatrixUtils(), ContextFunction(app, 6), app, applicationId)
    availabilityState = MutableLiveData<PurchaseState>(Loading)
    availabilityStateFlow = availabilityState
    viewModelScope.launch {
      availabilityState.value = Loading
      val availability = withContext(Dispatchers.IO) {
        repository.getPurchaseAvailability()
      }
      // Runs back on viewModelScope's main dispatcher, so setting value directly is allowed here.
      availabilityState.value = PurchaseAvailability(availability)
    }
  }
}
