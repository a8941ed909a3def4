package cards

import com.bumptech.glide.Glide
import app.task.RouterUtils

// Index 0 creates the cards adapter, 1 closes the screen, any other index creates the Glide request manager.
internal class ViewModelProvider(

    private val fragment: MethodSelectionFragment,

    private val index: Int

): () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Adapter images load through the fragment's shared request manager.
                return MethodAdapter(fragment.requestManager.value, androidx.fragment.app.r_2(12, fragment))
            }
            1 -> {
                RouterUtils.goBack(fragment.viewModel.router)
                // Unit is returned only to satisfy the () -> Any contract.
                return Unit
            }
            else -> {
                return Glide.with(fragment.requireContext())
            }
        }
    }
}
