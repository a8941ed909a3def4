/*
 * Provides one comparator per sort field and direction for clusters, folders and media. Name and
 * path orders are built by byText from a property of the typed item, while every other order is a
 * ClusterFolderMediaComparator chosen only by its integer key. The typed text comparators and the
 * Comparator<Any> keyed ones are separate declarations, so a caller picks one by field and
 * direction.
 */
package app.gallery

import renmero.items.Cluster
import renmero.items.Folder
import renmero.items.Media

// Comparators used by MediaSorter. Numeric and manual orders come from
// ClusterFolderMediaComparator (keys 0-25); names and paths compare ignoring case.

private fun <T> byText(descending: Boolean, text: (T) -> String): Comparator<T> {
    // The selected strings are compared with the case-insensitive order, so "apple" sorts before
    // "Banana" and "b" ties with "B".
    val ascending = compareBy(String.CASE_INSENSITIVE_ORDER, text)
    // Reversing flips every comparison but keeps ties as ties, so a stable sort leaves tied items
    // in their incoming order in both directions.
    return if (descending) ascending.reversed() else ascending
}

val clusterByNameAscTask: Comparator<Cluster> = byText(false) { it.name }
/**
 * Cluster keys run 1–4 ascending and 6–9 descending, each descending key 5 above its ascending
 * one.
 */
val clusterBySizeAscTask: Comparator<Any> = ClusterFolderMediaComparator(1)
val clusterByCountAscTask: Comparator<Any> = ClusterFolderMediaComparator(2)
val clusterByDateModifyAscTask: Comparator<Any> = ClusterFolderMediaComparator(3)
val clusterByDateTakenAscTask: Comparator<Any> = ClusterFolderMediaComparator(4)
val clusterByManualAscTask: Comparator<Any> = ClusterFolderMediaComparator(0)
val clusterByNameDecTask: Comparator<Cluster> = byText(true) { it.name }
val clusterBySizeDecTask: Comparator<Any> = ClusterFolderMediaComparator(6)
val clusterByCountDecTask: Comparator<Any> = ClusterFolderMediaComparator(7)
val clusterByDateModifyDecTask: Comparator<Any> = ClusterFolderMediaComparator(8)
val clusterByDateTakenDecTask: Comparator<Any> = ClusterFolderMediaComparator(9)
// Manual order has no direction (key 5 equals key 0).
val clusterByManualDecTask: Comparator<Any> = ClusterFolderMediaComparator(5)

/**
 * Folder keys are 10–13 ascending and 14–17 descending, 4 apart; count comes after date modified
 * here, unlike the cluster keys.
 */
val folderByNameAscTask: Comparator<Folder> = byText(false) { it.name }
val folderBySizeAscTask: Comparator<Any> = ClusterFolderMediaComparator(10)
val folderByDateModifyAscTask: Comparator<Any> = ClusterFolderMediaComparator(11)
val folderByCountAscTask: Comparator<Any> = ClusterFolderMediaComparator(12)
val folderByDateTakenAscTask: Comparator<Any> = ClusterFolderMediaComparator(13)
val folderByNameDecTask: Comparator<Folder> = byText(true) { it.name }
val folderBySizeDecTask: Comparator<Any> = ClusterFolderMediaComparator(14)
val folderByDateModifyDecTask: Comparator<Any> = ClusterFolderMediaComparator(15)
val folderByCountDecTask: Comparator<Any> = ClusterFolderMediaComparator(16)
val folderByDateTakenDecTask: Comparator<Any> = ClusterFolderMediaComparator(17)

val mediaByNameAscTask: Comparator<Media> = byText(false) { it.name }
/**
 * Only media have a path order, with the same case-insensitive rules as names.
 */
val mediaByPathAscTask: Comparator<Media> = byText(false) { it.path }
/**
 * Media keys are 18–21 ascending and 22–25 descending, 4 apart.
 */
val mediaBySizeAscTask: Comparator<Any> = ClusterFolderMediaComparator(18)
val mediaByDateModifyAscTask: Comparator<Any> = ClusterFolderMediaComparator(19)
val mediaByDateTakenAscTask: Comparator<Any> = ClusterFolderMediaComparator(20)
val mediaByRandomlyAscTask: Comparator<Any> = ClusterFolderMediaComparator(21)
val mediaByNameDecTask: Comparator<Media> = byText(true) { it.name }
val mediaByPathDecTask: Comparator<Media> = byText(true) { it.path }
val mediaBySizeDecTask: Comparator<Any> = ClusterFolderMediaComparator(22)
val mediaByDateModifyDecTask: Comparator<Any> = ClusterFolderMediaComparator(23)
val mediaByDateTakenDecTask: Comparator<Any> = ClusterFolderMediaComparator(24)
val mediaByRandomlyDecTask: Comparator<Any> = ClusterFolderMediaComparator(25)
