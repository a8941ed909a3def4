/*
 * Coroutine body that stores a photo on a contact through the contacts provider and reports the
 * outcome to a callback. invokeSuspend finds the first raw contact of contactId and inserts a
 * photo data row for it. It then queries every photo row of that raw contact and updates each one
 * to carry the same bytes and be super-primary. The callback gets false when no raw contact is
 * found, the photo query returns null, or no photo row exists; otherwise it gets the result of the
 * last update batch. create copies every constructor argument into a fresh instance, and invoke
 * runs it at once without suspending.
 */
package app.transfer;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import contacts.ContactInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.Closeable;
import java.util.ArrayList;

public final class ContactPhotoWriter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Called once with a Boolean on every path that does not throw.
    */
   public final Function1 callback;
   public Object scope;
   /**
    * Written to data15, the blob column of a photo data row, by both the insert and each update.
    */
   public final byte[] photo;
   public final ContactInfo contact;
   /**
    * Id of the aggregate contact; it selects raw contacts through contact_id.
    */
   public final long contactId;
   public final ContentResolver resolver;

   public ContactPhotoWriter(Continuation continuation, ContactInfo contact, long contactId, ContentResolver resolver, Function1 callback, byte[] photo) {
      super(2, continuation);
      this.contact = contact;
      this.contactId = contactId;
      this.resolver = resolver;
      this.callback = callback;
      this.photo = photo;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      Function1 callback = this.callback;
      byte[] photo = this.photo;
      ContentResolver resolver = this.resolver;
      ContactPhotoWriter writer = new ContactPhotoWriter(continuation, this.contact, this.contactId, resolver, callback, photo);
      writer.scope = scope;
      return writer;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ContactPhotoWriter)this.create((CoroutineScope)scope,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ContentResolver resolver = this.resolver;
      Unit unit = Unit.INSTANCE;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // the raw contact that belongs to the contact gets the photo
      Cursor rawContacts = resolver.query(ContactsContract.RawContacts.CONTENT_URI, null, "contact_id = ?",
            new String[]{String.valueOf(this.contactId)}, null);
      // Stays null when the cursor is null or empty, or when the first _id is negative; in any of
      // these cases the callback gets false.
      Integer rawContactIdOrNull = null;
      if(rawContacts != null) {
         Closeable rawContactsCloseable = (Closeable)rawContacts;
         try {
            Cursor rawContactsCursor = (Cursor)rawContactsCloseable;
            // Only the first raw contact is used, so a contact made of several raw contacts gets
            // the photo on one of them.
            if(rawContactsCursor.moveToFirst()) {
               int id = rawContactsCursor.getInt(rawContactsCursor.getColumnIndexOrThrow("_id"));
               if(id > -1) {
                  rawContactIdOrNull = id;
               }
            }
         } catch (Throwable failure) {
            try {
               throw failure;
            } finally {
               CloseableKt.closeFinally(rawContactsCloseable, failure);
            }
         }

         // Close on the normal path; on either path the cursor is closed exactly once.
         CloseableKt.closeFinally(rawContactsCloseable, null);
      }

      Function1 callback = this.callback;
      if(rawContactIdOrNull != null) {
         int rawContactId = rawContactIdOrNull.intValue();
         ArrayList<ContentProviderOperation> inserts = new ArrayList<>();
         // A new photo row is inserted and linked to the raw contact through raw_contact_id.
         ContentProviderOperation.Builder insertBuilder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
               .withValue("raw_contact_id", Integer.valueOf(rawContactId))
               .withValue("mimetype", "vnd.android.cursor.item/photo");
         byte[] photo = this.photo;
         ContentProviderOperation insert = insertBuilder.withValue("data15", photo).build();
         inserts.add(insert);
         // An insert failure is printed and ignored; the update pass below still runs.
         try {
            resolver.applyBatch("com.android.contacts", inserts);
         } catch (Exception e) {
            e.printStackTrace();
         }

         // Matches every photo row of the raw contact, including any row the insert just added.
         String selection = "raw_contact_id = " + rawContactId + " AND mimetype ==\'vnd.android.cursor.item/photo\'";
         Cursor photos = resolver.query(ContactsContract.Data.CONTENT_URI, null, selection, null, null);
         if(photos != null) {
            Closeable closeable = (Closeable)photos;

            try {
               Cursor cursor = (Cursor)closeable;
               // Keeps only the outcome of the last update. With rows A then B, A succeeding and B
               // failing gives false, and the reverse gives true. With no rows it stays false.
               boolean updated = false;

               while(cursor.moveToNext()) {
                  int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                  ArrayList<ContentProviderOperation> updates = new ArrayList<>();
                  // Each row gets its own batch, so a failing row does not stop the others;
                  // is_super_primary 1 makes this photo the default for the aggregate contact.
                  ContentProviderOperation update = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                        .withSelection("_id = ?", new String[]{String.valueOf(id)})
                        .withValue("raw_contact_id", Integer.valueOf(rawContactId))
                        .withValue("is_super_primary", Integer.valueOf(1))
                        .withValue("mimetype", "vnd.android.cursor.item/photo")
                        .withValue("data15", photo)
                        .build();
                  updates.add(update);
                  try {
                     resolver.applyBatch("com.android.contacts", updates);
                     updated = true;
                  } catch (Exception e) {
                     e.printStackTrace();
                     updated = false;
                  }
               }

               // Reported after the loop, while the cursor is still open.
               callback.invoke(Boolean.valueOf(updated));
            } catch (Throwable failure) {
               try {
                  throw failure;
               } finally {
                  CloseableKt.closeFinally(closeable, failure);
               }
            }

            CloseableKt.closeFinally(closeable, null);
         } else {
            // The photo query returned no cursor.
            callback.invoke(Boolean.FALSE);
         }
      } else {
         // No raw contact was found for contactId.
         callback.invoke(Boolean.FALSE);
      }

      return unit;
   }
}
