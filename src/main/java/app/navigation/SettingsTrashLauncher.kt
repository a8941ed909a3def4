/*
 * Callable that starts one of two activities from the owner's activity; the mode is fixed at
 * construction.
 */
package app.navigation

import android.content.Intent
import com.easy.apps.garbebex.activity.SettingsActivity
import com.easy.apps.garbebex.activity.TrashActivity

// Mode 0 opens the settings screen, any other mode opens the trash screen.
class SettingsTrashLauncher(
    private val owner: MainBinding,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Each branch builds an explicit Intent with the owner's activity as context, so
                // the new screen starts from that activity.
                val context = owner.activity
                context.startActivity(Intent(context, SettingsActivity::class.java))
            }
            else -> {
                val context = owner.activity
                context.startActivity(Intent(context, TrashActivity::class.java))
            }
        }
    }
}
