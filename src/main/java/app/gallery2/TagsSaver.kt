package app.gallery2

suspend fun saveTags(dialog: TagPickDialog, tags: List<String>) {
    // The chosen tags and the tags typed in this dialog are kept in prefTags.
    dialog.prefTags.addAll(tags)
    dialog.prefTags.addAll(dialog.newTags)
}
