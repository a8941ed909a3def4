/*
 * Timeout that accepts any timeout or deadline setting, ignores it and never throws when checked.
 */
package bytes

import java.util.concurrent.TimeUnit
import okio.Timeout

internal class NoOpTimeout : Timeout() {
  override fun timeout(
    timeout: Long,
    unit: TimeUnit,
  ): Timeout = this

  override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = this

  override fun throwIfReached() {}
}
