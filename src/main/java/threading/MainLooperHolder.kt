/*
 * Reads the main looper and its thread once, when the object initializes.
 */
package threading

import android.os.Looper

object MainLooperHolder {
    val mainLooper: Looper = Looper.getMainLooper()
    val mainThread: Thread = mainLooper.thread
}
