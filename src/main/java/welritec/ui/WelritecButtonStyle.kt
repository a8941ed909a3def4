/*
 * Immutable style that pairs a background color resource and a text color resource with an
 * optional icon, plus two shared presets.
 */
package welritec.ui

import welritec.resources.WelritecResourceIds

data class WelritecButtonStyle(
    val backgroundColorRes: Int,
    val textColorRes: Int,
    val icon: WelritecButtonIcon?
) {

    /**
     * Neither preset has an icon. As JvmField they are plain static fields for Java callers, and
     * data-class equality compares a style with them by value.
     */
    companion object {

        /** Primary button style. */
        @JvmField
        val Primary = WelritecButtonStyle(
            backgroundColorRes = WelritecResourceIds.welritec_native_button_primary_color,
            textColorRes = WelritecResourceIds.welritec_native_button_text_primary_color,
            icon = null
        )

        /** Secondary button style. */
        @JvmField
        val Secondary = WelritecButtonStyle(
            backgroundColorRes = WelritecResourceIds.welritec_native_button_secondary_color,
            textColorRes = WelritecResourceIds.welritec_native_button_text_secondary_color,
            icon = null
        )
    }
}
