/*
 * Supplies the DAO of the open-image cache database, building the Room database once and sharing
 * it through a static MediaCacheDB field.
 */
package app.media.cache

import androidx.room.Room
import renmero.repo.room.MediaCacheDB
import com.easy.apps.garbebex.App

class ImageDatabaseProvider(val appContext: App) : MediaListCache() {
    override fun getDao(): MediaDao {
        val db = MediaCacheDB.openImageDb ?: synchronized(MediaCacheDB::class.java) {
            // The second null test inside the lock stops two racing first calls from building two
            // databases; a version change without a migration drops its tables.
            if (MediaCacheDB.openImageDb == null) MediaCacheDB.openImageDb = Room.databaseBuilder(appContext, MediaCacheDB::class.java, "db_open_image.db")
                .fallbackToDestructiveMigration(true)
                .enableMultiInstanceInvalidation()
                .build()
            MediaCacheDB.openImageDb!!
        }
        return db.getMd5Dao()
    }
}
