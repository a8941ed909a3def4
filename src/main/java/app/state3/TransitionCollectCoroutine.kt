package app.state3

import kotlinx.coroutines.CoroutineScope

/**
 * Forwards every repository update to action, including the one replayed value.
 */
class TransitionCollectCoroutine(
    private val repository: MediaRepository,
    private val action: (CoroutineScope, Any) -> Unit,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Never returns: the shared flow keeps collecting until the scope is cancelled
        repository.updates.collect { value -> action(scope, value) }
    }
}
