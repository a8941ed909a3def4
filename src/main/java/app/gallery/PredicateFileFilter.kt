/*
 * Adapts a Kotlin (File) -> Boolean lambda to java.io.FileFilter by delegating accept.
 */
package app.gallery

import java.io.File
import java.io.FileFilter

class PredicateFileFilter(val predicate: (File) -> Boolean) : FileFilter {
    override fun accept(file: File): Boolean = predicate.invoke(file)
}
