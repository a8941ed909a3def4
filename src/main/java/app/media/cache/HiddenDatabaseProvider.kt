/*
 * Provides the hidden-media cache database, shared through a static MediaCacheDB field, and moves
 * a cached entry to a new path.
 */
package app.media.cache

import androidx.room.Room
import renmero.repo.room.MediaCacheDB
import com.easy.apps.garbebex.App

class HiddenDatabaseProvider(val appContext: App) : MediaListCache() {
    override fun getDao(): MediaDao {
        // The second null test inside the lock stops two racing first calls from building separate
        // databases.
        val db = MediaCacheDB.hiddenDb ?: synchronized(MediaCacheDB::class.java) {
            if (MediaCacheDB.hiddenDb == null) MediaCacheDB.hiddenDb = Room.databaseBuilder(appContext, MediaCacheDB::class.java, "db_hidden.db")
                .fallbackToDestructiveMigration(true)
                .enableMultiInstanceInvalidation()
                .build()
            MediaCacheDB.hiddenDb!!
        }
        return db.getMd5Dao()
    }

    suspend fun moveMedia(fromPath: String, toPath: String) {
        val dao = getDao()
        val media = dao.findByPath(fromPath) ?: return

        val newMedia = media.copy(path = toPath)

        // Hidden entries go through saveMedia and others through insertMedia; both receive the
        // copy that carries the new path.
        if (newMedia.isHidden()) {
            getDao().saveMedia(newMedia)
        } else {
            getDao().insertMedia(newMedia)
        }

        app.clusters.HiddenFolderRepo.instance
            ?.applyUpdate { }
    }
}
