package app.util4

/**
 * **Простыми словами / Идея класса:**
 * Бинарный поиск в отсортированных массивах `int` и `long`, общие пустые массивы
 * и выброс [IllegalArgumentException] с заданным сообщением.
 */
object ArrayUtils {

    @JvmField
    val EMPTY_INT_ARRAY: IntArray = intArrayOf()
    @JvmField
    val EMPTY_OBJECT_ARRAY: Array<out Any?> = arrayOfNulls(0)

    /** Ищет [key] среди первых [size] элементов; если ключа нет, возвращает `inv()` от точки вставки. */
    @JvmStatic
    fun binarySearchInt(size: Int, key: Int, array: IntArray): Int {
        // Only the first size elements are searched. A size of 0 returns -1.
        var low = 0
        var high = size - 1
        while (low <= high) {
            // ushr keeps the midpoint right even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            when {
                midVal < key -> low = mid + 1
                midVal > key -> high = mid - 1
                else -> return mid
            }
        }
        // Not found gives a negative result; inv() on it recovers the insertion point. For [1,3,5]
        // and key 4, low = 2 and the result is -3. With duplicate keys, any matching index may
        // come back.
        return low.inv()
    }

    /** Ищет [key] среди первых [size] элементов; если ключа нет, возвращает `inv()` от точки вставки. */
    @JvmStatic
    fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            when {
                midVal < key -> low = mid + 1
                midVal > key -> high = mid - 1
                else -> return mid
            }
        }
        return low.inv()
    }

    /**
     * Always throws; it never returns normally.
     */
    @JvmStatic
    fun requireArgument(message: String) {
        throw IllegalArgumentException(message)
    }
}
