/*
 * Packages small zero-argument jobs as one callable object. The constructor fixes an integer
 * selector and a payload, and invoke casts the payload to what that selector needs. Depending on
 * the selector, invoke returns the payload, returns a value derived from it, or runs a
 * cancellation and returns Unit. Some selectors take another DeferredAction as their payload and
 * run it first, so actions can be nested.
 */
package app.invoice.flow

import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import app.dispatch.DispatchingSupplier
import app.pages.ClusterPageFragment
import app.pages.FolderFragment
import app.pages.MainFragment
import java.io.File
import java.util.concurrent.Future
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Several small no-argument actions sharing one class; [index] selects the action run on [value].
 */
class DeferredAction(
    val index: Int,
    val value: Any?,
) : Lambda<Any>(0), () -> Any {
    /**
     * Casts value to the type its index expects, so a mismatched value throws ClassCastException.
     * The payment-sheet and library indices are in DeferredActionLibraryKinds.kt (out of the build).
     */
    override operator fun invoke(): Any {
        when (index) {
            3 -> {
                // Example: a supplier yielding data/settings.preferences_pb passes the check and
                // its absolute form is returned, while settings.txt makes error throw
                // IllegalStateException with the path in the message.
                val file=(value as DispatchingSupplier).invoke() as File
                val ext=file.extension
                if (ext != "preferences_pb") {
                    error("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
                }
                return file.absoluteFile
            }
            4 -> return value as ClusterPageFragment
            5 ->{
                val caller = value as DeferredAction
                // Runs the nested action first, so DeferredAction(5, DeferredAction(4, page))
                // returns page as its ViewModelStoreOwner.
                return caller.invoke() as ViewModelStoreOwner
            }
            6 -> return value as FolderFragment
            7 ->{
                val caller = value as DeferredAction
                return caller.invoke() as ViewModelStoreOwner
            }
            8 -> return value as MainFragment
            9 ->{
                val caller = value as DeferredAction
                return caller.invoke() as ViewModelStoreOwner
            }
            18 -> {
                val scope = value as CoroutineScope
                scope.cancel(null)
                return Unit
            }
            27 -> {
                // When the element is null, cancellation is skipped. Otherwise cancel(true) also
                // interrupts a task that is already running.
                val reference = (value as Ref.ObjectRef<*>).element as Future<*>?
                reference?.cancel(true)
                return Unit
            }
            else -> error("DeferredAction: no app action for index $index")
        }
    }
}
