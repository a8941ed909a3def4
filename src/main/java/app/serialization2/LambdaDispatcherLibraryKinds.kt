/*
 * Picks one single-argument function by mode and casts arg to the type that branch expects, so a
 * wrong argument throws ClassCastException. Modes 0 and 1 look up a serializer for a class, 4 and
 * 5 work on image editor bindings, 10 and 11 read a record, and 13 tests a folder. Modes 14 and 15
 * build JSON descriptors and printed members, 19 handles a corrupted store, 20 and 21 step SQL
 * statements, and 22 and 23 give an iterator and a factory result.
 */
package app.serialization2

// Out of the build (build-excluded.txt): only the kinds moved out of the original LambdaDispatcher. Modes 0, 1, 14, 15 are
// kotlinx.serialization internals (serializer lookup, JsonElement descriptor, JSON printing), 19 is
// Firebase Sessions, 20-21 are androidx.sqlite statement readers, 10-12, 22-23 other library
// lambdas; 13 (folder filter) has no caller and needs storage helpers that do not exist; 4 and 5
// (editor engine internals) are no longer called by the editor.
// LambdaDispatcher.kt keeps the app modes.

import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.datastore.core.CorruptionException
import renmero.items.DeferredDescriptorSource
import renmero.items.Folder
import renmero.items.Item
import renmero.items.Media
import appstate.AppState
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding
import common.ContextColors
import defaults.Defaults
import descriptors.ClassSerialDescriptorBuilder
import entries.Record
import factories.Factories
import java.io.File
import json.DeferredDescriptor
import json.JsonElement
import jsonio.JsonStrings
import kotlin.reflect.KClass
import serialcore.OperationApplier
import serializerext.SerializerExtensions
import analytics.CursorUtil
import sessions.SessionConfigDefaults
import sqlite.SqlStatement
import storage.ExternalStorage
import storage.StoragePaths
import storage.VolumeCache
import app.ui.textoverlay.TextOverlayView

/* Shared implementation of several single-argument lambdas, selected by mode. */
class LambdaDispatcher(@JvmField val mode: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val kClass = arg as KClass<*>
                // A class with no registered serializer gets a PolymorphicSerializer only if it
                // can be polymorphic; otherwise the result is null.
                return CursorUtil.serializerOrNull(kClass)
                    ?: if (OperationApplier.canBePolymorphic(kClass)) PolymorphicSerializer(kClass) else null
            }
            1 -> {
                val kClass = arg as KClass<*>
                val serializer = CursorUtil.serializerOrNull(kClass)
                    ?: if (OperationApplier.canBePolymorphic(kClass)) PolymorphicSerializer(kClass) else null
                // Mode 1 repeats the lookup of mode 0 and wraps any serializer found so that it
                // also accepts null; a missing serializer stays null.
                return if (serializer != null) SerializerExtensions.nullable(serializer) else null
            }
            4 -> {
                val binding = arg as FragmentEditImgAdjustmentBinding
                return binding.scaleImageView.adjustController
            }
            5 -> {
                val binding = arg as FragmentEditImgDrawBinding
                val state = binding.drawImage.rasmContext.state
                // With a non-empty undo stack, the last action is removed and its redo action is
                // built from the canvas before the undo is applied. That redo action is pushed on
                // the redo stack, then the undo runs and the state is notified. An empty stack
                // leaves everything as it was.
                if (state.history.undoStack.size != 0) {
                    val history = state.history
                    if (history.undoStack.size == 0) {
                        throw IllegalStateException("Can't undo. Call rasmState.canCallUndo() before calling this method.")
                    }
                    val undoStack = history.undoStack
                    val action = undoStack.removeAt(undoStack.size - 1)
                    val canvas = state.canvas
                    val redoAction = action.createRedo(canvas)
                    history.pushAction(history.redoStack, redoAction)
                    action.undo(canvas)
                    state.notifyChanged()
                }
                return Unit
            }
            10 -> return (arg as Record).value
            11 -> return (arg as Record).key
            12 -> {
                Defaults.value
                return Unit
            }
            13 -> {
                val file = arg as File
                val absolutePath = file.absolutePath
                VolumeCache.volumes
                var root = StoragePaths.internalRoot()
                val sdCardRoot = ExternalStorage.sdCardRoot()
                // The storage root is the internal root when the path starts with it
                // (case-sensitive), else the SD card root for a path on an external volume, else
                // "/".
                if (!absolutePath.startsWith(root, false)) {
                    root = if (StoragePaths.isOnExternalVolume(absolutePath)) sdCardRoot else "/"
                }
                // the Android folder of the storage root that holds the file
                val isAndroidFolder = absolutePath.startsWith(root.trimEnd('/') + "/android", true)
                // With a root of /storage/emulated/0, the directory
                // /storage/emulated/0/Android/media matches root plus /android ignoring case and
                // gives false, while /storage/emulated/0/DCIM gives true. A plain file always
                // gives false.
                return file.isDirectory && !isAndroidFolder
            }
            14 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                // The five JsonElement subtypes are declared in this order, each with a
                // DeferredDescriptor over DeferredDescriptorSource modes 9 to 13.
                builder.element("JsonPrimitive", DeferredDescriptor(DeferredDescriptorSource(9)))
                builder.element("JsonNull", DeferredDescriptor(DeferredDescriptorSource(10)))
                builder.element("JsonLiteral", DeferredDescriptor(DeferredDescriptorSource(11)))
                builder.element("JsonObject", DeferredDescriptor(DeferredDescriptorSource(12)))
                builder.element("JsonArray", DeferredDescriptor(DeferredDescriptorSource(13)))
                return Unit
            }
            15 -> {
                val entry = arg as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                JsonStrings.printQuoted(builder, key)
                return builder.append(':').append(value).toString()
            }
            19 -> {
                val e = arg as CorruptionException
                // After the corruption is logged as a warning, the returned default config stands
                // in for the data that could not be read.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
                return SessionConfigDefaults.instance
            }
            20 -> return (arg as SqlStatement).step()
            21 -> {
                val statement = arg as SqlStatement
                // Reads column 0 of each row until step() returns false and narrows it with
                // toInt(), so 4294967297 becomes 1. A statement with no rows gives an empty list.
                return buildList<Int> {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            22 -> return (arg as Sequence<*>).iterator()
            23 -> return Factories.defaultFactory.invoke()
            else -> {
                // Every mode without its own branch, such as 2, 3, 6 to 9 or 16 to 18, casts arg
                // to Media and returns its path.
                val media = arg as Media
                return media.path
            }
        }
    }
}
