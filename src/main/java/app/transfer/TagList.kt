/*
 * Wraps tag media records; toString serializes the whole object to JSON through Gson.
 */
package app.transfer

import app.gallery.GsonProvider
import renmero.items.TagMediaData

data class TagList(val tags: List<TagMediaData>) {

    override fun toString(): String {
        return GsonProvider.gson.toJson(this)
    }
}
