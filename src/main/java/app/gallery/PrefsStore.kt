/*
 * Wraps one SharedPreferences file (by default the private "Prefs" file) with fixed keys. Three
 * getters read stored URI and partition strings, one setter writes the tree URI, and the class
 * doubles as a Long property delegate backed by the "sec_rate_time" key.
 */
package app.gallery

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PrefsStore(
    private val prefs: SharedPreferences
) : ReadWriteProperty<Any, Long> {

    constructor(
        ctx: Context
    ) : this(
        prefs = ctx.getSharedPreferences(
            /* name = */ "Prefs",
            /* mode = */ Context.MODE_PRIVATE
        )
    )

    /**
     * A missing key yields the "" default, so the !! does not fail for absent entries.
     */
    fun getOtgPartition() =
        prefs.getString(
            "otg_partition_2",
            ""
        )!!

    fun getOtgTreeUri() =
        prefs.getString(
            "otg_tree_uri_2",
            ""
        )!!

    fun getTreeUri() =
        prefs.getString(
            "tree_uri_2",
            ""
        )!!

    fun setTreeUri(
        value: String
    ) {
        // apply() writes to disk in the background, but reads in this process see the new value at
        // once.
        prefs.edit()
            .putString(
                "tree_uri_2",
                value
            )
            .apply()
    }

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): Long {

        val secRateTime = prefs.getLong(
            "sec_rate_time",
            -1
        )

        // -1 stands for "not set yet"; writing it back creates the key, and -1 is returned either
        // way.
        if (secRateTime == -1L) {
            prefs.edit()
                .putLong(
                    "sec_rate_time",
                    secRateTime
                )
                .apply()
        }

        return secRateTime
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: Long
    ) {
        prefs.edit()
            .putLong(
                "sec_rate_time",
                value
            )
            .apply()
    }
}
