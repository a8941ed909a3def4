/*
 * A sealed, serializable base for grouped items keeps its media summary in one GroupData value.
 * The date, count, size and first-media properties all read from or write through that value, so
 * replacing groupData changes them together. GroupData can be built from a media list, which
 * derives the count, total size, earliest taken date and latest modify date. GroupData travels
 * through a Parcel with a flag int written ahead of the optional first media. Equality and hash
 * cover pinned, coverPath, groupData and isHidden, and also require the same concrete class.
 */
package renmero.items

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class GroupItem : Item {

    var pinned: Boolean = false

    var coverPath: String? = null

    var groupData: GroupData = GroupData()

    override val dateTaken: Long
        get() = groupData.dateTaken

    val dateModify: Long
        get() = groupData.dateModify

    /**
     * The setter mutates the shared groupData in place. Because GroupData is a data class whose
     * equals and hashCode include firstMedia, setting this changes this item's equality and hash.
     */
    var firstMedia: Media?
        get() = groupData.firstMedia
        set(value) {
            groupData.firstMedia = value
        }

    val mediaCount
        get() = groupData.mediaCount

    val size
        get() = groupData.mediaSize

    /**
     * A zero or negative count both count as empty.
     */
    val isEmpty get() = mediaCount <= 0

    abstract var isHidden: Boolean

    abstract fun node(): String

    @Serializable
    data class GroupData(
        var firstMedia: Media?,
        val mediaCount: Int,
        val mediaSize: Long,
        val dateTaken: Long,
        val dateModify: Long
    ) : Parcelable {

        constructor() : this(null, 0, 0L, 0L, 0L)

        /**
         * Example: media with sizes 10 and 20, taken at 5 and 3, give count 2, size 30 and
         * dateTaken 3. An empty list falls back to the current time for both dates.
         */
        constructor(firstMedia: Media?, mediaList: List<Media>) : this(
            firstMedia,
            mediaList.size,
            mediaList.sumOf { it.size },
            mediaList.minOfOrNull { it.dateTaken } ?: System.currentTimeMillis(),
            mediaList.maxOfOrNull { it.dateModify } ?: System.currentTimeMillis()
        )

        /**
         * The list's first element becomes firstMedia, or null when the list is empty.
         */
        constructor(mediaList: List<Media>) : this(mediaList.firstOrNull(), mediaList)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                // The 1 or 0 flag tells the Creator whether a Media follows. The field order here
                // must match the reads in createFromParcel exactly.
                if (firstMedia != null) {
                    writeInt(1)
                    firstMedia!!.writeToParcel(dest, flags)
                } else {
                    writeInt(0)
                }
                writeInt(mediaCount)
                writeLong(mediaSize)
                writeLong(dateTaken)
                writeLong(dateModify)
            }
        }

        class Creator : Parcelable.Creator<GroupData> {
            override fun createFromParcel(parcel: Parcel): GroupData {
                // Kotlin evaluates arguments left to right, so the reads run in write order: flag,
                // optional media, count, size, taken, modify.
                return GroupData(
                    if (parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<GroupData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
             * machinery looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<GroupData> = Creator()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps two different subclasses with identical data unequal.
        if (javaClass != other?.javaClass) return false

        other as GroupItem

        if (pinned != other.pinned) return false
        if (coverPath != other.coverPath) return false
        if (groupData != other.groupData) return false
        if (isHidden != other.isHidden) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pinned.hashCode()
        result = 31 * result + (coverPath?.hashCode() ?: 0)
        result = 31 * result + groupData.hashCode()
        result = 31 * result + isHidden.hashCode()
        return result
    }
}
