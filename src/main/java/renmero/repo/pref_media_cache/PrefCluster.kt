/*
 * Keeps the user's clusters as one Gson JSON string in the default shared preferences, and fills
 * it once with built-in clusters. Every read or write of that string happens inside one shared
 * Mutex, so each read, change and write-back finishes before the next one starts. The mutating
 * calls return at once and do their work in a coroutine on Dispatchers.IO. getClusters suspends
 * until the lock is free and returns a snapshot list.
 */
package renmero.repo.pref_media_cache

import android.content.Context
import android.preference.PreferenceManager

import app.gallery.GsonProvider
import app.gallery.LifecycleScopes
import renmero.prefs.createStringPreference

import renmero.items.Cluster
import renmero.items.FoldersData
import renmero.items.Media
import renmero.items.RangeDate
import renmero.items.RangeValue

import com.easy.apps.garbebex.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import renmero.prefs.PrefValueDelegate as AppPref

class PrefCluster(context: Context) {
    private val scope = LifecycleScopes.lifecycleScope
    /**
     * Guards every read, change and write-back of json; without it, two launched coroutines could
     * both read the old list, and the later write would drop the other's change.
     */
    private val mutex = Mutex()
    private val pref = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Gson reads and writes this top-level object, with the list in its clusterList field, so
     * renaming that field changes the shape of the stored JSON.
     */
    class ClusterWrapper(list: Collection<Cluster> = listOf()) {
        var clusterList: MutableList<Cluster> = list.toMutableList()
    }

    /**
     * Stored under key "c_a_c"; it keeps init from adding the built-in clusters a second time.
     */
    private var isCreatedAppClusters by AppPref(pref, "c_a_c", false)
    /**
     * Holds the whole cluster list as JSON under key "clusters"; each operation reads it whole and
     * replaces it whole.
     */
    private var json: String by pref.createStringPreference("clusters", "")

    // Falls back to an empty wrapper and stores it when the saved json is missing or unreadable
    private fun getClusterWrapper(): ClusterWrapper {
        return try {
            val gson = GsonProvider.gson
            // If fromJson gives null, an empty wrapper is used and also written back, so the next
            // read finds valid JSON.
            gson.fromJson(json, ClusterWrapper::class.java) ?: ClusterWrapper().apply { json = gson.toJson(this) }
        }
        catch (e: Exception) {
            e.printStackTrace()
            ClusterWrapper().also {
                json = GsonProvider.gson.toJson(it)
            }
        }
    }

    private fun setClusterWrapper(clusterWrapper: ClusterWrapper) {
        json = GsonProvider.gson.toJson(clusterWrapper)
    }

    // Each cluster's position becomes its index in the collection
    private fun Collection<Cluster>.updatePositions() {
        forEachIndexed { index, cluster ->  cluster.position = index }
    }

    suspend fun getClusters(): List<Cluster> {
        return mutex.withLock {
            // toList makes a copy inside the lock, so the caller gets a list that later writes
            // won't change.
            getClusterWrapper().clusterList.toList()
        }
    }

    fun updateSorting(clusters: Collection<Cluster>) {
        // Positions are set on the caller's own objects, in the caller's order, before the launch;
        // for example, passing [B, A] gives B position 0 and A position 1.
        clusters.updatePositions()
        scope.launch(Dispatchers.IO) {
            mutex.withLock {
                val clusterWrapper = getClusterWrapper()
                with(clusterWrapper.clusterList) {
                    clusters.forEach { cluster ->
                        val index = indexOf(cluster)
                        // indexOf depends on Cluster equality: a match is replaced in place, and a
                        // cluster with no match is added at the end.
                        if (index in indices) {
                            this[index] = cluster
                        } else {
                            remove(cluster)
                            add(cluster)
                        }
                    }
                    // Orders the stored list by the new positions; clusters left out of the
                    // argument keep their old position values.
                    sortBy { it.position }
                }

                setClusterWrapper(clusterWrapper)
            }
        }
    }

    fun add(cluster: Cluster) {
        add(listOf(cluster))
    }

    /**
     * Replaces clusters that are already known and appends new ones, all in one locked coroutine.
     */
    fun add(clusters: List<Cluster>) {
        scope.launch(Dispatchers.IO) {
            mutex.withLock {
                val clusterWrapper = getClusterWrapper()
                with(clusterWrapper.clusterList) {
                    clusters.forEach { cluster ->
                        val index = indexOf(cluster)
                        if (index in indices) {
                            this[index] = cluster
                        } else {
                            remove(cluster)
                            add(cluster)
                        }
                    }
                }

                // Renumbers every cluster by its list index; for example, a new cluster appended
                // to a list of nine gets position 9.
                clusterWrapper.clusterList.updatePositions()
                setClusterWrapper(clusterWrapper)
            }
        }
    }

    suspend fun remove(cluster: Cluster) {
        // Removes the matching cluster in a launched coroutine and renumbers the rest to close the
        // gap.
        scope.launch(Dispatchers.IO) {
            mutex.withLock {
                val clusterWrapper = getClusterWrapper()
                clusterWrapper.clusterList.remove(cluster)
                clusterWrapper.clusterList.updatePositions()
                setClusterWrapper(clusterWrapper)
            }
        }
    }

    // The built-in clusters are created only once
    init {
        if (!isCreatedAppClusters) {
            val allMediasCluster = Cluster.Fav()
            val historyCluster = Cluster.History()
            val trashCluster = Cluster.Trash()
            val duplicateCluster = Cluster.Duplicate()
            // The duration start, 1_000L * 60 * 30, comes to 1,800,000, which is thirty minutes in
            // milliseconds.
            val movieCluster = Cluster.CustomCluster(
                name = context.resources.getString(R.string.movie),
                types = listOf(Media.Type.VIDEO),
                foldersData = FoldersData(),
                sizeRange = RangeValue(
                    start = 0,
                    end = Cluster.MAX_SIZE
                ),
                durationRange = RangeValue(
                    start = 1_000L * 60 * 30,
                    end = Cluster.MAX_DURATION,
                    initialValue = 30F
                ),
                dateRange = RangeDate(0L, 0L)
            )
            // Built like the movie cluster, but for audio, with a duration start of 900,000
            // (fifteen minutes).
            val podcastCluster = Cluster.CustomCluster(
                name = context.resources.getString(R.string.podcasts),
                types = listOf(Media.Type.AUDIO),
                foldersData = FoldersData(),
                sizeRange = RangeValue(start = 0, end = Cluster.MAX_SIZE),
                durationRange = RangeValue(
                    start = 1_000L * 60 * 15,
                    end = Cluster.MAX_DURATION,
                    initialValue = 12F
                ),
                dateRange = RangeDate()
            )
            // Matches only audio with the opus or ogg extension; size and duration go up to the
            // cluster maximums.
            val audioMessagesCluster = Cluster.CustomCluster(
                name = context.resources.getString(R.string.audio_messages),
                types = listOf(Media.Type.AUDIO),
                extensions = listOf("opus", "ogg"),
                foldersData = FoldersData(),
                sizeRange = RangeValue(start = 0, end = Cluster.MAX_SIZE),
                durationRange = RangeValue(start = 0, end = Cluster.MAX_DURATION),
                dateRange = RangeDate()
            )
            // The size start, 50L * 1024 * 1024, comes to 52,428,800, so only files of at least 50
            // MiB match.
            val largeFileCluster = Cluster.CustomCluster(
                name = context.resources.getString(R.string.large_files),
                foldersData = FoldersData(),
                sizeRange = RangeValue(start = 50L * 1024 * 1024, end = Cluster.MAX_SIZE, initialValue = 10F, maxSize = 100F),
                durationRange = RangeValue(start = 0, end = Cluster.MAX_DURATION),
                dateRange = RangeDate()
            )
            // The size end, 10L * 1024, comes to 10,240, so matches stop at 10 KiB.
            val smallFileCluster = Cluster.CustomCluster(
                name = context.resources.getString(R.string.small_files),
                foldersData = FoldersData(),
                sizeRange = RangeValue(start = 0, end = 10L * 1024, initialValue = 0F, maxSize = 1F),
                durationRange = RangeValue(start = 0, end = Cluster.MAX_DURATION),
                dateRange = RangeDate()
            )
            // The flag is set before the clusters are written, because add only launches its
            // write.
            isCreatedAppClusters = true
            // The order of this list sets the first positions, from 0 for the Fav cluster to 8 for
            // the small-files cluster.
            add(
                listOf(
                    allMediasCluster,
                    historyCluster,
                    trashCluster,
                    duplicateCluster,
                    movieCluster,
                    podcastCluster,
                    audioMessagesCluster,
                    largeFileCluster,
                    smallFileCluster
                )
            )
        }
    }
}
