/*
 * A FlowCollector whose emit picks its behaviour by the mode number fixed at construction. Each
 * branch casts the untyped delegate and arg to the types it expects, so a mismatched pairing fails
 * with a ClassCastException only at the first emitted value. Depending on the branch, the value is
 * forwarded to a downstream collector, handed to a model or fragment, or used to launch work on a
 * scope. Any mode number without its own branch falls to the update handler branch.
 */
package app.flow

// Out of the build (build-excluded.txt): only the kinds moved out of the original StateMachineCollector. Modes 2 (kotlinx
// takeWhile, needs the internal AbortFlowException), 5, 6, 8, 9, 11-14 and the UpdateHandler
// fallback use classes that do not exist (payment SDK Invoice/LoadState, prefetch, CopyProgress,
// FolderListViewModel, UpdateHandler...) and have no caller. StateMachineCollector.kt keeps
// modes 0, 1, 3, 4, 7 (used by editor/CollectCoroutine) and 10.

import renmero.prefs.PrefTypes
import app.clusters.MediaScanController
import app.clusters.NotifyCoroutine
import app.folders.FoldersModel
import app.folders.FolderListViewModel
import app.folders.ItemsHolder
import pages.FolderFragment
import app.payment.model.Invoice
import app.payment.model.LoadState
import app.gallery.picker.ActionCallback
import app.prefetch.PrefetchScheduleLambda
import app.state3.CopyProgress
import targets.UpdateTarget
import app.gallery.ui.TaskRunnable
import updates.Update
import updates.UpdateHandler
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Serializable

/**
 * mode selects the branch in emit; delegate receives the results and arg carries the extra input,
 * both typed Any and cast per branch.
 */
class StateMachineCollector private constructor(
    val mode: Int,
    val delegate: Any,
    val arg: Any,
) : FlowCollector<Any?> {

    // (secondary constructors: see StateMachineCollector.kt)

    override suspend fun emit(value: Any?) {
        when (mode) {


            // Mode 2 behaves like takeWhile: values pass while the predicate in arg returns true.
            2 -> {
                val b = (arg as suspend (Any?) -> Boolean)(value)
                if (b) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    // The first false throws AbortFlowException carrying this collector, which
                    // stops the upstream flow, so later values are never seen.
                    throw AbortFlowException(this)
                }
            }



            // Mode 5 accumulates batches in the set, which drops repeats: emitting [a, b] and then
            // [b, c] leaves three items, and the controller gets a fresh list copy each time.
            5 -> {
                val list = (delegate as MutableSet<Any?>)
                val items: List<Any?> = value as List<Any?>
                list.addAll(items)
                val list1 = list.toList()
                (arg as MediaScanController).scannedMedia = list1
                // Switching to the main thread for the notify step makes emit wait for it, so the
                // next batch is not added until it finishes.
                withContext(
                    Dispatchers.Main,
                    NotifyCoroutine(null, arg)
                )
            }

            6 -> {
                val loadState =
                    (value as Invoice).loyaltyInfoState
                // Compared by identity; invoices in any other state are dropped without being
                // forwarded.
                if (loadState === LoadState.READY_TO_LOAD) {
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }

            8 -> {
                // The boolean and the scope are wrapped together so the fragment can act on the
                // value within that scope.
                val bool = ActionCallback(value as Boolean, (arg as CoroutineScope))
                (delegate as FolderFragment).handleAction(bool)
            }
            9 -> {
                // The same list from arg is paired with every invoice.
                val p = Pair((arg as List<*>), (value as Invoice))
                (delegate as FlowCollector<Any?>).emit(p)
            }
            // Each value launches a separate coroutine, and emit returns without waiting for it.
            11 -> {
                (arg as CoroutineScope).launch(
                    block = PrefetchScheduleLambda(value as Int, null, this)
                )
            }
            12 -> {
                (delegate as Function2<CoroutineScope, CopyProgress, Unit>).invoke(
                    (arg as CoroutineScope),
                    (value as CopyProgress)
                )
            }
            13 -> {
                val holder = (value as ItemsHolder)
                // Holders that are already initialized are ignored; only the first uninitialized
                // one feeds the model and starts the folder load.
                if (!holder.isInitialized) {
                    val items = holder.items
                    val foldersModel = (delegate as FoldersModel)
                    foldersModel.items = items
                    FoldersModel.loadFolders(foldersModel, arg as CoroutineScope)
                }
            }

            14 -> {
                // A reload runs only on false, for the types read from the prefs at that moment.
                if (!(value as Boolean)) {
                    (delegate as FolderListViewModel).reloadForTypes((arg as PrefTypes).types())
                }
            }


            else -> (delegate as UpdateHandler).handle(arg as UpdateTarget, value as Update)
        }
        return
    }
}
