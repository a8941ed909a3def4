/*
 * Caches a hash per media path in a Room database. The database is built lazily and shared through
 * MediaCacheMD5DB.instance. findOrComputeMd5 returns a stored row when one exists. Otherwise it
 * calls computeMd5, which hashes the file, stores the result, and returns it. loadAllHashes runs a
 * map loader on the IO dispatcher.
 */
package app.media.cache

import android.net.Uri
import androidx.room.Room
import app.gallery.computeFileHash
import app.gallery.computeUriHash
import app.fileops.MediaPathResolver
import renmero.items.MD5
import renmero.repo.room.MediaCacheMD5DB
import com.easy.apps.garbebex.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

class Md5Repository(val app: App) {
    val dao: Md5Dao
    val mutex = Mutex()

    init {
        // Builds the database only once and reuses it for later repositories. Schema changes drop
        // the old data.
        if (MediaCacheMD5DB.instance == null) {
            MediaCacheMD5DB.instance = Room.databaseBuilder(
                app, MediaCacheMD5DB::class.java, "Database_md5.db"
            ).fallbackToDestructiveMigration()
                .build()
        }
        dao = MediaCacheMD5DB.instance!!.getMd5Dao()
    }

    suspend fun loadAllHashes(): Any? {
        return withContext(Dispatchers.IO) { Md5MapLoader(this@Md5Repository).invoke(this) }
    }

    suspend fun computeMd5(path: String): MD5 {
        val uri: Uri? = MediaPathResolver.getUri(app, path)

        // Content-URI hashing comes first. A null URI makes requireNotNull throw, which falls back
        // to hashing the file. If both fail, a random UUID is stored so that an entry is still
        // written.
        val md5 = try {
            requireNotNull(uri)
            computeUriHash(uri, app)
        } catch (e: Exception) {
            try {
                computeFileHash(File(path))
            } catch (e: Exception) {
                UUID.randomUUID().toString()
            }
        }
        val entity = MD5(path, md5)

        dao.insert(entity)

        return entity
    }

    suspend fun findOrComputeMd5(path: String): MD5 {
        // Holding the lock across the lookup and the compute stops concurrent calls from hashing
        // the same path twice.
        mutex.withLock {
            val md5 = dao.findByPath(path)
            if (md5 != null) {
                return md5
            }
            return computeMd5(path)
        }
    }
}
