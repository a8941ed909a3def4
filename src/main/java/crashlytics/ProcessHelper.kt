/*
 * Builds ProcessDetails records for the processes of this app and logs under one fixed tag.
 * getSameUidProcesses turns each running process with this app's uid into a record and marks as
 * default the one named like the application's process. getCurrentProcessInfo picks the record
 * whose pid is this process's pid. When there is none, it builds a fallback from a process name
 * the OS supplies. Both paths set pid, importance and defaultProcess on a ProcessInfoBuilder and
 * raise the matching flag bits before build().
 */
package crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import app.util3.CurrentProcessInfo
import app.util3.ProcessDetails
import app.util3.ProcessInfoBuilder

class ProcessHelper {
    /**
     * Builds the fallback record for a process the ActivityManager list did not report; it is
     * never marked default, and importance is 0 unless given.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int = 0): ProcessDetails {
        return ProcessInfoBuilder().apply {
            this.processName = processName
            this.pid = pid
            this.importance = importance
            defaultProcess = false
            // mark pid, importance and defaultProcess as set
            setFlags = (setFlags.toInt() or 7).toByte()
        }.build()
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        @JvmField
        val defaultInstance = ProcessHelper()

        @JvmField
        val altInstance = ProcessHelper()

        @JvmStatic
        fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails>  {
            val uid: Int = context.getApplicationInfo().uid
            val currentProcessName: String? = context.getApplicationInfo().processName
            // A missing ActivityManager or a null process list yields an empty list rather than an
            // error.
            val rs: ActivityManager? =
                context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val runningProcesses: List<ActivityManager.RunningAppProcessInfo> =
                rs?.runningAppProcesses ?: emptyList()
            return runningProcesses.filter { it.uid == uid }.mapTo(ArrayList<ProcessDetails>()) {
                // A process entry without a name aborts the whole lookup with NullPointerException
                // instead of being skipped.
                val processName = it.processName ?: throw NullPointerException("Null processName")
                ProcessInfoBuilder().apply {
                    this.processName = processName
                    pid = it.pid
                    importance = it.importance
                    defaultProcess = processName == currentProcessName
                    // mark pid, importance and defaultProcess as set
                    setFlags = (setFlags.toInt() or 7).toByte()
                }.build()
            }
        }
    }

    fun logDebug(message: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message, null)
        }
    }

    fun logVerbose(message: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(TAG, message, null)
        }
    }

    fun logWarning(exception: Exception, message: String) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, message, exception)
        }
    }

    fun isLoggable(level: Int): Boolean {
        // INFO and higher always pass, e.g. WARN (5) is at least INFO (4), so warnings are always
        // written; DEBUG (3) and VERBOSE (2) pass only when the tag is enabled for that level.
        return Log.INFO <= level || Log.isLoggable(TAG, level)
    }

    fun getCurrentProcessInfo(context: Context): CurrentProcessInfo {
        val pid = android.os.Process.myPid()
        var currentProcessInfo: CurrentProcessInfo? =
            Companion.getSameUidProcesses(context).firstOrNull { it.pid == pid }
        if (currentProcessInfo == null) {
            // After Android 13 the name comes from Process.myProcessName(); from Android 9 through
            // 13 it comes from Application.getProcessName(); older versions get an empty name.
            val processName: String = when {
                Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU ->
                    android.os.Process.myProcessName()

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                    Application.getProcessName() ?: ""

                else -> ""
            }
            currentProcessInfo = createProcessInfo(processName, pid)
        }
        return currentProcessInfo
    }
}
