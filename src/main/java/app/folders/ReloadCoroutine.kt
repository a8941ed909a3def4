package app.folders


suspend fun TrashMediaViewModel.reloadCoroutine() {
    // Suspends while the trash flow emits; cancelling the calling coroutine ends collection.
    trashMediaSource.dataFlow.collect { cache ->
        // Each new trash state is kept and shown with every type.
        folder = cache
        filterByTypes(hashSetOf())
    }
}
