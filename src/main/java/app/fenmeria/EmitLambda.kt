package app.fenmeria

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Casts owner fields, so owner must come from the Producer constructor.
 */
class EmitLambda(
    val owner: SharedStatementHelper
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val value = (this.owner.database as Producer).produce()
        // Publish the freshly produced value before handing it back.
        (this.owner.sharedStatement as MutableStateFlow<Any?>).emit(value)
        return value
    }
}
