// Kind 1 of app/gallery/picker/ActionCallback.kt, moved out of the build: its only caller
// (app/flow/StateMachineCollectorUnusedKinds.kt) is out of the build and pages.loadPageFolder exists
// nowhere in the tree. Put back into ActionCallback when a caller needs it.
package app.gallery.picker

import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pages.loadPageFolder

// In class ActionCallback:
    /**
     * Always uses index 1, so host must be a CoroutineScope and p1 a PageFolderFragmentBinding.
     */
    constructor(move: Boolean, host: CoroutineScope) : this(index = 1, host = host, move)

// In ActionCallback.invoke, when (index):
            1 -> {
                p1 as PageFolderFragmentBinding
                val coroutineScope = host as CoroutineScope

                // Reloads only for a copy, and only while the scope is still active.
                if (!move && coroutineScope.isActive) {
                    coroutineScope.launch {
                        loadPageFolder(p1)
                    }
                }
            }
