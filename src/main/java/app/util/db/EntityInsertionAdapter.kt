/*
 * Combines an abstract insertion base with a companion of standalone helpers. In the base,
 * subclasses supply the SQL and parameter binding, and insert runs them once for each non-null
 * entity. The helpers read optional TypedArray attributes and name payment statuses. They also
 * compare and print array regions, check byte ranges, check a permission together with its app op,
 * and query one value or the existence of a row through a ContentResolver. Others format dates and
 * date ranges, and detect an instant app with a cached answer. Only isInstantApp keeps state, in
 * appContext and instantAppCache, under the companion's lock.
 */
package app.util.db

import android.app.AppOpsManager
import android.content.Context
import android.content.res.TypedArray
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.core.widget.h_2
import app.payment.status.PaymentStatus
import com.google.android.material.datepicker.e0_2
import compat.ContextHelper
import pair.ValuePair
import platform.VersionChecks
import sql.SqlDatabase
import sql.SqlStatement
import sync.EntryNode
import sync.NodeOwner
import sync.ThreadNode
import java.util.Date
import java.util.Locale
import java.util.Objects

@Suppress("unused")
abstract class EntityInsertionAdapter : h_2 {

    /**
     * insert calls createQuery and then bind on every call, so bind must fill each parameter of
     * that statement from one entity.
     */
    protected abstract fun createQuery(): String

    protected abstract fun bind(statement: SqlStatement, value: Any)

    fun insert(connection: SqlDatabase, entity: Any?) {

        // A null entity is skipped without touching the connection.
        entity ?: return

        // The statement is prepared fresh for each call and closed by use, even when bind or step
        // throws.
        connection.prepare(createQuery()).use { stmt -> bind(stmt, entity); stmt.step() }
    }

    abstract fun compareValues(owner: NodeOwner, expected: EntryNode, update: EntryNode): Boolean

    abstract fun compareKeys(owner: NodeOwner, expected: ThreadNode, update: ThreadNode): Boolean

    abstract fun onTransactionEnd(node: ThreadNode, thread: Thread)

    open fun onInitialize(context: Context, glide: com.bumptech.glide.c_2, glideTarget: com.bumptech.glide.j) { }

    abstract fun equalsEntities(owner: NodeOwner, expected: Any?, update: Any?): Boolean

    abstract fun onPrepareWrite(node: ThreadNode, next: ThreadNode)

    companion object {
        fun getResourceIdOrNull(array: TypedArray, index: Int): Int? {
            // A missing attribute throws inside runCatching and comes back as null. Any other
            // failure in the block also gives null.
            return runCatching {
                if (array.hasValue(index)) {
                    array.getResourceId(index, 0)
                } else {
                    throw IllegalArgumentException("Attribute not defined in set.")
                }
            }.getOrNull()
        }


        // null, not 0, marks an absent attribute, so a real color value of 0 can still be told
        // apart.
        fun getColorOrNull(array: TypedArray, index: Int): Int? {
            return runCatching {
                if (array.hasValue(index)) {
                    array.getColor(index, 0)
                } else {
                    throw IllegalArgumentException("Attribute not defined in set.")
                }
            }.getOrNull()
        }


        fun statusName(status: PaymentStatus): String {

            // The when is exhaustive over the enum, so a new PaymentStatus constant will not
            // compile until it gets a name here.
            return when (status) {
                PaymentStatus.CREATED -> "created"
                PaymentStatus.INVOICE_CREATED -> "invoice_created"
                PaymentStatus.CONFIRMED -> "confirmed"
                PaymentStatus.PAID -> "paid"
                PaymentStatus.CANCELLED -> "cancelled"
                PaymentStatus.CONSUMED -> "consumed"
                PaymentStatus.CLOSED -> "closed"
                PaymentStatus.TERMINATED -> "terminated"
            }
        }


        // Compares array[offset until offset + length] with the list by equals. A size mismatch
        // returns false at once, and the caller must keep offset + length within the array.
        fun rangeEqualsList(array: Array<Any?>, offset: Int, length: Int, list: List<*>): Boolean {
            if (length != list.size) {
                return false
            }
            for (index in 0 until length) {
                if (array[offset + index] != list[index]) {
                    return false
                }
            }
            return true
        }


        fun collectionToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: Collection<*>): String {
            // The capacity guesses about three characters per element plus the two brackets; the
            // builder grows if needed.
            val sb = StringBuilder((length * 3) + 2)
            sb.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    sb.append(", ")
                }
                val obj = array[offset + index]
                // An element that is the collection itself is printed as a marker, which keeps its
                // toString from recursing into itself.
                if (obj === thisCollection) sb.append("(this Collection)") else sb.append(obj)
            }
            sb.append("]")
            return sb.toString()
        }


        // There are no bounds checks, so both regions must fit their arrays. A byteCount of 0
        // returns true.
        fun bytesRegionEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            for (index in 0 until byteCount) {
                if (a[index + aOffset] != b[index + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic fun checkBounds(size: Long, offset: Long, byteCount: Long) {
            // The or of two numbers is negative when either one is, so a single test catches a
            // negative offset or count. Writing size - offset < byteCount avoids the overflow that
            // offset + byteCount could hit. For example, size 10, offset 4 and count 7 throw,
            // since only 6 bytes remain.
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    "size=$size offset=$offset byteCount=$byteCount")
            }
        }

        // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied.
        fun checkAppOpPermission(context: Context, permission: String?): Int {
            val myPid = Process.myPid()
            val myUid = Process.myUid()
            val packageName = context.getPackageName()
            // A denied plain permission ends the check before app ops are consulted.
            if (context.checkPermission(permission!!, myPid, myUid) == -1) {
                return -1
            }
            val permissionToOp = AppOpsManager.permissionToOp(permission)
            // A permission with no matching app op counts as granted.
            if (permissionToOp == null) {
                return 0
            } else {
                var targetPackage = packageName
                // Without a package name, the first package for this uid takes its place; if there
                // is none, the result is denied.
                if (targetPackage == null) {
                    val packagesForUid = context.getPackageManager().getPackagesForUid(myUid)
                    if (packagesForUid == null || packagesForUid.size <= 0) {
                        return -1
                    }
                    targetPackage = packagesForUid[0]
                }
                val opMode =
                    if (Process.myUid() != myUid || !Objects.equals(
                            context.getPackageName(), targetPackage)) {
                        // For a package other than this context's own, the op is noted as a proxy
                        // for that package.
                        context.getSystemService(AppOpsManager::class.java)
                            .noteProxyOpNoThrow(permissionToOp, targetPackage)
                    } else {
                        // On Android Q and later the op is checked without being noted. It is
                        // checked first for the calling uid and then, if allowed, for this uid
                        // under its op package name, and both must allow it. A missing
                        // AppOpsManager counts as ignored.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val appOpsManager = context.getSystemService(AppOpsManager::class.java) as AppOpsManager?
                            var checkOp = if (appOpsManager == null) {
                                AppOpsManager.MODE_IGNORED
                            } else {
                                appOpsManager.checkOpNoThrow(
                                    permissionToOp,
                                    Binder.getCallingUid(),
                                    targetPackage)
                            }
                            if (checkOp == AppOpsManager.MODE_ALLOWED) {
                                checkOp = if (appOpsManager == null) {
                                    AppOpsManager.MODE_IGNORED
                                } else {
                                    appOpsManager.checkOpNoThrow(
                                        permissionToOp,
                                        myUid,
                                        ContextHelper.getOpPackageName(context))
                                }
                            }
                            checkOp
                        } else {
                            context.getSystemService(AppOpsManager::class.java)
                                .noteProxyOpNoThrow(permissionToOp, targetPackage)
                        }
                    }
                return if (opMode != AppOpsManager.MODE_ALLOWED) -2 else 0
            }
        }

        fun closeQuietly(cursor: Cursor?) {
            if (cursor != null) {
                try {
                    cursor.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (ignored: Exception) {
                }
            }
        }

        fun queryFirstString(context: Context, uri: Uri, column: String?): String? {
            val contentResolver = context.getContentResolver()
            var cursor: Cursor? = null
            var value: String? = null
            try {
                // Asks for just the one column. Any failure, including a null cursor, is logged
                // and gives null.
                cursor = contentResolver.query(
                    uri, arrayOf<String?>(column), null,
                    null, null)
                // An empty result or a null first value leaves the value as null.
                if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
                    value = cursor.getString(0)
                }
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
            } finally {
                closeQuietly(cursor)
            }
            return value
        }

        fun documentExists(context: Context, uri: Uri): Boolean {
            val contentResolver = context.getContentResolver()
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(
                    uri, arrayOf("document_id"), null,
                    null, null)
                // True when the query returns at least one row. A failed or null query is logged
                // and gives false.
                return cursor!!.getCount() > 0
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
            } finally { closeQuietly(cursor) }
            return false
        }

        // When one bound is null, the other is formatted alone with formatDate; when both are
        // null, the result is two nulls.
        fun formatDateRange(start: Long?, end: Long?): ValuePair<String?, String?> {
            var endText: String?
            var startText: String?
            if (start == null && end == null) {
                startText = null
                endText = null
            } else if (start == null) {
                val formatDate = formatDate(end!!)
                startText = null
                endText = formatDate
            } else if (end == null) {
                startText = formatDate(start)
                endText = null
            } else {
                val today = e0_2.f()
                val startCalendar = e0_2.g(null)
                startCalendar.setTimeInMillis(start)
                val endCalendar = e0_2.g(null)
                endCalendar.setTimeInMillis(end)
                // Field 1 of the calendars picks the patterns. If start and end agree on it and so
                // does today, both use MMMd. If they agree but today differs, only the end uses
                // yMMMd. If they differ, both use yMMMd.
                if (startCalendar[1] == endCalendar[1]) {
                    if (startCalendar[1] == today[1]) {
                        startText = formatMonthDay(start, Locale.getDefault())
                        endText = formatMonthDay(end, Locale.getDefault())
                    } else {
                        startText = formatMonthDay(start, Locale.getDefault())
                        endText = formatYearMonthDay(end, Locale.getDefault())
                    }
                } else {
                    startText = formatYearMonthDay(start, Locale.getDefault())
                    endText = formatYearMonthDay(end, Locale.getDefault())
                }
            }
            return ValuePair<String?, String?>(startText, endText)
        }

        fun formatDate(time: Long): String? {
            val today = e0_2.f()
            val calendar = e0_2.g(null)
            calendar.setTimeInMillis(time)
            // A single date drops the y pattern only when its field 1 matches today's.
            return if (today[1] == calendar[1]) {
                formatMonthDay(time, Locale.getDefault())
            } else {
                formatYearMonthDay(time, Locale.getDefault())
            }
        }

        fun formatMonthDay(time: Long, locale: Locale?): String? {
            return e0_2.b("MMMd", locale).format(Date(time))
        }

        fun formatYearMonthDay(time: Long, locale: Locale?): String? {
            return e0_2.b("yMMMd", locale).format(Date(time))
        }

        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            val applicationContext = context.getApplicationContext()
            // The answer is cached per application context. A different context, or no cached
            // value yet, makes it recompute.
            if (appContext == null || instantAppCache == null || appContext !== applicationContext) {
                instantAppCache = null
                // When VersionChecks allows it, PackageManager answers directly. Otherwise the
                // result depends on whether the instant-apps runtime class can be loaded.
                if (VersionChecks.canQueryInstantApp()) {
                    instantAppCache = applicationContext.getPackageManager().isInstantApp()
                } else {
                    try {
                        context.getClassLoader()
                            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        instantAppCache = true
                    } catch (e: ClassNotFoundException) {
                        instantAppCache = false
                    }
                }
                appContext = applicationContext
            }
            // Non-null here, because each branch above assigns it.
            return instantAppCache!!
        }

        // Sets indices from fromIndex up to, but not including, toIndex to null. If fromIndex >=
        // toIndex, nothing changes.
        fun resetRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        // Shared by all callers of isInstantApp, and read or written only inside it, under the
        // companion's lock.
        private var appContext: Context? = null
        private var instantAppCache: Boolean? = null
        const val NO_FLAGS = 0
        const val NO_MODE = 0
    }
}
