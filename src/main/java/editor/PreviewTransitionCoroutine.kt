package editor

import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding
import kotlinx.coroutines.delay

/**
 * Launched by [EditImgHomeFragment.showPreview]: waits for the zoomed image to reset,
 * then adds [onDone] to the back stack, optionally with a shared element transition.
 */
@Suppress("KotlinConstantConditions")
internal class PreviewTransitionCoroutine(
    private val binding: FragmentEditImgHomeBinding,
    private val fragment: EditImgHomeFragment,
    private val useTransition: Boolean,
    private val onDone: BaseEditFragment<*>
) {

    suspend operator fun invoke() {
        // unscale() reports whether a reset was needed; without one the commit runs at once, with
        // no delay.
        if (binding.subSampleImage.unscale()) {
            // Give the unscale animation time to finish before leaving.
            delay(200L)
        }

        fragment.editActivity.supportFragmentManager.commit {
            // Existing arguments are reused so values already set on the fragment are kept; a
            // new bundle is made only when there are none.
            val arguments = onDone.arguments ?: bundleOf()
            onDone.arguments = arguments
            if (useTransition) {
                arguments.putBoolean("is_require_set_transition", true)
                val preview = binding.preview
                addSharedElement(preview, preview.transitionName)
            }
            // Shared element transitions between fragments rely on reordering being allowed.
            setReorderingAllowed(true)
            // The tag is the class's simple name, so one instance per class can be found by tag.
            add(R.id.fragmentContainer, onDone, onDone.javaClass.simpleName)
            addToBackStack(null)
        }
    }
}
