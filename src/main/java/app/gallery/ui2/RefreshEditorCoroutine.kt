package app.gallery.ui2

import app.media2.PlatformHelper
import com.easy.apps.garbebex.activity.EditImageActivity
import editor.EditImgHomeFragment
import editor.HomeFragmentLambda
import kotlinx.coroutines.CoroutineScope

/** The end of a save (SaveImageCoroutine): the progress closes and the editor's home loads the current version. */
class RefreshEditorCoroutine(val activity: EditImageActivity) {
    fun invoke(scope: CoroutineScope) {
        PlatformHelper.hideProgress(activity)
        val home = activity.supportFragmentManager.fragments.filterIsInstance<EditImgHomeFragment>().firstOrNull()
        home?.withBinding(HomeFragmentLambda(home, 1))
    }
}
