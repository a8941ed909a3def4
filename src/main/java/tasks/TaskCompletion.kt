/*
 * Links a task's outcome to listeners: construction installs adapters into the given TaskCallbacks
 * that name this object's setTaskResult overloads for values and for throwables, and addListener
 * posts any already stored value or error to the main thread before keeping the listener pair.
 */
package tasks

import android.os.Handler
import app.inject.VideoCallbackAdapter
import kotlin.jvm.internal.Lambda
import app.gallery.ui.TaskRunnable

internal class TaskCompletion(
    callbacks: TaskCallbacks,
    block: () -> Any?
) {
    /**
     * Volatile so a result written on any thread is seen by later reads in addListener.
     */
    @Volatile
    var result: Result<Any?>? = null
    private val resultHandler = block as Lambda<*>
    private val pendingCallbacks = ArrayList<CallbackPair>()

    init {
        callbacks.successCallback = VideoCallbackAdapter(
            1, this, TaskCompletion::class.java, "setTaskResult",
            "setTaskResult(Ljava/lang/Object;)V", 0, 25
        )
        callbacks.failureCallback = VideoCallbackAdapter(
            1, this, TaskCompletion::class.java, "setTaskResult",
            "setTaskResult(Ljava/lang/Throwable;)V", 0, 26
        )
    }

    @Synchronized
    fun addListener(successListener: OverlayClickListener?, failureListener: BrushType?) {
        val current = this.result
        val value: Any? = current?.getOrNull()
        val error: Throwable? = current?.exceptionOrNull()

        // A success whose value is null is not posted here, so a task ending with null notifies no
        // success listener at this point.
        if (value != null && successListener != null) {
            postToMainThread { successListener.onSuccess(value) }
        }
        if (error != null && failureListener != null) {
            postToMainThread { failureListener.onFailure(error) }
        }

        // The pair is kept even when it was just notified or when both listeners are null.
        this.pendingCallbacks.add(CallbackPair(successListener, failureListener))
    }

    companion object {
        fun postToMainThread(block: () -> Unit) {
            // The cast fails if the main handler value is not a Handler.
            val handler = TaskThreads.mainHandler.value as Handler
            handler.post(TaskRunnable(block))
        }
    }
}
