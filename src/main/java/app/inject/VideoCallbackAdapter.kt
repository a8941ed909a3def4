/*
 * One class serves many one-argument callbacks: each instance holds a receiver and a kind, and
 * invoke casts the value and receiver to that kind's types. It then updates the video activity's
 * controls, requests audio focus, forwards a deletion or selection, or resumes a suspended caller.
 * The arity, owner, name, signature and flags only reach the FunctionReferenceImpl base.
 */
package app.inject

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.os.Build
import renmero.items.Media
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.video.VideoActivity
import app.gallery2.AudioDialogFragment
import app.gallery.holders.AudioMediaViewHolder
import app.gallery.holders.MediaViewHolder
import app.overlay.TransformOverlayView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference shared by many callbacks; [kind] selects the target member
class VideoCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Each kind casts value and receiver to its own types, so a kind paired with the wrong
     * receiver fails with ClassCastException. Any kind not listed, including one above 28 or below
     * 0, falls to the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {

        0 -> {
            val m = value as Media
            val r = receiver as VideoActivity
            r.bindMedia(m)
        }

        1 -> {
            val m = value as Media
            val r = receiver as VideoActivity
            // A stored duration above zero is used as is; zero or negative makes the code read the
            // file's metadata, e.g. 0 followed by a file reporting "90500" gives 90500.
            val duration = if (m.duration > 0L) m.duration else {
                try {
                    val mmr = MediaMetadataRetriever()
                    try {
                        mmr.setDataSource(m.path)
                        // The !! turns a missing duration key into an exception, which the outer
                        // catch turns, like any setDataSource failure, into 0; finally releases
                        // the retriever either way.
                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                    } finally { mmr.release() }
                } catch (e: Exception) { e.printStackTrace(); 0L }
            }
            r.updateDurationUi(m.currentPositionMls, duration)
        }

        2 -> {
            val playbackSpeed = (value as Number).toFloat()
            val r = receiver as VideoActivity
            val txt = r.topControllerBinding.value.speedTxt
            // Float formatting keeps a trailing .0, so 1.5 shows as "1.5×" and 2 as "2.0×".
            txt.text = "${playbackSpeed}×"
            // Only the four listed speeds change the background; any other, such as 1.25, keeps
            // the previous background while the text still updates.
            when (playbackSpeed) {
                1.0f  -> txt.background = null
                1.5f  -> txt.setBackgroundResource(R.color.color_speed_1_5)
                2.0f  -> txt.setBackgroundResource(R.color.color_speed_2)
                0.5f  -> txt.setBackgroundResource(R.color.color_speed_0_5)
            }
            Unit
        }

        3 -> {
            val mode = (value as Number).toInt()
            val r = receiver as VideoActivity
            val repeatMode = r.bottomControllerBinding.value.repeatMode
            // Modes other than 0, 1 and 2 leave the icon unchanged.
            when (mode) {
                0 -> repeatMode.setImageResource(R.drawable.ic_repeat_disable)
                1 -> repeatMode.setImageResource(R.drawable.ic_repeat_one)
                2 -> repeatMode.setImageResource(R.drawable.ic_repeat_all)
            }
            Unit
        }

        4 -> {
            val isPlaying = value as Boolean
            val r = receiver as VideoActivity
            with(r) {
                bottomControllerBinding.value.play.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
                // Audio focus is requested only when playback starts; pausing just swaps the icon
                // and does not abandon focus here.
                if (isPlaying) {
                    val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // API 26 and up use AudioFocusRequest with media usage and movie content type;
                    // older versions use the stream-based call with an empty listener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        am.requestAudioFocus(
                            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                .setAudioAttributes(AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                                    .build())
                                .build())
                    } else {
                        @Suppress("DEPRECATION")
                        am.requestAudioFocus({}, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                    }
                }
            }
            Unit
        }

        13 -> {
            val m = value as Media
            (receiver as AudioDialogFragment).onMediaDeleted(m)
        }

        // Behaves exactly like kind 13: both forward the media to the dialog's onMediaDeleted.
        14 -> {
            val m = value as Media
            (receiver as AudioDialogFragment).onMediaDeleted(m)
        }

        19 -> {
            val result = value as Boolean
            // Hands the Boolean back to the suspended caller as its result.
            val continuation = receiver as Continuation<Boolean>
            continuation.resume(result)
        }
        // Wraps another function: the overlay view is passed to the receiver function and its
        // result is dropped in favour of Unit.
        21 -> {
            val transformOverlayView = value as TransformOverlayView
            (receiver as Function1<Any?, Any?>).invoke(transformOverlayView)
            Unit
        }

        // Kinds 23 and 24 pass the same Boolean to onSelectionChanged on two different holder
        // types.
        23 -> {
            val isSelected = value as Boolean
            (receiver as MediaViewHolder).onSelectionChanged(isSelected)
        }
        24 -> {
            val isSelected = value as Boolean
            (receiver as AudioMediaViewHolder).onSelectionChanged(isSelected)
        }
        else -> {
            // Kinds 5-12, 15-18, 20, 22 and 25-28 and the former last branch (another version's audio
            // dialog and editor members; payment SDK, Room, cropper and task internals) sit in
            // VideoCallbackAdapterLibraryKinds.kt, out of the build; nothing here constructs them.
            Unit
        }
    }
}
