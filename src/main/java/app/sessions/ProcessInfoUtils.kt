package app.sessions

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import ic.ProcessNameResolver

/**
 * Helper methods to obtain information about current processName at runtime.
 * Information provided using [ActivityManager]
 *
 */
internal object ProcessInfoUtils {
    val FIRST_KIND = SocketAddress(0)
    val SECOND_KIND = SocketAddress(1)

    /**
     * Returns a list of application processes
     * This includes the process entry for the application as well as a process for each of the application's extension services which are running in separate processes.
     *
     * @param context should be [ApplicationContext]
     * @return a list of FileUtils - including the "main" process
     */
    fun getAppProcesses(context: Context): ArrayList<FileUtils> {
        val appUid = context.applicationInfo.uid
        val appPackageName = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty list rather than an
        // exception.
        val processes = am?.runningAppProcesses.orEmpty()

        // Keeps only processes with this app's uid. A process is marked main when its name equals
        // applicationInfo.processName.
        return processes
            .filterNotNull()
            .filterTo(arrayListOf()) { it.uid == appUid }
            .map { FileUtils(it.pid, it.importance, it.processName, it.processName == appPackageName) }
            .toCollection(arrayListOf())
    }

    /**
     * Retrieves current FileUtils using IDs provided by system.
     * If the current process isn't listed, builds one from the process name reported by the system.
     *
     * @param context - [ApplicationContext] - required to obtain list of android processes
     */
    fun getCurrentProcess(context: Context): FileUtils {
        val pid = Process.myPid()
        val currentProcess = getAppProcesses(context).firstOrNull { it.processId == pid }

        // If the current pid is not listed, the name comes from Process.myProcessName above API
        // 33, from Application.getProcessName on 28 and later, then from the resolver. The result
        // has importance 0 and is never main.
        return currentProcess ?: run {
            val sdk = Build.VERSION.SDK_INT
            val processName = if (sdk > 33) {
                Process.myProcessName()
            } else {
                (if (sdk >= 28) Application.getProcessName() else null)
                    ?: ProcessNameResolver.getProcessName()
                    ?: ""
            }
            FileUtils(pid, 0, processName, false)
        }
    }
}
