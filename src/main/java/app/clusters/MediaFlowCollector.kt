/*
 * Forwards each event collected from the folder store into the given flow's emit.
 */
package app.clusters

class MediaFlowCollector(
    private val source: FolderStore,
    private val flow: dq.w0_2<MediaEvent>
) {
    suspend fun collectFlow() = source.events.collect { flow.emit(it) }
}
