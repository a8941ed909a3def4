package editor


/**
 * [index] selects the action: 0..3 open an adjustment panel, any other value
 * creates the [ColorAdjuster] of [owner] (on its zoomable image view).
 */
@Suppress("KotlinConstantConditions")
internal class ActionFunction(
    private val owner: AdjustmentFragment,
    private val index: Int
) : Function0<Any?> {

    /**
     * The panel branches yield Unit. The other branch throws if the call gives null or anything
     * but a ColorAdjuster.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            // The temperature panel: -100..100 around 0.
            owner.withBinding { binding ->
                owner.highlight(binding.temperature)
                val listener = AdjustmentSeekListener(owner, binding, 3)
                owner.withBinding(AdjustmentBinder(100, -100, owner.adjustment().temperature, 0, listener))
            }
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
        else -> owner.withBinding { ColorAdjuster(it.scaleImageView) }!!
    }
}
