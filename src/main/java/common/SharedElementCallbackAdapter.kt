package common

import android.app.SharedElementCallback
import android.view.View
import transform.RotationInfo

/**
 * Exit callback used on reenter from the viewer: maps the shared element to the view prepared in
 * [info] and turns it by the viewer's rotation for the return transition.
 */
class SharedElementCallbackAdapter(private val info: RotationInfo) : SharedElementCallback() {

    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        val view = info.view
        if (names.isEmpty()) return
        // Without a prepared view the framework's own mapping stays.
        if (view != null) sharedElements[names[0]] = view
    }

    override fun onSharedElementStart(
        sharedElementNames: MutableList<String>?,
        sharedElements: MutableList<View>?,
        sharedElementSnapshots: MutableList<View>?
    ) {
        sharedElements?.forEach { it.rotation = info.rotation }
    }

    override fun onSharedElementEnd(
        sharedElementNames: MutableList<String>?,
        sharedElements: MutableList<View>?,
        sharedElementSnapshots: MutableList<View>?
    ) {
        sharedElements?.forEach { it.rotation = 0f }
    }
}
