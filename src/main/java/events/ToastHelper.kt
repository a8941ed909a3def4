package events

/**
 * Base of the pay-sheet's analytics events (PaymentWaySelected, PaymentsError, PaySheetPaymentSBP).
 */
abstract class ToastHelper
