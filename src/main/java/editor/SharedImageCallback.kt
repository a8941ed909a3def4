/*
 * Maps the first shared element name to the host's sharedElementViewId view and notifies the host
 * when the shared elements finish.
 */
package editor

import android.view.View
import androidx.core.app.SharedElementCallback

internal class SharedImageCallback(private val view: View?, private val host: BaseEditFragment<*>) : SharedElementCallback() {

    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        val target = view?.findViewById<View>(host.sharedElementViewId)
        // Only names[0] is used, so an empty name list throws. If the view is missing, the name is
        // removed and no element is animated for it.
        if (target != null) sharedElements[names[0]] = target else sharedElements.remove(names[0])
    }

    override fun onSharedElementEnd(
        sharedElementNames: MutableList<String>?,
        sharedElements: MutableList<View>?,
        sharedElementSnapshots: MutableList<View>?,
    ) {
        // Forwards to the host's onSharedElementsReady hook.
        host.onSharedElementsReady()
    }
}
