/*
 * Wraps a payment status payload as an ErrorType whose equality and hash depend only on that
 * payload.
 */
package app.paymenterror;

import com.obvator.welritec.paylibnative.ui.common.error.ErrorType;


public final class PaymentStatusPayload extends ErrorType
{
	public final app.payment.result.PaymentStatusPayload payload;

	public PaymentStatusPayload(app.payment.result.PaymentStatusPayload payload)
	{
		this.payload = payload;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof PaymentStatusPayload)) return false;
		PaymentStatusPayload that = (PaymentStatusPayload) obj;
		// Dereferences the payload directly, so a null payload throws NullPointerException here
		// rather than comparing as equal.
		if (!payload.equals(that.payload)) return false;
		return true;
	}

	@Override
	public final int hashCode()
	{
		return payload.hashCode() * 31;
	}

	@Override
	public final String toString()
	{
		// The isLongPulling part is fixed text, not read from any field.
		return "WithPaymentStatusPayload(payload=" + payload + ", isLongPulling=false)";
	}
}
