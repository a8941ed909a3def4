/*
 * Holds two untyped slots, primaryValue and secondaryValue, and each method casts them to the
 * types it needs. That lets one class act as a task completion listener, a connection listener, a
 * mediation load callback, a window-insets listener, a section handler and several small helpers.
 * The constructor used decides what each slot holds, and every method assumes the matching types,
 * so calling a method on an instance built for another role throws ClassCastException. The only
 * shared state is the two slots; loadAd writes secondaryValue under the instance lock and zzd
 * reads it under the same lock.
 */
package analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzbt;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.internal.ads.b61;
import com.google.android.gms.internal.ads.d60;
import com.google.android.gms.internal.ads.f30;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.gn0;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.hl0;
import com.google.android.gms.internal.ads.hx;
import com.google.android.gms.internal.ads.ic1;
import com.google.android.gms.internal.ads.iv;
import com.google.android.gms.internal.ads.j90;
import com.google.android.gms.internal.ads.ja0;
import com.google.android.gms.internal.ads.jh0;
import com.google.android.gms.internal.ads.jo;
import com.google.android.gms.internal.ads.jv;
import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.kv;
import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.l30;
import com.google.android.gms.internal.ads.l61;
import com.google.android.gms.internal.ads.m8_2;
import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.nd_2;
import com.google.android.gms.internal.ads.oe0;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.p4;
import com.google.android.gms.internal.ads.q0_2;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.r20;
import com.google.android.gms.internal.ads.rd0;
import com.google.android.gms.internal.ads.rm_2;
import com.google.android.gms.internal.ads.rx;
import com.google.android.gms.internal.ads.uo_2;
import com.google.android.gms.internal.ads.uw0;
import com.google.android.gms.internal.ads.v5_2;
import com.google.android.gms.internal.ads.vs0;
import com.google.android.gms.internal.ads.xq0;
import com.google.android.gms.internal.ads.yl_2;
import com.google.android.gms.internal.ads.zzbwz;
import com.google.android.gms.internal.ads.zzbxu;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.internal.e0_2;
import com.google.android.material.internal.f0_2;

import bits.BitReader;

import client.ConnectionListener;

import app.dispatch2.DispatchRunnable;

import extractor.FolderLoader;
import extractor.SectionHandler;
import extractor.SectionParser;

import files.FileStore;

import future.FutureResult;

import insets.InsetsListener;
import insets.InsetsSnapshot;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import maps.CompactMap;

import media.ByteReader;
import media.TableReader;
import media.TimeOffset;

import org.json.JSONException;
import org.json.JSONObject;

import output.OutputSink;

import service.ServiceHolder;

import strings.TextUtil;

import app.task.FolderRepository;
import app.task.SqlQuery;

import wrapper.WrappedObject;

public class ResultHolder implements OnCompleteListener, ConnectionListener, MediationAdLoadCallback, b61, uw0, gn0, hl0, InsetsListener, SectionHandler {
   public Object primaryValue;
   public Object secondaryValue;

   public ResultHolder(md0 delegate) {
      primaryValue = delegate;
   }

   /**
    * Rejects a null or empty name or version before building, since TextUtils.isEmpty treats null
    * and "" alike. The name goes to primaryValue and the version to secondaryValue through the
    * two-argument constructor.
    */
   public static ResultHolder create(String name, String version) {
      if (TextUtils.isEmpty(name)) {
         throw new IllegalArgumentException("Name is null or empty");
      }
      if (TextUtils.isEmpty(version)) {
         throw new IllegalArgumentException("Version is null or empty");
      }
      return new ResultHolder(name, version);
   }

   /**
    * Nothing is prepared here; all section work happens in consume.
    */
   @Override
   public void init(TimeOffset timeOffset, OutputSink output, g7_2 idGenerator) {
   }

   // Reads 4-byte entries from the section and registers a parser for every id not seen yet.
   @Override
   public void consume(ByteReader data) {
      // Returns unless the first value read is 0 and the next has its top bit (0x80) set; any
      // other section is skipped without registering anything.
      if (data.readUnsigned() != 0) {
         return;
      }
      if ((data.readUnsigned() & 0x80) == 0) {
         return;
      }
      // After six more bytes the rest is treated as 4-byte entries, and a tail shorter than 4
      // bytes is dropped by the integer division; for example 10 bytes left gives 2 entries.
      data.skip(6);
      int entryCount = data.remaining() / 4;
      int index = 0;
      FolderLoader loader;
      while (true) {
         // loader is read inside the loop so it is already set when the loop breaks and the final
         // remove runs.
         loader = (FolderLoader)secondaryValue;
         if (index >= entryCount) {
            break;
         }
         // Each entry is copied into the shared BitReader's buffer and read again from bit 0 as 16
         // bits, 3 skipped bits and 13 bits.
         BitReader bits = (BitReader)primaryValue;
         data.read(bits.data, 0, 4);
         bits.setPosition(0);
         int number = bits.readBits(16);
         bits.skipBits(3);
         // When the 16-bit value is 0 the following 13 bits are passed over and no parser is
         // added.
         if (number == 0) {
            bits.skipBits(13);
         } else {
            int id = bits.readBits(13);
            // An id that already has a reader is left alone, so remaining grows by exactly one for
            // each newly added parser.
            if (loader.readers.get(id) == null) {
               loader.readers.put(id, new SectionParser(new TableReader(loader, id)));
               loader.remaining++;
            }
         }
         index++;
      }
      // Once all entries are read, any reader stored under key 0 is dropped.
      loader.readers.remove(0);
   }

   /**
    * primaryValue is the marker name and secondaryValue the FileStore whose directory receives an
    * empty file. createNewFile returns false without error when the file exists, so repeated calls
    * change nothing, and an IOException is only logged.
    */
   public void createMarkerFile() {
      String markerName = (String)primaryValue;

      try {
         FileStore store = (FileStore)secondaryValue;
         new File((File)store.directory, markerName).createNewFile();
      } catch (IOException e) {
         Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(markerName), e);
      }

   }

   /**
    * Posts a DispatchRunnable carrying this holder, 8 and the event to the Handler in
    * primaryValue. With no handler the event is dropped without error.
    */
   public void postRunnable(ic1 event) {
      // Only acquires and releases the event's monitor before posting.
      synchronized(event) {
      }

      Handler handler = (Handler)primaryValue;
      if (handler != null) {
         handler.post(new DispatchRunnable(this, 8, event));
      }

   }

   /**
    * Returns the long_value stored for key in the Preference table, or null when no row matches or
    * the column is SQL NULL. The finally block closes the cursor and releases the acquired query
    * even when reading throws.
    */
   public Long getLongPreference(String key) {
      SqlQuery query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
      query.bindString(1, key);
      FolderRepository database = (WorkDatabase_Impl)primaryValue;
      database.checkThread();
      Cursor cursor = androidx.appcompat.app.a_2.B(database, query);

      try {
         return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * The saved padding in secondaryValue is copied into a fresh object on every pass, so the
    * handler in primaryValue can change its copy without altering the values used on the next
    * insets pass.
    */
   @Override
   public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
      f0_2 padding = new f0_2();
      f0_2 initialPadding = (f0_2)secondaryValue;
      padding.a = initialPadding.a;
      padding.b = initialPadding.b;
      padding.c = initialPadding.c;
      padding.d = initialPadding.d;
      return ((e0_2)primaryValue).v(view, insets, padding);
   }

   /**
    * Inserts through the object in secondaryValue inside a transaction on the database in
    * primaryValue. markSuccessful is reached only if insert returns normally, so a throwing insert
    * ends the transaction without marking it successful.
    */
   public void insertEntity(DialogCallback entity) {
      FolderRepository database = (WorkDatabase_Impl)primaryValue;
      database.checkThread();
      database.beginTransaction();

      try {
         ((OverlayClickListener)secondaryValue).insert(entity);
         database.markSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   /**
    * Only samples for which n() is at least 9 are examined. The three values read next must equal
    * the constants below exactly before the sample, timeUs and the track array in secondaryValue
    * are passed on.
    */
   public void handleSampleData(long timeUs, xq0 sample) {
      if (sample.n() >= 9) {
         int countryCode = sample.q();
         int identifier = sample.q();
         int type = sample.v();
         if (countryCode == 434 && identifier == 1195456820 && type == 3) {
            com.google.android.gms.internal.ads.h0_2.E(timeUs, sample, (h1_2[])secondaryValue);
         }
      }

   }

   /**
    * Synchronized so that storing config and choosing a path happen together. When params carries
    * an ad request, the result is built from it by the component taken from config; otherwise the
    * call goes to the delegate given to the md0 constructor.
    */
   public synchronized FutureResult loadAd(RegistryParams params, ja0 request, l30 config) {
      secondaryValue = config;
      if ((zzbxu)params.adRequest != null) {
         r20 component = config.zzb();
         return component.a(component.c(vs0.N((zzbxu)params.adRequest)));
      } else {
         return ((md0)primaryValue).g(params, request, config);
      }
   }

   /**
    * Looks the value up in the map held in secondaryValue. A missing key, or one mapped to null,
    * raises GeneralSecurityException naming the value, so callers never receive null.
    */
   public Enum toEnumValue(Object value) throws GeneralSecurityException {
      Enum result = (Enum)((Map)secondaryValue).get(value);
      if (result != null) {
         return result;
      } else {
         StringBuilder message = new StringBuilder("Unable to convert object enum: ");
         message.append(String.valueOf(value));
         throw new GeneralSecurityException(message.toString());
      }
   }

   /**
    * Creates one output track per format in list order and stores it at the same index of the
    * array made by the List constructor, so the list and the array must stay the same length. Each
    * MIME type is checked against the two CEA caption types, and the result goes to q0_2.S with
    * the message. The new track's format copies only the fields set on the builder below.
    */
   public void initCaptionTracks(p0_2 output, g7_2 idGenerator) {
      for(int index = 0; index < ((h1_2[])secondaryValue).length; ++index) {
         idGenerator.c();
         idGenerator.d();
         h1_2 track = output.i(idGenerator.d, 3);
         v5_2 format = (v5_2)((List)primaryValue).get(index);
         String mimeType = format.m;
         boolean valid = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
         StringBuilder message = new StringBuilder("Invalid closed caption MIME type provided: ");
         message.append(String.valueOf(mimeType));
         q0_2.S(message.toString(), valid);
         p4 builder = new p4();
         idGenerator.d();
         builder.a = idGenerator.e;
         builder.b(mimeType);
         builder.e = format.e;
         builder.d = format.d;
         builder.D = format.E;
         builder.n = format.o;
         track.e(new v5_2(builder));
         ((h1_2[])secondaryValue)[index] = track;
      }

   }

   /**
    * Reverse of toEnumValue, using the map in primaryValue; a missing or null mapping throws
    * GeneralSecurityException.
    */
   public Object toProtoEnum(Enum value) throws GeneralSecurityException {
      Object result = ((Map)primaryValue).get(value);
      if (result != null) {
         return result;
      } else {
         StringBuilder message = new StringBuilder("Unable to convert proto enum: ");
         message.append(String.valueOf(value));
         throw new GeneralSecurityException(message.toString());
      }
   }

   /**
    * Returns an immutable one-element set wrapping the component with the executor held in jv.f.
    */
   public Set createSingletonSet(f30 component) {
      iv executor = jv.f;
      return Collections.singleton(new d60(component, executor));
   }

   /**
    * Whatever the task's outcome, removes the TaskCompletionSource in primaryValue from the
    * pending map of the RegistryParams in secondaryValue; a source that is not in the map leaves
    * it unchanged.
    */
   @Override
   public void onComplete(Task task) {
      ((Map)((RegistryParams)secondaryValue).pendingSources).remove((TaskCompletionSource)primaryValue);
   }

   /**
    * Logs the adapter class name with the error code, message and domain, then reports to the
    * callback through three calls in order. A RemoteException from any call skips the calls after
    * it and is only logged.
    */
   @Override
   public void onFailure(AdError adError) {
      jo callback = (jo)primaryValue;

      try {
         zzm.zze(((uo_2)secondaryValue).b.getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + adError.getCode() + ". ErrorMessage = " + adError.getMessage() + ". ErrorDomain = " + adError.getDomain());
         callback.L(adError.zza());
         callback.H(adError.getCode(), adError.getMessage());
         callback.c(adError.getCode());
      } catch (RemoteException e) {
         zzm.zzh("", e);
      }
   }

   /**
    * A string error has no code, so 0 is reported in its place, and only two calls reach the
    * callback.
    */
   @Override
   public void onFailure(String errorMessage) {
      jo callback = (jo)primaryValue;

      try {
         zzm.zze(((uo_2)secondaryValue).b.getClass().getCanonicalName() + "failed to loaded mediation ad: " + errorMessage);
         callback.H(0, errorMessage);
         callback.c(0);
      } catch (RemoteException e) {
         zzm.zzh("", e);
      }
   }

   /**
    * The loaded ad is stored on the adapter before zzo is called, so it is already in place when
    * the callback is notified. A qp wrapping the callback is returned even when notification
    * threw.
    */
   @Override
   public Object onSuccess(Object mediationRewardedAd) {
      jo callback = (jo)primaryValue;
      MediationRewardedAd ad = (MediationRewardedAd)mediationRewardedAd;

      try {
         ((uo_2)secondaryValue).j = ad;
         callback.zzo();
      } catch (RemoteException e) {
         zzm.zzh("", e);
      }

      return new qp(callback, 1);
   }

   public Set createSingletonSetAlt(f30 component) {
      iv executor = jv.f;
      return Collections.singleton(new d60(component, executor));
   }

   /**
    * Hands the service from the ServiceHolder's client to the callback. A DeadObjectException
    * while fetching or delivering it goes to zzd instead.
    */
   @Override
   public void onConnected(Bundle connectionHint) {
      try {
         kv callback = (kv)primaryValue;
         yl_2 service = (yl_2)((nd_2)((ServiceHolder)secondaryValue).client).getService();
         callback.zzc(service);
      } catch (DeadObjectException e) {
         ((kv)primaryValue).zzd(e);
      }

   }

   /**
    * Sends an onError event with the message and the action string from secondaryValue. Nothing is
    * sent when primaryValue is null, and a JSONException is only logged.
    */
   public void dispatchError(String message) {
      try {
         JSONObject event = (new JSONObject()).put("message", message).put("action", (String)secondaryValue);
         rm_2 listener = (rx)primaryValue;
         if (listener != null) {
            listener.b("onError", event);
         }

      } catch (JSONException e) {
         zzm.zzh("Error occurred while dispatching error event.", e);
      }
   }

   /**
    * Passes a null config, which loadAd also stores in secondaryValue.
    */
   @Override
   public FutureResult s(RegistryParams params, ja0 request) {
      return loadAd(params, request, null);
   }

   /**
    * Reports the suspension as a failure whose message carries the cause code.
    */
   @Override
   public void onConnectionSuspended(int cause) {
      RuntimeException error = new RuntimeException(TextUtil.concat("onConnectionSuspended: ", cause));
      ((kv)primaryValue).zzd(error);
   }

   /**
    * JSONObject.put rejects a NaN or infinite density with JSONException, which is logged, and
    * then no event is sent.
    */
   public void dispatchScreenInfo(int width, int height, int maxSizeWidth, int maxSizeHeight, int rotation, float density) {
      try {
         JSONObject event = (new JSONObject()).put("width", width).put("height", height).put("maxSizeWidth", maxSizeWidth).put("maxSizeHeight", maxSizeHeight).put("density", density).put("rotation", rotation);
         ((rx)primaryValue).b("onScreenInfoChanged", event);
      } catch (JSONException e) {
         zzm.zzh("Error occurred while obtaining screen information.", e);
      }
   }

   /**
    * Sends the new position and size as one onSizeChanged event; a JSONException is logged and
    * nothing is sent.
    */
   public void dispatchSizeChanged(int x, int y, int width, int height) {
      try {
         JSONObject event = (new JSONObject()).put("x", x).put("y", y).put("width", width).put("height", height);
         ((rx)primaryValue).b("onSizeChanged", event);
      } catch (JSONException e) {
         zzm.zzh("Error occurred while dispatching size change.", e);
      }
   }

   /**
    * Sends the state string as an onStateChanged event.
    */
   public void dispatchStateChanged(String state) {
      try {
         JSONObject event = (new JSONObject()).put("state", state);
         ((rx)primaryValue).b("onStateChanged", event);
      } catch (JSONException e) {
         zzm.zzh("Error occurred while dispatching state change.", e);
      }
   }

   /**
    * Under the source's lock, only the first call finds source.c false. It sets c, stores the
    * signals, calls a() and adds a listener. Every call returns b wrapped with a timeout in
    * milliseconds read from kg.Ja. host.getClass() only forces a NullPointerException for a null
    * host.
    */
   @Override
   public FutureResult zza_2() {
      PermissionHost host = (PermissionHost)primaryValue;
      zzbwz signals = (zzbwz)secondaryValue;
      host.getClass();
      long timeoutMs = (Long)zzba.zzc().a(kg.Ja);
      rd0 source = (rd0)host.adLoader;
      synchronized(source) {
         FutureResult result;
         if (source.c) {
            result = vs0.R(source.b, timeoutMs, TimeUnit.MILLISECONDS, source.h);
         } else {
            source.c = true;
            source.j = signals;
            source.a();
            result = vs0.R(source.b, timeoutMs, TimeUnit.MILLISECONDS, source.h);
            result.addListener(new j90(4, source), jv.f);
         }

         return result;
      }
   }

   /**
    * Reads config under the same lock that loadAd holds while writing it, so the latest assignment
    * is seen.
    */
   @Override
   public Object zzd() {
      synchronized(this) {
         return (l30)secondaryValue;
      }
   }

   /**
    * Builds an hx from the base returned by the b61 in secondaryValue, plus the context, name and
    * version of the kx source and a jh0 callback bound to it.
    */
   @Override
   public l61 zza_5() {
      kx source = (kx)primaryValue;
      source.getClass();
      l61 base = ((b61)secondaryValue).zza_5();
      jh0 callback = new jh0(17, source);
      String name = source.o;
      int version = source.p;
      Context context = source.b;
      return new hx(context, base, name, version, source, callback);
   }

   /**
    * Inserts one row into offline_buffered_pings from the ping in secondaryValue, storing
    * event_state as b minus 1; for example, 3 is stored as 2. Then, if a scheduler exists for the
    * store's context, the sender is scheduled. A RemoteException there is only logged and the
    * inserted row stays. Always returns null.
    */
   @Override
   public Object zza(Object input) {
      SQLiteDatabase database = (SQLiteDatabase)input;
      oe0 store = (oe0)primaryValue;
      store.getClass();
      ContentValues values = new ContentValues();
      m8_2 ping = (m8_2)secondaryValue;
      values.put("timestamp", ping.a);
      values.put("gws_query_id", (String)ping.c);
      values.put("url", (String)ping.d);
      values.put("event_state", ping.b - 1);
      database.insert("offline_buffered_pings", (String)null, values);
      zzu.zzp();
      Context context = store.b;
      zzbt scheduler = zzt.zzz(context);
      if (scheduler != null) {
         try {
            scheduler.zze(new WrappedObject(context));
         } catch (RemoteException e) {
            zze.zzb("Failed to schedule offline ping sender.", e);
         }
      }

      return null;
   }

   public ResultHolder(Object first, Object second) {
      primaryValue = first;
      secondaryValue = second;
   }

   // Stores the two values in reverse order; the flag only selects this overload.
   public ResultHolder(Object second, Object first, boolean swapped) {
      secondaryValue = second;
      primaryValue = first;
   }

   /**
    * Kind 25 creates an AtomicReference and an empty CompactMap. Any other kind creates a stream
    * with a 512-byte initial buffer and a DataOutputStream over it, so bytes written through
    * secondaryValue collect in primaryValue.
    */
   public ResultHolder(int kind) {
      switch (kind) {
         case 25:
            primaryValue = new AtomicReference<>();
            secondaryValue = new CompactMap(0);
            return;
         default:
            {
               ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
               primaryValue = stream;
               secondaryValue = new DataOutputStream(stream);
               return;
            }
      }
   }

   /**
    * The array starts full of nulls, one slot per format, until initCaptionTracks fills it.
    */
   public ResultHolder(List formats) {
      primaryValue = formats;
      secondaryValue = new h1_2[formats.size()];
   }

   /**
    * Both slots stay null until they are assigned.
    */
   public ResultHolder() {
   }
}
