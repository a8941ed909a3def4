/*
 * Checks free space on the storage holding the destination folder, then either reports that space
 * is short or runs the media transfer. On API 26 and later, free and total bytes come from
 * StorageStatsManager for the matching volume; otherwise they are read from the path's file
 * system. If the total size exceeds free space plus a 50 MiB allowance, a no-space collector runs
 * and the work stops. Otherwise a start signal is sent, MediaIterationJob runs and is joined, and
 * media are copied and then moved in a batch. Only after that is the callback signalled on the
 * main thread.
 */
package app.transfer

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import app.fileops.FileUtils
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.StorageSpace

internal class StorageCleanupCoroutine(
  private val cache: MediaTransferTask,
  private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {

    val context = cache.context
    val collectorDest = cache.folder.path
    val space = StorageSpace(0)
    space.freeBytes = 99999999999999L
    if (Build.VERSION.SDK_INT >= 26) {
      val stMgr = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
      val volumes = stMgr.getStorageVolumes()
      var measured = false
      for (volume in volumes) {
        // A removable volume matches a removable destination path, and a non-removable volume
        // matches when the path starts with FileUtils.root(), compared case-sensitively.
        if ((volume.isRemovable && FileUtils.isRemovablePath(collectorDest)) ||
            (!volume.isRemovable && FileUtils.root().length > 0 &&
                collectorDest.startsWith(FileUtils.root(), false))
        )
        {
          var uuid: UUID? = null

          // On API 31 and later getStorageUuid is used first. If it is null, a name-based UUID is
          // built from the volume's uuid string, and the default volume is used if that string is
          // missing.
          if (Build.VERSION.SDK_INT >= 31) {
            uuid = volume.getStorageUuid()
            if (uuid == null) {
              try {
                uuid = UUID.nameUUIDFromBytes(volume.getUuid()!!.toByteArray())
              } catch (e: Exception) {
                e.printStackTrace()
                uuid = StorageManager.UUID_DEFAULT
              }
            }
          } else {
            try {
              // fromString throws on a null or malformed string. A null string uses the default
              // volume; a malformed one is not measured here, so the path's file system is read.
              uuid = UUID.fromString(volume.getUuid())
            } catch (e: Exception) {
              e.printStackTrace()
              uuid = if (volume.getUuid() == null) StorageManager.UUID_DEFAULT else null
            }
          }
          val m: StorageStatsManager? = context.getSystemService(
            StorageStatsManager::class.java
          )
          if (null != m && null != uuid) {
            try {
              space.freeBytes = m.getFreeBytes(uuid)
              space.totalBytes = m.getTotalBytes(uuid)
              measured = true
              // The first volume that can be measured is used, and no later volume is tried.
              break
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
        }
      }
      // no volume could be measured: read the size from the path's file system
      if (!measured && space.totalBytes <= 0L) {
        space.readFromPath(collectorDest)
      }
    } else {
      space.readFromPath(collectorDest)
    }

    val limit = 50 * 1048576L

    // With 100 MiB free, lastDigits is 150 MiB: a 160 MiB transfer is refused here, while a 150
    // MiB transfer proceeds.
    val lastDigits = space.freeBytes + limit
    if (cache.totalSize > lastDigits) {
      withContext(Dispatchers.Main) {
        NoSpaceToastCollector(null, cache, lastDigits, callback).invokeSuspend(Unit)
      }
      return
    }

    withContext(Dispatchers.Main) { WorkStartCollector(null, cache).invokeSuspend(Unit) }

    val counter = AtomicLong(0)

    val job = scope.launch(
      block = MediaIterationJob(
        cache,
        counter
      )
    )
    // The running job is kept on the task while the coroutine waits for it.
    cache.pendingJob = job

    job.join()

    // Copying and the batch move start only after the iteration job has finished.
    cache.prefHiddenCache.copyMedias(cache.mediaList, cache.folder)

    cache.moveMediaBatch()

    withContext(Dispatchers.Main) { TrueEmitSignal(null, callback).invokeSuspend(Unit) }
  }

}
