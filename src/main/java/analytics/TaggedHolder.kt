package analytics

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.ContentInfo

import androidx.core.splashscreen.R as SplashAttr

// Shared implementation of many callbacks; _tag selects which one target belongs to.
// Tag 1 (target: the activity) applies the splash-screen theme on APIs below 31, as
// androidx.core.splashscreen.SplashScreen.installSplashScreen does. The roles that serve library
// internals are in TaggedHolderLibraryKinds.kt, out of the build.
public open class TaggedHolder public constructor(@JvmField public val _tag: Int, @JvmField public val target: Any?) {

    public fun resolveSplashAttributes() {
        val value = TypedValue()
        val theme = (target as Activity).getTheme()
        // One TypedValue is reused for every lookup, so each resolve overwrites the previous
        // result.
        theme.resolveAttribute(SplashAttr.attr.windowSplashScreenBackground, value, true)
        if(theme.resolveAttribute(SplashAttr.attr.windowSplashScreenAnimatedIcon, value, true)) {
            theme.getDrawable(value.resourceId)
        }

        theme.resolveAttribute(SplashAttr.attr.splashScreenIconSize, value, true)
        applyPostSplashScreenTheme(theme, value)
    }

    // Name used by the activities for the splash install.
    public fun applySplashScreenTheme() {
        resolveSplashAttributes()
    }

    public fun applyPostSplashScreenTheme(theme: Resources.Theme, value: TypedValue) {
        if(theme.resolveAttribute(SplashAttr.attr.postSplashScreenTheme, value, true)) {
            val resourceId = value.resourceId
            // A resource id of 0 leaves the current theme unchanged.
            if(resourceId != 0) {
                (target as Activity).setTheme(resourceId)
            }
        }
    }

    public override fun toString(): String {
        // Only tag 13 wraps the ContentInfo; other tags use the default Object form.
        if(_tag != 13) {
            return super.toString()
        }

        val obj = target as ContentInfo
        return (java.lang.StringBuilder()).append("ContentInfoCompat{").append(obj).append("}").toString()
    }
}
