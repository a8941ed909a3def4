package app.transfer

import app.gallery.GsonProvider

data class TagList(val tags: List<String>) {

    /**
     * Serializes through Gson, so the output is JSON, not the data-class default.
     */
    override fun toString(): String {
        return GsonProvider.gson.toJson(this)
    }
}
