/*
 * Media list cache kept by PrefMediaCache under "deleted_medias", adding no behaviour.
 */
package renmero.repo.pref_media_cache

import android.content.Context

class PrefDeletedMediaCache(context: Context) : PrefMediaCache(context, "deleted_medias")
