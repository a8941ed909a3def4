/*
 * After a 500 ms delay, resumes the continuation only if it can switch the flag from false to
 * true, so whichever side sets the flag first wins.
 */
package editor

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

suspend fun debounceCoroutine(flag: AtomicBoolean, sink: CancellableContinuation<Unit>) {
    delay(500L)
    val compareAndSet = flag.compareAndSet(false, true)
    if (compareAndSet) {
        sink.resumeWith(Result.success(Unit))
    }
}
