// Library roles moved out of app/media/cache/MultiDispatchHolder.kt (merged class; GUIDE 4.4):
// AdMob mediation callbacks and other Google Mobile Ads internals, the ConstraintSet XML parser,
// Crashlytics platform detection, "paid_storage_sp" prefs, emoji spans, serializer cache, and the
// kinds that no built caller constructs (kind 0: the MD5 DAO, whose callers use Md5Dao; kind 22:
// an activity-result launcher). The lines are unchanged; the fast-scroll bubble (kind 23) stays in
// MultiDispatchHolder.kt. This file stays out of the build.
package app.media.cache

import android.content.Context
import android.content.SharedPreferences
import android.content.res.XmlResourceParser
import android.os.Handler
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.c1_2

import renmero.repo.room.MediaCacheMD5DB_Impl

import app.gallery.ui2.BaseGalleryActivity

import com.easy.apps.garbebex.databinding.PageFragmentBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.util.client.zzm
import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterscrollerAd
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.a70
import com.google.android.gms.internal.ads.a80
import com.google.android.gms.internal.ads.ac
import com.google.android.gms.internal.ads.ae1
import com.google.android.gms.internal.ads.bc_2
import com.google.android.gms.internal.ads.ch1
import com.google.android.gms.internal.ads.db0
import com.google.android.gms.internal.ads.de1
import com.google.android.gms.internal.ads.dp_2
import com.google.android.gms.internal.ads.du0
import com.google.android.gms.internal.ads.eb0
import com.google.android.gms.internal.ads.fb0
import com.google.android.gms.internal.ads.fx0
import com.google.android.gms.internal.ads.g20
import com.google.android.gms.internal.ads.gs_2
import com.google.android.gms.internal.ads.gx0
import com.google.android.gms.internal.ads.hh1
import com.google.android.gms.internal.ads.hn0
import com.google.android.gms.internal.ads.hv0
import com.google.android.gms.internal.ads.ie1
import com.google.android.gms.internal.ads.ih0
import com.google.android.gms.internal.ads.in0
import com.google.android.gms.internal.ads.ji_2
import com.google.android.gms.internal.ads.jo
import com.google.android.gms.internal.ads.jv
import com.google.android.gms.internal.ads.k2_2
import com.google.android.gms.internal.ads.kg
import com.google.android.gms.internal.ads.l80
import com.google.android.gms.internal.ads.ln0
import com.google.android.gms.internal.ads.m20
import com.google.android.gms.internal.ads.m30
import com.google.android.gms.internal.ads.mh1
import com.google.android.gms.internal.ads.nb1
import com.google.android.gms.internal.ads.nh1
import com.google.android.gms.internal.ads.nl0
import com.google.android.gms.internal.ads.nn0
import com.google.android.gms.internal.ads.od1
import com.google.android.gms.internal.ads.oh1
import com.google.android.gms.internal.ads.pb1
import com.google.android.gms.internal.ads.qd_2
import com.google.android.gms.internal.ads.qp
import com.google.android.gms.internal.ads.ra_2
import com.google.android.gms.internal.ads.rg_2
import com.google.android.gms.internal.ads.sg_2
import com.google.android.gms.internal.ads.uo_2
import com.google.android.gms.internal.ads.vo_2
import com.google.android.gms.internal.ads.w1_2
import com.google.android.gms.internal.ads.xq0
import com.google.android.gms.internal.ads.z6
import com.google.android.gms.internal.ads.zzbxu
import com.google.android.gms.internal.measurement.i4_2

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.ref.SoftReference
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import pages.PageFragment

import app.serial2.a1_2
import app.serial2.z0_2

import tc.EntitlementObserver

/**
 * 多类型分发持有者，统一管理各种异步回调与状态分发。
 */
class MultiDispatchHolderLibraryKinds :
    com.google.android.gms.internal.ads.f0_2,
    zb.c_2,
    MediationAdLoadCallback<Any?, Any?>,
    fx0,
    ji_2,
    hn0,
    nl0,
    a1_2,
    t1.m_2 {

    /**
     * Set once by whichever constructor built the instance. zzb, zza, onSuccess and onFailure
     * branch on it to decide how primary and secondary are cast, so every kind must store the
     * types its branches expect.
     */
    @JvmField val kind: Int

    /** 主字段，具体含义由 kind 决定 */
    @JvmField var primary: Any? = null

    /** 副字段，具体含义由 kind 决定 */
    @JvmField var secondary: Any? = null

    // ---- 各场景二级构造 ----
    constructor(kind: Int) {
        this.kind = kind
        // Kind 24 leaves both fields null. Kind 26 gets a byte buffer and a stream over it. Any
        // other kind passed here takes the A and B values of the same v4.e0_2.a() result.
        when (kind) {
            24 -> {
            }

            26 -> {
                // The DataOutputStream in secondary writes into the buffer held in primary, so
                // bytes written through secondary can be read back from primary. 512 is only the
                // starting capacity, because a ByteArrayOutputStream grows as needed.
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                primary = byteArrayOutputStream
                secondary = DataOutputStream(byteArrayOutputStream)
            }

            else -> {
                cs.b_2.E
                primary = v4.e0_2.a().A.value as bs.c_2
                secondary = v4.e0_2.a().B.value as bs.a_2
            }
        }
    }

    /**
     * Kind 10: the owner is kept as ac, and B, zzc, zza_2 and zzb_3 later cast it to
     * View.OnTouchListener, View.OnClickListener and l80. The container is the view that zzc
     * passes to onClick.
     */
    constructor(owner: l80, container: ViewGroup) {
        kind = 10
        primary = owner as ac
        secondary = container
    }


    /**
     * Stores both values as given with no set-up. The first argument becomes secondary and the
     * second becomes primary, so callers must pass them in that order.
     */
    constructor(secondaryValue: Any?, primaryValue: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * Kind 16 holds two lists: primary for addDeferred and secondary for addCallback, and
     * buildSnapshot reads both. A capacity of 0 stores the immutable Collections.emptyList(), so
     * addDeferred or addCallback must not be called on a list created with capacity 0.
     */
    constructor(firstCapacity: Int, secondCapacity: Int) {
        kind = 16
        primary =
            if (firstCapacity == 0) Collections.emptyList() else ArrayList<Any?>(firstCapacity)
        secondary =
            if (secondCapacity == 0) Collections.emptyList() else ArrayList<Any?>(secondCapacity)
    }

    /**
     * Kind 15: primary is the package name used in error messages. Secondary is the private-mode
     * (0) "paid_storage_sp" preferences that storeValue and removeValue write through commit.
     */
    constructor(context: Context) {
        kind = 15
        this.primary = context.packageName
        this.secondary = context.getSharedPreferences("paid_storage_sp", 0)
    }

    /**
     * Kind 11: primary is the thread-safe map that putSetting fills. Secondary supplies the
     * executor in its b field, which runPendingTask submits to.
     */
    constructor(c: fb0) {
        kind = 11
        primary = ConcurrentHashMap<Any, Any>()
        secondary = c
    }

    /**
     * Kind 3: primary's b turns each value read during the scan in a into the time compared with
     * the target. Secondary is the scratch buffer that a fills and walks, and zzb also writes into
     * it.
     */
    constructor(c: du0) {
        kind = 3
        primary = c
        secondary = xq0()
    }

    /**
     * Secondary is assigned before host.q receives the wrapper around this, and primary is
     * assigned only afterwards. Anything the registration triggers synchronously therefore sees
     * the target, but primary still null.
     */
    constructor(host: n4.y_2, target: a70) {
        kind = 21
        secondary = target
        host.q(he.b_2(this))
        primary = HashSet<Any>()
    }

    /**
     * Kind 22 keeps the activity and registers a result callback built from this holder.
     * registerForActivityResult must be called before the activity reaches STARTED, so this
     * constructor can only be used while the activity is being created.
     */
    constructor(activity: BaseGalleryActivity) {
        kind = 22
        primary = activity
        secondary = aq.v_2(5)
        activity.registerForActivityResult(c1_2(4), a4.h_2(29, this))
    }

    /**
     * Kind 0 keeps the database and a BrushType(0) value; none of the callbacks below branch on
     * kind 0.
     */
    constructor(c: MediaCacheMD5DB_Impl) {
        kind = 0
        primary = c
        secondary = BrushType(0)
    }

    // 识别开发平台（Unity / Flutter）
    constructor(observer: EntitlementObserver) {
        // Kind 25: primary becomes "Unity", "Flutter" or null, and secondary becomes the Unity
        // version string when one is found. The Unity resource is checked first, so an app
        // carrying both markers reports Unity.
        kind = 25
        // A result of 0 from pe.g_2.d sends control to the Flutter asset check; any other value is
        // used as the string resource id read below.
        val resourceId = pe.g_2.d(
            observer.primary as Context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        val context = observer.primary as Context
        if (resourceId != 0) {
            primary = "Unity"
            val string = context.resources.getString(resourceId)
            secondary = string
            val message = "Unity Editor version is: $string"
            // Level 2 is Log.VERBOSE, so the version is logged only when verbose logging is
            // enabled for the FirebaseCrashlytics tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            var isFlutter = false
            if (context.assets != null) {
                // Opening and closing the asset only tests whether it exists. An IOException from
                // open means the asset is absent and yields false, and a null AssetManager skips
                // the test.
                isFlutter = try {
                    context.assets.open("flutter_assets/NOTICES.Z")?.close()
                    true
                } catch (e: IOException) {
                    false
                }
            }
            if (isFlutter) {
                primary = "Flutter"
                secondary = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                // Neither marker was found, so both fields stay null; callers must read a null
                // primary as "no known platform".
                primary = null
                secondary = null
            }
        }
    }

    /**
     * Kind 27: primary is the factory that o invokes on a cache miss. Secondary is the per-type
     * cache that o consults first.
     */
    constructor(factory: op.p_2<*, *, *>) {
        kind = 27
        primary = factory
        secondary = pq.q_2()
    }

    /**
     * Kind 11 only. TextUtils.isEmpty is true for both null and "", so an empty or null key or
     * value is ignored. This also keeps nulls out of the ConcurrentHashMap, which rejects null
     * keys and values.
     */
    fun putSetting(key: String?, value: String?) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return
        (primary as ConcurrentHashMap<String?, String?>)[key] = value
    }

    /**
     * Kind 15 only. commit writes synchronously and returns false on failure, which becomes an
     * IOException naming the key and the package. On success the expression yields Unit.
     */
    @Throws(IOException::class)
    fun removeValue(key: String) =
        if ((secondary as SharedPreferences).edit().remove(key).commit()) {
        } else {
            throw IOException("Failed to remove $key for app ${primary as String}")
        }

    /**
     * Scans the current tag's attributes for "id", resolves it, then parses the following tags
     * into one constraint set and stores it in secondary under that id, so secondary must hold a
     * SparseArray. If no id attribute is found, nothing is parsed or stored.
     */
    fun loadConstraintSet(context: Context, parser: XmlResourceParser) {
        val constraintSet = m0.o_2()
        val attributeCount = parser.attributeCount
        var index = 0
        while (true) {
            if (index < attributeCount) {
                val attributeName = parser.getAttributeName(index)
                val attributeValue = parser.getAttributeValue(index)
                if (attributeName != null && attributeValue != null && "id" == attributeName) {
                    // An id such as "@+id/header" is looked up by the part after the slash
                    // ("header"), as type id in the app's own package.
                    var identifier = if (attributeValue.contains("/")) {
                        val substring = attributeValue.substring(attributeValue.indexOf('/') + 1)
                        context.resources.getIdentifier(substring, "id", context.packageName)
                    } else {
                        -1
                    }
                    // A value without a slash is read as a number after its first character; for
                    // example "#12" gives 12. A one-character value keeps -1 and is only logged.
                    if (identifier == -1) {
                        if (attributeValue.length > 1) {
                            identifier = attributeValue.substring(1).toInt()
                        } else {
                            Log.e("ConstraintLayoutStates", "error in parsing id")
                        }
                    }
                    try {
                        var eventType = parser.eventType
                        var constraint: m0.j? = null
                        // Walks events from the parser's current position until END_DOCUMENT or
                        // the set's end tag. constraint holds the element being built. Layout,
                        // Motion, PropertySet, Transform and the Custom tags need an open element;
                        // without one a RuntimeException is thrown, which the catches below do not
                        // handle, so it leaves this method.
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            if (eventType == XmlPullParser.START_DOCUMENT) {
                                parser.name
                            } else if (eventType == XmlPullParser.START_TAG) {
                                when (parser.name) {
                                    "Layout" -> {
                                        if (constraint != null) {
                                            constraint.d.a(context, Xml.asAttributeSet(parser))
                                        } else {
                                            throw java.lang.RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                    }

                                    "Motion" -> {
                                        if (constraint != null) {
                                            constraint.c.a(context, Xml.asAttributeSet(parser))
                                        } else {
                                            throw java.lang.RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                    }

                                    "PropertySet" -> {
                                        if (constraint != null) {
                                            constraint.b.a(context, Xml.asAttributeSet(parser))
                                        } else {
                                            throw java.lang.RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                    }

                                    "Transform" -> {
                                        if (constraint != null) {
                                            constraint.e.a(context, Xml.asAttributeSet(parser))
                                        } else {
                                            throw java.lang.RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                    }

                                    "Constraint" -> {
                                        // Constraint and ConstraintOverride differ only in the
                                        // boolean passed to m0.o_2.d. Each start tag begins a new
                                        // element and replaces any element not yet filed.
                                        constraint = m0.o_2.d(
                                            context,
                                            Xml.asAttributeSet(parser),
                                            false
                                        )
                                    }

                                    "ConstraintOverride" -> {
                                        constraint = m0.o_2.d(
                                            context,
                                            Xml.asAttributeSet(parser),
                                            true
                                        )
                                    }

                                    "CustomAttribute" -> {
                                        // CustomAttribute and CustomMethod are both read by the
                                        // same call, into the current element's f collection.
                                        if (constraint != null) {
                                            m0.b_2.a(context, parser, constraint.f)
                                        } else {
                                            throw java.lang.RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                    }

                                    "CustomMethod" -> {
                                        if (constraint != null) {
                                            m0.b_2.a(context, parser, constraint.f)
                                        } else {
                                            throw java.lang.RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                    }

                                    "Guideline" -> {
                                        // Guideline and Barrier are built like a plain Constraint
                                        // and then have one field of their d part set: a to true
                                        // for Guideline, h0 to 1 for Barrier.
                                        constraint = m0.o_2.d(
                                            context,
                                            Xml.asAttributeSet(parser),
                                            false
                                        )
                                        constraint.d.a = true
                                    }

                                    "Barrier" -> {
                                        constraint = m0.o_2.d(
                                            context,
                                            Xml.asAttributeSet(parser),
                                            false
                                        )
                                        constraint.d.h0 = 1
                                    }
                                }
                            } else if (eventType == XmlPullParser.END_TAG) {
                                // End-tag names are lowered with Locale.ROOT so the match does not
                                // depend on the device locale. The break below leaves the loop
                                // before parser.next(), so the parser stays on the set's end tag.
                                val lowerCase = parser.name.lowercase(Locale.ROOT)
                                // 约束集结束时停止解析
                                if (lowerCase == "constraintset") {
                                    break
                                }
                                when (lowerCase) {
                                    "constraint", "guideline", "constraintoverride" -> {
                                        // Closing a Constraint, Guideline or ConstraintOverride
                                        // files the element in the set's c map under its a key and
                                        // clears the current element, so the next child tag needs
                                        // a new element.
                                        constraintSet.c[constraint!!.a] = constraint
                                        constraint = null
                                    }
                                }
                            }
                            eventType = parser.next()
                        }
                    } catch (e: XmlPullParserException) {
                        // Parse and read errors are only logged, not rethrown. Control then goes
                        // on to store whatever the set holds so far under the resolved id.
                        Log.e("ConstraintSet", "Error parsing XML resource", e)
                    } catch (e: IOException) {
                        Log.e("ConstraintSet", "Error parsing XML resource", e)
                    }
                    (secondary as SparseArray<Any?>).put(identifier, constraintSet)
                    // Only the first id attribute is used; this break ends the attribute scan once
                    // the set is stored.
                    break
                }
                index++
            } else {
                break
            }
        }
    }

    /**
     * Kind 16: the deferred list in primary and the callback list in secondary are passed to pb1
     * in that order.
     */
    fun buildSnapshot(): pb1 =
        pb1(
            primary as List<nb1>,
            secondary as List<nb1>
        )

    /**
     * Kind 15 only. A String, Long or Boolean is committed synchronously and returns on success. A
     * failed commit, or a value of any other type, reaches the IOException, and other types log
     * first. For example, storeValue(5, k) is an Int, not a Long, so it logs and throws.
     */
    @Throws(IOException::class)
    fun storeValue(
        obj: Any?,
        key: String
    ) {
        val packageName = primary as String
        val sPreferences = secondary as SharedPreferences
        // run is inlined, so each return inside it leaves storeValue. Every path that does not
        // return reaches the single throw at the end.
        run {
            if (obj is String) {
                val res = sPreferences.edit().putString(key, obj).commit()
                if (res) return
            } else if (obj is Long) {
                val res = sPreferences.edit().putLong(key, obj).commit()
                if (res) return
            } else if (obj is Boolean) {
                val res = sPreferences.edit().putBoolean(key, obj).commit()
                if (res) return
            } else {
                Log.e(
                    "PaidLifecycleSPHandler", "Unexpected object class ${
                        obj!!.javaClass
                    } for app $packageName"
                )
            }
            throw IOException("Failed to store ${key} for app ${packageName}")
        }
    }

    fun addDeferred(nb: nb1) {
        (primary as MutableList<nb1>).add(nb)
    }

    /**
     * Kind 11: submits a db0 task built on this holder, with argument 0, to the executor in
     * secondary's b field.
     */
    fun runPendingTask() {
        (secondary as fb0).b.execute(db0(this, 0))
    }

    fun addCallback(nb: nb1) {
        (secondary as MutableList<nb1>).add(nb)
    }

    /**
     * A null primary makes this a no-op. Otherwise a gx0 task carrying this holder, 5 and eb is
     * posted to primary's Handler.
     */
    fun postMessage(eb: eb0) {
        (primary as Handler?)?.post(
            gx0(
                this, 5, eb
            )
        )
    }

    /**
     * Each notify method walks the listener list in secondary and passes each entry's a, together
     * with a task, to hv0.g. The list is a CopyOnWriteArrayList, so listeners may be added or
     * removed while it is iterated. For mh1, notifyStarted passes 0, notifyClosed 1 and
     * notifyOpened 2.
     */
    fun notifyStarted(
        ch: ch1,
        hh: hh1
    ) {
        for (nh in
        secondary as CopyOnWriteArrayList<nh1>) hv0.g(
            nh.a,
            mh1(this, nh.b as oh1, ch, hh, 0)
        )
    }

    fun notifyOpened(
        ch: ch1,
        hh: hh1
    ) {
        for (nh in
        secondary as CopyOnWriteArrayList<nh1>) hv0.g(
            nh.a,
            mh1(this, nh.b as oh1, ch, hh, 2)
        )
    }

    /**
     * Failures use od1 instead of mh1, carrying the exception and the flag z, with 1 as the last
     * argument.
     */
    fun notifyFailed(
        ch: ch1,
        hh: hh1,
        e: IOException,
        z: Boolean
    ) {
        for (nh in
        secondary as CopyOnWriteArrayList<nh1>) hv0.g(
            nh.a,
            od1(this, nh.b, ch, hh, e, z, 1)
        )
    }

    /**
     * Only hh reaches the listeners here; each task is a y_2 built with this holder, the entry's b
     * and 12.
     */
    fun notifyListeners(hh: hh1) {
        for (nh in secondary as CopyOnWriteArrayList<nh1>) {
            val b1 = nh.b
            val task = com.google.android.gms.internal.ads.y_2(
                this, b1, hh, 12
            )
            hv0.g(nh.a, task)
        }
    }

    fun notifyClosed(
        ch: ch1,
        hh: hh1
    ) {
        for (nh in
        secondary as CopyOnWriteArrayList<nh1>) hv0.g(
            nh.a,
            mh1(this, nh.b as oh1, ch, hh, 1)
        )
    }

    /**
     * Kind 10: forwards the touch event to the owner's onTouch with a null view.
     */
    override fun B(event: MotionEvent) {
        ((primary as ac) as View.OnTouchListener).onTouch(null, event)
    }

    override fun zzb(obj: Any?) {
        when (kind) {
            // Kind 9: in both zzb and zza the i(23, loader) task is submitted to jv.e before the
            // result or error is forwarded to the ForwardingCallback in primary.
            9 -> {
                val result = obj as g20
                val loader = secondary as m20
                jv.e.execute(
                    com.google.android.gms.internal.ads.i(23, loader)
                )
                (primary as ForwardingCallback).zzb(result)
            }

            12 -> {
                try {
                    val parcelFileDescriptor = obj as ParcelFileDescriptor
                    var isSync: Boolean
                    try {
                        // The kg.S1 setting chooses between e0, which also receives secondary, and
                        // s. A RemoteException while reading it is logged and the method returns
                        // without calling the client.
                        isSync = (zzba.zzc().a(kg.S1) as Boolean)
                    } catch (remoteException: RemoteException) {
                        zze.zzb("Service can't call client", remoteException)
                        return
                    }
                    val client = primary as gs_2
                    if (isSync)
                        client.e0(
                            parcelFileDescriptor,
                            secondary as zzbxu
                        )
                    else
                        client.s(parcelFileDescriptor)
                } catch (e: RemoteException) {
                    zze.zzb("Service can't call client", e)
                }
            }

            else -> {
                (
                        (secondary as m30).g as nn0
                        )
                    .c.H0(
                        ln0(
                            primary as in0,
                            0
                        )
                    )
            }
        }
    }

    /**
     * Mirrors zzb for failures. Kind 12 passes e through zzbb.zzb to the client's n, and any other
     * kind sends an EntitlementObserver holding primary and e to H0.
     */
    override fun zza(e: Throwable?) {
        when (kind) {
            9 -> {
                val loader = secondary as m20
                jv.e.execute(
                    com.google.android.gms.internal.ads.i(23, loader)
                )
                (primary as ForwardingCallback).zza(e)
            }

            12 -> {
                try {
                    (primary as gs_2).n(
                        zzbb.zzb(e)
                    )
                } catch (e1: RemoteException) {
                    zze.zzb("Service can't call client", e1)
                }
            }

            else -> {
                ((secondary as m30).g as nn0).c
                    .H0(
                        EntitlementObserver(
                            primary as in0,
                            e,
                            false,
                            14
                        )
                    )
            }
        }
    }

    /**
     * Wraps flags together with primary's f in an a70 and delivers it to the listener's g along
     * with secondary.
     */
    override fun b(
        listener: Any?,
        flags: k2_2
    ) {
        val target = listener as de1
        val sparseFlags = (primary as ie1).f
        val wrapped = a70(flags, sparseFlags)
        target.g(secondary as ae1, wrapped)
    }

    override fun onSuccess(obj: Any?): Any? =
        when (kind) {
            // Kind 5: stores the interstitial ad in secondary's g and notifies the listener
            // through zzo. A RemoteException is only logged, so the ra_2 around the listener is
            // returned either way.
            5 -> {
                val adapterListener = primary as jo
                val ad = obj as MediationInterstitialAd
                try {
                    (secondary as uo_2).g = ad
                    adapterListener.zzo()
                } catch (e: RemoteException) {
                    zzm.zzh(
                        "",
                        e
                    )
                }
                ra_2(12, adapterListener)
            }

            else -> {
                // Other kinds: a null ad is reported through a and the method returns null.
                // Otherwise the ad is wrapped in vo_2 for c0, and a qp over secondary is returned
                // even if c0 throws a RemoteException.
                val ad = obj as MediationInterscrollerAd?
                val adapterListener = primary as dp_2
                if (ad == null) {
                    zzm.zzj(
                        "Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad."
                    )
                    try {
                        adapterListener.a("Adapter returned null.")
                    } catch (e: RemoteException) {
                        zzm.zzh("", e)
                    }
                    null
                } else {
                    try {
                        adapterListener.c0(vo_2(ad))
                    } catch (e: RemoteException) {
                        zzm.zzh("", e)
                    }
                    qp(secondary as jo, 0)
                }
            }
        }

    override fun onFailure(adError: AdError) {
        when (kind) {
            // Kind 5 logs the error and then reports it through L, H and c in that order. A
            // RemoteException in any of them skips the remaining calls and is logged.
            5 -> {
                val adapterListener = primary as jo
                try {
                    zzm.zze(
                        (secondary as uo_2)
                            .b.javaClass.canonicalName + "failed to loaded mediation ad: ErrorCode = " + adError.code + ". ErrorMessage = " + adError.message + ". ErrorDomain = " + adError.domain
                    )
                    adapterListener.L(adError.zza())
                    adapterListener.H(
                        adError.code,
                        adError.message
                    )
                    adapterListener.c(adError.code)
                } catch (e: RemoteException) {
                    zzm.zzh("", e)
                }
            }

            else -> {
                // Other kinds pass only the converted error to primary's zzf.
                try {
                    (primary as dp_2).zzf(adError.zza())
                } catch (e: RemoteException) {
                    zzm.zzh("", e)
                }
            }
        }
    }

    /**
     * A string failure becomes an AdError with code 0 and domain "undefined", and then follows the
     * same kind-based path.
     */
    override fun onFailure(s: String) = onFailure(AdError(0, s, "undefined"))

    override fun zza_2(): JSONObject = (primary as ac as l80).zzo()

    override fun zzb_3(): JSONObject = (primary as ac as l80).zzp()

    /**
     * Kind 10: walks the e keys of a80.p and, for the first key whose asset is non-null, calls the
     * owner's onClick once with the container as the view. A null asset map, or no matching key,
     * triggers nothing.
     */
    override fun zzc() {
        val keys = a80.p
        val owner = primary as ac
        val assets = (owner as l80).zzm() ?: return
        val count = keys.e
        var index = 0
        // 只要任一键存在即触发点击
        while (index < count) {
            val value = assets[keys.get(index) as String]
            index++
            if (value != null) {
                (owner as android.view.View.OnClickListener).onClick(
                    secondary as ViewGroup
                )
                return
            }
        }
    }

    /**
     * Writes the request from secondary into the parcel from service.t() and sends it through r0
     * with code 1. primary must carry an sg_2 in its c field.
     */
    override fun zza() {
        val service = (primary as ih0).c as sg_2
        val request = secondary as rg_2
        val parcel: Parcel = service.t()
        bc_2.e(parcel, request)
        service.r0(parcel, 1)
    }

    /**
     * Passes 0 and hv0.f to the g method of the buffer held in secondary, which kind 3 created.
     */
    override fun zzb() {
        val emptyBytes = hv0.f
        (secondary as xq0).g(0, emptyBytes)
    }

    // 在缓冲区中逐个查找包头时间戳，定位目标时间所在位置
    override fun a(
        input: com.google.android.gms.internal.ads.j0_2, targetTimeUs: Long
    ): com.google.android.gms.internal.ads.e0_2 {
        // Reads at most maxBytesToRead bytes from position e into secondary's buffer. d minus e is
        // the amount left: with d = 50000 and e = 45000, only 5000 bytes are read and scanned.
        val startPosition = input.e
        val inputLength = input.d
        val maxBytesToRead = 20000L
        val pendingSize = inputLength - startPosition
        val seekLength = minOf(maxBytesToRead, pendingSize).toInt()
        val xq = secondary as xq0
        xq.f(seekLength)
        input.h(xq.a, 0, seekLength, false)
        var seekPosition2 = -1
        var seekPosition = -1
        // -9223372036854775807L marks "no value": it is the starting time, the value z6.a can
        // return, and the time field of the position-only results below.
        var timeUsAtEarlyPts = -9223372036854775807L

        while (xq.n() >= 4) {
            // A 4-byte word other than 442 advances one byte and retries, so the scan can start in
            // the middle of the data and still find the next match.
            if (w1_2.K(
                    xq.b,
                    xq.a
                ) != 442) {
                xq.j(1)
                continue
            }
            xq.j(4)
            val scrValue = z6.a(xq)
            // For each time read: if it is past the target, the method returns -1 with that time
            // when no earlier time was seen, or else the position of the last earlier match. If it
            // is within 100000 of the target, the current position is returned. Example: target
            // 1000000 and time 950000 give 1050000 > 1000000, so the current position is returned.
            if (scrValue != -9223372036854775807L) {
                val adjuster = primary as du0
                val scrTimeUs = adjuster.b(scrValue)
                if (scrTimeUs > targetTimeUs) {
                    if (timeUsAtEarlyPts == -9223372036854775807L) {
                        return com.google.android.gms.internal.ads.e0_2(
                            -1,
                            scrTimeUs,
                            startPosition
                        )
                    }
                    return com.google.android.gms.internal.ads.e0_2(
                        0,
                        -9223372036854775807L,
                        startPosition + seekPosition
                    )
                }
                if (100000L + scrTimeUs > targetTimeUs) {
                    val jPosition = startPosition + xq.b
                    return com.google.android.gms.internal.ads.e0_2(
                        0,
                        -9223372036854775807L,
                        jPosition
                    )
                }
                // Neither case ended the search, so this position and time are kept as the best
                // match below the target.
                seekPosition = xq.b
                timeUsAtEarlyPts = scrTimeUs
            }
            // limit is the buffer end (xq.c); any check in skipPack that finds too few bytes moves
            // the position there and leaves the block.
            val limit = xq.c
            run skipPack@{
                if (xq.n() < 10) {
                    xq.i(limit)
                    return@skipPack
                }
                xq.j(9)
                // The low three bits of the byte read by v give how many more bytes to skip, from
                // 0 to 7.
                val nSkip = xq.v() and 7
                if (xq.n() < nSkip) {
                    xq.i(limit)
                    return@skipPack
                }
                xq.j(nSkip)
                if (xq.n() < 4) {
                    xq.i(limit)
                    return@skipPack
                }
                // A 443 word is followed by a length read with z, and that many bytes are skipped
                // when they are present.
                if (w1_2.K(
                        xq.b,
                        xq.a
                    ) == 443
                ) {
                    xq.j(4)
                    val z = xq.z()
                    if (xq.n() < z) {
                        xq.i(limit)
                        return@skipPack
                    }
                    xq.j(z)
                }

                // Skips each following unit while its word is neither 442 nor 441 and its upper
                // three bytes equal 1. Each length from z is capped at xq.c, so the position never
                // moves past the buffer end.
                while (xq.n() >= 4) {
                    val startCode = w1_2.K(
                        xq.b,
                        xq.a
                    )
                    if (startCode == 442 || startCode == 441 || (startCode ushr 8) != 1) break
                    xq.j(4)
                    if (xq.n() < 2) {
                        xq.i(limit)
                        break
                    }
                    val z = xq.z()
                    xq.i(
                        minOf(
                            xq.c,
                            xq.b + z
                        )
                    )
                }
            }
            // Records where the scan stands after each pass, for the -2 result below.
            seekPosition2 = xq.b
        }
        // The buffer ran out before passing the target. With an earlier time seen, -2 is returned
        // with that time and the last recorded position; with none, the shared e0_2.d result is
        // returned.
        return if (timeUsAtEarlyPts != -9223372036854775807L) com.google.android.gms.internal.ads.e0_2(
            -2,
            timeUsAtEarlyPts,
            startPosition + seekPosition2
        )
        else com.google.android.gms.internal.ads.e0_2.d
    }

    override fun c(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        metadata: t1.t_2
    ): Boolean {
        // When metadata.c has bit 4 set, no span is added but true is still returned. Otherwise
        // the first call wraps the text in a t1.w_2 kept in primary, reusing the text when it is
        // already a Spannable, and each call adds a t1.u_2 span over start to end with flag value
        // 33.
        return if ((metadata.c and 4) > 0) true else {
            if (primary == null) {
                primary = t1.w_2(
                    if (charSequence is Spannable) charSequence else SpannableString(
                        charSequence
                    )
                )
            }
            val span = t1.u_2(metadata)
            (primary as t1.w_2).setSpan(
                span,
                start,
                end,
                33
            )
            true
        }
    }

    override fun e(): Any? {
        // Returns the span holder that c built, or null for an instance whose primary started null
        // and on which c never added a span.
        return primary as t1.w_2?
    }

    // 按类型参数缓存序列化器查找结果
    override fun o(
        type: vp.c_2<*>,
        list: ArrayList<*>
    ): Any? {
        // The soft reference is read without a lock, then read again under the lock before a fresh
        // z0_2 is created, so concurrent callers end up sharing one entry. Because the reference
        // is soft, the entry can be dropped under memory pressure and is then rebuilt on the next
        // call.
        val cacheRef = (secondary as pq.q_2).get(w7.b_2.s(type)) as pq.t0_2
        var cacheEntry: Any? = cacheRef.a.get()
        if (cacheEntry == null) {
            synchronized(cacheRef) {
                cacheEntry = cacheRef.a.get()
                if (cacheEntry == null) {
                    val created = z0_2()
                    cacheEntry = created
                    cacheRef.a = SoftReference<Any>(created)
                }
            }
        }
        val entry = cacheEntry as z0_2
        val list2: MutableList<Any> = ArrayList(
            ap.t_2.Q(list, 10)
        )
        for (typeArgument in list) {
            list2.add(pq.l0_2(typeArgument as vp.l_2))
        }
        val concurrentHashMap = entry.a
        var value = concurrentHashMap.get(list2)
        // On a miss, primary is invoked with the type and the original list. A thrown Throwable
        // goes through be.b_2.e instead, and either result is wrapped in zo.j and cached.
        // putIfAbsent keeps the first value when two threads race, and both return that stored
        // value.
        if (value == null) {
            val objInvoke: Any? = try {
                (primary as op.p_2<Any?, Any?, Any?>)
                    .invoke(type, list) as lq.a_2?
            } catch (throwable: Throwable) {
                be.b_2.e(throwable)
            }
            val wrapped = zo.j(objInvoke)
            value = concurrentHashMap.putIfAbsent(list2, wrapped)
            if (value == null) value = wrapped
        }
        return (value as zo.j).b
    }

    override fun w(connectionResult: ConnectionResult) {
        // Holds the lock on secondary's e while failing primary through zzd with a fixed
        // "Connection failed." RuntimeException; connectionResult does not reach zzd.
        synchronized(
            (secondary as i4_2).e
        ) {
            (primary as qd_2).zzd(
                RuntimeException("Connection failed.")
            )
        }
    }
}
