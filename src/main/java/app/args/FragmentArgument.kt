package app.args

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Fragment argument delegate: the property reads and writes arguments[property.name].
 * "by FragmentArgument" and "by FragmentArgument.REQUIRED" throw when the argument is absent;
 * "by FragmentArgument.OPTIONAL" gives null.
 */
open class ArgumentDelegate internal constructor(private val required: Boolean) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Fragment, property: KProperty<*>): T {
        val args = thisRef.arguments
        if (args == null || !args.containsKey(property.name)) {
            check(!required) { "Fragment argument \"${property.name}\" is missing" }
            return null as T
        }
        @Suppress("DEPRECATION")
        return args.get(property.name) as T
    }

    operator fun <T> setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        args.putAll(bundleOf(property.name to value))
    }
}

object FragmentArgument : ArgumentDelegate(true) {
    @JvmField
    val REQUIRED = ArgumentDelegate(true)

    @JvmField
    val OPTIONAL = ArgumentDelegate(false)
}

/** The same delegates under the name ArgDelegate. */
typealias ArgDelegate = FragmentArgument
