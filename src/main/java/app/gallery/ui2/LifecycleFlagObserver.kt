package app.gallery.ui2

import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * The flag is true after c and false after d. The observer removes itself on destroy so it does
 * not stay registered.
 */
class LifecycleFlagObserver(private val flag: Ref.BooleanRef, private val owner:
BaseGalleryActivity) : androidx.lifecycle.g_2 {
    override fun c(owner: LifecycleOwner) {
        flag.element = true
    }

    override fun d(owner: LifecycleOwner) {
        flag.element = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        this.owner.lifecycle.removeObserver(this)
    }
}
