/*
 * Loads a Uri item into an ImageView through Glide; a null or non-Uri item throws on the cast.
 */
package app.viewer

import android.net.Uri
import android.widget.ImageView
import app.adapter.ItemBinder
import com.bumptech.glide.Glide
import com.easy.apps.garbebex.activity.action_view.ActionViewImageActivity

class GlideImageLoader(private val activity: ActionViewImageActivity) : ItemBinder {
    override fun bind(view: ImageView, item: Any?) {
        val uri = item as Uri
        // Once the activity is destroyed the load is skipped, since Glide refuses requests for a
        // destroyed activity.
        if (!activity.isDestroyed) {
            Glide.with(view)
                .load(uri)
                .into(view)
        }
    }
}
