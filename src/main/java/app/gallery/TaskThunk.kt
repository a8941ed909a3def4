/*
 * Wraps a numeric kind and two untyped arguments in a no-argument function, so one object can
 * stand in where a lambda is expected. invoke casts first and second to whatever its kind needs
 * and runs that task. The tasks share files, report a folder choice, bind filter-editor controls,
 * build a serializer descriptor or a JSON name-to-index map, forward a folder click, inflate a
 * view binding by reflection, or test path membership. Every kind outside 0 to 7 falls through to
 * the membership test, and a mismatched argument type throws ClassCastException.
 */
package app.gallery

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.folder.ui.FolderViewHolder
import app.gallery.ui.FolderSelectFragment
import app.gallery.ui2.BaseGalleryActivity
import app.mime.MimeTypeUtils
import app.threading.MainThreadHandler
import app.ui.actions.ActionDispatcher
import renmero.items.Folder
import com.google.android.gms.internal.ads.kl0
import editor.CoverCallback
import editor.FilterFragment
import editor.FilterScalingBinder
import editor.FloatPropertySetter
import filters.ContrastAdjustment
import filters.CoverCallbackSource
import filters.ExposureAdjustment
import filters.FilterAdjustments
import filters.SaturationAdjustment
import filters.WarmthAdjustment
import java.util.Locale

/**
 * Runs one of several small deferred tasks; [kind] selects the task and how
 * [first] and [second] are read.
 */
class TaskThunk(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : () -> Any? {

    /**
     * Side-effect kinds return Unit; the others return a descriptor, a map, a view binding, a
     * Boolean, or whatever the called code returns.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Share the paths to external apps.
            0 -> {
                val paths = first as List<String>
                val activity = second as BaseGalleryActivity
                // A single path goes through the plain share helper; two or more build a
                // multiple-send intent.
                if (paths.size == 1) {
                    FileUtils.shareFileByPath(activity, paths[0])
                } else {
                    val uriPaths = ArrayList<String>()
                    val uriList = ArrayList<Uri>(paths.size)
                    for (path in paths) {
                        // Nothing is shared when any path has no uri.
                        val uri = androidx.appcompat.app.a_2.s(activity, path) ?: return Unit
                        uriPaths.add(uri.path!!)
                        uriList.add(uri)
                    }
                    val uriMime = MimeTypeUtils.getMimeType(uriPaths)
                    val mime = if (uriMime.isEmpty() || uriMime == "*/*") MimeTypeUtils.getMimeType(paths) else uriMime
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                    shareIntent.type = mime
                    // Without the read grant the receiving app could not open the content uris.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                    // The intent is handed, together with the activity, to a runnable posted on
                    // the main thread.
                    MainThreadHandler.handler.post(kl0(activity, 10, shareIntent))
                }
                Unit
            }
            1 -> {
                val fragment = first as FolderSelectFragment
                val label = second as String
                // The listener is told about the chosen label before the fragment's binding is
                // updated.
                fragment.selectionListener?.onSelected(label, true)
                fragment.updateBinding(ActionDispatcher(fragment, 20, label))
                Unit
            }
            2 -> {
                val serializer = second as lq.e_2
                ah.g_2.i(first as String, nq.c_2.c, arrayOf<nq.g_2>(), lq.d_2(serializer, 0))
            }
            3 -> {
                val thunk = first
                val fragment = second as FilterFragment
                // Each of the four adjustment types gets a FilterScalingBinder with its own factor
                // (1.3, 1.5, 2.0 or 3.0) and a FloatPropertySetter tag from 0 to 3. Types not
                // listed do nothing.
                when (thunk) {
                    is ExposureAdjustment -> {
                        fragment.withBinding(FilterScalingBinder(1.3f, thunk.value, FloatPropertySetter(thunk, 0)))
                        Unit
                    }
                    is ContrastAdjustment -> {
                        fragment.withBinding(FilterScalingBinder(1.5f, thunk.value, FloatPropertySetter(thunk, 1)))
                        Unit
                    }
                    is SaturationAdjustment -> {
                        fragment.withBinding(FilterScalingBinder(2.0f, thunk.value, FloatPropertySetter(thunk, 2)))
                        Unit
                    }
                    is WarmthAdjustment -> {
                        fragment.withBinding(FilterScalingBinder(3.0f, thunk.value, FloatPropertySetter(thunk, 3)))
                        Unit
                    }
                    is FilterAdjustments -> {
                        fragment.withBinding(ap.a_2(24, thunk))
                        Unit
                    }
                    is CoverCallbackSource -> {
                        fragment.withBinding(CoverCallback(thunk, 5, fragment))
                        Unit
                    }
                    else -> Unit
                }
            }
            4 -> {
                val serializer = first as pq.z_2
                // A descriptor already held in serializer.b is returned as is. Otherwise one is
                // built from the name in second, sized to the constant count, and each constant's
                // name is added with false.
                var descriptor: pq.d1_2? = serializer.b
                if (descriptor == null) {
                    val constants = serializer.a
                    val name = second as String
                    descriptor = pq.y_2(name, constants.size)
                    for (constant in constants) {
                        descriptor.k(constant.name, false)
                    }
                }
                descriptor
            }
            5 -> {
                val map = LinkedHashMap<String, Int>()
                val json = second as qq.c_2
                val descriptor = first as nq.g_2
                // Keys are lowercased only when the json configuration flag m is set and the
                // descriptor's kind equals nq.j.b.
                val caseInsensitive = json.a.m && descriptor.d() == nq.j.b
                rq.r_2.r(descriptor, json)
                val count = descriptor.e()
                for (index in 0 until count) {
                    // Aliases come from the single qq.v_2 annotation on the element. No such
                    // annotation, or more than one, gives null and adds no aliases.
                    val jsonNames = descriptor.g(index).filterIsInstance<qq.v_2>().singleOrNull()
                    jsonNames?.names?.forEach { alias ->
                        val key = if (caseInsensitive) alias.lowercase(Locale.ROOT) else alias
                        rq.r_2.g(map, descriptor, key, index)
                    }
                    // The element's own name is added only in case-insensitive mode. For example,
                    // element 2 named "Title" yields the key "title" for index 2.
                    val elementName = if (caseInsensitive) descriptor.f(index).lowercase(Locale.ROOT) else null
                    if (elementName != null) {
                        rq.r_2.g(map, descriptor, elementName, index)
                    }
                }
                // When no keys were added, the shared empty map is returned instead of the new
                // LinkedHashMap.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            6 -> {
                val holder = first as FolderViewHolder
                val folder = second as Folder
                // The click goes to the holder's listener with the folder passed in second.
                holder.listener.onFolderClick(folder)
                Unit
            }
            7 -> {
                val clazz = first as Class<*>
                val activity = second as BaseGalleryActivity
                val inflater = activity.layoutInflater
                // Generated view binding classes have a static inflate(LayoutInflater, ViewGroup,
                // boolean). A class without it throws NoSuchMethodException.
                val inflate = clazz.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The receiver is null because the method is static; a null parent with attach
                // false returns a binding whose root is not attached to anything.
                inflate.invoke(null, inflater, null, false) as ViewBinding
            }
            else -> {
                val paths = first as List<String>
                val currentFolderPath = second as String
                // The result is true when the current folder's path is in the list; strings are
                // compared with equals.
                paths.contains(currentFolderPath)
            }
        }
    }
}
