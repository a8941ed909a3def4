package domain

/**
 * Error the digital-shop backend names in a response (DigitalShopErrorJson.toDomain()).
 */
data class DigitalShopError(val name: String?, val code: Int?, val description: String?)
