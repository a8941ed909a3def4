/*
 * Robolectric tests play media through PlaybackService and media3's ExoPlayer: MP4 and WAV files
 * written into external storage by the companion helpers, opened as the app opens them, then
 * driven with clicks and synthetic touch events. Setup turns on real service binding and writes
 * two MP4 files of 20 and 2 seconds before Host.prepare. The app drops its own binding, so each
 * test holds one of its own through startedServiceFor, and done releases it so the service ends
 * before the next test. Waiting goes through idle, which both advances the looper clock and sleeps
 * real time, since the player does its work on its own thread as well as the main looper.
 */
package com.easy.apps.garbebex

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Environment
import android.os.IBinder
import android.os.Looper
import android.provider.MediaStore
import app.media.open.MediaOpenAction
import app.playback.ExoMediaPlayer
import androidx.media3.common.Player
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.activity.video.VideoActivity
import org.junit.After
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.media3.ui.AspectRatioFrameLayout
import app.gallery.formatDuration
import app.gallery2.AudioDialogFragment
import app.media.open.AudioOpenAction
import com.easy.apps.garbebex.activity.action_view.ActionViewVideoActivity
import com.easy.apps.garbebex.activity.action_view.ActionViewAudioActivity
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import kotlinx.coroutines.runBlocking
import hoststubs.MediaStoreStandIn
import org.robolectric.android.controller.ActivityController
import renmero.repo.pref_media_cache.PrefHistoryMediaCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renmero.items.Media
import renmero.playback.service.PlaybackService
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** Video and audio playback through PlaybackService and media3, on media files made here. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * Looked up on each use, so it is always the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var store: MediaStoreStandIn

    @Before
    fun host() {
        // Robolectric creates and binds the manifest's PlaybackService when the app binds it
        System.setProperty("robolectric.bindRealServices", "true")
        // Written before Host.prepare so they exist when the store is prepared; v1 sorts before v2
        // by path, which makes it index 0 in medias.
        writeMp4("Movies/v1.mp4", 20000)
        writeMp4("Movies/v2.mp4", 2000)
        store = Host.prepare()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
    }

    @After
    fun done() {
        // the service (and its static instance) ends with the last binding, before the next test
        if (bound) app.unbindService(startedService)
        // Idling after the unbind lets the service's teardown run on the main looper before the
        // property is cleared.
        idle()
        System.clearProperty("robolectric.bindRealServices")
    }

    /**
     * Splits ms over 20 rounds, each advancing the main looper clock by ms/20+1 milliseconds and
     * sleeping 10 ms of real time, so even idle(0) advances 20 ms and waits about 200 ms. For
     * example, idle(300) advances 20 × 16 = 320 ms.
     */
    private fun idle(ms: Long = 0) {
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 20 + 1)); Thread.sleep(10) }
    }

    /**
     * Reads every row of the given media table, sorted by file path, into Media items with id,
     * path, size and the given type and other fields zero; the non-null assertion fails the test
     * if the query returns null.
     */
    private fun medias(uri: Uri, type: Media.Type): List<Media> {
        val list = mutableListOf<Media>()
        app.contentResolver.query(uri, null, null, null, MediaStore.MediaColumns.DATA)!!.use { c ->
            while (c.moveToNext()) list += Media(
                c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)),
                c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)),
                0, 0, c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)), 0, type,
            )
        }
        return list
    }

    /**
     * The service was started before the app's bind was dropped (ServiceUnbinder); Robolectric
     * ends a bound-only service at its last unbind, so a held binding stands for that start.
     */
    private val startedService = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    /**
     * True while startedService holds a binding, so done and startedServiceFor unbind only what
     * was bound.
     */
    private var bound = false

    /**
     * Any earlier binding is dropped first, so at most one is held; flags 0 leave out
     * BIND_AUTO_CREATE, so this binding does not create the service, and bound keeps bindService's
     * result.
     */
    private fun startedServiceFor(action: String) {
        if (bound) app.unbindService(startedService)
        bound = app.bindService(Intent(app, PlaybackService::class.java).setAction(action), startedService, 0)
    }

    /** Opens the video at [index] of the folder as a tap on the media page does, bound to the service. */
    private fun openVideo(index: Int, intent: Intent? = null): ActivityController<VideoActivity> {
        // With no intent given, the test starts the main screen, opens the chosen video the way a
        // tap would and takes the intent MediaOpenAction started.
        val open = intent ?: run {
            val main = Host.startFromSplash<MainActivity>()
            val videos = medias(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Media.Type.VIDEO)
            MediaOpenAction(main, null, videos).open(videos[index])
            shadowOf(main).nextStartedActivity
        }
        // Fails at once if the open path led to any screen but VideoActivity.
        assertEquals(VideoActivity::class.java.name, open.component!!.className)
        // The lifecycle is run step by step so the test's binding is taken after resume and before
        // the window is made visible.
        val controller = Robolectric.buildActivity(VideoActivity::class.java, open).create().start().postCreate(null).resume()
        startedServiceFor("video")
        controller.visible()
        // Polls up to 50 times, each idle(20) advancing the clock 40 ms, until the player reports
        // playing; on timeout the loop just ends and callers check the state themselves.
        for (i in 0 until 50) {
            idle(20)
            if ((controller.get().playerController as? ExoMediaPlayer)?.player?.isPlaying == true) break
        }
        return controller
    }

    /**
     * The cast fails if the activity uses another controller type, and the non-null assertion
     * fails if it has no player yet.
     */
    private fun exo(video: VideoActivity) = (video.playerController as ExoMediaPlayer).player!!

    /** Waits until playback pauses (at the item's end, autoplay off), else pauses it with its button. */
    private fun paused(video: VideoActivity): Player {
        // Up to 50 rounds of idle(20) give the item time to reach its end, where playback pauses
        // by itself.
        for (i in 0 until 50) { if (!exo(video).playWhenReady) break; idle(20) }
        // If it is still playing, one click of play pauses it, so the caller always gets a player
        // with playWhenReady false.
        if (exo(video).playWhenReady) video.bottomControllerBinding.value.play.performClick()
        return exo(video)
    }

    /**
     * A down and an up 50 ms later at the same point, both carrying t as their down time.
     */
    private fun tap(view: View, x: Float, y: Float, t: Long) {
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * The second tap starts 100 ms after the first, both at the frame's vertical middle; only x
     * picks the side.
     */
    private fun doubleTap(frame: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        tap(frame, x, frame.height * 0.5f, t)
        tap(frame, x, frame.height * 0.5f, t + 100)
        idle()
    }

    @Test
    fun videoPlaysTappedItemThroughServiceAndControlsAct() {
        val video = openVideo(0).get()
        val player = paused(video)
        assertEquals("v1.mp4", video.binding().title.text.toString())
        assertEquals("1 / 2", video.binding().mediaIndexCount.text.toString())
        // the sound track ran (Robolectric's AudioTrack takes data at once), mostly to its end
        assertEquals(20000, player.duration)
        val played = player.currentPosition
        assertTrue(played > 0)
        val frame = video.videoLayoutBinding.root
        // A double tap at a tenth of the width seeks back 5 seconds, clamped at zero: from 12000
        // ms it lands on 7000, from 3000 on 0.
        doubleTap(frame, frame.width * 0.1f)
        assertEquals(maxOf(played - 5000, 0), player.currentPosition)
        // A double tap near the right edge seeks forward from the position just reached.
        doubleTap(frame, frame.width * 0.9f)
        assertTrue(player.currentPosition > maxOf(played - 5000, 0))
        // After one click of speed the preference, the player and the label must all show 1.5.
        video.findViewById<View>(R.id.speed).performClick()
        idle()
        assertEquals(1.5f, video.prefPlayer.speedVideo)
        assertEquals(1.5f, player.playbackParameters.speed)
        assertEquals("1.5×", video.findViewById<TextView>(R.id.speedTxt).text.toString())
        val bottom = video.bottomControllerBinding.value
        // a drag on the seek bar (down, move to a quarter, up) seeks there; the bar then follows playback from there
        val bar = bottom.seekBar
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width * 0.5f, bar.height * 0.5f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.width * 0.25f, bar.height * 0.5f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.width * 0.25f, bar.height * 0.5f, 0))
        // The bar's value right after the drop, read before idling, is where the player must now
        // be.
        val dropped = bar.value
        idle(300)
        // Bar values are floats, so each comparison allows a difference of 1 ms.
        assertEquals(dropped, player.currentPosition.toFloat(), 1f)
        assertEquals(player.currentPosition.toFloat(), bar.value, 1f)
        // Playing again must move the bar past the drop point, and the elapsed label must equal
        // the bar value formatted.
        bottom.play.performClick()
        idle(300)
        assertTrue("bar ${bar.value} after $dropped", bar.value > dropped)
        assertEquals(formatDuration(bar.value.toLong()), bottom.currentDuration.text.toString())
        // One click of changeFormat must give the fill resize mode.
        bottom.changeFormat.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, video.videoLayoutBinding.videoPlayer.resizeMode)
        // next moves to v2, the second item, and must update both title and counter.
        bottom.next.performClick()
        idle(300)
        assertEquals(1, player.currentMediaItemIndex)
        assertEquals("v2.mp4", video.binding().title.text.toString())
        assertEquals("2 / 2", video.binding().mediaIndexCount.text.toString())
        // repeat all: playback no longer pauses at the end, so play keeps it running until paused
        bottom.repeatMode.performClick()
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        bottom.play.performClick()
        idle(300)
        assertTrue(player.playWhenReady)
        bottom.play.performClick()
        // The second click pauses; playWhenReady is checked at once, without idling.
        assertTrue(!player.playWhenReady)
    }

    @Test
    fun swipeOnLeftSetsBrightnessAndOnRightSetsVolume() {
        val video = openVideo(0).get()
        val frame = video.videoLayoutBinding.root
        val t = SystemClock.uptimeMillis()
        // The same upward swipe, from 80% to 20% of the height, is made first near the left edge
        // and then near the right, and each must end at full value.
        for (x in listOf(frame.width * 0.1f, frame.width * 0.9f)) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, frame.height * 0.8f, 0))
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, frame.height * 0.7f, 0))
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, frame.height * 0.2f, 0))
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, frame.height * 0.2f, 0))
            idle()
        }
        val audio = app.getSystemService(AudioManager::class.java)
        // Full brightness is 1 in the window attributes; the music stream must reach its maximum
        // volume.
        assertEquals(1f, video.window.attributes.screenBrightness)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun swipeAcrossLowerHalfSeeksBack() {
        val video = openVideo(0).get()
        val player = paused(video)
        val played = player.currentPosition
        val frame = video.videoLayoutBinding.root
        // The swipe runs right to left along one line in the lower part, from 80% to 20% of the
        // width.
        val y = frame.height * 0.8f
        val t = SystemClock.uptimeMillis()
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, frame.width * 0.8f, y, 0))
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, frame.width * 0.7f, y, 0))
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, frame.width * 0.2f, y, 0))
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, frame.width * 0.2f, y, 0))
        idle(500)
        // The message carries both positions so a failure shows how far playback moved.
        assertTrue("seeked back from $played to ${player.currentPosition}", player.currentPosition < played)
    }

    @Test
    fun videoPreferencesDialogWritesSwitchesAndAutoplay() {
        val video = openVideo(0).get()
        video.findViewById<View>(R.id.pref).performClick()
        idle()
        // The preferences are the AlertDialog of the fragment tagged video_pref.
        val dialog = (video.supportFragmentManager.findFragmentByTag("video_pref") as DialogFragment).dialog as AlertDialog
        // Each switch is clicked once and the positive button saves; afterwards gesture seeking
        // must be off, autoplay on, and the player must no longer pause at item ends.
        dialog.findViewById<CompoundButton>(R.id.seeking)!!.performClick()
        dialog.findViewById<CompoundButton>(R.id.autoPlaying)!!.performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(!video.prefVideo.gestureSeeking)
        assertTrue(video.prefPlayer.autoPlayVideo)
        assertTrue(!exo(video).pauseAtEndOfMediaItems)
    }

    @Test
    fun recreatedVideoScreenKeepsItemAndPosition() {
        val controller = openVideo(0)
        val played = paused(controller.get()).currentPosition
        val frame = controller.get().videoLayoutBinding.root
        // The seek back gives a known position to keep across the recreate.
        doubleTap(frame, frame.width * 0.1f)
        val position = exo(controller.get()).currentPosition
        assertEquals(maxOf(played - 5000, 0), position)
        // recreate destroys and rebuilds the activity, and the same controller then returns the
        // new instance.
        controller.recreate()
        idle(300)
        val again = controller.get()
        assertEquals(0, exo(again).currentMediaItemIndex)
        assertEquals("v1.mp4", again.binding().title.text.toString())
        // the new player starts at the saved position (and plays on from there)
        assertTrue(exo(again).currentPosition >= position)
    }

    @Test
    fun failingVideoIsSkipped() {
        // A file of repeated bytes with an mp4 name sorts before v1 and is not playable media;
        // once scanned it is index 0, so opening index 0 must go on to v1 at index 1.
        file("Movies/v0.mp4").writeBytes(ByteArray(4096) { 7 })
        store.scan()
        val video = openVideo(0).get()
        idle(300)
        assertEquals(1, exo(video).currentMediaItemIndex)
        assertEquals("v1.mp4", video.binding().title.text.toString())
        assertTrue(exo(video).currentPosition > 0)
    }

    @Test
    fun audioSheetPlaysFolderAudioThroughService() {
        writeWav("Music/a1.wav", 2000)
        writeWav("Music/a2.wav", 2000)
        store.scan()
        val main = Host.startFromSplash<MainActivity>()
        val audios = medias(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Media.Type.AUDIO)
        // the sheet spins its cover while playing: no animation frames here
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // Opens the second file from the main screen; the sheet is then found by its audio_dialog
        // tag.
        AudioOpenAction(main, audios).open(audios[1])
        idle()
        // The binding is taken after the open, once the app has started the service for audio.
        startedServiceFor("audio")
        idle(300)
        val sheet = main.supportFragmentManager.findFragmentByTag("audio_dialog") as AudioDialogFragment
        val player = (sheet.playbackController as ExoMediaPlayer).player!!
        assertEquals(1, player.currentMediaItemIndex)
        // 2000 ms matches the length passed to writeWav.
        assertEquals(2000, player.duration)
        assertTrue(player.currentPosition > 0)
        assertEquals("a2.wav", (sheet.viewBinding as DialogAudioBinding).name.text.toString())
    }

    @Test
    fun videoFromOtherAppOpensPlayerThatExitsOnly() {
        // A file Uri with a video type, as another app would send it.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file("Movies/v2.mp4")), "video/*")
        val activity = Robolectric.buildActivity(ActionViewVideoActivity::class.java, view).setup().get()
        // Up to 50 idles for the activity to hand over and finish.
        for (i in 0 until 50) { idle(); if (activity.isFinishing) break }
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        // The handed-over intent carries EXIT_ONLY, and openVideo uses it instead of opening from
        // the main screen.
        assertTrue(next.getBooleanExtra("EXIT_ONLY", false))
        val video = openVideo(0, next).get()
        assertEquals("v2.mp4", video.binding().title.text.toString())
        assertTrue(exo(video).currentPosition > 0)
    }

    @Test
    fun audioFromOtherAppOpensItsFolderAtTheFile() {
        val wav = writeWav("Music/a1.wav", 3000)
        // a2 is set one minute older than a1, so the two files differ in modification time as well
        // as in length.
        writeWav("Music/a2.wav", 1500).setLastModified(wav.lastModified() - 60_000)
        store.scan()
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(wav), "audio/*")
        val activity = Robolectric.buildActivity(ActionViewAudioActivity::class.java, view).setup().get()
        for (i in 0 until 50) { idle(); if (activity.isFinishing) break }
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FolderActivity::class.java.name, next.component!!.className)
        // The folder screen is given the opened file's path to start from.
        assertEquals(wav.path, next.getStringExtra("start_media_path"))
        // a fresh install: no start of the main screen has scanned the media store yet;
        // the sheet spins its cover while playing: no animation frames here
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val folder = Robolectric.buildActivity(FolderActivity::class.java, next).setup().get()
        // Null until the sheet exists and its binding has a name label.
        fun name() = ((folder.supportFragmentManager.findFragmentByTag("audio_dialog") as AudioDialogFragment?)
            ?.viewBinding as DialogAudioBinding?)?.name?.text?.toString()
        // the test's binding stands for the service's start (see startedService) before the app drops its own
        for (i in 0 until 100) {
            // Up to 100 rounds of idle(50); the binding is taken once, as soon as the service
            // instance exists, and the loop stops when the name shows.
            idle(50)
            if (!bound && PlaybackService.instance != null) startedServiceFor("audio")
            if (!name().isNullOrEmpty()) break
        }
        assertEquals("a1.wav", name())
        val sheet = folder.supportFragmentManager.findFragmentByTag("audio_dialog") as AudioDialogFragment
        assertEquals("1 / 2", (sheet.viewBinding as DialogAudioBinding).mediaIndexCount.text.toString())
        idle(300)
        val player = (sheet.playbackController as ExoMediaPlayer).player!!
        // Playback may not have started by itself, so play is clicked if needed before progress is
        // checked.
        if (!player.playWhenReady) (sheet.viewBinding as DialogAudioBinding).play.performClick()
        idle(300)
        assertTrue(player.currentPosition > 0)
    }

    @Test
    fun openedVideoEntersHistory() {
        // Opens index 1, which is v2, and idling lets the history entry be written.
        openVideo(1)
        idle(600)
        // Reads the history with an empty list argument; the opened video must be its first entry.
        val history = runBlocking { PrefHistoryMediaCache.instance!!.getMedias(emptyList()) }
        assertEquals(file("Movies/v2.mp4").path, history.first().path)
    }

    companion object {
        /** 16-bit mono PCM of a 440 Hz tone at 8 kHz. */
        fun pcm(ms: Int): ByteArray {
            // 8 kHz gives 8 frames per millisecond, each one 2-byte sample: 2000 ms is 16000
            // frames and 32000 bytes.
            val frames = 8 * ms
            val buf = ByteBuffer.allocate(frames * 2).order(ByteOrder.LITTLE_ENDIAN)
            // An amplitude of 8000 stays inside the signed 16-bit range, so no sample is cut off.
            for (i in 0 until frames) buf.putShort((8000 * Math.sin(2 * Math.PI * 440 * i / 8000)).toInt().toShort())
            return buf.array()
        }

        /**
         * Paths are relative to external storage, and parent folders are created so the write that
         * follows succeeds.
         */
        fun file(rel: String) = File(Environment.getExternalStorageDirectory(), rel).apply { parentFile!!.mkdirs() }

        /** A WAV file (RIFF, PCM 16-bit mono, 8 kHz) of [ms] milliseconds. */
        fun writeWav(rel: String, ms: Int): File {
            val data = pcm(ms)
            // The 44-byte header: the RIFF size is 36 plus the data, the file length minus the 8
            // bytes of RIFF id and size; then a 16-byte fmt chunk with format 1, one channel, 8000
            // Hz, 16000 bytes per second (8000 × 2), block align 2 and 16 bits.
            val head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            head.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(data.size)
            return file(rel).apply { writeBytes(head.array() + data) }
        }

        /** An MP4 file with one PCM ('sowt') sound track of [ms] milliseconds, boxes written by hand. */
        fun writeMp4(rel: String, ms: Int): File {
            val data = pcm(ms)
            // Samples are 2 bytes, so frames comes to ms × 8.
            val frames = data.size / 2
            // ByteBuffer writes big-endian by default, the byte order MP4 box fields use.
            fun i32(v: Int) = ByteBuffer.allocate(4).putInt(v).array()
            fun i16(v: Int) = ByteBuffer.allocate(2).putShort(v.toShort()).array()
            // A box is its 4-byte size, which counts its own 8-byte header, then the 4-character
            // type, then the parts in order.
            fun box(type: String, vararg parts: ByteArray): ByteArray {
                val out = ByteArrayOutputStream()
                DataOutputStream(out).apply { writeInt(8 + parts.sumOf { it.size }); write(type.toByteArray()); parts.forEach { write(it) } }
                return out.toByteArray()
            }
            val v0 = i32(0)
            val matrix = i32(0x10000) + ByteArray(12) + i32(0x10000) + ByteArray(12) + i32(0x40000000)
            val ftyp = box("ftyp", "isom".toByteArray(), i32(0x200), "isommp41".toByteArray())
            // Built as a function of the data offset so it can be built twice, once with 0 to
            // measure and once with the real value. The sample tables make each frame its own
            // 2-byte sample of one time unit, all in one chunk at offset; with a timescale of 8000
            // and a duration of frames units, 16000 frames last 2 seconds.
            fun moov(offset: Int) = box("moov",
                box("mvhd", v0, v0, v0, i32(8000), i32(frames), i32(0x10000), i16(0x100), ByteArray(10), matrix, ByteArray(24), i32(2)),
                box("trak",
                    box("tkhd", i32(7), v0, v0, i32(1), v0, i32(frames), ByteArray(8), i16(0), i16(0), i16(0x100), i16(0), matrix, v0, v0),
                    box("mdia",
                        box("mdhd", v0, v0, v0, i32(8000), i32(frames), i16(0x55c4), i16(0)),
                        box("hdlr", v0, v0, "soun".toByteArray(), ByteArray(12), byteArrayOf(0)),
                        box("minf",
                            box("smhd", v0, v0),
                            box("dinf", box("dref", v0, i32(1), box("url ", i32(1)))),
                            box("stbl",
                                box("stsd", v0, i32(1), box("sowt", ByteArray(6), i16(1), ByteArray(8), i16(1), i16(16), v0, i32(8000 shl 16))),
                                box("stts", v0, i32(1), i32(frames), i32(1)),
                                box("stsc", v0, i32(1), i32(1), i32(frames), i32(1)),
                                box("stsz", v0, i32(2), i32(frames)),
                                box("stco", v0, i32(1), i32(offset)),
                            )))))
            // The sample data starts after ftyp, moov and the 8-byte mdat header; the offset is a
            // fixed 4-byte field, so moov built with 0 has the same length as the final one.
            val offset = ftyp.size + moov(0).size + 8
            return file(rel).apply { writeBytes(ftyp + moov(offset) + box("mdat", data)) }
        }
    }
}
