package app.gallery2

suspend fun saveTags(dialog: TagPickDialog, tags: List<String>) {
    // prefTags grows before the media cache update runs.
    dialog.prefTags.addAll(tags)
    dialog.tagsMediaCache.update(dialog.newTags)
}
