/*
 * Connects to a service in one of two ways chosen by kind. Kind 0 passes the connected binder,
 * cast to PlaybackBinder, to a ServiceAction. Any other kind builds a g_2 from the binder, stores
 * it in the o_2 target's g field and registers through i1, then clears g when the service
 * disconnects.
 */
package app.playback

// Out of the build (build-excluded.txt): the original PlaybackConnection with its kind 1, a copy of
// Room MultiInstanceInvalidationClient's ServiceConnection (obfuscated Room internals). The built
// PlaybackConnection.kt keeps kind 0 only.

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.util.Log

import app.task.f_2
import app.task.g_2
import app.task.o_2

/**
 * target must be a ServiceAction for kind 0 and an o_2 for any other kind; a mismatch only fails,
 * with ClassCastException, at the first callback.
 */
class PlaybackConnection( val kind: Int, private val target: Any) :
    ServiceConnection {
    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            0 -> {}
            else -> {
                target as o_2
                target.g = null
            }
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
        when (kind) {
            0 -> {
                target as ServiceAction
                target(binder as PlaybackBinder)
            }
            else -> {
                run {
                    // A g_2 that the binder already offers locally is used directly; otherwise the
                    // raw binder is wrapped in a new f_2 through its b field.
                    val ii: IInterface? = binder.queryLocalInterface(g_2.R1)
                    val service: g_2
                    if (ii != null && ii is g_2) {
                        service = ii
                    } else {
                        service = f_2()
                        (service as f_2).b = binder
                    }
                    target as o_2
                    target.g = service
                    // A RemoteException from i1 is only logged, so g stays set while f keeps its
                    // previous value.
                    try {
                        target.f = service.i1(target.j, target.a)
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                    }
                }
            }
        }
    }

    private fun onNameChanged(name: ComponentName?) {

    }


}
