/*
 * Shows one video for a given uri and plays it with an ExoPlayer created on first use. When the
 * base class delivers a MediaStore cursor for the uri, onCursorLoaded fills in the title and size,
 * starts playback and wires the share and home buttons. The home button appears and disappears
 * together with the player's controller. When the base class supplies a media list, opening is
 * handed to MediaOpenAction. The player is paused in onPause and stopped and released in
 * onDestroy.
 */
package com.easy.apps.garbebex.activity.action_view

import android.database.Cursor
import android.net.Uri
import app.gallery.shareUri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.viewer.MediaViewActivity
import app.task.TaskRunner
import renmero.items.Media
import com.easy.apps.garbebex.databinding.ActivityActionViewVideoBinding
import dagger.hilt.android.AndroidEntryPoint
import app.gallery.ByteSizeFormatter
import app.gallery.logMessage
import app.media.open.MediaOpenAction
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentManager
import app.inject.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class ActionViewVideoActivity : MediaViewActivity<ActivityActionViewVideoBinding>(
    ActivityActionViewVideoBinding::class.java
),
    GeneratedComponentManager<Any> {

    @JvmField
    var injected = false
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // ComponentActivity runs context-available listeners at the start of super.onCreate, so
        // the injector acts before the body of onCreate below.
        addOnContextAvailableListener(ActivityInjector(this, 15))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's activity factory wraps the default factory so that ViewModels can receive injected
     * dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The cast throws ClassCastException if TaskRunner returns anything other than an ExoPlayer.
     */
    private val player by lazy { TaskRunner(12, this)() as ExoPlayer }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logMessage("open_action_view_video")
    }

    override fun onCursorLoaded(uri: Uri, cursor: Cursor) {
        // getColumnIndexOrThrow throws if the cursor lacks the column; a null name falls back to
        // "Video".
        viewBinding.title.text =
            cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)) ?: "Video"

        // -1 marks a missing size; a size of 0 still passes the check below and is formatted.
        val sizeBytes = cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)) ?: -1L
        viewBinding.objectsInfo.text = if (sizeBytes >= 0) {
            ByteSizeFormatter(sizeBytes).toFormattedSize(2).format(true)
        } else {
            "Size not known"
        }

        // The item is set and playWhenReady is turned on before prepare, so playback starts as
        // soon as the player is ready.
        player.setMediaItem(MediaItem.fromUri(uri))
        player.playWhenReady = true
        player.prepare()

        viewBinding.videoPlayer.player = player

        viewBinding.share.setOnClickListener {
            shareUri(uri, "video/*")
        }
        viewBinding.home.setOnClickListener {
            this.finish()
        }

        // The PlayerView reports changes to its controller's visibility, and the home button
        // copies them.
        viewBinding.videoPlayer.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility ->
                if (visibility == View.VISIBLE) {
                    viewBinding.home.visibility = View.VISIBLE
                } else {
                    viewBinding.home.visibility = View.GONE
                }
            })
    }

    /**
     * The EXIT_ONLY extra is added to the intent that MediaOpenAction builds for desiredMedia.
     */
    override fun onMediaListReady(mediaList: List<Media>, desiredMedia: Media) {
        MediaOpenAction(
            this,
            null,
            mediaList = mediaList,
            intentConfig = { it.putExtra("EXIT_ONLY", true) }
        ).open(desiredMedia)
    }

    override fun onDestroy() {
        // Touching the lazy player here builds it if onCursorLoaded never ran. It is then released
        // straight away.
        player.stop()
        player.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Playback pauses whenever the activity leaves the foreground, but the player is kept for
        // resuming.
        player.pause()
        super.onPause()
    }
}
