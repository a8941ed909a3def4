/*
 * Top-level shortcuts to the shared key store. updateGlideKey stores a key under the file's path,
 * modification time and length.
 */
@file:JvmName("PrefGlideMetaKeysKt")

package renmero.prefs

import java.io.File

fun glideKey(input: String) = PrefGlideMetaKeys.glideKeys().key(input)

fun updateGlideKey(file: File) {
    PrefGlideMetaKeys.glideKeys().updateKey(file.absolutePath + file.lastModified() + file.length())
}
