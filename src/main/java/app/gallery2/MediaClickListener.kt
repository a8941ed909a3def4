/*
 * Turns a click on a media option into a MediaOptionCallback for the bottom sheet's media. Every
 * click is submitted through the sheet's throttle rather than run at once.
 */
package app.gallery2

import android.view.View
import renmero.items.Media

/**
 * On click listener for each media.
 */

/**
 * Callback, that fires specific actions on media
 */
class MediaClickListener(
    val sheet: MediaBottomSheet,
    val media: Media,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val mediaPath = media
        val bottomSheet = sheet
        // Action ids map to MediaOptionCallback codes whose numbers do not always match: 1 to 1, 2
        // to 0, 3 to 3, and any other id to 2. Action 0 uses the constructor that takes the media
        // first and no code.
        when (action) {
            0 -> {
                bottomSheet.throttle.submit(
                    MediaOptionCallback(
                        mediaPath,
                        bottomSheet
                    )
                )
            }
            1 -> {
                bottomSheet.throttle.submit(
                    MediaOptionCallback(
                        bottomSheet,
                        mediaPath,
                        1
                    )
                )
            }
            2 -> {
                bottomSheet.throttle.submit(
                    MediaOptionCallback(
                        bottomSheet,
                        mediaPath,
                        0
                    )
                )
            }
            3 -> {
                bottomSheet.throttle.submit(
                    MediaOptionCallback(
                        bottomSheet,
                        mediaPath,
                        3
                    )
                )
            }
            else -> {
                bottomSheet.throttle.submit(
                    MediaOptionCallback(
                        bottomSheet,
                        mediaPath,
                        2
                    )
                )
            }
        }
    }
}
