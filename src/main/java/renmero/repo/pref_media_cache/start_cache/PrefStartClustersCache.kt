/*
 * Keeps a list of Cluster and stores it with Gson in the default preferences, loading it on a
 * background job at startup. The load and the saves are chained through loadJob. Each setClusters
 * call cancels the current job, waits for it, then stores the new list. clusterList suspends until
 * the current job finishes before it returns clusters.
 */
package renmero.repo.pref_media_cache.start_cache

import android.content.Context
import androidx.preference.PreferenceManager
import app.gallery.GsonProvider
import app.gallery.LifecycleScopes
import renmero.prefs.stringPref
import renmero.items.Cluster
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class PrefStartClustersCache(context: Context) {
    /**
     * Gson stores the list through this wrapper's clusterList field, which holds a mutable copy of
     * the given collection.
     */
    class ClusterWrapper(list: Collection<Cluster> = emptyList()) {
        var clusterList = list.toMutableList()
    }

    private val scope = LifecycleScopes.lifecycleScope
    private var loadJob = scope.launch { }

    private val pref = PreferenceManager.getDefaultSharedPreferences(context)

    private var json by pref.stringPref("start_clusters", "")

    /**
     * The startup load and each save replace this list, and clusterList reads it only after the
     * current job ends.
     */
    var clusters: List<Cluster> = emptyList()

    init {
        loadJob = scope.launch(Dispatchers.IO) {
            clusters = getClusterWrapper().clusterList
        }
    }

    // Falls back to an empty wrapper (and stores it) when the saved JSON is missing or broken
    private fun getClusterWrapper(): ClusterWrapper {
        val clusterWrapper: ClusterWrapper
        try {
            // fromJson yields null when there is nothing to parse, and in that case an empty
            // wrapper is also written back.
            clusterWrapper = GsonProvider.gson.fromJson(json, ClusterWrapper::class.java) ?: ClusterWrapper().also {
                json = GsonProvider.gson.toJson(it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return ClusterWrapper().also {
                json = GsonProvider.gson.toJson(it)
            }
        }

        return clusterWrapper
    }

    private fun setClusterWrapper(cluster: ClusterWrapper) {
        clusters = cluster.clusterList
        json = GsonProvider.gson.toJson(cluster)
    }

    // Waits for the running load or save job before handing out the clusters
    suspend fun clusterList(): List<Cluster> {
        if (loadJob.isActive) {
            loadJob.join()
        }
        // On a finished job the handler runs at once. If setClusters swapped in a new job during
        // the join, this waits for that job too. The handler gets the job's failure or
        // cancellation cause, or null on normal completion.
        return suspendCancellableCoroutine { continuation ->
            loadJob.invokeOnCompletion {
                it?.printStackTrace()
                continuation.resume(clusters)
            }
        }
    }

    fun setClusters(clusters: Collection<Cluster>) {
        val previous = loadJob
        previous.cancel()
        loadJob = scope.launch(Dispatchers.IO) {
            // A cancelled save still waits for the job before it, so a running load never lands last.
            withContext(NonCancellable) { previous.join() }
            setClusterWrapper(ClusterWrapper(clusters))
        }
    }
}
