package app.gallery2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import renmero.items.MediaAppearance
import ads.InterstitialAdManager
import app.di3.AppComponent2
import app.gallery.BottomSheetFragment
import app.ui.InsetsUtils
import app.util3.AndroidUtils
import com.easy.apps.garbebex.App

/**
 * The appearance sheet: media, folders and collections pages (AppearancePagerAdapter) with
 * confirm, reset and close. Arguments: "current" (first page: 1 folders, 2 collections, else
 * media), "open_from" (appearance key, "main" when absent), "is_for_group", "appearance" (JSON of
 * the media appearance).
 */
class InterstitialFragment : BottomSheetFragment(DialogType(2), false) {

    /** Page to open first. */
    val lazyPrimaryAction = lazy(ArgumentReader(0, this))

    /** Where the sheet was opened from. */
    val lazySecondaryAction = lazy(ArgumentReader(1, this))

    /** Whether the media appearance may be saved for a group. */
    val lazyTertiaryAction = lazy(ArgumentReader(2, this))

    /** Interstitial shown before the confirmed settings are applied (not for premium users). */
    val interstitialLoader: InterstitialAdManager by lazy {
        val app = AndroidUtils.getAppContext() as App
        (app.generatedComponent() as AppComponent2).interstitialAdManagerProvider.get() as InterstitialAdManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system bars size the spacer views at the top and bottom of the sheet.
        InsetsUtils.applyInsets(view) { insets -> AppearanceBindingInitializer(0, this).invoke(insets) }
        withBinding(AppearanceBindingInitializer(1, this))
    }

    override fun onStart() {
        super.onStart()
        setupSheet()
    }

    companion object {
        /** Opens the appearance sheet on page [current], from "main", "folder" or "cluster". */
        @JvmStatic
        fun show(fm: FragmentManager, appearance: MediaAppearance, current: Int, openFrom: String, isForGroup: Boolean) =
            InterstitialFragment().apply {
                arguments = bundleOf(
                    "appearance" to appearance.toString(),
                    "current" to current,
                    "open_from" to openFrom,
                    "is_for_group" to isForGroup
                )
            }.show(fm, "appearance")
    }
}
