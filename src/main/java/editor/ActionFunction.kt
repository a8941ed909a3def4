package editor

import adjustment.ColorAdjustment
import common.BindingFunction

/**
 * [index] selects the action: 0..3 open an adjustment panel, any other value
 * creates the [ColorAdjustment] of [owner].
 */
@Suppress("KotlinConstantConditions")
internal class ActionFunction(
    private val owner: AdjustmentFragment,
    private val index: Int
) : Function0<Any?> {

    /**
     * The panel branches yield Unit. The other branch throws if the call gives null or anything
     * but a ColorAdjustment.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            val value = owner.getAdjustment().listState.value as List<*>
            owner.withBinding(EditorAction(owner, 0, value))
            Unit
        }
        1 -> {
            // Action index and panel position differ: 1 opens saturation (2), 2 contrast (3), 3
            // tint (1).
            owner.withBinding(AdjustmentControllerAction(owner, 2))
            Unit
        }
        2 -> {
            owner.withBinding(AdjustmentControllerAction(owner, 3))
            Unit
        }
        3 -> {
            owner.withBinding(AdjustmentControllerAction(owner, 1))
            Unit
        }
        else -> owner.withBinding(BindingFunction(4))!! as ColorAdjustment
    }
}
