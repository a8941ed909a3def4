/*
 * Returns the third argument as is, unless it is a FailedResult, whose cause is thrown instead.
 */
package app.coroutine

object OnAwaitProcessFunction :
    Function3<StatefulJob, Any?, Any?, Any?> {
    override fun invoke(p1: StatefulJob, p2: Any?, p3: Any?): Any? {
        val failure = p3 as? FailedResult ?: return p3
        throw failure.cause
    }
}
