/*
 * Runs one batch step for a MediaCacheDao, chosen by opcode: 0 deletes the items on the given
 * connection, 1 inserts them and returns Unit, and any other opcode passes owner, items and the
 * argument, cast to a continuation, on to another routine.
 */
package app.media.cache

import androidx.sqlite.SQLiteConnection
import renmero.items.Media
import kotlin.coroutines.Continuation

class MediaBatchOperation(val owner: MediaCacheDao, val items: Collection<Media?>?, val opcode: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (opcode) {
            0 -> {
                val db = arg as SQLiteConnection
                // deletes each non-null item by path and sums the changed rows
                return owner.deleteAdapter.handleMultiple(db, items)
            }

            1 -> {
                val db = arg as SQLiteConnection
                owner.insertAdapter.insert(db, items)
                return Unit
            }

            else -> return androidx.appcompat.app.a_2.C(owner, items, arg as Continuation<Any?>)
        }
    }
}
