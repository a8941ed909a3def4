package app.dispatch2

import app.gallery.ui2.BaseGalleryActivity
import app.media.cache.ImageData
import renmero.items.Media

/** The media, host, confirmation launcher and pager position of one save of a turned image. */
class SaveRequest(val media: Media, val activity: BaseGalleryActivity, val launcher: ImageData, val position: Int)
