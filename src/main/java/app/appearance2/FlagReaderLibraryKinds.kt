/*
 * Gives one class several roles: a view binding factory for the media appearance page, a boot-time
 * clock, a version chooser that prefers the local version, a consumer that does nothing, and a
 * flag reader. The flag reader's value is chosen by the kind fixed at construction. The companion
 * builds one shared reader for each kind from 14 to 29 and offers a main-thread check.
 */
package app.appearance2

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.gallery.ViewBindingFactory
import com.easy.apps.garbebex.databinding.FragmentAppearanceMediaBinding
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.g8_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.q9_2
import consumers.ResultSource
import flags.Provider
import app.media.codec.CodecSource
import app.media.codec.VersionSource
import selection.LoaderResult
import timing.ValueSource

/**
 * The kind is set once and only readFlag branches on it. Every other method behaves the same for
 * all kinds.
 */
class FlagReader(val kind: Int) : ViewBindingFactory<FragmentAppearanceMediaBinding>, CodecSource,
    ValueSource, ResultSource, Provider {
    /**
     * The argument is ignored.
     */
    override fun consume(value: Any?) {}
    /**
     * The binding is inflated with attachToParent false, so the caller must add the root view to
     * group.
     */
    override fun createBinding(
        inflater: LayoutInflater, group: ViewGroup?
    ): ViewBinding {
        val binding = FragmentAppearanceMediaBinding.inflate(inflater, group, false)
        return binding
    }

    /**
     * Returns milliseconds since boot, counting deep sleep. Changes to the wall clock do not
     * affect it.
     */
    override fun elapsedRealtimeMs(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * The local version is preferred, and the remote source is queried (with true) only when local
     * is 0. Local 3 gives selection -1 and leaves remote unset. Local 0 with remote 5 gives
     * selection 1. If both are 0, selection stays at whatever LoaderResult starts with.
     */
    override fun resolveVersion(
        context: Context,
        appIdentifier: String,
        sdk: VersionSource
    ): LoaderResult {
        val result = LoaderResult()
        result.localVersion = sdk.getLocalVersion(context, appIdentifier)
        if (result.localVersion != 0) {
            result.selection = -1
        } else {
            result.remoteVersion = sdk.getRemoteVersion(context, appIdentifier, true)
            if (result.remoteVersion != 0) {
                result.selection = 1
            }
        }
        return result
    }

    /**
     * Each kind reads one value and casts it. Kinds 14 to 16 read directly; every other kind first
     * calls g7_2.c.get(). A value of another type makes a Long or Boolean cast throw
     * ClassCastException, while the String? kinds pass null through.
     */
    override fun readFlag(): Any? {
        when {
            kind==28 -> {
                g7_2.c.get()
                return i7_2.g0.b() as Long
            }
            kind==27 -> {
                g7_2.c.get()
                return i7_2.y.b() as Long
            }
            kind==26 -> {
                g7_2.c.get()
                return i7_2.E.b() as Long
            }
            kind==25 -> {
                g7_2.c.get()
                return i7_2.f0.b() as Long
            }
            kind==24 -> {
                g7_2.c.get()
                return i7_2.Q.b() as Long
            }
            // Kinds 23, 19, 18 and the fallback read a Long and narrow it with toInt, which keeps
            // only the low 32 bits.
            kind==23 -> {
                g7_2.c.get()
                return (i7_2.O.b() as Long).toInt()
            }
            kind==22 -> {
                g7_2.c.get()
                return i7_2.L.b() as Long
            }
            kind==21 -> {
                g7_2.c.get()
                return i7_2.A.b() as Long
            }
            kind==20 -> {
                g7_2.c.get()
                return i7_2.M.b() as String?
            }
            kind==19 -> {
                g7_2.c.get()
                return (i7_2.r.b() as Long).toInt()
            }
            kind==18 -> {
                g7_2.c.get()
                return (i7_2.o0.b() as Long).toInt()
            }
            kind==17 -> {
                g7_2.c.get()
                return i7_2.l.b() as String?
            }
            kind==16 -> {
               return  q9_2.a.b() as Boolean
            }
            kind==15 -> {
               return  g8_2.a.b() as Boolean
            }
            kind==14 -> {
                return  o7_2.b.b() as Boolean
            }
            else ->{
                // This fallback covers every kind without a branch, including 29 from
                // cachedIntFlagD and 4 from the Context constructor.
                g7_2.c.get()
                return (i7_2.s0.b() as Long).toInt()
            }
        }
    }

    /**
     * The context is ignored. Kind 4 matches no branch, so readFlag takes the fallback.
     */
    constructor(context: Context) : this(4)

    /**
     * The instance field starts out null. Each cached field is a reader for one kind from 14 to
     * 29, so callers can share them instead of building new ones.
     */
    companion object {
        @JvmField
        var instance: FlagReader? = null

        @JvmField
        val cachedBoolFlagA: FlagReader = FlagReader(14)
        @JvmField
        val cachedBoolFlagB: FlagReader = FlagReader(15)
        @JvmField
        val cachedBoolFlagC: FlagReader = FlagReader(16)
        @JvmField
        val cachedStringFlagA: FlagReader = FlagReader(17)
        @JvmField
        val cachedIntFlagA: FlagReader = FlagReader(18)
        @JvmField
        val cachedIntFlagB: FlagReader = FlagReader(19)
        @JvmField
        val cachedStringFlagB: FlagReader = FlagReader(20)
        @JvmField
        val cachedLongFlagA: FlagReader = FlagReader(21)
        @JvmField
        val cachedLongFlagB: FlagReader = FlagReader(22)
        @JvmField
        val cachedIntFlagC: FlagReader = FlagReader(23)
        @JvmField
        val cachedLongFlagC: FlagReader = FlagReader(24)
        @JvmField
        val cachedLongFlagD: FlagReader = FlagReader(25)
        @JvmField
        val cachedLongFlagE: FlagReader = FlagReader(26)
        @JvmField
        val cachedLongFlagF: FlagReader = FlagReader(27)
        @JvmField
        val cachedLongFlagG: FlagReader = FlagReader(28)
        @JvmField
        val cachedIntFlagD: FlagReader = FlagReader(29)

        // This is true only on the thread whose looper is the main looper. On a thread without a
        // looper, myLooper returns null, so the check is false.
        @JvmStatic
        val isMainThread: Boolean
            get() = Looper.myLooper() === Looper.getMainLooper()
    }
}
