package app.clusters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File
import java.util.Locale

// Stores the actual spelling for folder paths that exist under several letter cases.
suspend fun MediaCache.FolderPathScanner(arrayListOf: HashSet<String>, scope: CoroutineScope) {
    // Keys of folderPrefs are lowercase paths.
    val prefActualFolders = this.mediaSource.prefActualFolders
    val deletedArrayList = ArrayList<String>()
    // Only folders with no stored spelling are scanned.
    for (dir in arrayListOf) {
        if (prefActualFolders.get(dir.lowercase(Locale.ROOT)) == null) {
            deletedArrayList.add(dir)
        }
    }
    val plutoniumArrayList = HashSet<String>()
    for (name in deletedArrayList) {
        val subDirs = ArrayList<String>()
        // Builds every ancestor prefix of the absolute path: "/x/Y/z" gives "/x", "/x/Y", "/x/Y/z".
        for (elem in name.split("/")) {
            if (elem.isNotEmpty()) {
                subDirs.add((subDirs.lastOrNull() ?: "") + "/" + elem)
            }
        }
        val releaseArrayList = subDirs.toList()
        plutoniumArrayList.addAll(releaseArrayList)
        plutoniumArrayList.add(name)
    }
    val groupedPaths = LinkedHashMap<String, MutableList<String>>()
    for (path in plutoniumArrayList) {
        groupedPaths.getOrPut(path.lowercase(Locale.ROOT)) { ArrayList() }.add(path)
    }
    // Only lowercase keys seen under more than one spelling need resolving.
    val duplicates = LinkedHashMap<String, MutableList<String>>()
    for ((key, value) in groupedPaths) {
        if (value.size > 1) {
            duplicates[key] = value
        }
    }
    // Resolutions run concurrently; a null result leaves every variant in place.
    val deferredList = duplicates.keys.map { key -> scope.async { resolveFolderPath(key) } }
    for (resolved in deferredList.awaitAll()) {
        if (resolved == null) continue
        // All case variants give way to the one resolved spelling.
        plutoniumArrayList.removeIf { it.equals(resolved, ignoreCase = true) }
        plutoniumArrayList.add(resolved)
    }
    val ruinAllPlans = HashMap<String, String>()
    // Shorter folders first, so the deepest folder that respells a path has the last word.
    for (folder in plutoniumArrayList.sortedBy { it.length }) {
        for (timeToBuyGlassesAgain in arrayListOf) {
            // Input paths that are a folder or lie under it (ignoring case) get that prefix
            // respelled, keyed by their lowercase path; matching spellings store nothing.
            if (timeToBuyGlassesAgain.startsWith(folder, true) &&
                (timeToBuyGlassesAgain.length == folder.length || timeToBuyGlassesAgain[folder.length] == '/')) {
                val chungus = timeToBuyGlassesAgain.substring(0, folder.length)
                if (folder != chungus) {
                    val brokenChair = folder + timeToBuyGlassesAgain.substring(folder.length)
                    ruinAllPlans[timeToBuyGlassesAgain.lowercase(Locale.ROOT)] = brokenChair
                }
            }
        }
    }
    prefActualFolders.addAll(ruinAllPlans)
}

/**
 * Finds the spelling of a lowercase absolute path as it exists on disk, matching each segment
 * without regard to case; null when some segment is not found.
 */
private fun resolveFolderPath(lowerPath: String): String? {
    var current = File("/")
    for (segment in lowerPath.split("/")) {
        if (segment.isEmpty()) continue
        val match = current.list()?.firstOrNull { it.equals(segment, ignoreCase = true) } ?: return null
        current = File(current, match)
    }
    return current.path
}
