/*
 * Shows a single image opened from another app in a full-screen dialog. onCursorLoaded builds a
 * control overlay from the cursor row, stacks it over a Glide-loaded ImageView, and shows both in
 * a Dialog whose dismissal finishes the activity. onDestroy clears that dismiss listener before
 * dismissing, so closing the dialog there does not call finish again. onMediaListReady instead
 * hands the clicked item and its list to MediaOpenAction.
 */
package com.easy.apps.garbebex.activity.action_view

import android.database.Cursor
import android.net.Uri
import app.gallery.shareUri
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
import android.app.Dialog
import android.widget.FrameLayout
import android.widget.ImageView
import app.viewer.GlideImageLoader
import app.viewer.MediaViewActivity
import app.viewer.ViewerIntentConfigurer
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentManager
import app.inject.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class ActionViewImageActivity : MediaViewActivity<ActivityActionViewImageBinding>(ActivityActionViewImageBinding::class.java),
    GeneratedComponentManager<Any> {

    @JvmField
    var injected = false
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * Held so onDestroy can close the dialog and drop it.
     */
    private var viewerDialog: Dialog? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 14))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("open_action_view_image")
    }

    override fun onDestroy() {
        // The listener is removed first; otherwise dismissing here would call finish on an
        // activity that is already being destroyed.
        viewerDialog?.setOnDismissListener(null)
        viewerDialog?.dismiss()
        viewerDialog = null
        super.onDestroy()
    }

    override fun onCursorLoaded(uri: Uri, cursor: Cursor) {
        ControlImageActionViewBinding.inflate(layoutInflater).apply {
            // The favourite button is hidden, and the "more" button becomes a share button for the
            // opened uri.
            fav.isVisible = false
            more.setImageResource(R.drawable.ic_share)

            more.setOnClickListener {
                shareUri(uri, "image/*")
            }

            home.setOnClickListener {
                finish()
            }

            marginBox.updateLayoutParams {
                // Sets the spacer to the status bar height so the buttons sit below the status
                // bar.
                height = statusBarHeight
            }

            // "_display_name" and "_size" are the MediaStore column names; a null name shows
            // "Image", and a null size shows "Size not known".
            title.text = cursor.getStringOrNull(cursor.getColumnIndexOrThrow("_display_name")) ?: "Image"

            val size = cursor.getLongOrNull(cursor.getColumnIndexOrThrow("_size")) ?: -1L
            objectsInfo.text = if (size >= 0) {
                ByteSizeFormatter(size).toFormattedSize(2).format(true)
            } else {
                "Size not known"
            }

            val images = listOf(uri)
            // Full-screen viewer dialog (the bundled image-viewer library copy is not in the tree):
            // the image on the main background with this layout as the overlay of buttons.
            val imageView = ImageView(this@ActionViewImageActivity)
            GlideImageLoader(this@ActionViewImageActivity).bind(imageView, images.firstOrNull())
            val frame = FrameLayout(this@ActionViewImageActivity).apply {
                setBackgroundColor(getColor(R.color.bg_main))
                // -1 is MATCH_PARENT, so the image fills the frame; the overlay root is added
                // after it and is drawn on top.
                addView(imageView, FrameLayout.LayoutParams(-1, -1))
                addView(root)
            }
            if (images.isNotEmpty()) {
                viewerDialog = Dialog(this@ActionViewImageActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
                    setContentView(frame)
                    // Closing the dialog, for example with back, finishes the activity.
                    setOnDismissListener { finish() }
                    show()
                }
            } else {
                Log.w(getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
            }
        }
    }

    override fun onMediaListReady(mediaList: List<Media>, clickedItem: Media) {
        // Passes both the list and the clicked item; the configurer is applied to the viewer
        // intent that MediaOpenAction builds.
        MediaOpenAction(
            this,
            null,
            mediaList = mediaList,
            intentConfig = { ViewerIntentConfigurer(0)(it) },
            mode = 0
        ).open(clickedItem)
    }
}
