/*
 * Shows or hides a view by setting its visibility flag.
 */
package app.util

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * The hidden view keeps its layout space, unlike GONE.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}
