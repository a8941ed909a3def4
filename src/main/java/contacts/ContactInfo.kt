package contacts

import android.content.Context

/** A photo (JPEG bytes) to set on the contact with id [contactId]. */
class ContactInfo(val context: Context, val image: ByteArray, val contactId: Long)
