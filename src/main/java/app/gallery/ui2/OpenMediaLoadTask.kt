package app.gallery.ui2

import com.easy.apps.garbebex.activity.ImageActivity

suspend fun ImageActivity.openMediaLoadTask() {
    val openMedias = prefOpenMedias.getMedias()

    viewModel.submitItems(openMedias, false)
    viewPager.setAdapter(viewModel)

    // With no last media, current is -1, so the pager keeps its position and nothing is bound.
    val current = prefOpenMedias.last?.index(openMedias).let { if (it != null) it else -1 }

    if (current > -1) {
        viewPager.e(current, false)
        bindMedia(openMedias[current])
    }
}
