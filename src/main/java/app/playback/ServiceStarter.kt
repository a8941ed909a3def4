/*
 * The delayed step of handing over a bound playback service. It waits 100 ms and then, if the
 * scope is still active, runs ServiceUnbinder on the main thread.
 */
package app.playback

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ServiceStarter(
	private val context: Context,
	private val intent: Intent,
	private val callback: (Any?) -> Unit,
	private val binder: PlaybackBinder,
	private val connection: Ref.ObjectRef<ServiceConnection>
) {

	// waits briefly, then starts the service and hands over the binder on the main thread
	suspend fun start(scope: CoroutineScope) {
		delay(100)
		// If the scope was cancelled during the delay, for example because the activity was
		// destroyed, the service is not started and the callback is never called.
		if (scope.isActive) {
			withContext(Dispatchers.Main) {
				ServiceUnbinder(
					context, intent, callback, binder, connection
				).run()
			}
		}
	}

}
