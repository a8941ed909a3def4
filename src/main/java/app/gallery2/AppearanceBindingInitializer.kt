/*
 * Sets up the appearance sheet and picks its work from the kind given at construction. Kind 0
 * receives a Rect of window insets and passes it to the fragment's binding through an
 * InsetsApplier. Any other kind receives the DialogAppearanceBinding and links its bottom tab bar
 * to a three-page pager. It then selects the starting tab and attaches the confirm, reset and
 * close listeners.
 */
package app.gallery2

import android.graphics.Rect

import androidx.viewpager2.widget.ViewPager2
import app.adapter.DispatchAdapter
import app.inject.ClickDispatcher
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogAppearanceBinding

class AppearanceBindingInitializer(
  private val kind: Int,
  private val fragment: InterstitialFragment,
) : (Any?) -> Unit {

  override fun invoke(binding: Any?) {
    when (kind) {
      0 -> {
        val insets = binding as Rect
        fragment.withBinding(InsetsApplier(0, insets))
      }

      else -> {
        binding as DialogAppearanceBinding

        binding.tab.setOnApplyWindowInsetsListener(null)
        // Converts four density-independent pixels to pixels; at a density of 2.75 this gives 11.
        val padding = (4 * fragment.resources.displayMetrics.density).toInt()
        binding.tab.setPadding(0, padding, 0, padding)

        val adapter = AppearancePagerAdapter(fragment)

        binding.viewPager.setAdapter(adapter)
        binding.viewPager.setUserInputEnabled(false)
        // The tab bar follows the page shown.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
          override fun onPageSelected(position: Int) {
            // Assumes the menu items are in the same order as the pager positions.
            binding.tab.menu.getItem(position).isChecked = true
          }
        })
        binding.tab.setOnItemSelectedListener(DispatchAdapter(16, binding))

        // The value must be a Number or the cast throws; 1 selects folders, 2 clusters, and any
        // other value media.
        val destination = (fragment.lazyPrimaryAction.value as Number).toInt()

        binding.tab.setSelectedItemId(
          when (destination) {
            1 -> R.id.folders
            2 -> R.id.clusters
            else -> R.id.media
          },
        )

        binding.confirm.setOnClickListener(ClickDispatcher(fragment, 5, adapter))
        binding.reset.setOnClickListener(ClickDispatcher(adapter, 6, binding))
        binding.close.setOnClickListener { fragment.dismiss() }
      }
    }
  }
}
