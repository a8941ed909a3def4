/*
 * invoke runs writePhoto on the IO dispatcher, then hands the result to done on the main
 * dispatcher. writePhoto looks up the raw contact, builds one set of values and uses it first to
 * update an existing photo row, and only if none was updated to insert one.
 */
package contacts

import android.content.ContentValues
import android.provider.ContactsContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes the photo of [info] into the contact's first raw contact (replacing its photo row or
 * adding one), then reports success to [done] on the main thread.
 */
class ContactPhotoTask(
    private val info: ContactInfo,
    private val done: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching turns any exception from the resolver into false, so done is still called
        // once.
        val success = withContext(Dispatchers.IO) { runCatching { writePhoto() }.getOrDefault(false) }
        withContext(Dispatchers.Main) { done(success) }
    }

    private fun writePhoto(): Boolean {
        val resolver = info.context.contentResolver
        // A null cursor or no matching row returns false before anything is written; when several
        // raw contacts match, only the first row is used.
        val rawContactId = resolver.query(
            ContactsContract.RawContacts.CONTENT_URI,
            arrayOf(ContactsContract.RawContacts._ID),
            "${ContactsContract.RawContacts.CONTACT_ID} = ?",
            arrayOf(info.contactId.toString()),
            null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return false
        val photoType = ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
        val values = ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            // IS_SUPER_PRIMARY 1 marks this photo as the contact's default one.
            put(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
            put(ContactsContract.CommonDataKinds.Photo.PHOTO, info.image)
            put(ContactsContract.Data.MIMETYPE, photoType)
        }
        val updated = resolver.update(
            ContactsContract.Data.CONTENT_URI,
            values,
            "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(rawContactId.toString(), photoType)
        )
        // Insert runs only when update changed no row, for example updated 0 and a returned Uri
        // gives true, a null Uri gives false.
        return updated > 0 || resolver.insert(ContactsContract.Data.CONTENT_URI, values) != null
    }
}
