/*
 * Kind 0 returns the host's group sort plugin; any other kind builds a ClusterGroupAdapter from
 * owner.groupSortPluginLazy.
 */
package app.pages

import app.media.codec.requireHost
import app.media.list.ClusterGroupAdapter

class ProviderFactory(private val owner: ClusterPageFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> requireHost(owner).groupSortPlugin
        else -> ClusterGroupAdapter(
            owner.requireContext(),
            owner.groupSortPluginLazy.value,
            owner,
        )
    }
}
