/*
 * Supplies the three pages of the appearance pager as child fragments of the host sheet. Positions
 * 1 and 2 get new folder fragments. Any other position builds a media appearance page from the
 * host's "appearance" argument and its lazy secondary and tertiary values. Each created fragment
 * is also stored in fragmentCache by position.
 */
package app.gallery2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.appearance2.AppearanceFolderFragment
import app.appearance2.AppearanceMediaFragment
import app.appearance2.FolderAppearanceFragment
import renmero.items.MediaAppearance

class AppearancePagerAdapter(
  private val host: InterstitialFragment
) : FragmentStateAdapter(host.childFragmentManager, host.lifecycle) {

  override fun getItemCount() = 3

  override fun createFragment(position: Int): Fragment {
    val fragment = when (position) {
      1 -> AppearanceFolderFragment()

      2 -> FolderAppearanceFragment()

      else -> {
        // Throws if the "appearance" argument is missing or fromJson returns null.
        val appearance = MediaAppearance.fromJson(host.requireArguments().getString("appearance")!!)!!
        val openFrom = host.lazySecondaryAction.value
        val isForGroup = host.lazyTertiaryAction.value

        AppearanceMediaFragment().apply {
          arguments = bundleOf("open_from" to openFrom, "is_for_group" to isForGroup, "appearance" to appearance.toString())
        }

      }
    }
    fragmentCache[position] = fragment
    return fragment
  }

  /**
   * Holds the last fragment created for each position; this class only adds or overwrites entries.
   */
  val fragmentCache = HashMap<Int, Fragment>()
}
