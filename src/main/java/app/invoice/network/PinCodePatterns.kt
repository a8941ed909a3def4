/*
 * Provides a compiled pattern that matches a whole string of exactly four digits, such as "1234".
 */
package app.invoice.network

import java.util.regex.Pattern

class PinCodePatterns {
    public companion object {
        public val CARD_PIN_PATTERN: Pattern = Pattern.compile("^[0-9]{4}\$")
    }
}
