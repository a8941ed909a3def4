/*
 * Acts as a FlowCollector whose emit behaviour is chosen by an integer mode fixed at construction;
 * delegate and arg are cast to whatever that mode needs. Most modes forward values to a downstream
 * collector, either recording failures, dropping early values, mapping, running a side step first,
 * or filtering names. Mode 7 instead fades in an image view and cancels a scope, and any other
 * mode throws.
 */
package app.flow

import app.gallery.ui.TaskRunnable
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

class StateMachineCollector private constructor(
    val mode: Int,
    val delegate: Any,
    val arg: Any,
) : FlowCollector<Any?> {

    /**
     * Builds mode 3, where delegate is the downstream collector and arg is the transform applied
     * before forwarding.
     */
    constructor(
        collector: FlowCollector<*>,
        transform: suspend (Any?) -> Any?
    ) : this(3, collector, transform)

    /**
     * The mode comes from i, and the serializable becomes arg.
     */
    constructor(
        serializable: Serializable,
        flowCollector: FlowCollector<*>,
        i: Int
    ) : this(i, flowCollector, serializable)


    constructor(
        delegate: Any,
        i: Int,
        arg: Any
    ) : this(i, delegate, arg)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val collector = delegate as FlowCollector<Any?>
                val x = arg as Ref.ObjectRef<Throwable?>
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    // Storing the throwable before rethrowing lets the code holding the ref know
                    // the downstream emit failed.
                    x.element = e
                    throw e
                }
            }

            1 -> {
                val v = arg as Ref.IntRef
                // With a counter starting at 0, the first value only raises it to 1 and is
                // dropped, and every later value is forwarded.
                if (v.element >= 1) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    v.element++
                }
            }

            3 -> {
                (delegate as FlowCollector<Any?>).emit(
                    (arg as suspend (Any?) -> Any?)(value)
                )
            }

            4 -> {
                (arg as suspend (Any?) -> Unit)(value)
                (delegate as FlowCollector<Any?>).emit(value)
            }

            7 -> {
                // The value must be a Boolean. False does nothing, while true fades the view in
                // and cancels the scope.
                if (value as Boolean) {
                    (delegate as FragmentEditImgAdjustmentBinding)
                        .scaleImageView
                        .animate()
                        .alpha(1.0f)
                        .withEndAction(TaskRunnable(2, delegate.imageView))
                        .start()
                    (arg as CoroutineScope).cancel(null)
                }
            }
            10 -> {
                val set = (value as Set<String>)
                // Keep every name that appears in the incoming set, ignoring case
                val matches = buildSet {
                    for (str in (arg as Array<String>)) {
                        for (str2 in set) {
                            // Names in arg ["Foo", "bar"] matched against {"FOO"} yield {"Foo"},
                            // keeping arg's spelling.
                            if (str.equals(str2, true)) {
                                add(str)
                            }
                        }
                    }
                }
                // When nothing matches, nothing is emitted downstream.
                if (matches.isNotEmpty()) {
                    (delegate as FlowCollector<Any>).emit(matches)
                    return
                }
                return
            }
            // Modes 2, 5, 6, 8, 9, 11-14 and the UpdateHandler fallback are kept out of the build
            // in StateMachineCollectorUnusedKinds.kt.
            else -> throw IllegalArgumentException("StateMachineCollector mode " + mode)
        }
        return
    }
}
