/*
 * FlowEvent carrying only flow arguments, which toString prints as Started(...).
 */
package app.invoice.flow

data class FlowStarted(override val flowArgs: FlowArgs) : FlowEvent() {
    override fun toString(): String = "Started(flowArgs=$flowArgs)"
}
