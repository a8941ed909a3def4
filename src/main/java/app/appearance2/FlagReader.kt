package app.appearance2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.gallery.ViewBindingFactory
import com.easy.apps.garbebex.databinding.FragmentAppearanceMediaBinding

/**
 * Binding factory of the media appearance page; createBinding ignores kind. The other roles this
 * class had (measurement flags, module version policy, clock) are library internals, kept out of
 * the build in FlagReaderLibraryKinds.kt.
 */
class FlagReader(val kind: Int) : ViewBindingFactory {
    override fun createBinding(
        inflater: LayoutInflater, group: ViewGroup?
    ): ViewBinding {
        val binding = FragmentAppearanceMediaBinding.inflate(inflater, group, false)
        return binding
    }
}
