package app.gallery.ui2

import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * The flag is true after onResume and false after onPause. The observer removes itself on destroy so it does
 * not stay registered.
 */
class LifecycleFlagObserver(private val flag: Ref.BooleanRef, private val owner:
BaseGalleryActivity) : androidx.lifecycle.DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        flag.element = true
    }

    override fun onPause(owner: LifecycleOwner) {
        flag.element = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        this.owner.lifecycle.removeObserver(this)
    }
}
