// Stand-in for the RuStore SDK core tasks (ru.rustore.sdk:core, ru.rustore.sdk.core.tasks), not
// served by the registries. A Task is completed once with a result or an error; listeners run on
// the main thread, also when added after completion.
package ru.rustore.sdk.core.tasks

import android.os.Handler
import android.os.Looper

/**
 * Stubbed completion task: complete records a result or error under a lock, throws if called
 * twice, and posts waiting success or failure listeners to the main looper; listeners added later
 * are posted with the stored outcome, and Task.of runs its work synchronously.
 */
fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(throwable: Throwable)
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T> internal constructor() {
    private val lock = Any()
    private var done = false
    private var result: T? = null
    private var error: Throwable? = null
    private val successListeners = mutableListOf<OnSuccessListener<in T>>()
    private val failureListeners = mutableListOf<OnFailureListener>()

    val isCompleted: Boolean get() = synchronized(lock) { done }

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        synchronized(lock) {
            if (!done) { successListeners += listener; return this }
        }
        if (error == null) post { @Suppress("UNCHECKED_CAST") listener.onSuccess(result as T) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        synchronized(lock) {
            if (!done) { failureListeners += listener; return this }
        }
        error?.let { e -> post { listener.onFailure(e) } }
        return this
    }

    internal fun complete(value: T?, throwable: Throwable?) {
        val successes: List<OnSuccessListener<in T>>
        val failures: List<OnFailureListener>
        synchronized(lock) {
            check(!done) { "Task is already completed" }
            done = true
            result = value
            error = throwable
            successes = successListeners.toList()
            failures = failureListeners.toList()
            successListeners.clear()
            failureListeners.clear()
        }
        post {
            if (throwable == null) {
                @Suppress("UNCHECKED_CAST")
                successes.forEach { it.onSuccess(value as T) }
            } else {
                failures.forEach { it.onFailure(throwable) }
            }
        }
    }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        /** Runs work now and returns a task completed with its value or its exception. */
        internal fun <T> of(work: () -> T): Task<T> {
            val task = Task<T>()
            val value = try {
                work()
            } catch (e: Throwable) {
                task.complete(null, e)
                return task
            }
            task.complete(value, null)
            return task
        }
    }
}
