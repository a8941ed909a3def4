package renmero.items

/**
 * Constant answer for TreeView.setExpanded: kind 5 asks to expand the node (true); any other
 * kind leaves the node as it is (null).
 */
class ItemCallback(private val kind: Int) : () -> Boolean? {
    override fun invoke(): Boolean? = if (kind == 5) true else null
}
