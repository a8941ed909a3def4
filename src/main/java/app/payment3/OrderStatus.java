/*
 * Eight order-state constants; their ordinals follow this declaration order.
 */
package app.payment3;

public enum OrderStatus {
    CREATED,
    EXECUTED,
    CANCELLED,
    PAID,
    CONFIRMED,
    REVERSED,
    REFUNDED,
    WAIT
}
