package app.playback

/**
 * Completion handler for the playlist job: kind 0 releases the player,
 * any other kind detaches the service.
 */
class ReleaseAction(private val controller: ExoMediaPlayer, private val kind: Int) : (Throwable?) -> Unit {
    /**
     * The throwable is ignored, so completion, failure and cancellation of the job all clean up
     * the same way.
     */
    override fun invoke(p: Throwable?) {
        when (kind) {
            0 -> {
                ExoMediaPlayer.reset(controller)
            }

            else -> {
                controller.service = null
            }
        }
    }
}
