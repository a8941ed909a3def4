package com.easy.apps.garbebex.activity.action_view

import app.adapter.MediaEditor
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import renmero.items.Media
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.ActivityActionViewImageBinding
import com.easy.apps.garbebex.databinding.ControlImageActionViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.gallery.ByteSizeFormatter
import app.gallery.logEvent
import app.gallery.statusBarHeight
import app.media.open.MediaOpenAction
import um.ViewerOptions
import app.viewer.GlideImageLoader
import app.viewer.MediaViewActivity
import app.viewer.ViewerIntentConfigurer

@AndroidEntryPoint
class ActionViewImageActivity : MediaViewActivity<ActivityActionViewImageBinding>(ActivityActionViewImageBinding::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("open_action_view_image")
    }

    override fun onCursorLoaded(uri: Uri, cursor: Cursor) {
        // This layout replaces the viewer's built-in buttons and supplies share and back actions.
        ControlImageActionViewBinding.inflate(layoutInflater).apply {
            fav.isVisible = false
            more.setImageResource(R.drawable.ic_share)

            more.setOnClickListener {
                uri.shareMediaUri(this@ActionViewImageActivity)
            }

            home.setOnClickListener {
                finish()
            }

            // The top margin equals the status bar height, so the controls sit below it.
            marginBox.updateLayoutParams {
                height = statusBarHeight
            }

            // getColumnIndexOrThrow throws if the cursor lacks the column. A null value falls back
            // to "Image".
            title.text = cursor.getStringOrNull(cursor.getColumnIndexOrThrow("_display_name")) ?: "Image"

            // A null size becomes -1 and shows "Size not known".
            val size = cursor.getLongOrNull(cursor.getColumnIndexOrThrow("_size")) ?: -1L
            objectsInfo.text = if (size >= 0) {
                ByteSizeFormatter(size).withPrecision(2).format(true)
            } else {
                "Size not known"
            }

            val images = listOf(uri)
            val options = ViewerOptions(images, GlideImageLoader(this@ActionViewImageActivity)).apply {
                showBuildInButtons = false
                backgroundColor = getColor(R.color.bg_main)
                customButtonsBox = root
                customOverlayBuilder = GlideImageLoader(this@ActionViewImageActivity)
            }
            val viewer = MediaEditor(this@ActionViewImageActivity, options)
            // The viewer dialog is shown only for a non-empty image list. Otherwise a warning is
            // logged.
            if (images.isNotEmpty()) {
                viewer.animateOpen = true
                viewer.dialog.show()
            } else {
                Log.w(getString(mm.R.string.library_name), "Images list cannot be empty! Viewer ignored.")
            }
        }
    }

    override fun onMediaListReady(mediaList: List<Any>, clickedItem: Media) {
        // Opening the clicked item is handed to MediaOpenAction along with the full media list.
        MediaOpenAction(
            context = this,
            mediaList = mediaList,
            inflater = ViewerIntentConfigurer()
        ).open(clickedItem)
    }
}
