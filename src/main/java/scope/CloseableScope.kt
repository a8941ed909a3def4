/*
 * A coroutine scope for use blocks: close cancels the Job in its context, if it has one.
 */
package scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

public class CloseableScope(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable, CoroutineScope {

    override fun close(): Unit = coroutineContext.cancel()
}
