package app.gallery

import app.transfer.OwnerHolder
import app.transfer.ProgressUpdateJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentLinkedQueue

suspend fun batchLoadJob(scope: CoroutineScope, tasks: ArrayList<suspend () -> Unit>, source: OwnerHolder?) {
    if (tasks.isEmpty()) {
        return
    }

    val lock = Mutex()
    val queue = ConcurrentLinkedQueue<Job>()
    val jobs = ArrayList<Job>()
    tasks.forEach { task ->
        scope.launch(start = CoroutineStart.LAZY) {
            queuedLoadJob(lock, task, queue, source)
        }.also { job ->
            jobs.add(job)
            queue.add(job)
        }
    }

    // start the first 15 jobs; each finished job starts the next queued one
    repeat(15) {
        queue.poll()?.start()
    }

    // join also starts a job that is still lazy. Progress reports the zero-based index of the job
    // just joined.
    jobs.forEachIndexed { loaded, job ->
        job.join()
        source?.let {
            withContext(Dispatchers.Main) { ProgressUpdateJob(null, loaded, it.owner).invokeSuspend(Unit) }
        }
    }
}

/** batchLoadJob in the caller's scope: runs the tasks at most 15 at a time and returns when all are done. */
suspend fun runBatch(tasks: List<suspend () -> Unit>, source: OwnerHolder?) = coroutineScope {
    batchLoadJob(this, ArrayList(tasks), source)
}
