/*
 * Loading view state; toString gives, for example, Loading(userMessage=null) when there is no
 * message.
 */
package app.welritec.ui

import analytics.CursorUtil

data class LoadingState(val userMessage: String?) : CursorUtil() {
    override fun toString(): String = "Loading(userMessage=$userMessage)"
}
