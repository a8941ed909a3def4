package bundles

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import renmero.repo.mediastore.MediaTriggerService

object BundleUtils {
    /**
     * Schedules MediaTriggerService (job id 0) to run when anything under the MediaStore images,
     * video or audio collections changes. A content trigger fires once, so the service schedules
     * it again each time it runs.
     */
    @JvmStatic
    fun startMediaTrigger(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val builder = JobInfo.Builder(
            MediaTriggerService.jobId,
            ComponentName(context, MediaTriggerService::class.java)
        )
        for (uri in listOf(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        )) {
            builder.addTriggerContentUri(
                JobInfo.TriggerContentUri(uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS)
            )
        }
        scheduler.schedule(builder.build())
    }
}
