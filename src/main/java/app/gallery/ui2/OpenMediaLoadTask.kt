/*
 * Shows the stored open medias in the pager and binds the item pointed to by last, if it is found.
 */
package app.gallery.ui2

import com.easy.apps.garbebex.activity.ImageActivity

suspend fun ImageActivity.openMediaLoadTask() {
    val openMedias = prefOpenMediasImage.getMedias()

    mediaViewModel.setMedia(openMedias, false)
    viewPager.setAdapter(mediaViewModel)

    // A missing last item maps to -1, which skips selection.
    val current = prefOpenMediasImage.last?.index(openMedias).let { if (it != null) it else -1 }

    if (current > -1) {
        viewPager.setCurrentItem(current, false)
        bindMedia(openMedias[current])
    }
}
