/*
 * Holds one Android Context, exposed read-only as appContext.
 */
package app.context

import android.content.Context

class AppContextHolder(val appContext: Context)
