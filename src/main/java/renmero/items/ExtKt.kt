/*
 * Adds type-check properties and a media filter to Cluster. The JvmName annotations expose them to
 * Java as static ExtKt methods such as isTrash(cluster) rather than getter-style names.
 * filterPredicate decides whether one Media item belongs to a CustomCluster by requiring every
 * criterion to pass, and an empty criterion list imposes no restriction.
 */
@file:JvmName("ExtKt")

package renmero.items

import app.fileops.PathUtils

/**
 * Every cluster that is not a CustomCluster counts as a system cluster.
 */
@get:JvmName("isSystem")
val Cluster.isSystem get() = isCustom.not()

@get:JvmName("isCustom")
val Cluster.isCustom get() = this is Cluster.CustomCluster

@get:JvmName("isTrash")
val Cluster.isTrash get() = this is Cluster.Trash

@get:JvmName("isFav")
val Cluster.isFav get() = this is Cluster.Fav

@get:JvmName("isHistory")
val Cluster.isHistory get() = this is Cluster.History

@get:JvmName("isPdf")
val Cluster.isPdf get() = this is Cluster.Pdf

@get:JvmName("isDuplicate")
val Cluster.isDuplicate get() = this is Cluster.Duplicate

@get:JvmName("isFolderDuplicate")
val Cluster.isFolderDuplicate get() = this is Cluster.Duplicate && this.folderFilter.isNotEmpty()

@get:JvmName("isSafe")
val Cluster.isSafe get() = this is Cluster.Safe

fun Cluster.CustomCluster.filterPredicate(media: Media): Boolean {
    val applyTypes = if (types.isEmpty()) true
    else types.contains(media.type)

    // Name filters match as case-insensitive substrings, and a single matching filter is enough.
    val applyPath =
    if (mediaNameFilters.isEmpty()) true
    else mediaNameFilters.any {
        media.name.lowercase().contains(it.lowercase())
    }

    val applyFolderConditions =
        if (!foldersData.isEmpty()) foldersData.pathPredicate(media.folderPath)
        else true

    val applySize = sizeRange.range.run {
        first <= media.size && media.size <= last
    }

    val applyDate = dateRange.onRange(media.dateModify)

    // The duration check applies to every type except IMAGE and includes both range ends.
    val applyVtLength = if (media.type == Media.Type.IMAGE) true else {
        durationRange.range.run {
            first <= media.duration && media.duration <= last
        }
    }

    // Extensions compare case-insensitively, e.g. a filter entry "JPG" matches when
    // PathUtils.extension yields "jpg".
    val mediaExtension = PathUtils.extension(media.path).lowercase()
    val extensionsCheck = if (this.extensions.isNotEmpty()) {
        // extension in this list, then apply
        val extensions = extensions.map { it.lowercase() }
        extensions.contains(mediaExtension)
    } else true

    return applyTypes
            && applyPath
            && applyFolderConditions
            && applySize
            && applyDate
            && applyVtLength
            && extensionsCheck
}
