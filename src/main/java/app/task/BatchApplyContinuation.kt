package app.task

// Applies the operations in order, passing each one's position in the array.
internal suspend fun batchApply(ops: Array<OperationType>, writer: OperationApplier, sink: OperationSink) {
    val size = ops.size
    var i = 0
    // Every branch advances index, including NO_OP, so it always equals i: [ADD, NO_OP, REMOVE]
    // adds at 0, removes at 2.
    var index = 0
    while (i < size) {
        when (ops[i]) {
            OperationType.NO_OP -> {
                index++
            }
            OperationType.ADD -> {
                writer.add(sink, index)
                index++
            }
            OperationType.REMOVE -> {
                writer.remove(sink, index)
                index++
            }
        }
        i++
    }
}
