package app.gallery.delete

/**
 * What DeleteFolderDialog asks app.transfer's scanFolders/deleteFolders to do. The one-letter
 * field names are those its readers use: a = the folder is hidden (files are deleted one by one
 * instead of through the media deleter), b = move the media to the trash, c = the
 * BaseGalleryActivity, d = the folder path.
 */
class FolderDeleteRequest(@JvmField val kind: Int) {
    @JvmField var a: Boolean = false
    @JvmField var b: Boolean = false
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}
