package welritec.ui

/**
 * Icon of a pay-sheet button: its content-description string and its drawable.
 */
data class WelritecButtonIcon(val contentDescriptionRes: Int, val iconRes: Int)
