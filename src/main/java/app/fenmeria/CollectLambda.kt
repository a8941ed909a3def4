/*
 * Flow body that hands its source options, the target collector and its emit lambda to
 * Options.collectInto.
 */
package app.fenmeria

import kotlinx.coroutines.flow.FlowCollector

class CollectLambda(
    val source: Options,
    val collector: EmitLambda
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(target: FlowCollector<Any?>) {
        Options.collectInto(this.source, target, this.collector)
    }
}
