package app.products

// kinds 0 and 1 describe a product request, kind 2 decoded props, others return the list itself
class ProductIdsLogLambda(
    val ids: List<*>,
    val kind: Int
) : () -> Any? {
    /**
     * Kinds 0 and 1 give the same text, e.g. ids [a, b] yields "getProducts ids=a, b".
     */
    override fun invoke(): Any {
        return if (kind == 0)
            "getProducts ids=${ids.joinToString()}"
        else if (kind == 1)
            "getProducts ids=${ids.joinToString()}"
        else if (kind == 2)
            "decode props($ids)"
        else
            ids
    }
}
