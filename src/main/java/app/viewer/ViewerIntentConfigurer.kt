package app.viewer

import android.content.Intent

class ViewerIntentConfigurer(private val _actionKind: Int) : ((Any?) -> Any?) {
    override fun invoke(value: Any?): Any? {
        // Kinds 0 and 1 both add FLAG_ACTIVITY_CLEAR_TOP to the given Intent and return Unit. (The
        // DivKit fallback kind is kept out of the build in ViewerIntentConfigurerLibraryKinds.kt.)
        return when (_actionKind) {
            0 -> {
                (value as Intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                Unit
            }
            else -> {
                (value as Intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                Unit
            }
        }
    }
}
