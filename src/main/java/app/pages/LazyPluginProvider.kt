/*
 * Creates a value on demand, chosen by type. Type 0 returns the app component's group sort plugin.
 * Any other type builds a FolderAdapter and forces the fragment's pluginLazy to get the plugin.
 */
package app.pages

import app.media.list.FolderAdapter
import di.appComponent
import plugins.GroupSortPlugin

class LazyPluginProvider(val fragment: FolderFragment, val type: Int) : () -> Any {
    override fun invoke(): Any {
        val c = fragment
        return when {
            type != 0 -> {
                FolderAdapter(c.requireContext(), c.pluginLazy.value as GroupSortPlugin, c)
            }
            else -> {
                c.appComponent().groupSortPlugin
            }
        }
    }
}
