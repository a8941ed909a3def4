package sequences

import app.callback.DropIterator

/** A sequence that leaves out the first [count] values of [sequence]; its iterator is [DropIterator]. */
class DroppingSequence<T>(val sequence: Sequence<T>, val count: Int) : Sequence<Any?> {
	override fun iterator(): Iterator<Any?> = DropIterator(this)
}
