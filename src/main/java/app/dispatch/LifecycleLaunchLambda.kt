/*
 * Runs viewModelCollectLambda while the owner is STARTED, cancelling it below STARTED and
 * restarting on return.
 */
package app.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun lifecycleLaunchLambda(owner:PaymentFragment){
    owner.repeatOnLifecycle(Lifecycle.State.STARTED){
        viewModelCollectLambda(owner)
  }
}
