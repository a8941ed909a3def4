package filters

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.util.concurrent.Executors

/**
 * Runs a [FilterType] over a bitmap off the main thread and shows the result in [target];
 * [onProcessed] then gets the filtered bitmap on the main thread. A newer request replaces an
 * older one that has not been shown yet.
 */
class PhotoFilter(private val target: ImageView?) {
    var onProcessed: (Bitmap) -> Unit = {}

    /** The last filtered bitmap, or null before the first result. */
    var result: Bitmap? = null
        private set

    @Volatile
    private var generation = 0

    fun process(bitmap: Bitmap, filter: FilterType) {
        val request = ++generation
        worker.execute {
            val out = filter.apply(bitmap)
            main.post {
                if (request == generation) {
                    result = out
                    target?.setImageBitmap(out)
                    onProcessed(out)
                }
            }
        }
    }

    private companion object {
        val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "photo-filter").apply { isDaemon = true } }
        val main = Handler(Looper.getMainLooper())
    }
}
