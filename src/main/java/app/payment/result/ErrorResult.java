/*
 * InvoicePaymentResult that carries one exception; its equality, hash and debug string are all
 * built on that exception.
 */
package app.payment.result;

import com.obvator.welritec.paylibpayment.api.domain.entity.error.WelritecException;

/**
 * Payment result carrying a WelritecException; equality and hash follow that exception's own equals
 * and hashCode.
 */
public final class ErrorResult extends InvoicePaymentResult {
    public final WelritecException error;

    public ErrorResult(WelritecException error) {
        this.error = error;
    }

    /**
     * Only another ErrorResult can be equal. The error must be non-null, because equals and
     * hashCode both call methods on it.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult target = (ErrorResult) obj;
        if (!error.equals(target.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return error.hashCode();
    }

    /**
     * Prints as Error(error=...) with the exception's own toString inside.
     */
    public final String toString() {
        return "Error(error=" + error + ")";
    }
}
