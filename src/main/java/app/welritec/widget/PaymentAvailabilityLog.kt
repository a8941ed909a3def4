/*
 * Builds a log line only when invoked: the kind picks a fixed label, and the flag is written into
 * it as true or false.
 */
package app.welritec.widget

import kotlin.jvm.internal.Lambda

class PaymentAvailabilityLog(@JvmField val flag: Boolean, @JvmField val kind: Int) : Lambda<String>(0), () -> String {
	override fun invoke(): String {
		return when (kind) {
			3 -> "isMobileAvailable isPaymentWaysContainsMobile($flag)"
			7 -> "isTinkoffAvailable isTinkoffSupported($flag)"
			1 -> "isBistroAvailable isPaymentWaysContainsBistro($flag)"
			// Kinds 0, 2 and 4 give identical text.
			0 -> "init isSingleWidget($flag)"
			5 -> "isTinkoffAvailable isWelritecTinkoffEnabled($flag)"
			6 -> "isTinkoffAvailable isPaymentWaysContainsTinkoff($flag)"
			2 -> "init isSingleWidget($flag)"
			4 -> "init isSingleWidget($flag)"
			else -> "isTinkoffAvailable showTinkoffPayWidgetForcibly($flag)"
		}
	}

}
