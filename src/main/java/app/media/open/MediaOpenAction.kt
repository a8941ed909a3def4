/*
 * Opens an image or a video from a gallery list. Each call first passes the chosen item and list
 * to the base class's setMedias. Mode 0 sends the item to ImageActivity with a shared-element or
 * custom animation. Every other mode opens the video either in the embedded VideoActivity or
 * through an external ACTION_VIEW intent. The caller's intentConfig callback runs before the fixed
 * extras are written, so any extra it sets under the same key is overwritten.
 */
package app.media.open

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.ImageView

import renmero.items.Media
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.activity.video.VideoActivity
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.logMessage
import app.playback.PlaybackLauncher

class MediaOpenAction(
    val activity: BaseGalleryActivity,
    val view: ImageView?,
    mediaList: List<Media>,
    val isTrash: Boolean = false,
    private val intentConfig: (Intent) -> Unit = {},
    private val mode:Int = 1,
): OpenMediaAction(if (mode == 0) activity.prefOpenMediasImage else activity.prefOpenMediasVideo,  mediaList) {

    private val isImageMode = mode == 0

    override fun B(media: Media){
        c.setMedias(b, media)

        if (isImageMode){
            _openImageActivity(activity, media, view)
        } else {
            _openVideo(activity, media, view)
        }
    }

    private fun _openVideo(activity: BaseGalleryActivity, media: Media, view: View?) {
        logMessage("open_video")
        if (!activity.isDestroyed) {
            PlaybackLauncher.stopPlayback(activity)

            val openFromFolder = activity is FolderActivity

            // Trash items always go to the embedded player; otherwise the user setting decides
            // between it and an external app.
            if (isTrash || activity.prefSettings.isUseEmbeddedPlayer ) {
                val intent = Intent(activity, VideoActivity::class.java)
                intentConfig.invoke(intent)
                intent.putExtra("is_trash", isTrash)
                intent.putExtra("is_transient", false)
                intent.putExtra("open_from_folder", openFromFolder)
                // With a source view, the new activity scales up from that view's full bounds.
                if (view == null) activity.startActivity(intent) else
                    activity.startActivity(intent, ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.width, view.height).toBundle())
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intentConfig.invoke(intent)

                intent.setDataAndType(media.uriOfMediaContent, media.mimeType)
                // Lets the receiving app read the content URI, which it could not open otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra("real_file_path_2", media.path)
                intent.putExtra("open_from_folder", openFromFolder)

                // startActivity throws if no installed app handles this data and type, for example
                // an unknown mimeType; the failure is only printed and nothing opens.
                try {
                    activity.startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    private fun _openImageActivity(activity: BaseGalleryActivity, media: Media, view: View?) {
        logMessage("open_image")
        if (!activity.isDestroyed) {
            val intent = Intent(activity, ImageActivity::class.java)
            intentConfig.invoke(intent)

            intent.putExtra("open_from_folder", activity is FolderActivity)
            intent.putExtra("media", media.toString())
            intent.putExtra("is_trash", isTrash)
            // A call without a source view marks the launch as non-transient, and no size extra is
            // added.
            intent.putExtra("is_transient", view != null)
            view?.let {
                intent.putExtra("size", it.width)
            }

            if (view == null) {
                activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity, R.anim.splash_show, R.anim.splash_hide).toBundle())
            } else {
                // The transition name must be set on the view before the options are built, so the
                // shared element can be matched under "media_view".
                view.transitionName = "media_view"
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, view, "media_view").toBundle())
            }
        }
    }

}
