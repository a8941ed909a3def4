package app.folders

/**
 * publish runs after prepare, so it sees the prepared state.
 */
suspend fun FolderLoadCoroutine2(source: FolderRepository) {
    source.prepare()

    source.publish()
}
