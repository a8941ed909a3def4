/*
 * Runs one of many small deferred actions, chosen by an integer kind. Each branch casts target and
 * payload to the types its kind expects, so a mismatched pair throws ClassCastException when run.
 * Most kinds forward the payload to a single method of the target, such as playback metrics
 * reports, font delivery, a seek map, preference writes or view callbacks. Kind 0 instead folds a
 * pending playback update into the observer's counters and flags, and calls updatePosition once
 * the count reaches zero. Kind 13 has no branch, so like any unlisted kind it reaches the else
 * branch, which expects a WelcomeActivity.
 */
package app.dispatch2

import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.Handler
import android.util.Size
import android.view.View
import androidx.appcompat.app.p_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.recyclerview.widget.w0_2
import app.coroutine.CoroutineLauncher
import app.fonts.FontCallback
import app.functions.Callback
import app.gallery.PlaceholderProvider
import app.gallery.holders.CoverImageApplier
import app.gallery.holders.CoverPreviewApplier
import app.gallery.holders.MediaImageViewHolder
import app.gallery.holders.MediaItemViewHolder
import app.media.analytics.ListenerEvent
import app.media.analytics.MetricsListener
import app.media.audio.AudioEventTask
import app.media.audio.AudioFormatConfig
import app.media.audio.AudioRenderer
import app.media.common.Timeline
import app.media.extractor.SeekMap
import app.media.source.MediaPeriodId
import app.media.source.ProgressiveSource
import app.media.util.PlatformInfo
import app.media.util.PlayerUtils
import app.media.util.ValueConsumer
import app.preferences.PreferenceStore
import app.query.QueryTask
import app.renderer.RendererHolder
import app.reporting.ReportUploader
import app.results.ResultCallback
import app.scheduler.TaskScheduler
import app.transport.Priority
import app.transport.runtime.TransportContext
import app.transport.runtime.TransportRuntime
import app.work.ExecutionListener
import app.work.WorkProcessor
import app.work.WorkToken
import analytics.ResultHolder
import analytics.WorkGenerationalId
import com.easy.apps.garbebex.activity.WelcomeActivity
import com.easy.apps.garbebex.databinding.ActivityWelcomBinding
import com.google.android.gms.internal.ads.an_2
import com.google.android.gms.internal.ads.ic1
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

/**
 * Kinds of DispatchRunnable that nothing in the build constructs (all but 13: WorkManager,
 * ads/analytics internals, welcome animation, ...). Moved out of DispatchRunnable.kt; this file is
 * not in the build.
 */
class DispatchRunnableLibraryKinds(
    val target: Any,
    val kind: Int,
    val payload: Any,
) : Runnable {
    /**
     * The unchecked casts are those to ValueConsumer and ArrayList below.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val obs = target as LifecycleObserver
                val update = payload as w0_2
                // Updates accumulate. Each call subtracts update.c from pendingCount, and the
                // timeline work below runs only on the call that brings the count to zero.
                obs.pendingCount -= update.c
                val pendingCount = obs.pendingCount

                // When update.d is set, update.e becomes the pending index and the flag is raised.
                // Both survive until a later call reaches zero.
                if (update.d) {
                    obs.pendingIndex = update.e
                    obs.pendingFlag = true
                }
                if (pendingCount == 0) {
                    val initObs = update.f as InitObserver
                    val timeline = initObs.timeline

                    // Going from a non-empty to an empty timeline resets the pending window index
                    // to -1 and the pending position to 0.
                    if (!obs.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        obs.pendingWindowIndex = -1
                        obs.pendingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val periods: MutableList<Timeline> = (timeline as FoldersRepository).timelines.toList().toMutableList()
                        // The repository's timeline list must match playlistStores in size, or
                        // checkArgument fails. Each store then receives the timeline at its own
                        // index.
                        PlayerUtils.checkArgument(periods.size == obs.playlistStores.size)
                        for (i in 0 until periods.size) {
                            (obs.playlistStores[i] as PlaylistStore).timeline = periods[i]
                        }
                    }
                    // This initial value is passed on unchanged unless the pending flag is set and
                    // a discontinuity is found.
                    var discontinuityPositionUs = -9223372036854775807L
                    val isInitial = obs.pendingFlag
                    var positionDiscontinuity = false
                    if (isInitial) {
                        // A discontinuity is either a different media period id or a requested
                        // position that differs from the current playbackInfo position.
                        positionDiscontinuity = initObs.mediaPeriodId != obs.playbackInfo.mediaPeriodId ||
                            initObs.requestedPositionUs != obs.playbackInfo.positionUs
                        if (positionDiscontinuity) {
                            // With an empty timeline or an ad period, the requested position is
                            // used as is. Otherwise getPeriodByUid fills periodHolder, and its
                            // window offset is added. For example, 2000000 requested plus a 500000
                            // offset gives 2500000.
                            discontinuityPositionUs = if (timeline.isEmpty() || initObs.mediaPeriodId.isAd()) {
                                initObs.requestedPositionUs
                            } else {
                                val periodUid = initObs.mediaPeriodId.periodUid
                                timeline.getPeriodByUid(periodUid, obs.periodHolder)
                                initObs.requestedPositionUs + obs.periodHolder.positionInWindowUs
                            }
                        }
                    }
                    // The flag is cleared so that the next batch starts without it. pendingIndex
                    // is not reset here.
                    obs.pendingFlag = false
                    obs.updatePosition(
                        initObs, 1, positionDiscontinuity, obs.pendingIndex, discontinuityPositionUs, -1,
                        false
                    )
                }
            }
            1 -> {
                // The cast only checks the target's type; its result is not used.
                target as InternalPlayer
                val msg = payload as PendingMessage
                try {
                    // Acquiring the message's monitor makes this thread wait for any thread
                    // currently holding it.
                    synchronized(msg) {}
                    try {
                        msg.target.handleMessage(msg.type, msg.payload)
                    } finally {
                        // The message is marked processed even when handleMessage throws. An
                        // ExoPlaybackException is then logged and rethrown wrapped in a
                        // RuntimeException, while other exceptions propagate unwrapped.
                        msg.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    PlayerUtils.logWarning("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            // Kinds 2 through 6 each pass one android.media.metrics object to the matching report
            // method of the listener's playback session.
            2 -> {
                val reportTrackChangeEvent2 = target as MetricsListener
                val trackChangeEvent = payload as TrackChangeEvent
                reportTrackChangeEvent2.playbackSession.reportTrackChangeEvent(trackChangeEvent)
            }
            3 -> {
                val reportNetworkEvent2 = target as MetricsListener
                val networkEvent = payload as NetworkEvent
                reportNetworkEvent2.playbackSession.reportNetworkEvent(networkEvent)
            }
            4 -> {
                val reportPlaybackErrorEvent2 = target as MetricsListener
                val playbackErrorEvent = payload as PlaybackErrorEvent
                reportPlaybackErrorEvent2.playbackSession.reportPlaybackErrorEvent(playbackErrorEvent)
            }
            5 -> {
                val reportPlaybackMetrics2 = target as MetricsListener
                val playbackMetrics = payload as PlaybackMetrics
                reportPlaybackMetrics2.playbackSession.reportPlaybackMetrics(playbackMetrics)
            }
            6 -> {
                val reportPlaybackStateEvent2 = target as MetricsListener
                val playbackStateEvent = payload as PlaybackStateEvent
                reportPlaybackStateEvent2.playbackSession.reportPlaybackStateEvent(playbackStateEvent)
            }
            7 -> {
                val preferences = target as PreferenceStore
                val key = payload as String
                val value = false
                // Kind 7 writes false under the key given as payload.
                preferences.put(key, value)
            }
            8 -> {
                val resultHolder = target as ResultHolder
                val token = payload as ic1
                // Waits for any thread holding the token's monitor before sending the event.
                synchronized(token) {}
                val holder = resultHolder.secondaryValue as InflaterUtils
                val platformDescription = PlatformInfo.description
                val collector = holder.player.analyticsCollector
                // The event time is built for the collector's current reading period. It is then
                // sent with event code 1013 and a ListenerEvent built from 4.
                val eventTime = collector.generateEventTime(collector.periodQueueTracker.readingPeriod as MediaPeriodId)
                collector.sendEvent(eventTime, 1013, ListenerEvent(4))
            }
            9 -> {
                val rendererHolder = (target as RendererHolder)
                val dispatcher =
                    (rendererHolder.renderer as AudioRenderer).eventDispatcher
                val handler = dispatcher.primaryValue as Handler?

                if (handler == null) {
                    // Without a handler the audio format event is dropped silently. Otherwise it
                    // is posted to run on that handler's thread.
                    return
                }
                handler.post(AudioEventTask(dispatcher, payload as AudioFormatConfig, 9))
            }
            10 -> {
                val inputExpansionScanQuery = target as QueryTask
                (inputExpansionScanQuery.listener as ResultCallback).deliver(inputExpansionScanQuery.query, payload as List<*>)
            }
            11 -> {
                val notifyResultToReceiver = target as FontCallback
                notifyResultToReceiver.onFontLoaded(payload as Typeface)
            }
            12 -> {
                val processor = target as WorkProcessor
                val workGenerationalId = payload as WorkGenerationalId
                // Every execution listener is called with false while processor.lock is held, so
                // listeners run inside the lock.
                synchronized(processor.lock) {
                    for (callback in processor.executionListeners as ArrayList<ExecutionListener>) {
                        callback.onExecuted(workGenerationalId, false)
                    }
                }
            }
            14 -> {
                val cover = target as AppCompatImageView
                val mediaItemViewHolder = payload as MediaItemViewHolder
                // The size is read from the view's current width and height. A view not yet laid
                // out gives zero for both.
                val size = Size(cover.width, cover.height)
                val cached: BitmapDrawable? = PlaceholderProvider.cachedPlaceholder(size)
                // A cached placeholder for this size is applied at once. Otherwise a
                // CoverPreviewApplier is launched in the adapter's scope, and its job is kept in
                // coverJob on the holder.
                if (cached != null) {
                    cover.background = cached
                } else {
                    mediaItemViewHolder.coverJob = CoroutineLauncher.launch(
                        mediaItemViewHolder.adapter.scope, null, null, CoverPreviewApplier(size, cover, null), 3
                    )
                }
            }
            15 -> {
                val consumer = target as ValueConsumer<Any>
                consumer.accept(payload)
            }
            16 -> {
                val source = target as ProgressiveSource
                val seekMap = payload as SeekMap
                source.setSeekMap(seekMap)
            }
            17 -> {
                val action = target as Runnable
                val completion = payload as p_2
                try {
                    action.run()
                } finally {
                    // completion.a() runs even when the action throws, and the exception still
                    // propagates afterward.
                    completion.a()
                }
            }
            18 -> {
                val adsHolder = target as an_2
                (adsHolder.c as TaskScheduler).stopWork(payload as WorkToken, 3)
            }
            19 -> {
                val postBlock = target as Callback
                val view = payload as View
                // The view given as payload is passed to the callback.
                postBlock.invoke(view)
            }
            20 -> {
                val reportUploader = target as ReportUploader
                try {
                    val worker = reportUploader.worker
                    val priority = Priority.HIGHEST
                    // The worker's transport context is copied with HIGHEST priority before the
                    // upload is requested.
                    val context = (worker.transportContext as TransportContext).withPriority(priority)
                    TransportRuntime.getInstance().uploader.upload(context, 1)
                } catch (_: Exception) {
                }
                (payload as CountDownLatch).countDown()
            }
            else -> {
                val target1 = target as WelcomeActivity
                // The payload binding is passed to animateWave on the welcome activity.
                target1.animateWave(payload as ActivityWelcomBinding)
            }
        }
    }
}
