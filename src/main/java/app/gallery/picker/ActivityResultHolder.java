package app.gallery.picker;

import androidx.fragment.app.c1_2;

import app.adapter.DispatchAdapter;

import app.gallery.ui2.BaseGalleryActivity;
import app.gallery.ui2.SettingsCallback;

import activityresult.ResultLauncher;

public final class ActivityResultHolder {

	public final BaseGalleryActivity host;
	public final SettingsCallback callback;
	public final ResultLauncher launcher;

	public ActivityResultHolder(BaseGalleryActivity activity, SettingsCallback settingsCallback) {
		this.host = activity;
		this.callback = settingsCallback;
		// Registered in the constructor, so build this holder before the activity starts;
		// otherwise registration throws.
		ResultLauncher resultLauncher = activity.registerForActivityResult(new c1_2(4), new DispatchAdapter(27, this));
		this.launcher = resultLauncher;
	}

}
