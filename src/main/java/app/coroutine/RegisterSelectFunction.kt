/*
 * Registers a select on a StatefulJob. While the job's state is PendingSelectState it keeps
 * calling tryRegister. If the state is not pending, the handle's result is set to Unit at once;
 * otherwise a SelectCompletionHandler is attached and its handle is stored on the select handle.
 */
package app.coroutine

import app.select.SelectHandle
import app.select.SelectHandleImpl

object RegisterSelectFunction :
    Function3<StatefulJob, SelectHandle, Any?, Unit> {
    override fun invoke(
        p1: StatefulJob,
        p2: SelectHandle,
        p3: Any?,
    ) {
        var started: Boolean
        // Rereads the state on each pass. A negative tryRegister result means this state could not
        // be registered, so the loop tries again.
        while (true) {
            val state = StatefulJob.stateUpdater.get(p1)
            if (state !is PendingSelectState) {
                started = false
                break
            }
            if (p1.tryRegister(state) >= 0) {
                started = true
                break
            }
        }
        if (!started) {
            // Already finished: the select can complete right away
            (p2 as SelectHandleImpl).result = Unit
        } else {
            val handle = invokeOnCompletion(p1, true, SelectCompletionHandler(p1, p2, 1))
            (p2 as SelectHandleImpl).handle = handle
        }
    }
}
