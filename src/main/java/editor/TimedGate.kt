package editor

/** Lets an action run at most once per [interval] milliseconds. */
class TimedGate(val interval: Long) {
    /** Time of the last run, in milliseconds. */
    var lastTime: Long = 0L

    /** Runs action unless the previous run was less than [interval] ago. */
    fun throttle(action: () -> Any?) {
        val now = System.currentTimeMillis()
        if (now - lastTime > interval) {
            lastTime = now
            action()
        }
    }
}
