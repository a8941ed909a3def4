package app.clusters

import app.files.isMediaFile
import java.io.File

class MediaFileFilter : (File) -> Boolean {
    override fun invoke(_f: File): Boolean {
        return _f.isMediaFile()
    }
    companion object {
        /**
         * One shared instance is reused for every folder listing.
         */
        val instance = MediaFileFilter()
    }
}
