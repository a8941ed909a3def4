// Stand-in for the RuStore SDK core exceptions (ru.rustore.sdk.core.exception), not served by the
// registries.
package ru.rustore.sdk.core.exception

open class RuStoreException(message: String) : RuntimeException(message)

/** The RuStore app is not installed on the device. */
class RuStoreNotInstalledException : RuStoreException("RuStore is not installed")

/** The installed RuStore app is too old for this SDK. */
class RuStoreOutdatedException : RuStoreException("RuStore is outdated")

/** No user is signed in to RuStore. */
class RuStoreUserUnauthorizedException : RuStoreException("RuStore user is unauthorized")

/** The RuStore user is banned. */
class RuStoreUserBannedException : RuStoreException("RuStore user is banned")
