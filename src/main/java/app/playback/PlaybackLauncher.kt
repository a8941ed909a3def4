package app.playback

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

import androidx.fragment.app.FragmentActivity

import renmero.items.Media
import renmero.playback.service.PlaybackService

import kotlin.jvm.internal.Ref

object PlaybackLauncher { //活动意图启动绑定播放

	/**
	 * Called at app start (Splash): the running flag is brought in line with the service, so a flag
	 * left set by a bind that never reached the service does not count as running playback.
	 */
	fun init(activity: FragmentActivity) {
		PlaybackService.running = PlaybackService.instance != null
	}

	fun bindPlayback(
		activity: FragmentActivity, type: Media.Type, callback: (Any?) -> Any?
	) {
		PlaybackService.running=true
		val intent =
			Intent(activity, PlaybackService::class.java).apply {
                // The service is told audio or video. Every type other than AUDIO becomes "video".
                this.action = if (type == Media.Type.AUDIO) "audio" else "video"
            }
		// Kept in a Ref so ServiceAction can later unbind this same connection. The element is set
		// before bindService, so the later unbind finds it.
		val connection = Ref.ObjectRef<ServiceConnection>()
        val conn=PlaybackConnection(0, ServiceAction(activity, intent, callback, connection,0))
		connection.element =conn

		PlaybackService.running=true
		activity.bindService(
            intent, conn, Context.BIND_AUTO_CREATE
        )
	}

	fun stopPlayback(context: Context) {
		// running is cleared first. stopService alone does not end a service that still has bound
		// clients.
		PlaybackService.running=false
		context.stopService(Intent(context.applicationContext, PlaybackService::class.java))
	}
}
