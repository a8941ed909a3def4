// Stand-in for the RuStore SDK core availability result (ru.rustore.sdk.core.feature.model), not
// served by the registries.
package ru.rustore.sdk.core.feature.model

import ru.rustore.sdk.core.exception.RuStoreException

sealed class FeatureAvailabilityResult {
    object Available : FeatureAvailabilityResult()

    data class Unavailable(val cause: RuStoreException) : FeatureAvailabilityResult()
}
