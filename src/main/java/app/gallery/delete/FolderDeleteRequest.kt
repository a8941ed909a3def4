package app.gallery.delete

/**
 * What DeleteFolderDialog asks app.transfer's scanFolders/deleteFolders to do: isHidden = the
 * folder is hidden (files are deleted one by one instead of through the media deleter),
 * moveToTrash = move the media to the trash, activity = the BaseGalleryActivity, folderPath = the
 * folder path.
 */
class FolderDeleteRequest(@JvmField val kind: Int) {
    @JvmField var isHidden: Boolean = false
    @JvmField var moveToTrash: Boolean = false
    @JvmField var activity: Any? = null
    @JvmField var folderPath: Any? = null
}
