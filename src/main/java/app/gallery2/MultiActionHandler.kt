/*
 * A single callback class stands in for many unrelated callback roles: it implements more than a
 * dozen single-method interfaces and keeps three untyped payload fields plus an integer kind. Each
 * entry point casts first, second and third to the types its branch expects, and where one method
 * serves several roles the kind picks the branch. So the constructor call that builds an instance
 * must match the interface it is passed to. The roles include writing and reading events in a
 * SQLite store, combining futures and tasks, handling window insets and fragment results, fetching
 * remote config, and handling popup menu clicks.
 */
package app.gallery2

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import base.BaseActivity
import com.canhub.cropper.CropImageView
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgCropBinding
import com.google.android.gms.internal.ads.fu
import com.google.android.gms.internal.ads.kr_2
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.chip.Chip
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import editor.CropFragment
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import recommend.RecommendPopup
import app.gallery.AppUtils

class MultiActionHandler : androidx.appcompat.widget.p2_2, androidx.fragment.app.m1_2, pb.a_2<Any?>, ob.g_2<Any?, Any?>,
    Continuation<Any?, Any?>, OnSuccessListener<Any?>, g0.i<Any?>, d1.v_2, FunctionWithThrowable<Any?, Any?>, y2.k_2<y2.j> {
  /**
   * Picks the branch in apply, b, then and onMenuItemClick; methods with a single role ignore it.
   */
  @JvmField val kind : Int
  /**
   * The types of these three payloads depend on the role, and each branch casts them. A mismatch
   * shows up as a ClassCastException only when the callback fires.
   */
  @JvmField val first : Any?
  @JvmField val second : Any?
  @JvmField val third : Any?

  constructor (kind : Int, first : Any?, second : Any?, third : String?) {
    // In this constructor the kind comes first and third is typed String?, which the branches that
    // return or forward third as a string rely on.
    this.kind = kind
    this.first = first
    this.third = third
    this.second = second
  }

  /**
   * Fixes kind 12, the branch in b that launches a coroutine block from the stored context.
   */
  constructor (first : dp.i, second : aq.d0_2, p_ : op.p_2) {
    this.kind = 12
    this.first = first
    this.second = second
    this.third = p_ as fp.i
  }

  /**
   * Here the kind comes last; execute uses this form to build the kind-5 writer as (store, event,
   * transport context).
   */
  constructor (first : Any?, second : Any?, third : Any?, kind : Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * Builds one y2.j per track in the group, pairing each track index with its support value; the
   * two strings go in as third, then second. Example: with trackGroup.a = 3 the list holds the
   * entries for indices 0, 1 and 2. trackSupport must have at least trackGroup.a entries, or the
   * loop throws.
   */
  override fun a(rendererIndex : Int, trackGroup : h2.m0_2, trackSupport : IntArray) : xd.r0_2<y2.j> {
    val arrayList : xd.y_2<y2.j> = xd.b0_2.l()
    var trackIndex : Int = 0
    while (trackIndex < trackGroup.a) {
      val support = trackSupport[trackIndex]
      arrayList.a(
        y2.j(
          rendererIndex,
          trackGroup,
          trackIndex,
          first as y2.h_2,
          support,
          third as String?,
          second as String?)
      )
      trackIndex++
    }
    return arrayList.n()
  }

  override fun apply(obj : Any?): Any? {
    when (kind) {
      5 -> {
        // Stores one event together with its payload chunks and metadata
        val db_result: SQLiteDatabase = obj as SQLiteDatabase
        val store: ob.i = this.first as ob.i
        // Database size is page_count times page_size; for example 1000 pages of 4096 bytes gives
        // 4,096,000 bytes, which is compared with the limit in store.e.a.
        val cacheSizeInBytes = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong() *
                store.a().compileStatement("PRAGMA page_size").simpleQueryForLong()
        val event: hb.i = this.second as hb.i
        val result: Long

        // When the store is full, the event is not written: one CACHE_FULL drop is recorded for
        // its transport name and -1 is returned instead of a row id.
        if (cacheSizeInBytes >= store.e.a) {
          store.j(1L, kb.c_2.CACHE_FULL, event.a)
          result = -1L
        } else {
          val transportContext: hb.j = this.third as hb.j
          var contextId: Long? = ob.i.c(db_result, transportContext)
          // Creates the transport context row on first use, with next_request_ms starting at 0 and
          // extras stored as Base64 text only when present.
          if (contextId == null) {
            val contentValues: ContentValues = ContentValues()
            contentValues.put("backend_name", transportContext.a)
            contentValues.put("priority", rb.a_2.a(transportContext.c))
            contentValues.put("next_request_ms", 0)
            val extras: ByteArray? = transportContext.b
            if (extras != null) {
              contentValues.put("extras", Base64.encodeToString(extras, 0))
            }
            contextId = db_result.insert("transport_contexts", null, contentValues)
          }
          // Payloads up to store.e.e bytes go into the events row itself; larger ones leave an
          // empty payload column and go to event_payloads.
          val eventPayloadsAreInline: Boolean = event.c.b.size <= store.e.e
          val eventCV: ContentValues = ContentValues()
          eventCV.put("context_id", contextId)
          eventCV.put("transport_name", event.a)
          eventCV.put("timestamp_ms", event.d)
          eventCV.put("uptime_ms", event.e)
          eventCV.put("payload_encoding", event.c.a.a)
          eventCV.put("code", event.b)
          eventCV.put("num_attempts", 0)
          eventCV.put("inline", eventPayloadsAreInline)
          eventCV.put("payload", if (eventPayloadsAreInline) event.c.b else ByteArray(0))
          eventCV.put("product_id", event.g)
          eventCV.put("pseudonymous_id", event.h)
          eventCV.put("experiment_ids_clear_blob", event.i)
          eventCV.put("experiment_ids_encrypted_blob", event.j)
          val eventId: Long = db_result.insert("events", null, eventCV)
          if (!eventPayloadsAreInline) {
            // Oversized payloads are split into chunks of at most the inline limit
            val numBatches: Int = Math.ceil(event.c.b.size.toDouble() / store.e.e).toInt()
            for (i: Int in 1..numBatches) {
              val lt = (i - 1) * store.e.e
              val ut = Math.min(i * store.e.e, event.c.b.size)
              val eventPayloadCV = ContentValues().apply {
                put("event_id", eventId)
                put("sequence_num", i)
                put("bytes", Arrays.copyOfRange(event.c.b, lt, ut))
              }
              db_result.insert("event_payloads", null, eventPayloadCV)
            }
          }
          // Each metadata entry becomes its own row keyed by the new event id.
          for (entry in Collections.unmodifiableMap(event.f).entries) {
            val mdcv: ContentValues = ContentValues()
            mdcv.put("event_id", eventId)
            mdcv.put("name", entry.key as String?)
            mdcv.put("value", entry.value as String?)
            db_result.insert("event_metadata", null, mdcv)
          }
          result = eventId
        }
        return result
      }
      6 -> {
        // Reads stored events and collects them into the target list
        val cursor = obj as Cursor
        val store = first as ob.i
        // Column positions follow the events insert order: id, transport name, timestamp, uptime,
        // encoding, payload, code, inline flag, product id, pseudonymous id and the two experiment
        // blobs.
        while (cursor.moveToNext()) {
          val eventId = cursor.getLong(0)
          val inline = cursor.getInt(7) != 0
          val builder = hb.h_2()
          builder.f = HashMap()
          val transportName = cursor.getString(1)
          // A row without a transport name aborts the whole read with an exception rather than
          // being skipped.
          if (transportName == null) {
            throw NullPointerException("Null transportName")
          }
          builder.a = transportName
          builder.d = cursor.getLong(2)
          builder.e = cursor.getLong(3)
          if (inline) {
            val encodingName = cursor.getString(4)
            // A null encoding name falls back to ob.i.g.
            val encoding = if (encodingName == null) ob.i.g else eb.b_2(encodingName)
            val blob = cursor.getBlob(5)
            builder.c = hb.l_2(encoding, blob)
          } else {
            val encodingName = cursor.getString(4)
            val encoding = if (encodingName == null) ob.i.g else eb.b_2(encodingName)
            // Chunked payloads are read back sorted by sequence_num and joined. Example: chunks of
            // 100, 100 and 50 bytes fill a 250-byte array at offsets 0, 100 and 200.
            val payloadCursor = store.a()
              .query("event_payloads", arrayOf("bytes"), "event_id = ?",
                arrayOf(eventId.toString()), null, null, "sequence_num")
            val payload: ByteArray
            try {
              val chunks = ArrayList<ByteArray>()
              var totalLength = 0
              while (payloadCursor.moveToNext()) {
                val chunk = payloadCursor.getBlob(0)
                chunks.add(chunk)
                totalLength += chunk.size
              }
              payload = ByteArray(totalLength)
              var offset = 0
              for (index in 0 until chunks.size) {
                val chunk = chunks[index]
                System.arraycopy(chunk, 0, payload, offset, chunk.size)
                offset += chunk.size
              }
            } finally {
              payloadCursor.close()
            }
            builder.c = hb.l_2(encoding, payload)
          }
          // Optional columns are copied only when non-null, so the builder keeps its defaults for
          // missing values.
          if (!cursor.isNull(6)) {
            builder.b = cursor.getInt(6)
          }
          if (!cursor.isNull(8)) {
            builder.g = cursor.getInt(8)
          }
          if (!cursor.isNull(9)) {
            builder.h = cursor.getString(9)
          }
          if (!cursor.isNull(10)) {
            builder.i = cursor.getBlob(10)
          }
          if (!cursor.isNull(11)) {
            builder.j = cursor.getBlob(11)
          }
          val storedEvent = builder.b()
          // Each decoded event is appended to the list held in second, tagged with its row id and
          // the shared transport context from third.
          val transportContext = third as hb.j
          (second as ArrayList<ob.b_2>).add(ob.b_2(eventId, transportContext, storedEvent))
        }
        return null
      }
      7 -> {
        // Builds the client metrics from the dropped-event counts
        val cursor = obj as Cursor
        val store = first as ob.i
        val metricsBySource = second as HashMap<String?, MutableList<kb.d_2>>
        while (cursor.moveToNext()) {
          val logSource = cursor.getString(0)
          val reasonCode = cursor.getInt(1)
          // Maps the stored reason code back to a drop reason; unknown codes are logged and
          // counted as REASON_UNKNOWN rather than failing.
          val reason = when (reasonCode) {
            kb.c_2.REASON_UNKNOWN.a() -> kb.c_2.REASON_UNKNOWN
            kb.c_2.MESSAGE_TOO_OLD.a() -> kb.c_2.MESSAGE_TOO_OLD
            kb.c_2.CACHE_FULL.a() -> kb.c_2.CACHE_FULL
            kb.c_2.PAYLOAD_TOO_BIG.a() -> kb.c_2.PAYLOAD_TOO_BIG
            kb.c_2.MAX_RETRIES_REACHED.a() -> kb.c_2.MAX_RETRIES_REACHED
            kb.c_2.INVALID_PAYLOD.a() -> kb.c_2.INVALID_PAYLOD
            kb.c_2.SERVER_ERROR.a() -> kb.c_2.SERVER_ERROR
            else -> {
              lc.d_2.h(reasonCode, "SQLiteEventStore",
                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN")
              kb.c_2.REASON_UNKNOWN
            }
          }
          val count = cursor.getLong(2)
          // Counts are grouped per log source in the map from second, keeping cursor order within
          // each source's list.
          if (!metricsBySource.containsKey(logSource)) {
            metricsBySource[logSource] = ArrayList()
          }
          metricsBySource[logSource]!!.add(kb.d_2(count, reason))
        }
        val builder = third as fu
        // One metrics entry is added per source; the order between sources follows HashMap
        // iteration, not cursor order.
        for (entry in metricsBySource.entries) {
          val sourceMetrics = kb.e_2(entry.key, Collections.unmodifiableList(entry.value))
          (builder.c as ArrayList<kb.e_2>).add(sourceMetrics)
        }
        val now = store.c.b()
        val database = store.a()
        // The last upload timestamp is read inside a transaction, which is ended in finally
        // whether or not the read succeeds.
        database.beginTransaction()
        val globalMetrics: kb.g_2
        try {
          globalMetrics = ob.i.m(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
            arrayOf<String>()), ob.f_2(now)) as kb.g_2
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
        builder.b = globalMetrics
        // Storage metrics pair the current database size (page_count times page_size) with the
        // maximum from ob.a_2.f.a.
        val cacheSizeInBytes = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong() *
                store.a().compileStatement("PRAGMA page_size").simpleQueryForLong()
        val maxStorageSize = ob.a_2.f.a
        builder.d = kb.b_2(kb.f_2(cacheSizeInBytes, maxStorageSize))
        builder.e = store.f.get() as String?
        return kb.a_2(builder.b as kb.g_2, Collections.unmodifiableList(builder.c as ArrayList<kb.e_2>),
          builder.d as kb.b_2, builder.e as String?)
      }
      else -> {
        // Any other kind passes the three payloads and the ActivityManager on to the screenshot
        // helper and returns its result.
        val screenshotConfig = third as io.appmetrica.analytics.screenshot.impl.m_2
        val manager = obj as ActivityManager
        return io.appmetrica.analytics.screenshot.impl.a0_2.a(first as io.appmetrica.analytics.screenshot.impl.d0_2,
          second as io.appmetrica.analytics.screenshot.impl.a0_2, screenshotConfig, manager)
      }
    }
  }

  override fun b(completer: g0.h_2<Any?>) : Any? {
    when (kind) {
      12 -> {
        val context = first as dp.i
        // The job is taken from the stored coroutine context, so cancellation of the future
        // reaches it through the listener.
        val job = context.get(aq.g1_2.b) as aq.h1_2?
        // Cancels the job when the future is done
        val cancelJob = ka.o1_2(23, job)
        val future = completer.c
        if (future != null) {
          future.addListener(cancelJob, t5.n_2.INSTANCE)
        }
        val scope = aq.f0_2.b(context)
        val block = t5.s_2(third as op.p_2, completer, null)
        // The stored block is launched in a scope built from the same context, with second passed
        // as the coroutine argument, and gets the completer so it can finish the future.
        return aq.f0_2.v(scope, null, second as aq.d0_2, block, 1)
      }
      else -> {
        // The same AtomicBoolean is handed to both the future listener and the task; it is the
        // only state they share here.
        val atomicBoolean = AtomicBoolean(false)
        val markCancelled = t5.r_2(atomicBoolean, 0)
        val future = completer.c
        if (future != null) {
          future.addListener(markCancelled, t5.n_2.INSTANCE)
        }
        val task = androidx.fragment.app.b_2(atomicBoolean, completer, second as op.a_2, 25)
        (first as androidx.appcompat.app.p_2).execute(task)
        // The returned value comes from third, the string given at construction.
        return third as String?
      }
    }
  }

  override fun execute() : Any? {
    val event = first as mb.a_2
    val store = event.d as ob.i
    val transportContext = this.second as hb.j
    val storedEvent = this.third as hb.i
    val tag = lc.d_2.n("SQLiteEventStore")
    // Level 3 is Log.DEBUG, so this message is built only when debug logging is on for the tag.
    if (Log.isLoggable(tag, 3)) {
      Log.d(tag, "Storing event with priority=" + transportContext.c + ", name=" + storedEvent.a + " for destination " + transportContext.a)
    }
    // Stores the event first through store.d with a kind-5 handler; the cast requires a Long
    // result, matching what apply returns for kind 5. Only then is event.a.a called for the same
    // transport context.
    store.d(MultiActionHandler(store, storedEvent, transportContext, 5)) as Long
    event.a.a(transportContext, 1, false)
    return null
  }

  override fun g(view: View, insets: d1.a2_2): d1.a2_2 {
    val activity = first as BaseActivity
    val applyTop = this.second as Ref.BooleanRef
    val onInsets = this.third as eq.t_2
    val impl = insets.a
    val systemInsets: u0.d_2 = impl.f(519)
    val imeInsets: u0.d_2 = impl.f(8)
    // Fall back to the activity's bar sizes when the insets report none
    val top: Int = if (systemInsets.b > 0) systemInsets.b else AppUtils.statusBarHeight(activity)
    // Bottom takes whichever is larger, the keyboard inset or the bar inset. Example: IME bottom
    // 800, system bottom 0 and a 48-pixel navigation bar give 800.
    val bottom: Int = Math.max(imeInsets.d,
      if (systemInsets.d > 0) systemInsets.d else AppUtils.navigationBarHeight(activity))

    // Because && binds before ||, a positive bottom alone triggers the callback, while the top
    // only counts when applyTop is set.
    if (applyTop.element && top > 0 || bottom > 0) {
      onInsets.invoke(view, Rect(systemInsets.a, top, systemInsets.c, bottom))
    }
    // The insets are returned unchanged, so the same values stay available to the rest of the view
    // hierarchy.
    return insets
  }

  override fun k(bundle: Bundle, requestKey: String) {
    val printState = first as a4.l_2
    val job: aq.s1_2 = second as aq.z1_2
    val activity: FragmentActivity = third as BaseActivity
    // The state flag is set before the jobs are cancelled; both the previously stored job and the
    // given one are cancelled.
    printState.b = true
    val previousJob: aq.s1_2? = (printState.d as tc.b2).d as aq.z1_2?
    if (previousJob != null) {
      previousJob.a(null)
    }
    job.a(null)
    activity.h().e("cancel_images_print")
  }

  override fun onSuccess(p1: Any?) {
    val activeConfigTask = second as Task<*>
    val subscriber = this.third as me.b_2
    val handler = first as kr_2
    try {
      // A null active config publishes nothing.
      val config = activeConfigTask.result as qf.c_2?
      if (config != null) {
        val rolloutsState = (handler.c as tc.b2).e(config)
        (handler.d as Executor).execute(rf.a_2(subscriber, rolloutsState, 1))
      }
    } catch (e : FirebaseRemoteConfigException) {
      Log.w(
        "FirebaseRemoteConfig",
        "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
        e
      )
    }
  }

  override fun then(p1: Task<Any?>): Any? {
    when (kind) {
      8 -> {
        val kind_PerfSession_0x8 = first as pf.c_2
        val fetchTask = second as Task<*>
        // A failed or empty fetch resolves to false without activating anything.
        if (fetchTask.isSuccessful && fetchTask.result != null) {
          val taskResult = fetchTask.result as qf.c_2
          val metadata = third as Task<*>
          if (metadata.isSuccessful) {
            val result = metadata.result as qf.c_2?
            if (result != null && taskResult.c.equals(result.c)) {
              return Tasks.forResult(false)
            }
          }
          // Otherwise the fetched config is handed to e.c and the follow-up runs on executor c.
          return kind_PerfSession_0x8.e.c(taskResult).continueWith(kind_PerfSession_0x8.c, pf.b_2(kind_PerfSession_0x8))
        }
        return Tasks.forResult(false)
      }
      9 -> {
        val source = first as TaskCompletionSource<Any?>
        // The first outcome is forwarded to the shared TaskCompletionSource; the trySet calls
        // ignore later results.
        if (p1.isSuccessful) {
          source.trySetResult(p1.result)
        } else if (p1.exception != null) {
          source.trySetException(p1.exception!!)
        } else if ((second as AtomicBoolean).getAndSet(true)) {
          (third as CancellationTokenSource).cancel()
        }
        // The returned task always completes with null; the real outcome travels through the
        // TaskCompletionSource.
        return Tasks.forResult<Any?>(null)
      }
      else -> {
        val kind_ = first as qf.j
        val tokenTask = second as Task<*>
        // Both the auth token and the installation ID must be available before a connection is
        // opened; each failure becomes a failed task that keeps the original cause.
        if (!tokenTask.isSuccessful) {
          return Tasks.forException<HttpURLConnection>(
            FirebaseRemoteConfigClientException(
              "Firebase Installations failed to get installation auth token for config update listener connection.",
              tokenTask.exception
            )
          )
        }
        val installationIdTask = third as Task<*>
        if (!installationIdTask.isSuccessful) {
          return Tasks.forException<HttpURLConnection>(
            FirebaseRemoteConfigClientException(
              "Firebase Installations failed to get installation ID for config update listener connection.",
              installationIdTask.exception
            )
          )
        }
        val connection: HttpURLConnection
        try {
          var url: URL?
          try {
            url = URL(kind_.c(kind_.n))
          } catch (error: MalformedURLException) {
            Log.e("FirebaseRemoteConfig", "URL is malformed")
            url = null
          }
          // The connection is configured by kind_.i with the installation ID and token; I/O errors
          // from opening or configuring it become a failed task rather than being thrown.
          connection = url!!.openConnection() as HttpURLConnection
          val token = (tokenTask.result as jf.a_2).a
          kind_.i(
            connection,
            installationIdTask.result as String?,
            token
          )
        } catch (e: IOException) {
          return Tasks.forException<HttpURLConnection>(
            FirebaseRemoteConfigClientException(
              "Failed to open HTTP stream connection",
              e
            )
          )
        }
        return Tasks.forResult(connection)
      }
    }
  }

  override fun onMenuItemClick(item: MenuItem) {
    when (kind) {
      0 -> {
        val chip: View = first as Chip
        val fragment = second as TagsFragment
        val tag = third as String
        // Only the delete item acts: the chip fades to transparent, and removal with the tag runs
        // as the end action after the fade.
        if (item.itemId == R.id.delete) {
          chip.animate().alpha(0.0f).setInterpolator(DecelerateInterpolator())
            .withEndAction(androidx.fragment.app.b_2(fragment, chip, tag, 14)).start()
        }
      }
      3 -> {
        val cropView = first as CropImageView
        val fragment: Fragment = second as CropFragment
        val binding = third as FragmentEditImgCropBinding
        // The icon defaults to the 3:4 drawable, so both crop_3x4 and crop_screen show it.
        var icon = R.drawable.ic_crop_3x4
        when (item.itemId) {
          R.id.crop_16x9 -> {
            cropView.setFixedAspectRatio(true)
            cropView.g(16, 9)
            icon = R.drawable.ic_crop_16x9
          }
          R.id.crop_1x1 -> {
            cropView.setFixedAspectRatio(true)
            cropView.g(1, 1)
            icon = R.drawable.ic_crop_1x1
          }
          R.id.crop_3x2 -> {
            cropView.setFixedAspectRatio(true)
            cropView.g(3, 2)
            icon = R.drawable.ic_crop_3x2
          }
          R.id.crop_3x4 -> {
            cropView.setFixedAspectRatio(true)
            cropView.g(3, 4)
          }
          R.id.crop_as_image -> {
            val wholeImageRect = cropView.wholeImageRect
            // Uses the image's own proportions, for example 4000 by 3000 gives 4:3. If the rect is
            // null, the ratio is left as it was but the icon still changes.
            if (wholeImageRect != null) {
              cropView.g(wholeImageRect.width(), wholeImageRect.height())
              cropView.setFixedAspectRatio(true)
            }
            icon = R.drawable.ic_crop_as_image
          }
          R.id.crop_free -> {
            cropView.setFixedAspectRatio(false)
            icon = R.drawable.ic_crop_free
          }
          R.id.crop_screen -> {
            cropView.setFixedAspectRatio(true)
            val activity = fragment.requireActivity()
            // Aspect ratio follows the screen in its current orientation
            cropView.g(
              (if (AppUtils.isLandscape(activity)) AppUtils.screenMaxSize() else AppUtils.screenMinSize()).toInt(),
              (if (AppUtils.isLandscape(activity)) AppUtils.screenMinSize() else AppUtils.screenMaxSize()).toInt()
            )
          }
          else -> {
            // Unknown items fall back to free cropping.
            cropView.setFixedAspectRatio(false)
            icon = R.drawable.ic_crop_free
          }
        }
        binding.cropMode.setImageResource(icon)
      }
      else -> {
        val popup = first as RecommendPopup
        val message = third as String
        val subject = second as String?
        popup.dismiss()
        val itemId = item.itemId
        val context: Context = popup.context
        val storeUrl: String
        // The menu item picks the store link prefix and the analytics event; the package name is
        // appended later.
        if (itemId == R.id.ruStore) {
          AppUtils.logEvent("app_recommended_rustore")
          storeUrl = "https://apps.rustore.ru/app/"
        } else {
          AppUtils.logEvent("app_recommended_other")
          storeUrl = "http://play.google.com/store/apps/details?id="
        }
        val intent = Intent().setAction("android.intent.action.SEND")
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.packageName)
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.packageName)
        intent.addFlags(524288)
        // Find the activity behind the context, if any
        var baseContext: Context? = context
        var activity: Activity? = null
        // Walks down the wrapper chain to the first Activity; the loop stops at the first context
        // that is not a ContextWrapper, and activity then stays null.
        while (baseContext is ContextWrapper) {
          if (baseContext is Activity) {
            activity = baseContext
            break
          }
          baseContext = baseContext.baseContext
        }
        // The calling activity extras are added only when an Activity was found, under both the
        // androidx and the support key names.
        if (activity != null) {
          val componentName: ComponentName = activity.componentName
          intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
          intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
        intent.setType("text/plain")
        // Example: message "Try it" gives the text "\nTry it\n\n" followed by the prefix and the
        // package name.
        val text: CharSequence = "\n" + message + "\n\n" + storeUrl + context.packageName
        intent.putExtra("android.intent.extra.TEXT", text)
        intent.putExtra("android.intent.extra.SUBJECT", subject)
        // subject must be non-null here, or the !! throws before the chooser opens.
        val chooserTitle = "Share " + subject!!
        intent.setAction("android.intent.action.SEND")
        // Stream extras and clip data are cleared so the chooser shares plain text only.
        intent.removeExtra("android.intent.extra.STREAM")
        intent.setClipData(null)
        intent.setFlags(intent.flags and 1.inv())
        context.startActivity(Intent.createChooser(intent, chooserTitle))
      }
    }
  }
}
