/*
 * Maps an index to a label, mostly a call or event name as a string, which is returned when the
 * instance is invoked. The companion holds one shared instance per named index, so callers pick a
 * label by constant rather than by number.
 */
package app.welritec.ui

class ScreenEventLabel(private val index: Int) : () -> Any {

    /**
     * Indices here must match the branches in invoke; a constant whose index has no branch falls
     * through to the onPause text.
     */
    companion object {
        @JvmField val ON_CREATE = ScreenEventLabel(0)
        @JvmField val GET_BANKS_LIST = ScreenEventLabel(1)
        @JvmField val UNIT_RESULT = ScreenEventLabel(2)
        @JvmField val BISTRO_CLICKED = ScreenEventLabel(4)
        @JvmField val PERFORM_BISTRO_PAYMENT = ScreenEventLabel(5)
        @JvmField val RESET_BISTRO = ScreenEventLabel(6)
        @JvmField val MANIFEST_HINT = ScreenEventLabel(7)
        @JvmField val ON_VIEW_CREATED = ScreenEventLabel(8)
        @JvmField val MOBILE_CLICKED = ScreenEventLabel(10)
        @JvmField val PERFORM_MOBILE_PAYMENT = ScreenEventLabel(11)
        @JvmField val RESET_MOBILE = ScreenEventLabel(12)
        @JvmField val CREATE_PURCHASE = ScreenEventLabel(13)
        @JvmField val GET_PURCHASES = ScreenEventLabel(14)
        @JvmField val CLOSE_WELRITEC = ScreenEventLabel(15)
        @JvmField val NAVIGATE_BACK = ScreenEventLabel(16)
        @JvmField val PUSH_BANKS_SCREEN = ScreenEventLabel(17)
        @JvmField val PUSH_CARD_SAVING_SCREEN = ScreenEventLabel(18)
        @JvmField val PUSH_CARDS_SCREEN = ScreenEventLabel(19)
        @JvmField val PUSH_DEEPLINK_RESULT_SCREEN = ScreenEventLabel(20)
        @JvmField val PUSH_FIRST_SCREEN = ScreenEventLabel(21)
        @JvmField val PUSH_MANUAL_UPDATE_SCREEN = ScreenEventLabel(22)
        @JvmField val PUSH_MOBILE_CONFIRMATION_SCREEN = ScreenEventLabel(23)
        @JvmField val PUSH_MOBILE_INPUT_SCREEN = ScreenEventLabel(24)
        @JvmField val PUSH_PAYMENT_SCREEN = ScreenEventLabel(25)
        @JvmField val ON_TINKOFF_CLICKED = ScreenEventLabel(26)
        @JvmField val PERFORM_TINKOFF_PAYMENT = ScreenEventLabel(27)
        @JvmField val RESET_TINKOFF = ScreenEventLabel(28)
        @JvmField val ON_PAUSE = ScreenEventLabel(29)
    }

    /**
     * Several indices share the same text: 5, 11 and 27 all give performPayment, and 6, 12 and 28
     * give reset. The returned value therefore does not identify which constant produced it.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> "onCreate()"
            1 -> "getBanksList"
            // UNIT_RESULT yields Unit, not a string, so callers cannot assume a String result.
            2 -> Unit
            3 -> "isBistroAvailable isWelritecSbpEnabled(true)"
            4 -> "onBistroClicked"
            5 -> "performPayment"
            6 -> "reset"
            // MANIFEST_HINT returns multi-line text; trimIndent strips the common leading indent
            // and the blank first and last lines, leaving the activity declaration block flush
            // left.
            7 -> """
            Add activity to AndroidManifest.xml to use ActivityWelritecNativeApiProviderModule:
            <activity
                android:name="com.obvator.welritec.paylibnative.ui.activity.WelritecNativeActivity"
                android:configChanges="screenSize|keyboardHidden|keyboard"
                android:launchMode="singleTask"
                android:theme="@style/welritec_native_default_theme"
                android:windowSoftInputMode="adjustResize" />
        """.trimIndent()
            8 -> "onViewCreated"
            9 -> "isMobileAvailable isWelritecMobileEnabled(true)"
            10 -> "onMobileClicked"
            11 -> "performPayment"
            12 -> "reset"
            13 -> "createPurchase"
            14 -> "getPurchases"
            15 -> "closeWelritec"
            16 -> "navigateBack"
            17 -> "pushBanksScreen"
            18 -> "pushCardSavingScreen"
            19 -> "pushCardsScreen"
            20 -> "pushDeeplinkResultScreen"
            21 -> "pushFirstScreen"
            22 -> "pushManualUpdateScreen"
            23 -> "pushMobileConfirmationScreen"
            24 -> "pushMobileInputScreen"
            25 -> "pushPaymentScreen"
            26 -> "onTinkoffClicked"
            27 -> "performPayment"
            // Index 28 is the last explicit branch. ON_PAUSE uses 29 and reaches the else branch,
            // giving onPause, as does any other unmatched index such as -1 or 30.
            28 -> "reset"
            else -> "onPause"
        }
    }
}
