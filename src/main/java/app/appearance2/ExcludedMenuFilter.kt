/*
 * Kinds 0 and 1 return a Boolean telling whether a menu item's id is in the list. Any other kind
 * sets a duplicate cluster's mediaCount to the list size and returns Unit.
 */
package app.appearance2

import app.popupmenu.MenuItem2
import renmero.items.Cluster

class ExcludedMenuFilter(val excludedMenu: List<Int>, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any =
when(kind){
    0 -> {
        excludedMenu.contains((p0 as MenuItem2).id)
    }
    1 -> {
        excludedMenu.contains((p0 as MenuItem2).id)
    }
    else -> {
        val cluster = p0 as Cluster.Duplicate
        cluster.groupData = cluster.groupData.copy(mediaCount = excludedMenu.size)
        Unit
    }
}
}
