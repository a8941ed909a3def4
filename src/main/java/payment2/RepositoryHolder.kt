/*
 * Holds a single immutable PaymentRepository reference.
 */
package payment2

import repository.PaymentRepository

internal class RepositoryHolder(
    val repository: PaymentRepository
)
