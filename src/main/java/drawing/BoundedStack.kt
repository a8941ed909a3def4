package drawing

import java.util.Stack

/**
 * Keeps at most 1000 entries by dropping the oldest on overflow.
 */
class BoundedStack : Stack<String>() {
    override fun push(data: String): String {
        if(size >= 1000) removeAt(0) //remove oldest entry if stack size has reached or exceeded the limit 1000 in this case
        return super.push(data)
    }

    /**
     * Returns null on empty instead of throwing EmptyStackException.
     */
    override fun pop(): String? {
        return if (isEmpty()) null else super.pop()
    }
}
