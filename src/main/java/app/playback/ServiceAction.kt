package app.playback

import android.content.Intent
import android.content.ContentValues
import android.content.ServiceConnection
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The four arguments mean different things for each kind (only kind 0 is built here). Each branch casts them to its own types,
 * so a kind paired with the wrong arguments throws ClassCastException.
 */
class ServiceAction(
	private val firstArg: Any,
	val secondArg: Any?,
	private val thirdArg: Any?,
	private val fourthArg: Any?,
	private val kind: Int
) : (Any?) -> Any? {
	override fun invoke(p: Any?): Any? {
        val playBinder: PlaybackBinder
        val callback: (Any?) -> Unit
        when (kind) {
            // playback service bound: hand the binder over once the activity is resumed
            0 -> {
                playBinder = p as PlaybackBinder
                val activity = firstArg as FragmentActivity
                val intent: Intent = secondArg as Intent
                callback = thirdArg as (Any?) -> Unit
                val connection = fourthArg as Ref.ObjectRef<ServiceConnection>
                // If resumed now, start on the lifecycle scope; otherwise an observer waits for
                // RESUMED. A destroyed activity gets neither, so the callback never runs.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    activity.lifecycleScope.takeIf { it.isActive }?.launch {
                        ServiceStarter(activity, intent, callback, playBinder, connection).start(
                            this
                        )
                    }
                } else if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    activity.lifecycleScope.launch {
                        // Suspends until RESUMED; a destroy first cancels this coroutine.
                        activity.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {}
                        ServiceStarter(activity, intent, callback, playBinder, connection).start(this)
                    }
                }
            }
        }
        // Kinds 1-4 (string-set store, SAF rename, resolver rename, .nomedia) have no caller and
        // are kept out of the build in ServiceActionUnusedKinds.kt.
        return Unit
    }
}
