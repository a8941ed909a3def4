package app.playback

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Kind 0 forwards the local PlaybackBinder to a ServiceAction. (Kind 1, Room's multi-instance
 * invalidation connection, is kept out of the build in PlaybackConnectionLibraryKinds.kt.)
 */
class PlaybackConnection( val kind: Int, private val target: Any) :
    ServiceConnection {
    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
        when (kind) {
            0 -> {
                target as ServiceAction
                // The cast holds only for a binder from the same process; any other binder throws
                // ClassCastException.
                target(binder as PlaybackBinder)
            }
            else -> {}
        }
    }

    private fun onNameChanged(name: ComponentName?) {

    }


}
