package app.folders

import kotlinx.coroutines.CoroutineScope

class FlowCollectorCoroutine(private val owner: FoldersModel) {
    /**
     * Never returns normally; collecting a StateFlow suspends until the scope is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        owner.foldersOrganizer.stateFlow.collect(dq.v_2(owner,
            13,
            scope))
}
