/*
 * Manages one progress-line dialog through the activity's fragment manager, always found by the
 * same tag. One call shows it, another writes the status into its binding, and a third dismisses
 * it, waiting for the activity to resume first when it is not resumed yet. The object also acts as
 * a view-binding factory for the popup menu layout and offers a check of the VM name.
 */
package app.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.gallery.ViewBindingFactory
import com.easy.apps.garbebex.databinding.DialogPopupMenuBinding
import dialogs.ProgressLineDialog

/**
 * Progress-line dialog helpers, and the binding factory of the popup menu sheet. The library
 * roles this object also played were moved to AppUtilsLibraryKinds.kt (out of the build).
 */
object AppUtils : ViewBindingFactory {
    private const val TAG_PROGRESS_LINE = "progress_line"

    @JvmField
    var instance: AppUtils? = null

    @JvmStatic
    fun isDalvik(): Boolean {
        // True only when the java.vm.name property equals "Dalvik" exactly, and a missing property
        // gives false.
        return "Dalvik" == System.getProperty("java.vm.name")
    }

    @JvmStatic
    fun updateProgressLine(activity: FragmentActivity, from: Int, to: Int, status: Int) {
        // Does nothing when no fragment carries the tag, when that fragment is another type, or
        // when its binding is null.
        val fragment = activity.supportFragmentManager.findFragmentByTag(TAG_PROGRESS_LINE)
        if (fragment != null && fragment is ProgressLineDialog) {
            fragment.binding?.apply {
                // Status is capped at 100 but not raised from below, so 130 shows "100%" while a
                // negative value passes through unchanged.
                val d = status.coerceAtMost(100)
                percents.text = "${d}%"
                progressText.text = "$from - $to"
                progressLine.apply {
                    max = 100
                    setProgressCompat(d, false)
                }
            }
        }
    }

    @JvmStatic
    fun showProgressLine(activity: FragmentActivity, progressFor: ProgressType) {
        val progressLine = ProgressLineDialog().also {
            it.progressFor = progressFor
        }
        // The dialog is shown under the shared tag, which is how the update and dismiss calls find
        // it later.
        progressLine.show(activity.supportFragmentManager, TAG_PROGRESS_LINE)
    }

    @JvmStatic
    fun dismissProgressLineWhenResumed(activity: FragmentActivity) {
        val state = Lifecycle.State.RESUMED
        // Dismisses right away only in the resumed state, and a destroyed activity gets neither a
        // dismiss nor an observer.
        if (activity.lifecycle.currentState == state) {
            activity.supportFragmentManager.findFragmentByTag(TAG_PROGRESS_LINE)?.let { dialog->
                if (dialog is DialogFragment) {
                    dialog.dismiss()
                }
            }
        } else if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // Dismisses once the activity is resumed again, then stops observing.
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // The observer is removed before the recursive call so that it does not
                        // fire again on later resumes. Each call made while the activity is not
                        // resumed adds its own observer.
                        activity.lifecycle.removeObserver(this)
                        dismissProgressLineWhenResumed(activity)
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        activity.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogPopupMenuBinding {
        // attachToParent is false, so the root is returned unattached and parent only supplies its
        // layout params.
        return DialogPopupMenuBinding.inflate(inflater, parent, false)
    }
}
