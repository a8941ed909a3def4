package logging

import android.util.Log
import app.media.codec.Logger2

/**
 * Writes a pay-sheet message at the logger's level (PaymentMethodSelectorImpl).
 */
fun sendIt(logger: Logger2, message: () -> String) {
    Log.println(logger.level, "Welritec", message())
}
