package app.deeplink.ui

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Действие закрытия экрана через роутер.
 */
internal fun DeeplinkResultFragment.buildCloseAction(): () -> Unit = {
    viewModel.router.back()
}

/**
 * Поставщик Glide для контекста фрагмента.
 */
internal fun DeeplinkResultFragment.buildRequestManager(): () -> RequestManager = {
    Glide.with(requireContext())
}
