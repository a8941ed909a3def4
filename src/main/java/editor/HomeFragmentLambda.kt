/*
 * Callbacks for the edit home screen, chosen by action. Action 0 sets up the image listener,
 * toolbar menu and buttons, then runs action 1 through withBinding. Action 1 shows the current
 * file in the subsampling view and restarts the preview job while the preview is visible. Any
 * other action ignores its Intent argument and runs LambdaDispatcher 8 against the binding.
 */
package editor

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.billing.PremiumChecker
import app.gallery.toShareableUri
import com.davemorrissey.labs.subscaleview.ImageSource
import app.serialization2.LambdaDispatcher
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding
import kotlinx.coroutines.launch

internal class HomeFragmentLambda(
    val fragment: EditImgHomeFragment,
    val action: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val unit = Unit
        when (action) {
            0 -> {
                val binding = obj as FragmentEditImgHomeBinding
                binding.subSampleImage.setOnImageEventListener(HomeImageEventListener(binding, fragment))
                // Loads the current image through action 1 before the menu and buttons are
                // configured.
                fragment.withBinding(HomeFragmentLambda(fragment, 1))

                // The toolbar's undo, redo and confirm items.
                if (binding.toolbar.menu.size() == 0) binding.toolbar.inflateMenu(R.menu.menu_edit_home)

                // In set-to-contact mode, the toolbar title is replaced by the set-to-contact
                // string.
                if (fragment.setToContact) {
                    binding.toolbar.setTitle(fragment.context!!.getResources().getString(R.string.set_to_contact))
                }

                // In set-to-contact mode, every menu item is hidden first. Undo, redo and confirm
                // are then shown again, so only those three can remain visible.
                if (fragment.setToContact) {
                    val menu = binding.toolbar.getMenu()
                    if (menu != null) {
                        var i = 0
                        while (i < menu.size()) {
                            menu.getItem(i).setVisible(false)
                            i++
                        }
                    }

                    val menu2 = binding.toolbar.getMenu()
                    var undoItem = if (menu2 != null) menu2.findItem(R.id.undo) else null
                    if (undoItem != null) {
                        undoItem.setVisible(true)
                    }

                    val menu3 = binding.toolbar.getMenu()
                    var redoItem = if (menu3 != null) menu3.findItem(R.id.redo) else null
                    if (redoItem != null) {
                        redoItem.setVisible(true)
                    }

                    val menu4 = binding.toolbar.getMenu()
                    var confirmItem = if (menu4 != null) menu4.findItem(R.id.confirm) else null
                    if (confirmItem != null) {
                        confirmItem.setVisible(true)
                    }
                }

                binding.toolbar.setOnMenuItemClickListener(HomeMenuListener(fragment))
                binding.toolbar.setNavigationOnClickListener(HomeClickListener(fragment, 1))
                
                // For premium users the no-ads button is GONE, and the crop button gets a start
                // margin of 4 dp.
                if (PremiumChecker.isPremium()) {
                    binding.noAds.setVisibility(8)
                    val crop = binding.crop
                    val marginLayoutParams = crop.getLayoutParams() as ViewGroup.MarginLayoutParams
                    // For example, at density 2.75 the start margin is (4 * 2.75).toInt() = 11 px.
                    marginLayoutParams.setMarginStart((4 * fragment.resources.displayMetrics.density).toInt())
                    crop.setLayoutParams(marginLayoutParams)
                }

                binding.noAds.setOnClickListener(HomeClickListener(fragment, 2))
                binding.crop.setOnClickListener(HomeClickListener(fragment, 3))
                binding.drawing.setOnClickListener(HomeClickListener(fragment, 4))
                binding.filter.setOnClickListener(HomeClickListener(fragment, 5))
                binding.adjustment.setOnClickListener(HomeClickListener(fragment, 6))
                // The text button uses code 0, which opens ImageEditFragment.
                binding.text.setOnClickListener(HomeClickListener(fragment, 0))
                return unit
            }
            1 -> {
                val binding = obj as FragmentEditImgHomeBinding
                val path = fragment.editActivity.currentFilePath
                val preview = binding.preview
                // Visibility 0 is View.VISIBLE. Any earlier preview job is cancelled before a new
                // one starts, so at most one runs at a time.
                if (preview.getVisibility() == 0) {
                    val job = fragment.previewJob
                    job?.cancel()
                    fragment.previewJob = fragment.lifecycleScope.launch { PostponedTransitionJob(fragment, path).execute(this) }
                }
                // The subsampling view is given a shareable form of the file URI each time this
                // action runs.
                binding.subSampleImage.setImage(ImageSource.uri(Uri.parse(path).toShareableUri()))
                return unit
            }
            else -> {
                obj as Intent
                fragment.withBinding(LambdaDispatcher(8))
                return unit
            }
        }
    }
}
