package app.polling

/**
 * What StatusPoller.await gives back.
 */
enum class PollResult { DEFAULT }
