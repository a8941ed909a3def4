package editor

import android.view.View

internal class SharedImageCallback(private val view: View?, private val host: BaseEditFragment) : q0.d0_2() {

    override fun a(names: List<String>, sharedElements: MutableMap<String, View?>) {
        // Only the first requested name is mapped. The value is null if there is no view or the id
        // is not found.
        sharedElements[names[0]] = view?.findViewById(host.sharedElementViewId)
    }

    override fun b() {
        host.onSharedElementsReady()
    }
}
