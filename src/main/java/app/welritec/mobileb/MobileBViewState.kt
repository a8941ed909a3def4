/*
 * Immutable screen state that loaders replace through copy inside a viewState update.
 */
package app.welritec.mobileb

   data class MobileBViewState(
        val disclaimerText: String?,
        val errorText: String?,
        val isContinueAvailable: Boolean,
        val isLoading: Boolean,
        val isSandbox: Boolean
    )
