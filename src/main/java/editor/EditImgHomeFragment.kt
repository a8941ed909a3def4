package editor

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coroutine.z1_2
import app.gallery.BaseBindingFragment
import billing.PurchaseObserver
import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.WorkState

internal class EditImgHomeFragment : BaseBindingFragment<FragmentEditImgHomeBinding>(
    FragmentEditImgHomeBinding::inflate
) {
    private var loadJob: z1_2? = null
    private val unsetState = WorkState.Cancelled

    private var isContactSet: Boolean by contactSetDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition stays held until it is started again, so a later step has to start
        // it.
        postponeEnterTransition()
        withBinding(HomeAction(this, 0))
        val lifecycle = lifecycle
        // The observer is tied to the view lifecycle passed here.
        PurchaseObserver(lifecycle, arrayOf("remove_ads"), HomeAction(this, 2))
    }

    // Transition & Preview

    fun showPreview(onPreviewTransition: PreviewFragment, useTransition: Boolean) {
        // Without a binding nothing is launched, but the exit callback below is still set.
        binding?.let { binding ->
            lifecycleScope.launch {
                // The coroutine runs in the fragment's lifecycle scope, so leaving the fragment
                // cancels it, even during the unscale delay.
                PreviewTransitionCoroutine(binding, this@EditImgHomeFragment, useTransition, onPreviewTransition)()
            }
        }
        setExitSharedElementCallback(SharedElementTransitionCallback(0, this))
    }

    companion object {
        private val contactSetDelegate = EditorFunction(7)

        /** Decodes the image at [path] off the main thread and shows it in the preview. */
        @JvmStatic
        suspend fun loadPreview(fragment: EditImgHomeFragment, path: String) {
            // decodeFile returns null for a missing or unreadable file, and null then clears the
            // preview.
            val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }
            // The binding is read after the IO switch because the view may have been destroyed
            // during decoding.
            fragment.binding?.let { it.preview.setImageBitmap(bitmap) }
        }
    }
}
