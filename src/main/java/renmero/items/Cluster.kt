/*
 * Models a named media grouping. It is either a user-defined CustomCluster that carries filter
 * criteria or one of several fixed system clusters with constant IDs. Within one runtime class,
 * identity rests on clusterID alone: equals, hashCode and node all use it, and a CustomCluster
 * receives a fresh random UUID each time it is constructed. The init block replaces each system
 * cluster's name with a localized string from appContext, while a custom cluster keeps the name it
 * was given. Instances serialize to JSON through GsonProvider, and from parses JSON back into a
 * Cluster or returns null.
 */
package renmero.items

import androidx.annotation.Keep
import com.easy.apps.garbebex.R
import com.google.gson.annotations.SerializedName
import app.gallery.GsonProvider
import app.util3.appContext
import java.util.UUID

/**
 * The private constructor limits subclasses to the nested ones here, which lets the when in init
 * cover every case without an else branch.
 */
@Keep
sealed class Cluster private constructor(
    var name: String,
    val clusterID: String,
) : GroupItem() {

    override var isHidden: Boolean = false
    var isLoading: Boolean = false
    var position: Int = 0

    /**
     * Records the runtime subclass name, e.g. renmero.items.Cluster$Trash, under the JSON key
     * cluster_cast_name.
     */
    @SerializedName("cluster_cast_name")
    var className: String = javaClass.name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Cluster

        if (clusterID != other.clusterID) return false

        return true
    }

    override fun hashCode(): Int {
        return clusterID.hashCode()
    }

    override fun node(): String {
        return clusterID
    }

    @Keep
    class CustomCluster(
        name: String,
        var types: List<Media.Type> = emptyList(),
        var mediaNameFilters: List<String> = emptyList(),
        var extensions: List<String> = emptyList(),
        var foldersData: FoldersData = FoldersData(),
        val sizeRange: RangeValue,
        val durationRange: RangeValue,
        val dateRange: RangeDate,
    ) :
        Cluster(name = name, clusterID = UUID.randomUUID().toString()) {

        /* Serialization constructor */
        constructor() :
                this(
                    "",
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    FoldersData(),
                    RangeValue(0, MAX_SIZE),
                    RangeValue(0, MAX_DURATION),
                    RangeDate(0, 0)
                )
    }

    @Keep
    @Suppress("unused")
    class Safe : Cluster(name = "", clusterID = "safe")

    @Keep
    @Suppress("unused")
    class Duplicate : Cluster(name = "", clusterID = "dup") {
        /**
         * A non-empty value marks this duplicate cluster as folder-scoped, which is what
         * isFolderDuplicate checks.
         */
        var folderFilter = ""
    }

    @Keep
    @Suppress("unused")
    class Trash : Cluster(name = "", clusterID = "tr")

    @Keep
    @Suppress("unused")
    class Fav : Cluster(name = "", clusterID = "f")

    @Keep
    @Suppress("unused")
    class History : Cluster(name = "", clusterID = "h")

    @Keep
    @Suppress("unused")
    class Pdf : Cluster(name = "", clusterID = "pdf")

    init {
        name = when (this) {
            is Trash -> appContext.resources.getString(R.string.trash)
            is Fav -> appContext.resources.getString(R.string.favorites)
            is Safe -> appContext.resources.getString(R.string.safe)
            is Duplicate -> appContext.resources.getString(R.string.duplicates)
            is History -> appContext.resources.getString(R.string.history)
            is Pdf -> appContext.resources.getString(R.string.pdf_files)
            is CustomCluster -> name
        }
    }

    override fun toString(): String = GsonProvider.gson.toJson(this)

    @Suppress("unused")
    companion object {
        val MAX_SIZE = 1024L * 1024 * 1024 * 5; // 5 gigs
        val MAX_DURATION = 5L * 3600 * 1000 // 5 hours

        // Returns null for null input and for any exception Gson raises while parsing. Otherwise
        // it returns whatever GsonProvider.gson builds for the Cluster type.
        fun from(value: String?): Cluster? {
            if (value == null) return null
            val result = try {
                GsonProvider.gson.fromJson(value, Cluster::class.java)
            } catch (exc: Exception) {
                return null
            }
            return result
        }
    }

}
