package app.adapter

import android.widget.ImageView

/** Image loader of the image viewer: shows item in view. */
interface ItemBinder {
    fun bind(view: ImageView, item: Any?)
}
