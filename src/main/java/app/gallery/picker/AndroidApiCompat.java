/*
 * Static one-line wrappers around platform APIs, each fixing some of the arguments so callers pass
 * only what varies.
 */
package app.gallery.picker;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.RouteDiscoveryPreference;
import android.net.Uri;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;

public abstract class AndroidApiCompat {

	public static int getSdk31ExtensionVersion() {
		// Reads the SDK extension version reported for extension 31.
		return SdkExtensions.getExtensionVersion(31);
	}

	public static PendingIntent createTrashRequest(ContentResolver contentResolver, ArrayList<Uri> arrayList) {
		// true marks the items for trashing rather than restoring. The returned PendingIntent must
		// be launched by the caller to get the user's consent before anything is trashed.
		return MediaStore.createTrashRequest(contentResolver, arrayList, true);
	}

	public static Context createWindowContext(Context context) {
		// Passes window type 1001 with no options bundle.
		return context.createWindowContext(1001, null);
	}

	public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(java.util.List<String> preferredFeatures) {
		// false means no active scan is requested with the given feature list.
		return new RouteDiscoveryPreference.Builder(preferredFeatures, false);
	}

	public static AccessibilityEvent newAccessibilityEvent(int type) {
		return new AccessibilityEvent(type);
	}

	public static void noOp() {
	}

	public static void deleteUri(ContentResolver resolver, Uri uri) {
		// A null selection bundle means the delete applies to the given uri only.
		resolver.delete(uri, null);
	}

	public static void updateUri(ContentResolver contentResolver, Uri uri, ContentValues values, Bundle bundle) {
		contentResolver.update(uri, values, bundle);
	}

	public static int getLatestSdkExtensionVersion() {
		// Reads the extension version for extension id 1000000.
		return SdkExtensions.getExtensionVersion(1000000);
	}
}
