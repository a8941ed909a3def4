/*
 * Plays an audio item opened from another app. The base viewer hands onCursorLoaded the opened uri
 * and a cursor on its row, and that method fills in the title and size, loads album art, wires the
 * controls and starts an ExoPlayer on the uri. A coroutine refreshes the play button, the times
 * and the seek bar every 500 ms through updatePlaybackUi until the lifecycle scope is cancelled.
 * onPause stops playback from continuing, onDestroy releases the player, and onMediaListReady
 * opens FolderActivity on the clicked item's folder instead.
 */
package com.easy.apps.garbebex.activity.action_view

import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.gallery.shareUri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.SeekBar
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import renmero.items.Folder
import renmero.items.Media
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.databinding.ActivityActionViewAudioBinding
import ads.BannerAdController
import dagger.hilt.android.AndroidEntryPoint
import app.billing.PremiumChecker
import app.gallery.ByteSizeFormatter
import app.gallery.logEvent
import app.gallery.toDurationString
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.viewer.MediaViewActivity
import app.task.TaskRunner
import java.io.File
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentManager
import app.inject.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class ActionViewAudioActivity : MediaViewActivity<ActivityActionViewAudioBinding>(ActivityActionViewAudioBinding::class.java),
    GeneratedComponentManager<Any> {

    @JvmField
    var injected = false
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 13))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    fun binding() = viewBinding

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Created on first access; the first call to updatePlaybackUi in onCursorLoaded is what
     * normally builds it.
     */
    val player by lazy {
        TaskRunner(11, this)() as ExoPlayer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("open_action_view_audio")
    }

    override fun onCursorLoaded(uri: Uri, cursor: Cursor) {
        // A null display name falls back to "Audio". That name is also the key for the album art
        // lookup below.
        val displayName = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)) ?: "Audio"
        binding().title.text = displayName

        // -1 marks a missing size. A size of 2048 is passed to ByteSizeFormatter with 2 decimal
        // places, while -1 shows "Size not known".
        val size = cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)) ?: -1L
        binding().objectsInfo.text = if (size >= 0) {
            ByteSizeFormatter(size).toFormattedSize(2).format(true)
        } else {
            "Size not known"
        }

        val path = uri.toString()

        // Looks up the first external audio row with the same display name; with duplicate names
        // the first row wins, and with no match the art lookup is skipped and the cover keeps its
        // current image.
        val selection = "${MediaStore.Audio.Media.DISPLAY_NAME}=?"
        val args = arrayOf(displayName)

        contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, selection, args, null)?.use {
            if (!it.moveToFirst()) return@use
            val albumId = it.getLongOrNull(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) ?: 0L
            val artUri = ContentUris.withAppendedId(
                "content://media/external/audio/albumart".toUri(),
                albumId
            ).toString()

            Glide.with(this)
                .load(artUri)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true tells Glide the failure is handled, so the no_picture
                        // image is set here instead. The isDestroyed check avoids touching views
                        // after the activity is gone.
                        if (!isDestroyed) {
                            binding().cover.setImageResource(R.drawable.no_picture)
                        }
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into the cover view
                        // itself.
                        return false
                    }
                })
                .into(binding().cover)
        }

        binding().appIconBox.animate().alpha(0f).scaleY(1.7f).scaleX(1.7f).start()
        // Draws the controls once before the player is prepared; at this point the duration comes
        // from the metadata fallback.
        updatePlaybackUi(path)

        // A uri with no scheme or a "file" scheme is rebuilt as a file uri from its path.
        // Other schemes are played as given.
        val target = if (uri.scheme == null || uri.scheme == "file") {
            // If uri.path is null, the whole uri string is used as the file path.
            Uri.fromFile(File(uri.path ?: path))
        } else {
            uri
        }

        player.apply {
            setMediaItem(MediaItem.fromUri(target))
            // With playWhenReady set before prepare, playback starts as soon as the item is
            // buffered.
            playWhenReady = true
            prepare()
        }

        binding().apply {
            share.setOnClickListener {
                shareUri(uri, "audio/*")
            }
            home.setOnClickListener {
                finish()
            }
            play.setOnClickListener {
                if (player.isPlaying) player.pause() else player.play()
                // Refreshes the button right away instead of waiting up to 500 ms for the next
                // tick.
                updatePlaybackUi(path)
            }
            next.setOnClickListener { player.seekToNext() }
            prev.setOnClickListener { player.seekToPrevious() }

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // updatePlaybackUi sets progress in code, which also calls this method with
                    // fromUser false; ignoring those calls keeps the seek from feeding back into
                    // itself.
                    if (fromUser) {
                        player.seekTo(progress.toLong())
                        updatePlaybackUi(path)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
        }

        lifecycleScope.launch {
            // The loop ends when lifecycleScope is cancelled at destroy.
            while (isActive) {
                updatePlaybackUi(path)
                delay(500)
            }
        }

        if (!PremiumChecker.isPremium()) {
            BannerAdController(lifecycle, binding().bannerAds)
        }
    }

    fun updatePlaybackUi(path: String) {
        binding().play.setImageResource(
            if (player.isPlaying) R.drawable.ic_pause
            else R.drawable.ic_play
        )

        val currentPos = player.currentPosition
        // Before the player knows the duration, player.duration is not positive, so on every
        // refresh the retriever reads it from the path. Any failure, including a missing duration
        // tag, yields 0.
        val totalDuration = if (player.duration > 0) player.duration else {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            } finally {
                retriever.release()
            }
        }

        binding().apply {
            currentDuration.text = currentPos.toDurationString()
            duration.text = totalDuration.toDurationString()
            // The seek bar works in milliseconds. A 185000 ms track sets max to 185000, so a
            // progress value can go straight to seekTo.
            seekBar.max = totalDuration.toInt()
            seekBar.progress = currentPos.toInt()
        }
    }

    override fun onPause() {
        // Playback is paused but the player is kept; coming back to the screen does not resume it
        // on its own.
        player.playWhenReady = false
        super.onPause()
    }

    override fun onDestroy() {
        // The player is stopped and released before super.onDestroy.
        player.apply {
            stop()
            release()
        }
        super.onDestroy()
    }

    override fun onMediaListReady(mediaList: List<Media>, clickedItem: Media) {
        val folder = with(clickedItem) {
            // The folder's cover comes from groupCoverCache, keyed by the clicked item's folder
            // path.
            Folder(folderPath, groupCoverCache.getCover(folderPath))
        }

        val nextIntent = Intent(this, FolderActivity::class.java).apply {
            // Copies the incoming intent's extras and action, so FolderActivity sees the same
            // request plus the folder and start path.
            intent?.let { putExtras(it); action = it.action }
            putExtra("folder", folder.toString())
            putExtra("start_media_path", clickedItem.path)
            // CLEAR_TOP brings an existing FolderActivity back to the top instead of stacking a
            // new one above it.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivityForResult(nextIntent, 990)
    }
}
