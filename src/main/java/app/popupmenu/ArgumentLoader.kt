/*
 * Reads the fragment's arguments when invoked: id 0 returns the "title" string, and any other id
 * decodes the "items" JSON string into a list of MenuItem.
 */
package app.popupmenu

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ArgumentLoader(private val fragment: PopupMenuFragment, val id: Int): () -> Any? {
    override fun invoke(): Any? =
        when(id){0 -> {
            fragment.requireArguments().getString("title")
        }
        else-> {fragment.requireArguments().getString("items")!!.let {
            Json.decodeFromString(
                ListSerializer(MenuItem.serializer()),
                it
            )
        }
        }
    }

}
