/*
 * Groups a Context with an ItemFactory so both pass as one argument.
 */
package net.dorvevan

import android.content.Context
import app.factory.ItemFactory

internal class TlsDependencies(
    val context: Context,
    val loggerFactory: ItemFactory
)
