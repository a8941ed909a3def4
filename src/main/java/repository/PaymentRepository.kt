package repository

/**
 * The billing client's payment store, held by RepositoryHolder.
 */
interface PaymentRepository
