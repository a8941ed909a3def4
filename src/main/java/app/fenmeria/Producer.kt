package app.fenmeria

import kotlinx.coroutines.flow.FlowCollector

/** Produces the value that a [SharedStatementHelper] flow publishes. */
fun interface Producer {
    suspend fun produce(): Any?
}

/** The source a descriptor-backed helper (app.descriptors.PrimaryRef / SecondaryRef) is built on. */
interface Kind : Producer

/**
 * Collection settings of a [SharedStatementHelper] flow. [collectInto] runs one production
 * (which also publishes the value to the helper's state) and emits the value downstream.
 */
class Options {
    companion object {
        @JvmStatic
        suspend fun collectInto(options: Options, target: FlowCollector<Any?>, producer: EmitLambda) {
            target.emit(producer())
        }
    }
}
