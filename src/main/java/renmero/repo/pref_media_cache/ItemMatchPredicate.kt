package renmero.repo.pref_media_cache

import renmero.items.Folder
import renmero.items.Item
import renmero.items.Media

// kind selects how an item is matched against the captured value.
class ItemMatchPredicate(
    val media: Media,
    val kind: Int,
) : (Any) -> Boolean {
    override fun invoke(obj: Any): Boolean {
        val item = obj as Item
        // Kinds other than 0, 1 and 2 fall through to plain equality with the captured value.
        when(kind) {
            0 -> {
                // Kind 0 casts without checking, so a non-Media item throws ClassCastException.
                return (item as Media).path.equals(media.path, ignoreCase = true)
            }
            1 -> {
                if (item is Media) {
                    // The path comparison ignores case; items that are not Media never match.
                    return item.path.equals(media.path, true)
                }
                return false
            }
            2 -> {
                if (item is Folder) {
                    // For this kind the captured value holds a Folder.
                    return item.path.equals((media as Any as Folder).path, true)
                }
                return false
            }
        }

        return item == media
    }
}
