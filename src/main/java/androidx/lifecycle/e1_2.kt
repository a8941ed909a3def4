/*
 * Produces a value on demand from target, chosen by tag; SavedStateHandlesProvider passes an
 * instance with tag 0 when building its Lazy d. Cases read fragment arguments, inflate dialog
 * bindings or fetch fields, and several turn missing arguments into NullPointerException.
 */
package androidx.lifecycle

import renmero.items.Cluster
import renmero.items.Folder
import renmero.items.Media
import renmero.items.MediaAppearance
import app.appearance2.AppearanceFolderFragment
import app.appearance2.AppearanceMediaFragment
import app.appearance2.BindingAction
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogNameBinding
import com.easy.apps.garbebex.databinding.DialogSaveMediaBinding
import app.gallery.delete.DeleteClusterDialog
import app.gallery.delete.DeleteFolderDialog
import app.gallery.delete.DeleteOneMediaDialog
import app.rename.RenameFolderDialog
import app.rename.SaveMediaDialog
import app.rename.WallpaperDialog
import editor.BaseEditFragment
import java.io.File
import java.util.UUID
import app.playback.ExoMediaPlayer

// Runs one of several deferred initializers, selected by tag.
class e1_2(
    val tag: Int,
    val target: Any
) : () -> Any? {
    /**
     * Each tag casts target to its own type, so a tag paired with the wrong target throws
     * ClassCastException. Any tag outside 0 to 28 returns a new random UUID string.
     * Tags 0, 2, 5, 21, 25-28 (library internals) and 4, 6, 13-18, 22, 24 (no caller in the build)
     * are in e1_2LibraryKinds.kt, out of the build.
     */
    override fun invoke(): Any? {
        when (tag) {
            1 -> return (this.target as Array<*>).iterator()
            3 -> return (this.target as ExoMediaPlayer).player
            7 -> return DialogNameBinding.inflate((this.target as RenameFolderDialog).layoutInflater)
            8 -> return DialogSaveMediaBinding.inflate((this.target as SaveMediaDialog).layoutInflater)
            9 -> {
                // A null arguments bundle and a missing path key both end in this
                // NullPointerException; the string found is only wrapped in a File.
                return File(
                    (this.target as WallpaperDialog)
                        .arguments
                        ?.getString("path")
                        ?: throw NullPointerException("Must be put file path to args")
                )
            }

            10 -> {
                // requireArguments throws when arguments are absent and !! throws when the cluster
                // key is missing, so only a null from Cluster.from reaches the custom message.
                return Cluster.Companion.from(
                    (this.target as DeleteClusterDialog).requireArguments().getString("cluster")!!
                )
                    ?: throw NullPointerException("Must be put cluster to args")
            }

            // The arguments bundle, possibly null, goes straight to fromJson; a null result throws
            // with the message below.
            11 -> return Media.fromJson((this.target as DeleteOneMediaDialog).arguments)
                ?: throw NullPointerException("Must be put media to args")

            12 -> return Folder.fromJson((this.target as DeleteFolderDialog).arguments)
                ?: throw NullPointerException("Must be put folder to args")

            19 -> {
                val fragment = this.target as AppearanceFolderFragment
                // The withBinding result must be non-null and a List, else NullPointerException or
                // ClassCastException.
                return fragment.withBinding(BindingAction(fragment, 5))!! as List<*>
            }

            // The appearance key is required; whatever MediaAppearance.fromJson returns for it is
            // returned unchanged.
            20 -> return (this.target as AppearanceMediaFragment).requireArguments().getString("appearance")!!
                .let(MediaAppearance.Companion::fromJson)

            23 -> {
                // Absent arguments or an absent flag yield false, so the transition is off by
                // default.
                if (((this.target as BaseEditFragment<*>).arguments?.getBoolean("is_require_set_transition")
                        ?: false)
                ) {
                    return true
                } else {
                    return false
                }
            }

            else -> return UUID.randomUUID().toString()
        }
    }
}
