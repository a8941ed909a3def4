// Library roles moved out of app/fileops/FileUtils.kt (merged class; GUIDE 4.4): reflection
// field caches, okio socket source/sink, concurrent-futures and WorkManager future helpers, webkit
// feature check, Room name checks, Glide module loading, okhttp method check, the dots indicator's
// pager binding, and uncalled helpers that need members the tree lacks (extension sets,
// isPathDirectory). The lines are unchanged; the app's roles (directory sizes, SAF and MediaStore
// helpers) stay in FileUtils.kt. This file stays out of the build.
package app.fileops

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import app.gallery.listChildFiles
import app.invoice.flow.DeferredAction
import com.bumptech.glide.integration.webp.WebpGlideModule
import kotlinx.coroutines.Deferred
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.net.Socket
import java.util.Collections
import java.util.HashSet

/**
 * Abstract base that binds a dots indicator to a pager. Subclasses supply the adapter lookup, the
 * observation and the dots adapter. The companion's static helpers work independently of any
 * instance.
 */
abstract class FileUtilsLibraryKinds {

    companion object {

        @JvmField var cachedClass: Class<*>? = null

        @JvmField var classLookupAttempted = false

        @JvmField var lookedUpField: Field? = null

        @JvmField var lookupAttempted = false

        @JvmField var secondField: Field? = null

        @JvmField var secondLookupAttempted = false

        @JvmField var thirdField: Field? = null

        @JvmField var thirdLookupAttempted = false

        /**
         * True only when the error has a cause and its message contains "getsockname failed". A
         * null message gives false, because the safe call yields null and null == true is false.
         */
        @JvmStatic
        fun isSocketClosedError(err: AssertionError): Boolean {
            return err.cause != null && err.message?.contains("getsockname failed") == true
        }

        /**
         * Uses the file's absolute path, name, isPathDirectory result, length and modification
         * time, with the fixed values 0 and 0x40 for the other two arguments. For a missing file,
         * length() and lastModified() both return 0.
         */
        @JvmStatic
        fun createFileInfo(context: Context, file: File): FileDirItem {
            val path = file.getAbsolutePath()
            val name = file.name
            val isDirectory = isPathDirectory(context, file.getAbsolutePath())
            val size = file.length()
            val modified = file.lastModified()
            return FileDirItem(path, name, isDirectory, 0, size, modified, 0x40)
        }

        /**
         * Returns sourceValue + 1 for inputs 0, 1 or 2; any other input falls back to 1. For
         * example, 2 maps to 3, 5 maps to 1, and 0 also maps to 1.
         */
        @JvmStatic
        fun mapToSlot(sourceValue: Int): Int {
            val possibleValues = intArrayOf(1, 2, 3)
            for (possibleValue in possibleValues) {
                if (possibleValue - 1 == sourceValue) return possibleValue
            }
            return 1
        }

        /**
         * An input type of 0 is InputType.TYPE_NULL, meaning no input type is set on the field.
         */
        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            return editText.getInputType() != 0
        }

        /**
         * Wraps the deferred, with 0x10 and the label, in an i0_2, runs it through runFutureTask
         * and returns that future.
         */
        @JvmStatic
        fun asListenableFuture(deferred: Deferred<*>): g0.k_2 {
            return runFutureTask(com.yandex.mobile.ads.mediation.bigoads.i0_2(deferred, 0x10, "Deferred.asListenableFuture"))
        }

        /**
         * Links completer and future both ways before task.b runs, so the task can complete the
         * future right away. completer.a first holds the task's class and is replaced by any
         * non-null value task.b returns. An exception from task.b goes to future.c.j instead of
         * propagating, so the caller always gets the future back.
         */
        @JvmStatic
        fun runFutureTask(task: g0.i): g0.k_2 {
            val completer = g0.h_2()
            completer.c = g0.m_2()
            val future = g0.k_2(completer)
            completer.b = future
            completer.a = task.javaClass
            try {
                val res = task.b(completer)
                if (res != null) completer.a = res
            } catch (e: Exception) {
                future.c.j(e)
            }
            return future
        }

        /**
         * Collects every registered entry whose field a equals the given name; if none match, it
         * throws RuntimeException. Returns true as soon as any match reports true from a() or b(),
         * else false. All matches are checked, since the HashSet keeps distinct objects even when
         * they share a name.
         */
        @JvmStatic
        fun isFeatureEnabled(feature: String): Boolean {
            // loads the feature holder class before the registry is read
            val allAvailable = s5.o_2.a
            val storageFeatures = Collections.unmodifiableSet(s5.c_2.c)
            val found = HashSet<s5.g_2>()
            for (f in storageFeatures) {
                if ((f as s5.c_2).a == feature) found.add(f)
            }
            if (found.isEmpty()) throw RuntimeException("Unknown feature $feature")
            for (storage in found) {
                val feature1 = storage as s5.c_2
                if (feature1.a() || feature1.b()) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun hasThirdSetExtension(file: File): Boolean {
            // The extension is lower-cased before the lookup, so only lower-case entries in the
            // set can match. lowercase() without a locale uses the invariant locale.
            val extension = getFileExtension(file.absolutePath).lowercase()
            return thirdExtensionSet.contains(extension)
        }

        @JvmStatic
        fun hasFirstSetExtension(file: File): Boolean {
            val extension = getFileExtension(file.absolutePath).lowercase()
            return firstExtensionSet.contains(extension)
        }

        @JvmStatic
        fun hasFourthSetExtension(file: File): Boolean {
            val absolutePath = file.absolutePath
            // Unlike the other three checks, this one takes the text after the last dot of the
            // whole path, and falls back to the whole path when there is no dot. So "/a/b" is
            // looked up as "/a/b", and a dotted folder name as in "/a.b/c" gives "b/c".
            val extension = absolutePath.substringAfterLast('.', absolutePath).lowercase()
            return fourthExtensionSet.contains(extension)
        }

        @JvmStatic
        fun hasSecondSetExtension(file: File): Boolean {
            val extension = getFileExtension(file.absolutePath).lowercase()
            return secondExtensionSet.contains(extension)
        }


        @JvmStatic
        fun asBufferedSourceWrapper(source: jr.y_2): jr.s_2 {
            return jr.s_2(source)
        }

        @JvmStatic
        fun describeObject(obj: Any?): String {
            // An object with hashCode 255 becomes "Name@ff". An anonymous class has a null
            // simpleName, giving "null@ff"; null input gives "<null>".
            return if (obj != null) obj::class.simpleName + "@" + obj.hashCode().toString(16) else "<null>"
        }

        @JvmStatic
        fun buildDatabase(context: Context, klass: Class<*>, name: String): v4.z_2 {
            // isBlank rejects both empty and whitespace-only names. ":memory:" is rejected
            // separately because SQLite treats that name as an in-memory database.
            if (name.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name." +
                        " If you are trying to create an in memory database, use Room" +
                        ".inMemoryDatabaseBuilder")
            }
            if (name == ":memory:") {
                throw IllegalArgumentException("Cannot build a database with the special name" +
                        " ':memory:'. If you are trying to create an in memory database," +
                        " use Room.inMemoryDatabaseBuilder")
            }
            return v4.z_2(context, klass, name)
        }

        @JvmStatic
        fun asBufferedSinkWrapper(sink: jr.w_2): jr.r_2 {
            return jr.r_2(sink)
        }

        /**
         * Creates the state starting at t5.a0_2.c and hands executor, tracer, label, repro and
         * that same state to the qf.d_2 task. It runs the task through runFutureTask and returns a
         * new t5.a0_2 pairing the state with the future.
         */
        @JvmStatic
        fun launchTraced(
            tracer: t5.a0_2,
            label: String,
            executor: androidx.appcompat.app.p_2,
            repro: op.a_2
        ): t5.a0_2 {
            // The returned operation holds the state and the future that the work completes.
            val state = androidx.lifecycle.l0_2(t5.a0_2.c)
            val future = runFutureTask(
                qf.d_2(
                    executor,
                    tracer,
                    label,
                    repro,
                    state
                )
            )
            return t5.a0_2(state, future)
        }

        /**
         * The Nothing return type lets each catch branch in instantiateGlideModule use this call
         * as its value.
         */
        @JvmStatic
        fun throwModuleError(moduleClass: Class<*>?, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $moduleClass", e)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openSource(socket: Socket): jr.y_2 {
            // One jr.x_2 is built per call and used twice: inside the raw stream wrapper and as
            // the object whose source wraps it.
            val timeout: jr.e_2 = jr.x_2(socket)
            return timeout.source(jr.d_2(socket.getInputStream(), 1, timeout))
        }

        /**
         * A missing class throws IllegalArgumentException. A missing, inaccessible or throwing
         * no-argument constructor is wrapped in a RuntimeException naming the class. A wrong
         * instance type throws its own RuntimeException, which passes through because no catch
         * handles that type.
         */
        @JvmStatic
        fun instantiateGlideModule(className: String): WebpGlideModule {
            var clazz: Class<*>
            try {
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val current = clazz
            return try {
                val module = clazz.getDeclaredConstructor().newInstance()
                if (module !is WebpGlideModule) {
                    throw RuntimeException("Expected instanceof GlideModule, but found: $module")
                }
                module
            } catch (e: InstantiationException) {
                throwModuleError(current, e)
            } catch (e: IllegalAccessException) {
                throwModuleError(current, e)
            } catch (e: NoSuchMethodException) {
                throwModuleError(current, e)
            } catch (e: InvocationTargetException) {
                throwModuleError(current, e)
            }
        }

        @JvmStatic
        fun isNonSafeMethod(method: String): Boolean {
            // The comparison is case-sensitive, so "get" and "head" count as non-safe and return
            // true.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openSink(socket: Socket): jr.w_2 {
            val timeout: jr.e_2 = jr.x_2(socket)
            return timeout.sink(jr.c_2(socket.getOutputStream(), 1, timeout))
        }
    }

    /**
     * Called after the pager adapter is found and observation is set up; receives that same
     * adapter.
     */
    abstract fun createDotsAdapter(
        viewPager: ViewGroup,
        adapter: Any?
    ): xm.b_2

    /**
     * Returns null when the pager has no adapter yet, which attachDotsIndicator treats as an
     * error.
     */
    abstract fun getPagerAdapter(viewPager: ViewGroup): Any?

    abstract fun observePagerAdapter(viewPager: ViewGroup, adapter: Any?, listener: DeferredAction?)

    /**
     * Order matters here. The adapter must exist, then the observer is registered with
     * DeferredAction(29, indicator), then the dots adapter is created and set, and c() runs last.
     * A missing adapter throws IllegalStateException before anything is registered.
     */
    fun attachDotsIndicator(baseDotsIndicator: xm.d_2, viewPager: ViewGroup) {
        val adapter = getPagerAdapter(viewPager)
        if (adapter == null) throw IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")
        observePagerAdapter(viewPager, adapter, DeferredAction(29, baseDotsIndicator))
        val dotsAdapter = createDotsAdapter(viewPager, adapter)
        baseDotsIndicator.setPager(dotsAdapter)
        baseDotsIndicator.c()
    }

}
