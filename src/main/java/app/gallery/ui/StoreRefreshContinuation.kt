/*
 * Creates a view model from the store and calls its refresh as a coroutine that suspends until
 * refresh completes. The label field records whether the call is starting at 0 or resuming at 1.
 */
package app.gallery.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class StoreRefreshContinuation(
    val store: MediaStoreOwner,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    /**
     * The value argument is ignored, since this lambda keeps no scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = StoreRefreshContinuation(store, completion)
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as aq.b0_2, p2 as Continuation<*>) as StoreRefreshContinuation).invokeSuspend(Unit)
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                be.b_2.t(result)
                val vm = store.createViewModel()
                // The label is set before refresh so that a resume enters branch 1 and creates no
                // second view model.
                label = 1
                if (vm.refresh(this) == suspended) return suspended
            }
            1 -> be.b_2.t(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
