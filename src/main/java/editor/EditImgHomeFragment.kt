package editor

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.billing.EntitlementObserver
import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EditImgHomeFragment : EditBindingFragment<FragmentEditImgHomeBinding>(
    FragmentEditImgHomeBinding::inflate
) {
    /** The running preview load, at most one at a time. */
    var previewJob: Job? = null

    /** Set-to-contact mode: only undo, redo and confirm are offered. */
    val setToContact: Boolean
        get() = arguments?.getBoolean(ARG_SET_TO_CONTACT, false) ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition stays held until it is started again, so a later step has to start
        // it.
        postponeEnterTransition()
        withBinding(HomeFragmentLambda(this, 0))
        val lifecycle = lifecycle
        // The observer is tied to the view lifecycle passed here.
        EntitlementObserver(lifecycle, arrayOf("remove_ads"), HomeFragmentLambda(this, 2))
    }

    // Transition & Preview

    fun showPreview(onPreviewTransition: BaseEditFragment<*>, useTransition: Boolean) {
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

    /** Decodes the image at [path] off the main thread and shows it in the preview. */
    suspend fun loadPreviewBitmap(path: String) = loadPreview(this, path)

    companion object {
        private const val ARG_SET_TO_CONTACT = "set_to_contact"

        /** The editor home, in set-to-contact mode when [setToContact]. */
        @JvmStatic
        fun getInstance(setToContact: Boolean): EditImgHomeFragment = EditImgHomeFragment().apply {
            arguments = bundleOf(ARG_SET_TO_CONTACT to setToContact)
        }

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
