/*
 * Runs the suspending block and sends its value to the owner's success callback or its exception
 * to notifyFailure.
 */
package tasks

suspend fun runTaskCoroutine(owner: TaskCallbacks, block: suspend () -> Any?) {
    val value = runCatching { block.invoke() }
    if (value.isSuccess) {
        owner.successCallback?.invoke(value.getOrNull())
    }
    value.exceptionOrNull()?.let {
        owner.notifyFailure(it)
    }
}
