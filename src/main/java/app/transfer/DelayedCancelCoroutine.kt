/*
 * Waits 500 ms and then cancels the scope passed in, ending that scope's job and its children.
 */
package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class DelayedCancelCoroutine : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {

    delay(500L)

    scope.cancel()
  }

}
