/*
 * Invokes the host's reloadAction if set; when it is null, nothing happens.
 */
package app.gallery

suspend fun reloadJob(host: TaskQueueViewModel) {
    host.reloadAction?.invoke()
}
