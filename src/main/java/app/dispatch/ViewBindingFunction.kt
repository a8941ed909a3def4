/*
 * Binds an already-inflated view to the aliased button binding; INSTANCE is one shared stateless
 * function, so callers need not create their own.
 */
package app.dispatch

import android.view.View

import com.obvator.welritec.paylibnative.ui.databinding.ButtonUpdateBinding as WelritecNativeFragmentManualUpdateBinding

class ViewBindingFunction : (View) -> WelritecNativeFragmentManualUpdateBinding {
    companion object { val INSTANCE = ViewBindingFunction() }
    override fun invoke(p1: View): WelritecNativeFragmentManualUpdateBinding = WelritecNativeFragmentManualUpdateBinding.bind(p1)
}
