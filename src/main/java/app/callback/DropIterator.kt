package app.callback

import sequences.DroppingSequence

/**
 * An iterator that wraps a base iterator. Created from an iterator it provides element indices
 * along with elements; created from a [DroppingSequence] it skips the number of values that the
 * sequence drops from its start.
 */
class DropIterator : Iterator<Any?> {
	val kind: Int
	val iterator: Iterator<Any?>
	var counter: Int = 0

	constructor(iterator: Iterator<Any?>) {
		kind = 0
		this.iterator = iterator
	}

	constructor(sequence: DroppingSequence<*>) {
		kind = 1
		iterator = sequence.sequence.iterator()
		// In dropping mode counter holds how many leading elements remain to skip. In indexed mode
		// it holds the next index.
		counter = sequence.count
	}

	override fun hasNext(): Boolean {
		return when (kind) {
			0 -> iterator.hasNext()
			else -> {
				// Skipping happens on the first hasNext or next call and then counter stays 0. A
				// sequence shorter than count yields nothing.
				while (counter > 0 && iterator.hasNext()) {
					iterator.next()
					counter--
				}
				iterator.hasNext()
			}
		}
	}

	override fun next(): Any? {
		return when (kind) {
			0 -> {
				val index = counter
				counter = index + 1
				// After Int.MAX_VALUE elements the index wraps negative, which is reported rather
				// than returned.
				if (index < 0) {
					throw ArithmeticException("Index overflow has happened.")
				}
				val value = iterator.next()
				IndexedValue(index, value)
			}
			else -> {
				while (counter > 0 && iterator.hasNext()) {
					iterator.next()
					counter--
				}
				iterator.next()
			}
		}
	}
}
