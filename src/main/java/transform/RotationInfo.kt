package transform

import android.view.View

/**
 * Rotation (degrees) the viewer left a media at, and the view of that media in the list the
 * viewer returns to. The returning activity sets [view] in prepareSharedElement.
 */
class RotationInfo(val rotation: Float) {
    var view: View? = null
}
