/*
 * Shows a dialog for creating or editing a custom cluster; the cluster being edited lives in the
 * lateinit cluster field, and name checks and storage come in through injection. onViewCreated
 * hands the layout to ActionDispatcher and ClusterDialogBinder, hooks the size and duration range
 * sliders to SliderChangeListener, and adds a banner only when the user is not premium. The
 * companion functions turn a slider percent into a size or duration bound on a quadratic curve.
 */
package app.gallery2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import renmero.items.Cluster
import renmero.repo.pref_media_cache.PrefCluster
import ads.BannerAdController
import analytics.CodecSession
import app.ui.actions.ActionDispatcher
import app.gallery.AppUtils
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogCreateClusterBinding
import javax.inject.Inject
import app.billing.PremiumChecker
import com.google.android.material.slider.RangeSlider

class CreateClusterDialog : HiltFragmentBase(DialogType(5)) {

    @Inject
    lateinit var nameValidator: CodecSession

    /**
     * Must be assigned before the slider listeners or SaveClusterJob use it; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cluster: Cluster.CustomCluster

    @Inject
    lateinit var prefCluster: PrefCluster

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
    ): View? =
        super.onCreateView(inflater, container, savedInstanceState)
            ?.apply {
                // Sets the view's minimum height to the screen height, so the dialog fills the
                // screen even when its content is short.
                minimumHeight =
                    AppUtils.getScreenHeight().toInt()
            }

    override fun onResume() {
        super.onResume()
        AppUtils.setNavigationBarColor(this, R.color.bg_main_top)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_PAN moves the window up to keep the focused field above the keyboard instead of
        // resizing the layout.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // A dim amount of 0 leaves the content behind the dialog undarkened.
        dialog?.window?.setDimAmount(0f)
        withBinding(ActionDispatcher(this, 5, view))
        withBinding(ClusterDialogBinder(this, 2))

        (binding as DialogCreateClusterBinding?)?.apply {
            // The slider values are percents; these listeners store the ranges they give in
            // cluster and update the labels from them.
            sizeFilterSlideBar.addOnChangeListener(RangeSlider.OnChangeListener(SliderChangeListener(0, this@CreateClusterDialog)::onValueChange))

            durationFilterSlideBar.addOnChangeListener(RangeSlider.OnChangeListener(SliderChangeListener(1, this@CreateClusterDialog)::onValueChange))
        }

        (binding as DialogCreateClusterBinding?)?.let {
            if (!PremiumChecker.isPremium()) {
                BannerAdController(lifecycle, it.bannerAds)
            }
        }
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    companion object {

        /**
         * The percent is applied twice, so the result is MAX_SIZE * p² / 10000, cut to a Long. For
         * example, 50 gives a quarter of MAX_SIZE, 100 gives MAX_SIZE and 0 gives 0.
         */
        fun sizeFromPercent(percentage: Float): Long {
            val proportion = percentage / 100f * Cluster.MAX_SIZE
            val sizeInMB = proportion / 100f * percentage
            return sizeInMB.toLong()
        }

        /**
         * Uses the same quadratic curve as sizeFromPercent: 50 percent gives a quarter of
         * MAX_DURATION.
         */
        fun durationFromPercent(percentage: Float): Long {
            val proportion = percentage / 100f * Cluster.MAX_DURATION
            val durationInMs = proportion / 100f * percentage
            return durationInMs.toLong()
        }
    }
}
