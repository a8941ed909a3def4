/*
 * Indexes the collection's Folder items by path and skips other items; on a duplicate path the
 * later folder wins.
 */
package app.gallery

import renmero.items.Folder

fun Collection<Any>.mapByPath(): HashMap<String, Folder> =
    hashMapOf<String, Folder>().also { result ->
        forEach { item ->
            if (item is Folder) {
                result[item.path] = item
            }
        }
    }
