/*
 * Keeps an ordered list of tag strings in the default shared preferences. Each change reads the
 * list, edits it and assigns it back to tagList, which stores it again.
 */
package renmero.prefs

import android.content.Context
import androidx.preference.PreferenceManager
import com.easy.apps.garbebex.R

class PrefTags(context: Context) {

    private val pref = PreferenceManager.getDefaultSharedPreferences(context)

    // Stored as a JSON list; falls back to the initial tags from resources.
    private var tagList by pref.listDelegate<String>(
        "tags_set",
        context.resources.getStringArray(R.array.initial_tags).toMutableList()
    )

    /**
     * Moves an existing tag to the front instead of duplicating it: for [a, b, c], add("c") gives
     * [c, a, b].
     */
    fun add(tag: String) {
        tagList.apply {
            remove(tag)
            add(0, tag)
        }.let { tagList = it }
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    fun addAll(tags: Collection<String>) {
        tagList = tags.toMutableList()
    }

    fun clear() {
        tagList = mutableListOf()
    }

    fun getAll(): List<String> = tagList

    fun delete(tag: String) {
        tagList.apply {
            remove(tag)
        }.let { tagList = it }
    }

}
