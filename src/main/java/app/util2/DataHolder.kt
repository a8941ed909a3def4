package app.util2

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.fileops.PathUtils
import app.gallery.ui2.BaseGalleryActivity
import renmero.items.Folder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds up to three values whose meaning depends on [kind]. The library-internal kinds of this
 * class were moved to DataHolderLibraryKinds.kt (out of the build).
 */
class DataHolder(
    type: Int,
    value1: Any?,
    value2: Any?,
    value3: Any?,
    flag: Boolean
) : ReadWriteProperty<Any, String> {

    /**
     * Records which constructor filled the three slots. Each method casts the slots to the types
     * one kind stores, so calling a method meant for another kind fails with ClassCastException.
     */
    @JvmField
    val kind: Int
    @JvmField
    var context: Any?
    @JvmField
    var holder: Any?
    @JvmField
    var state: Any?

    companion object {
        @JvmField
        var instance: DataHolder? = null

        @JvmField
        var sharedInstance: DataHolder? = null
    }

    constructor(kind: Int, flag: Boolean) : this(kind, null, null, null, flag)

    constructor(contextValue: Any?, stateValue: Any?, holderValue: Any?, kind: Int) : this(kind, holderValue, contextValue, stateValue, false)

    /**
     * String preference delegate: context is the SharedPreferences, state the key (the property
     * name when null) and holder the default value.
     */
    constructor(preferences: SharedPreferences, key: String?, defaultValue: String) : this(0, defaultValue, preferences, key, false)

    /**
     * Activity-result helpers of BaseGalleryActivity, registered at injection (before the activity
     * starts). Kind 9 (fileHelper) launches an activity for a result and hands the result to the
     * pending callback in state; kind 10 (storageHelper) requests a runtime permission, see
     * allValuesOf.
     */
    constructor(context: Context, kind: Int) : this(kind, null, null, null, false) {
        val activity = context as ComponentActivity
        this.context = activity
        when (kind) {
            9 -> {
                holder = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    @Suppress("UNCHECKED_CAST")
                    val callback = state as ((ActivityResult) -> Unit)?
                    state = null
                    callback?.invoke(result)
                }
            }
            else -> {
                holder = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                    @Suppress("UNCHECKED_CAST")
                    val onGranted = state as (() -> Unit)?
                    state = null
                    if (granted) onGranted?.invoke()
                }
            }
        }
    }

    /**
     * Kind 26: the target path for a file named fileName in folder. context is the activity,
     * state the Folder and holder the path.
     */
    constructor(activity: BaseGalleryActivity?, folder: Folder, fileName: String) : this(26, null, null, null, false) {
        context = activity
        state = folder
        val hidden = folder.isHidden
        val folderPath = PathUtils.trimPath(folder.path)
        var name = fileName
        val path: String
        if (!hidden) {
            path = folderPath + "/" + name.trimStart('.')
        } else {
            // In a hidden folder the file name follows the folder's leading dot.
            if (!folder.name.startsWith('.') && name.startsWith('.')) {
                name = name.trimStart('.')
            } else if (folder.name.startsWith('.') && !name.startsWith('.')) {
                name = ".$name"
            }
            path = "$folderPath/$name"
        }
        holder = path
    }

    /**
     * This block runs before every secondary constructor body, so those bodies overwrite the slots
     * it sets. Note the mapping: value1 goes to holder, value2 to context and value3 to state,
     * which is not parameter order.
     */
    init {
        this.kind = type
        this.holder = value1
        this.context = value2
        this.state = value3
    }

    /**
     * If the permission is granted (0), onGranted runs at once and nothing is launched. Otherwise
     * it is stored in state, replacing any earlier pending callback.
     */
    fun allValuesOf(permission: String, onGranted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(context as Context, permission) == 0) {
            onGranted.invoke()
            return
        }
        this.state = onGranted
        @Suppress("UNCHECKED_CAST")
        (holder as ActivityResultLauncher<String>).launch(permission, null)
    }

    /**
     * The key is state, or the property name when state is null. The default comes from holder.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        val key = state as String?
        val name = key ?: property.name
        val preferences = context as SharedPreferences
        val defaultValue = holder as String
        val value = preferences.getString(name, defaultValue)
        return value ?: defaultValue
    }

    /**
     * apply writes asynchronously.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        val editor = (context as SharedPreferences).edit()
        val key = state as String?
        editor.putString(key ?: property.name, value).apply()
    }
}
