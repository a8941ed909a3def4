/*
 * Removes each /.nomedia occurrence from the absolute path, returning a new File.
 */
package app.clusters

import java.io.File

object NoMediaPathMapper : (File) -> File {
    override operator fun invoke(_f: File): File {
        return File(_f.absolutePath.replace("/.nomedia", ""))
    }
}
