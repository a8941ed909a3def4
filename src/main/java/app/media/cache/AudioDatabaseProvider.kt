/*
 * Supplies the DAO of the open-audio cache database, building the Room database once and sharing
 * it through a static MediaCacheDB field.
 */
package app.media.cache

import androidx.room.Room
import renmero.repo.room.MediaCacheDB
import com.easy.apps.garbebex.App

class AudioDatabaseProvider(val appContext: App) : MediaListCache() {
    override fun getDao(): MediaDao {
        val db = MediaCacheDB.openAudioDb ?: synchronized(MediaCacheDB::class.java) {
            // The second null test inside the lock stops two racing first calls from building two
            // databases; a version change without a migration drops its tables.
            if (MediaCacheDB.openAudioDb == null) MediaCacheDB.openAudioDb = Room.databaseBuilder(appContext, MediaCacheDB::class.java, "db_open_audio.db")
                .fallbackToDestructiveMigration(true)
                .enableMultiInstanceInvalidation()
                .build()
            MediaCacheDB.openAudioDb!!
        }
        return db.getMd5Dao()
    }
}
