package com.obvator.welritec.paylibnative.ui.common.view

/**
 * What the pay-sheet's payment button says or does (PaymentButton.action).
 */
sealed class PaymentAction
