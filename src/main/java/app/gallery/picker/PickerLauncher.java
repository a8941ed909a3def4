package app.gallery.picker;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.c1_2;

import app.adapter.DispatchAdapter;

import app.callback.EmptyList;

import app.gallery.ui2.BaseGalleryActivity;

import renmero.items.Media;

import com.easy.apps.garbebex.R;
import com.easy.apps.garbebex.activity.PickerActivity;

import activityresult.ResultLauncher;

import kotlin.NoWhenBranchMatchedException;

import functions.Callback;

import toast.ToastHelper;

public final class PickerLauncher {
	public final BaseGalleryActivity host;
	public final Callback onCancel;
	public final ResultLauncher pickerLauncher;

	public PickerLauncher(BaseGalleryActivity baseGalleryActivity, Callback callback) {
		this.host = baseGalleryActivity;
		this.onCancel = callback;
		// Registration must happen before the host activity reaches STARTED, so build this while
		// the activity is being created.
		ResultLauncher registerForActivityResult = baseGalleryActivity.registerForActivityResult(new c1_2(4), new DispatchAdapter(26, this));
		this.pickerLauncher = registerForActivityResult;
	}

	public void launchPicker(Media.Type type, boolean allowMultipleMedia) {
		EmptyList emptyList = EmptyList.INSTANCE;
		try {
			ResultLauncher launcher = this.pickerLauncher;
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			String str;
			// With no type, any MIME type is allowed and the system resolves the implicit intent.
			if (type == null) {
				str = "*/*";
			} else {
				switch (type) {
					case IMAGE:
						str = "image/*";
						break;
					case VIDEO:
						str = "video/*";
						break;
					case AUDIO:
						str = "audio/*";
						break;
					default:
						// This is thrown inside the try, so it ends in the generic catch: a toast,
						// then onCancel with an empty list.
						throw new NoWhenBranchMatchedException();
				}
			}
			intent.setType(str);
			intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultipleMedia);
			if(type != null) {
				// Known types go to the app's own PickerActivity, not an outside app.
				intent.setClass(this.host, PickerActivity.class);
			}
			launcher.launch(intent, null);
		}
		catch(android.content.ActivityNotFoundException notFound) {
			ToastHelper.fromResource(this.host, R.string.no_app_found, 0).show();
			this.onCancel.invoke(emptyList);
		}
		catch(Exception unknown) {
			unknown.printStackTrace();
			// String.valueOf turns a null message into the text "null".
			ToastHelper.fromText(this.host, String.valueOf(unknown.getMessage()), 0).show();
			this.onCancel.invoke(emptyList);
		}
	}
}
