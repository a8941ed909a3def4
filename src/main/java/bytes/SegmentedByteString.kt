/*
 * Byte string whose content is spread across several arrays. Each segment is read from a start
 * position for a length taken from the cumulative end offsets in directory. The base class is
 * built with empty data, so every operation here walks segments and directory, either directly or
 * after copying everything into one array. Range operations first locate a segment, then step
 * forward one segment at a time, capping each count at the segment end or the requested limit.
 */
package bytes

import java.security.MessageDigest
import lookup.SegmentLookup
import util.arrayRangeEquals
import util.checkOffsetAndCount

// directory holds each segment's cumulative end offset, followed by each segment's start position in its array.
internal class SegmentedByteString (
  @Transient
  @JvmField
  val segments: Array<ByteArray>,
  @Transient
  @JvmField
  val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {
  override fun hex(): String = toByteString().hex()

  override fun base64(): String = toByteString().base64()

  /**
   * Feeds each segment's slice into the digest in order. The value named segmentOffsetEnd is
   * actually the slice's start position within its array.
   */
  override fun digest(algorithm: String): ByteString {
    val digestBytes = MessageDigest.getInstance(algorithm)
    var segmentOffsetStart = 0
    segments.forEachIndexed { s, segment ->
      val segmentOffsetEnd = directory[segments.size + s]
      val segmentSize = directory[s] - segmentOffsetStart
      digestBytes.update(segment, segmentOffsetEnd, segmentSize)
      segmentOffsetStart += segmentSize
    }
    val digestByteArray: ByteArray? = digestBytes.digest()
    return ByteString(digestByteArray!!)
  }

  /**
   * The last cumulative end offset is the total length; for example, directory [3, 8, 0, 2] for
   * segment sizes 3 and 5 gives 8.
   */
  override fun size(): Int = directory[segments.size - 1]

  override fun internalArray(): ByteArray = toByteArray()

  /**
   * Copies the segment slices back to back; with the example directory, bytes 0..2 of segments[0]
   * and then bytes 2..6 of segments[1] fill result[0..7].
   */
  fun toByteArray(): ByteArray {
    val result = ByteArray(size())
    var resultOffset = 0
    var segmentOffset = 0
    segments.forEachIndexed { s, segment ->
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segmentSize = nextSegmentOffset - segmentOffset
      segment
        .copyInto(result, startIndex = segmentPos, endIndex = segmentPos + segmentSize,
          destinationOffset = resultOffset,)
      resultOffset += segmentSize
      segmentOffset = nextSegmentOffset
    }
    return result
  }

  /**
   * Bounds are checked against the total size first; for example, pos 4 located in segment 1 maps
   * to index 4 - 3 + 2 = 3 of segments[1].
   */
  override fun getByte(pos: Int): Byte {
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val segment = SegmentLookup.find(this, pos)
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  /**
   * Compares this string's first byteCount bytes with other from index 0, passing each segment
   * slice to other's array overload with a running offset.
   */
  override fun rangeEquals(byteCount: Int, other: ByteString): Boolean {
    if (size() - byteCount < 0) return false

    var otherOffset = 0
    var pos = 0
    var s = SegmentLookup.find(this, 0)
    while (pos < byteCount) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val count = minOf(byteCount, segmentOffset + segmentSize) - pos

      if (!other.rangeEquals(otherOffset,
          segments[s],
          pos - segmentOffset + segmentPos,
          count,
        )
      ) {
        return false
      }

      otherOffset += count
      pos += count
      s++
    }

    return true
  }

  /**
   * Returns false instead of throwing when the range falls outside either side; otherwise it
   * compares slice by slice until limit.
   */
  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int,
  ): Boolean {
    if (offset < 0 ||
      offset > size() - byteCount ||
      otherOffset < 0 ||
      otherOffset > other.size - byteCount
    ) {
      return false
    }

    val limit = offset + byteCount
    var s = SegmentLookup.find(this, offset)
    var pos = offset
    var otherPos = otherOffset
    while (pos < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      // count stops at whichever comes first, the requested limit or the end of this segment, so
      // the final slice may be partial.
      val count = minOf(limit, segmentOffset + segmentSize) - pos
      if (!arrayRangeEquals(segments[s], pos - segmentOffset + segmentPos, other, otherPos, count)) {
        return false
      }
      otherPos += count
      pos += count
      s++
    }

    return true
  }

  /**
   * Appends shared segments that view the existing arrays without copying them, then grows the
   * buffer size by byteCount.
   */
  override fun write(buffer: Buffer, byteCount: Int) {
    var s = SegmentLookup.find(this, 0)
    var pos = 0
    while (pos < byteCount) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val count = minOf(byteCount, segmentOffset + segmentSize) - pos
      val segment = Segment(
        data = segments[s],
        pos = segmentPos + pos - segmentOffset,
        limit = segmentPos + pos - segmentOffset + count,
        shared = true,
      )
      // An empty buffer gets the segment as a one-element circular list; otherwise pushing after
      // head.prev adds it at the tail.
      if (buffer.head == null) {
        segment.prev = segment
        segment.next = segment.prev
        buffer.head = segment.next
      } else {
        buffer.head!!.prev!!.push(segment)
      }
      pos += count
      s++
    }
    buffer.size += byteCount.toLong()
  }

  /**
   * Equal when other has the same size and the same bytes, whatever its internal layout.
   */
  override fun equals(other: Any?): Boolean = other === this ||
    other is ByteString &&
    other.size() == size() &&
    rangeEquals(size(), other)

  /**
   * Caches the result in hash, where 0 means not yet computed, so a string whose hash really is 0
   * is recomputed on every call. The value starts at 1 and applies 31 * result + byte over all
   * bytes in order.
   */
  override fun hashCode(): Int {
    var result = hash
    if (result != 0) return result

    var segmentOffsetStart = 0
    result = 1
    segments.forEachIndexed { s, segment ->
      val segmentOffsetEnd = directory[segments.size + s]
      val segmentOffsetLimit = directory[s]
      val segmentSize = segmentOffsetLimit - segmentOffsetStart
      var i = segmentOffsetEnd
      val limit = segmentOffsetEnd + segmentSize
      while (i < limit) {
        result = 31 * result + segment[i]
        i++
      }
      segmentOffsetStart = segmentOffsetLimit
    }

    hash = result
    return result
  }

  override fun toString(): String = toByteString().toString()

  override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

  /**
   * Flattens the segments into a single-array ByteString, which the hex, base64, text and
   * lowercase methods then use.
   */
  private fun toByteString(): ByteString = ByteString(toByteArray())
}
