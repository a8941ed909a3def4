/*
 * Holds the app context, finish-code receiver and AppUtils for internal launching, plus a logger
 * created under a fixed tag.
 */
package launcher

import android.content.Context
import app.factory.ItemFactory
import app.invoice.flow.FinishCodeReceiver
import app.util.AppUtils

class InternalLauncher(
    val appContext: Context,
    val finishCodeReceiver: FinishCodeReceiver,
    val displayMode: AppUtils,
    loggerFactory: ItemFactory
) {
    val logger = loggerFactory.create("InternalLauncherImpl")

}
