/*
 * Runs one unrelated task on the constructor's payload, picked by taskType each time run() is
 * called. Each kind casts payload to the one type it expects, so a payload of another type throws
 * ClassCastException, and a taskType with no branch (2, 3, 6, 24 or any other) does nothing. Most
 * kinds forward to a single call. The longer ones recreate an activity by an API-dependent path
 * (15), publish a snapshot of a marked map (17), advance animations by one frame and reschedule
 * (19), count down a counter under a lock (22) and build the emoji typeface (21). Kinds share no
 * state beyond the payload.
 */
package app.gallery.ui

// Kinds 1 (no caller; ViewerOverlay is missing), 4, 5, 7 to 23 and 25 of TaskRunnable, moved out of the build: they run library internals
// (DivKit views, media3 player internals, EmojiCompat font loading, AppMetrica module entry points)
// that the app does not construct through app.gallery.ui.TaskRunnable. Kept for reference.


import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.ui.PlayerView
import renmero.subscaleview.SubsamplingScaleImageView
import com.bumptech.glide.d_2
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.activity.action_view.ActionViewVideoActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.ActivityActionViewVideoBinding
import com.easy.apps.garbebex.databinding.ActivityMainBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import com.google.android.gms.internal.ads.fu
import com.google.android.gms.internal.ads.kl0
import com.google.android.gms.internal.ads.vn0
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.core.view2.animations.DivTransitionHandler
import com.yandex.div.core.view2.errors.VariableMonitorView
import io.appmetrica.analytics.modulesapi.internal.client.ClientContext
import io.appmetrica.analytics.reporterextension.internal.ReporterExtensionClientModuleEntryPoint
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference


/**
 * taskType and payload are fixed at construction, so running the same instance again repeats the
 * same kind on the same object.
 */
class TaskRunnableLibraryKinds(val taskType: Int, val payload: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
            1 -> {
                // Nothing happens when the overlay has no listener; a listener that is not an
                // ImageActivity throws on the cast.
                val listener = (payload as ViewerOverlay).listener
                if (listener != null) {
                    (listener as ImageActivity).onOverlayEvent()
                }
            }
            4 -> (payload as n4.d_2).d(false)
            5 -> (payload as n4.o_2).s()
            7 -> {
                val task = payload as nb.i
                val next = j7.n_2(14, task)
                (task.d as ob.i).k(next)
            }
            8 -> Div2View.a(payload as Div2View)
            9 -> DivVisibilityActionTracker.a(payload as DivVisibilityActionTracker)
            10 -> (payload as a4.l_2).let { task ->
                (task.c as Context).unregisterReceiver(task.d as g6.w0_2)
            }
            11 -> (payload as g6.w0_2).let { task ->
                if ((task.d as a4.l_2).b) {
                    (task.b as o2.w_2).b.r0(3, false)
                }
            }
            12 -> {
                val task = payload as o2.z_2
                // The new session id is stored in listeners.f before the event is built, so
                // anything reading f from that event's handling already sees the new id.
                val sessionId: Int = i2.c_2.n(task.f).generateAudioSessionId()
                val listeners = task.G
                listeners.f = sessionId
                val event = k2.b_2(listeners, sessionId, 0)
                val handler = listeners.c as k2.s_2
                // The event is handed to the handler only while its looper's thread is alive, so
                // nothing is queued on a thread that has ended.
                if (handler.a.looper.thread.isAlive) {
                    handler.d(event)
                }
            }
            13 -> DivTransitionHandler.a(payload as DivTransitionHandler)
            14 -> {
                val task = payload as p2.d_2
                task.k(task.f(), 1028, ob.e_2(26))
                task.g.d()
            }
            15 -> {
                val task = payload as Activity
                // A finishing activity is left alone; recreating it would restart a screen that is
                // closing.
                if (!task.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 a plain recreate() is used directly, with none of the reflective
                    // steps below.
                    if (sdkInt >= 28) {
                        task.recreate()
                    } else {
                        // Below API 28 the activity is recreated through reflection when the needed members exist;
                        // any failure falls back to a plain recreate.
                        val isO = sdkInt == 26 || sdkInt == 27
                        val m = q0.d_2.f
                        // On API 26 and 27 the member m must exist as well; on every API below 28
                        // one of e or d must exist. Otherwise the code goes straight to the plain
                        // recreate at the end.
                        if ((!isO || m != null) && (q0.d_2.e != null || q0.d_2.d != null)) {
                            try {
                                // A null token or a null activityThread skips the reflective path
                                // and falls through to the plain recreate below.
                                val token = q0.d_2.c.get(task)
                                if (token != null) {
                                    val activityThread = q0.d_2.b.get(task)
                                    if (activityThread != null) {
                                        val app = task.application
                                        // The lifecycle callback is registered before the recreate
                                        // and its cleanup is posted in the finally, so the cleanup
                                        // is queued even when the invoke throws.
                                        val cb = q0.c_2(task)
                                        app.registerActivityLifecycleCallbacks(cb)
                                        val mainHandler = q0.d_2.g
                                        mainHandler.post(vn0(cb, 11, token))
                                        try {
                                            if (isO) {
                                                // The ten arguments are passed positionally to m;
                                                // any throw is caught below and the activity gets a
                                                // plain recreate instead.
                                                m.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                task.recreate()
                                            }
                                        } finally {
                                            mainHandler.post(kl0(app, 14, cb))
                                        }
                                        // Returning here skips the fallback recreate, so the
                                        // activity is recreated only once on a successful path.
                                        return
                                    }
                                }
                            } catch (t: Throwable) {
                                // Handled by the plain recreate below.
                            }
                        }
                        task.recreate()
                    }
                }
            }
            16 -> (payload as q2.q_2).let { task ->
                if (task.j0 >= 300000L) {
                    (task.s.b as q2.s_2).Q0 = true
                    task.j0 = 0L
                }
            }
            17 -> (payload as a4.l_2).let { task ->
                (task.d as AtomicReference<Any?>).set(null)
                val copy: Map<*, *>?
                synchronized(task) {
                    val holder = task.c as AtomicMarkableReference<re.e_2>
                    // With the mark unset there is nothing new to publish and copy stays null.
                    if (holder.isMarked) {
                        val keys = holder.reference
                        synchronized(keys) {
                            // The map is copied while holding its own lock and wrapped read-only,
                            // so later changes to keys.a do not reach the receiver of the copy.
                            copy = Collections.unmodifiableMap(HashMap(keys.a))
                        }
                        val marked = task.c as AtomicMarkableReference<re.e_2>
                        // The mark is cleared but the reference kept, so the same holder is reused
                        // and the next change only has to set the mark again.
                        marked.set(marked.reference, false)
                    } else {
                        copy = null
                    }
                }
                // The hand-off runs after the lock on task is released, so that lock is not held
                // during the receiver's call.
                if (copy != null) {
                    val pending = task.e as ve.c_2
                    (pending.b as re.h_2).h(pending.a, copy, task.b)
                }
            }
            18 -> VariableMonitorView.a(payload as VariableMonitorView)
            19 -> {
                // One animation frame: advances each running spring animation and reschedules while any remain.
                val dispatcher = (payload as s1.d_2).c
                val frameTime = SystemClock.uptimeMillis()
                val handler = dispatcher.c as s1.d_2
                val currentTime = SystemClock.uptimeMillis()
                var index = 0
                // The size is read on every pass, so entries added during this frame are processed
                // in the same frame; null slots left by finished entries are skipped.
                while (index < handler.b.size) {
                    val animation = handler.b.get(index) as s1.h_2?
                    run step@{
                        if (animation != null) {
                            val delayedStarts = handler.a
                            val startTime = delayedStarts.get(animation) as Long?
                            if (startTime != null) {
                                // An entry whose start time is not yet past waits for a later
                                // frame; once it is past, it is removed from the delayed map and
                                // stepped from now on.
                                if (startTime >= currentTime) {
                                    return@step
                                }
                                delayedStarts.remove(animation)
                            }
                            val lastFrameTime = animation.i
                            // On its first frame an entry only records the frame time and reports
                            // its current value; stepping starts on the next frame.
                            if (lastFrameTime == 0L) {
                                animation.i = frameTime
                                animation.c(animation.b)
                            } else {
                                animation.i = frameTime
                                val durationScale = s1.h_2.b().g
                                // The elapsed time is divided by the duration scale, and a scale
                                // of 0 turns into a step of 2147483647. Example: frames at 1000
                                // and 1016 with a scale of 0.5 give a step of 32.
                                val deltaTime = if (durationScale == 0.0f) 2147483647L else ((frameTime - lastFrameTime) / durationScale).toLong()
                                val finished: Boolean
                                // When o is set, the pending position n (Float.MAX_VALUE means
                                // none) becomes the target, the value snaps to it with a of 0, and
                                // the entry finishes this frame.
                                if (animation.o) {
                                    val pendingPosition = animation.n
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        animation.m.i = pendingPosition.toDouble()
                                        animation.n = Float.MAX_VALUE
                                    }
                                    animation.b = animation.m.i.toFloat()
                                    animation.a = 0.0f
                                    animation.o = false
                                    finished = true
                                } else {
                                    if (animation.n != Float.MAX_VALUE) {
                                        val spring = animation.m
                                        // With a pending n the step is split in two: the first
                                        // half moves toward the old target and the second toward
                                        // n. Example: a step of 16 becomes two steps of 8.
                                        val halfDelta = deltaTime / 2L
                                        val midState = spring.c(animation.b.toDouble(), animation.a, halfDelta)
                                        val nextSpring = animation.m
                                        nextSpring.i = animation.n.toDouble()
                                        animation.n = Float.MAX_VALUE
                                        val endState = nextSpring.c(midState.a.toDouble(), midState.b, halfDelta)
                                        animation.b = endState.a
                                        animation.a = endState.b
                                    } else {
                                        val state = animation.m.c(animation.b.toDouble(), animation.a, deltaTime)
                                        animation.b = state.a
                                        animation.a = state.b
                                    }
                                    // b is held between h and g before the end test.
                                    animation.b = Math.max(animation.b, animation.h)
                                    animation.b = Math.min(animation.b, animation.g)
                                    val value = animation.b
                                    val velocity = animation.a
                                    val spring = animation.m
                                    // The test is written negated, so a NaN in value or velocity
                                    // fails both comparisons and counts as not finished.
                                    if (!(Math.abs(velocity) < spring.e) || !(Math.abs(value - spring.i.toFloat()) < spring.d)) {
                                        finished = false
                                    } else {
                                        // An entry close enough on both tests snaps exactly onto
                                        // the target with a of 0.
                                        animation.b = animation.m.i.toFloat()
                                        animation.a = 0.0f
                                        finished = true
                                    }
                                }
                                // The clamp repeats after the snap, so a target outside h to g is
                                // also pulled back before the value is reported.
                                animation.b = Math.min(animation.b, animation.g)
                                animation.b = Math.max(animation.b, animation.h)
                                animation.c(animation.b)
                                if (finished) {
                                    animation.f = false
                                    val animationHandler = s1.h_2.b()
                                    animationHandler.a.remove(animation)
                                    val running = animationHandler.b
                                    val position = running.indexOf(animation)
                                    if (position >= 0) {
                                        // A finished entry is nulled in place rather than removed,
                                        // so the indices of the loop above stay valid. f marks the
                                        // list for compaction after the loop.
                                        running.set(position, null)
                                        animationHandler.f = true
                                    }
                                    // Resetting i makes the next start treat its first frame as
                                    // fresh.
                                    animation.i = 0L
                                    animation.c = false
                                    var listenerIndex = 0
                                    while (listenerIndex < animation.k.size) {
                                        if (animation.k.get(listenerIndex) != null) {
                                            (animation.k.get(listenerIndex) as l5.c1_2).a(animation.b)
                                        }
                                        listenerIndex++
                                    }
                                    val endListeners = animation.k
                                    // Null listener slots are removed back to front, so each
                                    // removal leaves the indices still to be checked unchanged.
                                    for (i in endListeners.size - 1 downTo 0) {
                                        if (endListeners.get(i) == null) {
                                            endListeners.removeAt(i)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    index++
                }
                val callbacks = handler.b
                // Compaction happens only when some entry finished this frame, and then once for
                // the whole frame.
                if (handler.f) {
                    for (i in callbacks.size - 1 downTo 0) {
                        if (callbacks.get(i) == null) {
                            callbacks.removeAt(i)
                        }
                    }
                    // On API 33 and up, with no entries left, the duration-scale listener is
                    // unregistered and its reference cleared.
                    if (callbacks.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val scaleWatcher = handler.h
                        ValueAnimator.unregisterDurationScaleChangeListener(scaleWatcher.b as s1.b_2)
                        scaleWatcher.b = null
                    }
                    handler.f = false
                }
                // Another frame is requested only while entries remain, so the loop stops once
                // every entry has finished.
                if (callbacks.size > 0) {
                    val scheduler = handler.e
                    val frameCallback = s1.c_2(handler.d)
                    (scheduler.c as Choreographer).postFrameCallback(frameCallback)
                }
            }
            20 -> (payload as cd.c_2).let { task ->
                task.b = false
                val behavior = task.e as SideSheetBehavior<*>
                val dragHelper = behavior.j_3
                if (dragHelper != null && dragHelper.g()) {
                    task.a(task.c)
                } else if (behavior.i_3 == 2) {
                    behavior.x(task.c)
                }
            }
            21 -> loadEmojiTypeface()
            22 -> (payload as t2.g_2).let { task ->
                synchronized(task.a) {
                    // Once m is set, the counter is left as it is.
                    if (!task.m) {
                        val remaining = task.l - 1L
                        task.l = remaining
                        // Example: l of 1 becomes 0 and a() runs. A further run makes it -1, which
                        // records an IllegalStateException in n instead; the nested lock on the
                        // same object is reentrant.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                synchronized(task.a) { task.n = error }
                            } else {
                                task.a()
                            }
                        }
                    }
                }
            }
            // A null payload does nothing.
            23 -> (payload as aq.h1_2?)?.a(null)
            25 -> ReporterExtensionClientModuleEntryPoint.b(payload as ClientContext)
        }
    }

    // Loads the emoji font, builds its metadata and reports the result to the registered callback.
    private fun loadEmojiTypeface() {
        val task = payload as t1.o_2
        synchronized(task.e) {
            // With no callback registered the font is not loaded; the check holds the same lock on
            // e that every later report takes.
            if (task.i == null) return
        }
        try {
            val result = task.c()
            val resultCode = result.e
            if (resultCode == 2) {
                synchronized(task.e) { }
            }
            // Any result code other than 0 throws, and the catch below reports it to the callback.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadata = try {
                // Each Trace section is ended in a finally, so begins and ends stay paired on this
                // thread even when a step throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = task.b
                val fonts = arrayOf(result)
                Trace.beginSection(ah.g_2.A("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    u0.g_2.a.h(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = a.a_2.x(task.b, result.a)
                // A missing buffer or a missing typeface throws and is reported through the same
                // catch as the other failures.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    fu(typeface, c4_2.w(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(task.e) {
                // i is read again under the lock and may have become null meanwhile; then the
                // metadata is dropped.
                task.i?.w(metadata)
            }
            // a() runs after the success report here and after the failure report in the catch, so
            // it follows every outcome past the first check.
            task.a()
        } catch (t: Throwable) {
            synchronized(task.e) {
                task.i?.v(t)
            }
            task.a()
        }
    }
}
