/*
 * A PrefMediaCache whose entries are stored under the name "copy_move_medias".
 */
package renmero.repo.pref_media_cache

import android.content.Context

class PrefCopyMoveMediaCache(context: Context):
    PrefMediaCache(context, "copy_move_medias")
