/*
 * Steps through char codes from first toward last by step, returning last itself and then
 * stopping; a start already past last for step's direction yields nothing.
 */
package charrange

class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement = last.code
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Reaching last ends the walk, e.g. 'a' to 'c' by 1 returns a, b, c; a second call there
        // throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
