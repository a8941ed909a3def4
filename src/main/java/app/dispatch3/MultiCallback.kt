package app.dispatch3

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import renmero.items.MediaAppearance
import kotlinx.coroutines.launch
import app.gallery.ui2.BaseFolderActivity
import app.transfer.MediaDeleter

/**
 * Fragment-result listener whose target depends on kind. An instance built with a mismatched
 * target throws ClassCastException when a result arrives. (The roles of the original merged class
 * that serve library internals are in MultiCallbackLibraryKinds.kt, out of the build.)
 */
class MultiCallback(
    val kind: Int,
    val target: Any?
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            // Kind 9 only sets the flag. Other kinds expect a BaseFolderActivity target.
            9 -> {
                val owner = target as MediaDeleter
                owner.cancelled = true
            }

            else -> {
                val host = target as BaseFolderActivity
                // This is read before launching, so the save uses the folder name as it was when
                // the result arrived.
                val folderName = host.folderName
                val saveForGroup = bundle.getBoolean("is_save_for_group", false)
                // A missing "appearance" string throws NullPointerException here, while a missing
                // "is_save_for_group" just means false.
                val appearance = MediaAppearance.fromJson(bundle.getString("appearance")!!)
                host.lifecycleScope.launch {
                    host.saveAppearance(saveForGroup, folderName, appearance)
                }
            }
        }
    }
}
