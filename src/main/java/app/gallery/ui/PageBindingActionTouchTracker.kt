package app.gallery.ui

import com.easy.apps.garbebex.databinding.PageFragmentBinding
import com.google.android.gms.internal.measurement.j4_2
import tracking.createTouchTracker

// Out of the build: PageBindingAction index 4 as found. It creates a touch tracker on the page's
// recycler once per fragment and binds it to the fragment, but tracking.createTouchTracker and the
// binder (fake j4_2.a) exist nowhere in the tree, so their role is unknown.
internal fun pageTouchTrackerSetup(fragment: BasePageFragment, binding: Any?) {
    val binding = binding as PageFragmentBinding
    // The touch tracker is created once per fragment; later runs leave the existing
    // one in place.
    if (fragment.touchTracker == null) {
        val tracker = binding.recycler.createTouchTracker()
        fragment.touchTracker = tracker
        j4_2.a(tracker, fragment)
    }
}
