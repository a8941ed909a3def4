/*
 * Writes each entry of an imported map into the default SharedPreferences, choosing the put method
 * from the value's runtime type. The files_tags_map entry is not stored as a preference; it is
 * parsed as JSON into a TagList, and each of its tags goes into the activity's tag cache. Failing
 * entries are skipped, and the edits are applied once at the end.
 */
package app.transfer

import androidx.preference.PreferenceManager
import app.gallery.GsonProvider
import app.gallery.ui2.BaseGalleryActivity

// ================= Import Utility =================
suspend fun importPreferences(
  context: BaseGalleryActivity,
  map: Map<String, Any?>
) {

  val pref = PreferenceManager.getDefaultSharedPreferences(context)
  val editor = pref!!.edit()

  for ((key, value) in map) {

    try {

      // A null value, a Double or any other unlisted type matches no branch and is dropped.
      if (value is Set<*>) {
        editor.putStringSet(key, value as MutableSet<String?>?)
      } else if (value is Boolean) {
        editor.putBoolean(key, value)
      } else if (value is Float) {
        editor.putFloat(key, value)
      } else if (value is Int) {
        editor.putInt(key, value)
      } else if (value is Long) {
        editor.putLong(key, value)
      } else if (value is String) {

        if (key == "files_tags_map") {

          val tagList =
            try {
              GsonProvider.gson.fromJson(
                value,
                TagList::class.java
              )
            } catch (e: Exception) {
              e.printStackTrace()
              null
            } ?: TagList(emptyList())


          for (tag in tagList.tags) {
            context.tagsMediaCache.cacheTags(tag)
          }
        } else {
          editor.putString(key, value as String?)
        }
      }
    } catch (e: Exception) {
      // an entry that cannot be imported is skipped
    }
  }
  // All puts from the loop are written together here.
  editor.apply()
}
