/*
 * Creates temporary directories and files with java.nio Files, using the system default
 * temporary-file location when no directory is given.
 */
package app.files

import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.attribute.FileAttribute

abstract class TempFileUtils {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createTempDirectory(directory: Path?, prefix: String?, vararg attributes: FileAttribute<*>): Path {
            // A null directory switches to the overload without a location, and any IOException
            // from Files propagates to the caller.
            return if (directory != null) Files.createTempDirectory(directory, prefix, *attributes) else Files.createTempDirectory(prefix, *attributes)
        }

        // Temp files always use the "temp" prefix; only the suffix is chosen by the caller.
        @JvmStatic
        @Throws(IOException::class)
        fun createTempFile(directory: Path?, suffix: String?, vararg attributes: FileAttribute<*>): Path {
            // With a null suffix Files appends ".tmp", so names look like temp followed by random
            // digits and ".tmp".
            return if (directory != null) Files.createTempFile(directory, "temp", suffix, *attributes) else Files.createTempFile("temp", suffix, *attributes)
        }
    }
}
