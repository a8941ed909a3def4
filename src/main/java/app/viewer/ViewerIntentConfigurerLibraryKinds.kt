package app.viewer

// Out of the build (build-excluded.txt): the original with its fallback kind, a Yandex DivKit
// JsonParsers lambda (library internals). ViewerIntentConfigurer.kt keeps kinds 0 and 1.

import android.content.Intent
import com.yandex.div.internal.parser.JsonParsers

class ViewerIntentConfigurer(private val _actionKind: Int) : ((Any?) -> Any?) {
    override fun invoke(value: Any?): Any? {
        // Kinds 0 and 1 both add FLAG_ACTIVITY_CLEAR_TOP to the given Intent and return Unit. Any
        // other kind delegates to JsonParsers.b.
        return when (_actionKind) {
            0 -> {
                (value as Intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                Unit
            }
            1 -> {
                (value as Intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                Unit
            }
            else -> JsonParsers.b(value)
        }
    }
}
