/*
 * Turns a callback-based image request into a suspend call that produces a square thumbnail of the
 * filter fragment's decoded source bitmap. The request uses thumbnail caching options, and the
 * call suspends until BitmapTarget resumes the continuation.
 */
package editor

import android.util.Size
import base.BitmapTarget
import cache.CachePolicy
import kotlinx.coroutines.CoroutineScope
import loader.ImageLoaders
import requestopts.ImageOptions
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

class ThumbnailCoroutine(
    val viewModel: FilterFragment
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val viewModel = viewModel
        // !! throws if the source bitmap has not been stored yet, so this must run only after
        // decoding has finished.
        val sourceBitmap = viewModel.sourceBitmap!!
        val targetSize = Size(androidx.appcompat.app.a_2.j(viewModel, 90), androidx.appcompat.app.a_2.j(viewModel, 90))
        val result = Ref.ObjectRef<Any?>()
        val options = ImageOptions().configure() as ImageOptions
        // Resumed by the target once the thumbnail request finishes
        return suspendCoroutine { continuation ->
            val request = ImageLoaders.get().k().T(sourceBitmap)
                .M_2((options.withSize(targetSize.width, targetSize.height) as ImageOptions).withCacheStrategy(CachePolicy.THUMBNAIL))
            request.R(BitmapTarget(result, continuation, targetSize), request)
        }
    }
}
