/*
 * Registers a StartActivityForResult launcher on the given activity when the holder is
 * constructed, and keeps the activity and callback for the result handler, which is a
 * DispatchAdapter built with selector 27 and this holder.
 */
package app.gallery.picker;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.adapter.DispatchAdapter;

import app.gallery.ui2.BaseGalleryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityResultHolder {

	public final BaseGalleryActivity host;
	public final Function1<Object, Unit> callback;
	public final ActivityResultLauncher<android.content.Intent> launcher;

	public ActivityResultHolder(BaseGalleryActivity activity, Function1<Object, Unit> settingsCallback) {
		this.host = activity;
		this.callback = settingsCallback;
		// AndroidX requires registerForActivityResult before the activity is started, so the
		// holder must be built during the activity's setup.
		ActivityResultLauncher<android.content.Intent> resultLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchAdapter(27, this));
		this.launcher = resultLauncher;
	}

}
