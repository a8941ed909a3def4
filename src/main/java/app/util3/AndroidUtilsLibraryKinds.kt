// Library-internal branches split out of AndroidUtils.kt (kotlinx channel factory, pointer
// coords, material shape strategy/elevation, media3 projection mesh parser, XMP date rendering).
// Nothing in the app calls them; they name obfuscated library classes and stay out of the build.
package app.util3

import cq.a_2
import cq.g_2
import cq.j
import cq.q_2
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.zip.Inflater

/**
 * Maps capacity to one of two constructors. The values -2, -1, 0 and Int.MAX_VALUE are special;
 * every other value goes to the last branch. For example, capacity 5 with SUSPEND gives g_2(null,
 * 5), and capacity 5 with another policy gives q_2(5, policy, null).
 */
fun <T: Any> createChannel(capacity: Int = 0, onBufferOverflow: a_2 = a_2.SUSPEND) =
    when (capacity) {
        // buffered channel with the default capacity
        -2 -> if (onBufferOverflow === a_2.SUSPEND) g_2<T>(null, j.b) else q_2<T>(1, onBufferOverflow, null)
        // conflated channel
        -1 -> {
            // Throws IllegalArgumentException when -1 comes with any policy other than SUSPEND.
            require(onBufferOverflow === a_2.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            // With -1 the policy is always DROP_OLDEST with one slot, whatever the caller passed.
            q_2<T>(1, a_2.DROP_OLDEST, null)
        }
        // rendezvous channel
        0 -> if (onBufferOverflow === a_2.SUSPEND) g_2<T>(null, 0) else q_2<T>(1, onBufferOverflow, null)
        Int.MAX_VALUE -> g_2<T>(null, Int.MAX_VALUE) // ignores onBufferOverflow: it has buffer, but it never overflows
        else -> 
            // create buffered channel (capacity >= 1)
            if (onBufferOverflow === a_2.SUSPEND)
                g_2<T>(null, capacity)
            else
                q_2<T>(capacity, onBufferOverflow, null)
    }

/**
 * Copies x and y of the pointer at index into coords.a and coords.b. Any exception is printed and
 * swallowed, so if getY fails, a is already updated while b keeps its old value.
 */
fun storePointerCoords(
    coords: q6.e_2,
    event: MotionEvent,
    index: Int
) {
    try {
        coords.a = event.getX(index)
        coords.b = event.getY(index)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 1 selects rd.e_2; 0 and every other value select rd.m_2.
 */
fun createStrategy(
    strategy: Int
): lr.b_2 =
    when (strategy) {
        0 -> rd.m_2()
        1 -> rd.e_2()
        else -> rd.m_2()
    }

// Parses the mesh boxes of a projection block; null when the data is malformed
fun parseProjectionMeshes(input: k2.o_2): ArrayList<c3.e_2>? {
    // Replaced by the inflated buffer for a compressed payload, so the box loop always reads plain
    // data.
    var meshData = input
    // Any nonzero value from x() rejects the whole block.
    if (input.x() != 0) {
        return null
    }
    input.K(7)
    val encoding = input.k()
    if (encoding == 1684433976) { // "dfl8": deflate-compressed payload
        meshData = k2.o_2()
        // Nowrap mode expects raw deflate data without the zlib header and checksum.
        val inflater = Inflater(true)
        try {
            if (!k2.v_2.B(input, meshData, inflater)) {
                return null
            }
        } finally {
            // Runs even on the early return, so the Inflater's native memory is always released.
            inflater.end()
        }
    } else if (encoding != 1918990112) { // "raw "
        return null
    }
    val meshes = ArrayList<c3.e_2>()
    // Boxes are read from meshData.b up to meshData.c.
    var position = meshData.b
    val limit = meshData.c
    while (position < limit) {
        // The value read is an offset from position. If it is not positive or lands past the
        // limit, the block is rejected, which also keeps the loop from spinning.
        val next = meshData.k() + position
        if (next <= position || next > limit) {
            return null
        }
        if (meshData.k() != 1835365224) { // not a "mesh" box
            meshData.J(next)
            position = next
            continue
        }
        // The labelled block lets any failed check abandon this mesh with null, and the check
        // after the block turns that null into a null result for the whole parse.
        val mesh = run mesh@{
            val coordinateCount = meshData.k()
            if (coordinateCount > 10000) {
                return@mesh null
            }
            val coordinates = FloatArray(coordinateCount)
            for (i in 0 until coordinateCount) {
                coordinates[i] = Float.fromBits(meshData.k())
            }
            val vertexCount = meshData.k()
            if (vertexCount > 32000) {
                return@mesh null
            }
            val log2 = Math.log(2.0)
            // Bits per zigzag index are ceil(log2(2 × count)), which leaves room for the sign. For
            // example, 100 coordinates give log2(200) ≈ 7.64, so 8 bits.
            val coordinateIndexBits = Math.ceil(Math.log(coordinateCount * 2.0) / log2).toInt()
            val bytes = meshData.a
            val bitReader = b4.g_2(bytes, bytes.size, 6, '\u0000')
            // The bit reader starts at the bit matching byte meshData.b.
            bitReader.u(meshData.b * 8)
            // Each vertex holds five floats: three are copied to positions and two to texture
            // coordinates.
            val vertices = FloatArray(vertexCount * 5)
            // Each of the five components keeps its own running index, and each starts at 0.
            val lastIndices = IntArray(5)
            var vertexOffset = 0
            for (vertex in 0 until vertexCount) {
                for (component in 0 until 5) {
                    val value = bitReader.l(coordinateIndexBits)
                    // zigzag-encoded delta to the previous index of this component
                    val index = ((value shr 1) xor -(value and 1)) + lastIndices[component]
                    // Worked example: raw 4 decodes to +2 and raw 3 to -2. A previous index of 5
                    // with raw 3 gives 3, which must lie in 0 until coordinateCount.
                    if (index >= coordinateCount || index < 0) {
                        return@mesh null
                    }
                    vertices[vertexOffset] = coordinates[index]
                    lastIndices[component] = index
                    vertexOffset++
                }
            }
            // Rounds the value from j() up to a multiple of 8, so 37 becomes 40.
            bitReader.u((bitReader.j() + 7) and 7.inv())
            val subMeshCount = bitReader.l(32)
            val subMeshes = arrayOfNulls<c3.f_2>(subMeshCount)
            for (subMesh in 0 until subMeshCount) {
                val textureId = bitReader.l(8)
                val drawMode = bitReader.l(8)
                val subVertexCount = bitReader.l(32)
                if (subVertexCount > 128000) {
                    return@mesh null
                }
                // Same formula with the vertex count. For example, 1000 vertices give log2(2000) ≈
                // 10.97, so 11 bits.
                val vertexIndexBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                val positions = FloatArray(subVertexCount * 3)
                val textureCoords = FloatArray(subVertexCount * 2)
                // The delta chain restarts at 0 for every sub-mesh.
                var vertexIndex = 0
                for (i in 0 until subVertexCount) {
                    val value = bitReader.l(vertexIndexBits)
                    vertexIndex = ((value shr 1) xor -(value and 1)) + vertexIndex
                    if (vertexIndex < 0 || vertexIndex >= vertexCount) {
                        return@mesh null
                    }
                    val positionOffset = i * 3
                    val vertexStart = vertexIndex * 5
                    positions[positionOffset] = vertices[vertexStart]
                    positions[positionOffset + 1] = vertices[vertexStart + 1]
                    positions[positionOffset + 2] = vertices[vertexStart + 2]
                    val textureOffset = i * 2
                    textureCoords[textureOffset] = vertices[vertexStart + 3]
                    textureCoords[textureOffset + 1] = vertices[vertexStart + 4]
                }
                subMeshes[subMesh] = c3.f_2(textureId, positions, textureCoords, drawMode)
            }
            c3.e_2(subMeshes)
        }
        // One malformed mesh discards every mesh parsed so far.
        if (mesh == null) {
            return null
        }
        meshes.add(mesh)
        // Reading resumes at the box offset, however many bits the mesh consumed.
        meshData.J(next)
        position = next
    }
    return meshes
}

/**
 * Appends fields in order and stops at the first missing one: the year alone when c is 0, year and
 * month when the day is 0. When j is false the result is empty.
 */
fun renderXmpDate(dateTime: g8.e_2): String {
    val buffer = StringBuffer()
    if (dateTime.j) {
        // English symbols keep ASCII digits and '.' whatever the device locale. The pattern pads 7
        // to 0007.
        val format = DecimalFormat("0000", DecimalFormatSymbols(Locale.ENGLISH))
        buffer.append(format.format(dateTime.b.toLong()))
        if (dateTime.c == 0) {
            return buffer.toString()
        }
        // Adds a dash and pads to two digits. The same pattern is reused for the day.
        format.applyPattern("'-'00")
        buffer.append(format.format(dateTime.c.toLong()))
        val day = dateTime.d
        if (day == 0) {
            return buffer.toString()
        }
        buffer.append(format.format(day.toLong()))
        if (dateTime.k) {
            buffer.append('T')
            format.applyPattern("00")
            buffer.append(format.format(dateTime.e.toLong()))
            buffer.append(':')
            buffer.append(format.format(dateTime.f.toLong()))
            val second = dateTime.g
            // Seconds are written only when g or i is nonzero. For example, g 5 and i 250000000
            // give 5.25, which prints as ":05.25"; up to nine fraction digits are kept and
            // trailing zeros are dropped.
            if (second != 0 || dateTime.i != 0) {
                val seconds = dateTime.i / 1E09 + second
                format.applyPattern(":00.#########")
                buffer.append(format.format(seconds))
            }
            if (dateTime.l) {
                val timeInMillis = dateTime.a().timeInMillis
                // The offset is taken at the instant from dateTime.a(), not as a fixed value.
                val offset = dateTime.h.getOffset(timeInMillis)
                if (offset == 0) {
                    buffer.append('Z')
                } else {
                    // Integer division truncates toward zero. For example, -5400000 ms gives hours
                    // -1 and minutes 30, which prints as "-01:30"; positive hours get an explicit
                    // "+".
                    val hours = offset / 3600000
                    val minutes = Math.abs(offset % 3600000 / 60000)
                    format.applyPattern("+00;-00")
                    buffer.append(format.format(hours.toLong()))
                    format.applyPattern(":00")
                    buffer.append(format.format(minutes.toLong()))
                }
            }
        }
    }
    return buffer.toString()
}

/**
 * Backgrounds that are not rd.j are left untouched.
 */
fun setBackgroundElevation(group: ViewGroup, elevation: Float) {
    val background = group.background
    if (background is rd.j) {
        background.p(elevation)
    }
}

// Sums the elevation of all parent views into the drawable when its elevation overlay is enabled
fun setParentAbsoluteElevation(view: View, drawable: rd.j) {
    val overlayProvider = drawable.c.c
    // Works only when drawable.c.c is non-null and its flag a is set.
    if (overlayProvider != null && overlayProvider.a) {
        var parent: ViewParent? = view.parent
        var elevation = 0f
        // Sums the elevation of every View ancestor and stops at the first parent that is not a
        // View. For example, parents at 4f and 2f give 6f.
        while (parent is View) {
            elevation += parent.elevation
            parent = parent.parent
        }
        val state = drawable.c
        // z() runs only when the sum changed, so repeated calls with the same hierarchy do
        // nothing.
        if (state.m != elevation) {
            state.m = elevation
            drawable.z()
        }
    }
}

/**
 * Like setBackgroundElevation, this acts only when the background is rd.j.
 */
fun updateParentElevation(group: ViewGroup) {
    val background = group.background
    if (background is rd.j) {
        setParentAbsoluteElevation(group, background)
    }
}
