/*
 * Reads a serialized map of preferences from a content Uri and passes it to importPreferences.
 * Deserialization uses an ObjectInputStream whose resolveClass accepts only the class names in
 * importableClasses, so any other class in the stream throws InvalidClassException. The coroutine
 * returns Unit on success, and null after printing the stack trace of any exception.
 */
package app.transfer

import android.net.Uri
import app.gallery.ui2.BaseGalleryActivity
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import kotlinx.coroutines.CoroutineScope

/**
 * Names are matched exactly against ObjectStreamClass.name, so a subclass or any collection type
 * not listed here is rejected.
 */
private val importableClasses = setOf(
  "java.util.HashMap",
  "java.util.LinkedHashMap",
  "java.util.HashSet",
  "java.util.LinkedHashSet",
  "java.lang.String",
  "java.lang.Number",
  "java.lang.Boolean",
  "java.lang.Integer",
  "java.lang.Long",
  "java.lang.Float",
  "java.lang.Double"
)

private fun prefsInputStream(input: InputStream?): ObjectInputStream =
  object : ObjectInputStream(input) {
    override fun resolveClass(desc: ObjectStreamClass): Class<*> {
      if (desc.name !in importableClasses) {
        throw InvalidClassException(desc.name, "Unexpected class in preferences file")
      }
      return super.resolveClass(desc)
    }
  }

internal class PrefsImportCoroutine(
  private val context: BaseGalleryActivity,
  private val uri: Uri
) : suspend (CoroutineScope) -> Unit? {

  override suspend fun invoke(scope: CoroutineScope): Unit? {

    return try {
      // openInputStream may return null, and the ObjectInputStream constructor then throws; the
      // catch below turns that into a null result.
      prefsInputStream(context.contentResolver.openInputStream(uri))
        .use { stream ->

          @Suppress("UNCHECKED_CAST")
          val map: Map<String, Any> = stream.readObject() as Map<String, Any>
          importPreferences(context, map)

        }
      Unit

    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

}
