/*
 * A base bottom sheet dialog that builds its view binding by reflection from the subclass's
 * generic argument and clears it when the view is destroyed. It opens fully expanded, and it
 * dismisses itself whenever the host lifecycle leaves the resumed state.
 */
package app.ui2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.gallery.AnimationListener
import app.gallery2.TagPickDialog
import com.easy.apps.garbebex.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so subclasses may touch it only while the
     * view exists.
     */
    var binding: VB? = null

    init {
        lifecycleScope.launch {
            // Each time the lifecycle drops below RESUMED, this block is cancelled and its job
            // completes, which dismisses the sheet if it is showing.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                currentCoroutineContext().job.invokeOnCompletion {
                    if (dialog?.isShowing == true) dismissAllowingStateLoss()
                }
                // The block waits here until it is cancelled; returning would close the sheet at once.
                awaitCancellation()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val aClass = javaClass
        // The binding class is taken from the first class-typed generic argument of the superclass.
        val inflateClass = (aClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments.filterIsInstance<Class<*>>().firstOrNull()
            ?: throw InflateException("The first generic type must be the ViewBinding generic type.")
        val inflateMethod =
            inflateClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Calls the binding's static inflate with the fragment's own layoutInflater, not the
        // inflater parameter, and never attaches the binding to container.
        binding = inflateMethod.invoke(null, layoutInflater, container, false) as VB
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Suppress("NestedBlockDepth")
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The cast throws if the dialog has no design_bottom_sheet view.
            val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.isHideable = true
            // TagPickDialog alone cannot be dragged; every other subclass can.
            bottomSheetBehavior.isDraggable = this@BaseBindingFragment !is TagPickDialog
            bottomSheetBehavior.addBottomSheetCallback(AnimationListener(1))
        }
    }
}
