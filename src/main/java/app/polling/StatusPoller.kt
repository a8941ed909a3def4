/*
 * await returns PollResult.DEFAULT at once, without polling or suspending.
 */
package app.polling

class StatusPoller {

    suspend fun await(): Any = PollResult.DEFAULT
}
