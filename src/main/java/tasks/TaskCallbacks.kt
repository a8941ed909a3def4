/*
 * Holds a task's success and failure callbacks; notifyFailure does nothing while none is set.
 */
package tasks

import app.inject.VideoCallbackAdapter

class TaskCallbacks {
    var successCallback: VideoCallbackAdapter? = null
    var failureCallback: VideoCallbackAdapter? = null

    fun notifyFailure(error: Throwable) {
        failureCallback?.invoke(error)
    }
}
