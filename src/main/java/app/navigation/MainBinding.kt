package app.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.NavigationLayoutBinding

/**
 * Drawer of the main screen: wires the header entries (trash, feedback, share, rate, settings,
 * privacy policy, premium, theme and display-mode popups) and receives the main screen's local
 * broadcasts through onEvent.
 */
class MainBinding(val activity: MainActivity, private val drawer: DrawerLayout) {
    val binding: NavigationLayoutBinding = activity.binding().navView.let { navView ->
        NavigationLayoutBinding.bind(
            if (navView.headerCount > 0) navView.getHeaderView(0)
            else navView.inflateHeaderView(R.layout.navigation_layout)
        )
    }
    val handler = Handler(Looper.getMainLooper())

    init {
        binding.trashcan.setOnClickListener(MainMenuClickListener(this, 0))
        binding.feedback.setOnClickListener(MainMenuClickListener(this, 1))
        binding.share.setOnClickListener(MainMenuClickListener(this, 2))
        binding.rate.setOnClickListener(MainMenuClickListener(this, 3))
        binding.settings.setOnClickListener(MainMenuClickListener(this, 4))
        binding.policy.setOnClickListener(MainMenuClickListener(this, 5))
        binding.premium.setOnClickListener(MainMenuClickListener(this, 6))
        binding.theme.setOnClickListener(ThemeModeMenuClickListener(0, activity.prefSettings, this))
        binding.mode.setOnClickListener(ThemeModeMenuClickListener(1, activity.prefSettings, this))
        updateValues()
    }

    /** Shows the current theme and display mode under their titles. */
    fun updateValues() {
        binding.themeValue.text = when (activity.prefSettings.theme) {
            0 -> "Light"
            1 -> "Dark"
            else -> activity.getString(R.string.system_default)
        }
        binding.modeValue.text = when (activity.prefSettings.mode) {
            1 -> "Tabs"
            2 -> "Without tabs"
            else -> "Folders only"
        }
    }

    /** Closes the drawer, then runs the action. */
    fun runAction(action: () -> Unit) {
        dismiss()
        action()
    }

    fun dismiss() {
        drawer.closeDrawer(GravityCompat.START)
    }

    /** Shares the app's store page. */
    fun share() {
        val text = "https://play.google.com/store/apps/details?id=" + activity.packageName
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }

    /** Opens the app's store page for a rating. */
    fun setRate() {
        val id = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (_: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }

    /** Local broadcasts of the main screen: each refreshes the pages it concerns. */
    fun onEvent(intent: Intent) {
        val fragmentManager = activity.supportFragmentManager
        when (intent.action) {
            "remove_ads" -> activity.invalidateOptionsMenu()
            "update_history", "update_favorites", "cluster_deleted" ->
                fragmentManager.setFragmentResult("update_clusters", bundleOf())
            "folder_deleted" -> fragmentManager.setFragmentResult("update_folders", bundleOf())
            // The dialog made the folder under Pictures; it is listed first and kept while empty.
            "folder_created_from_main" -> intent.getStringExtra("name")?.let { name ->
                val path = java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), name).absolutePath
                activity.lifecycleScope.launch { createFolder(this, activity, path) }
            }
            else -> activity.setFragmentsLoading(false)
        }
    }
}

/** Turns the theme or mode arrow back when its popup closes (0 theme, 1 mode). */
class PopupDismissListener(private val owner: MainBinding, private val kind: Int) :
    androidx.appcompat.widget.PopupMenu.OnDismissListener {
    override fun onDismiss(menu: androidx.appcompat.widget.PopupMenu?) {
        (if (kind == 0) owner.binding.themeArrow else owner.binding.modeArrow).animate().rotation(0f).start()
    }
}

/** Applies a changed theme (1) or display mode (0) after the popup click returns. */
class FolderRepository(
    private val kind: Int,
    private val settings: renmero.prefs.PrefSettings,
    private val owner: MainBinding
) : Runnable {
    override fun run() {
        if (kind == 1) {
            app.gallery.setDefaultNightMode2(settings.theme)
        } else {
            owner.activity.applyModeLayout()
        }
        owner.updateValues()
    }
}
