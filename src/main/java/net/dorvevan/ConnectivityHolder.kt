/*
 * Looks up the system ConnectivityManager once, at construction, and keeps it for later callers.
 */
package net.dorvevan

import android.content.Context
import android.net.ConnectivityManager

internal class ConnectivityHolder(context: Context) {

    val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
