/*
 * Registers a StartActivityForResult launcher on the host activity, with a DispatchAdapter using
 * selector 26, and starts a GET_CONTENT pick for a media type. Failures to launch are reported by
 * toast, and onCancel then receives an empty list. onPickFailed shows the generic error toast.
 */
package app.gallery.picker;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.adapter.DispatchAdapter;

import kotlin.collections.CollectionsKt;

import app.gallery.ui2.BaseGalleryActivity;

import renmero.items.Media;

import com.easy.apps.garbebex.R;
import com.easy.apps.garbebex.activity.PickerActivity;


import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import toast.ToastHelper;

public final class PickerLauncher {
	public final BaseGalleryActivity host;
	public final Function1<Object, Object> onCancel;
	public final ActivityResultLauncher<Intent> pickerLauncher;

	public PickerLauncher(BaseGalleryActivity baseGalleryActivity, Function1<Object, Object> callback) {
		this.host = baseGalleryActivity;
		this.onCancel = callback;
		ActivityResultLauncher<Intent> registerForActivityResult = baseGalleryActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchAdapter(26, this));
		this.pickerLauncher = registerForActivityResult;
	}

	/** Shows the generic error toast on the host (reading the picked uris failed). */
	public void onPickFailed() {
		ToastHelper.fromResource(this.host, R.string.error, 0).show();
	}

	public void launchPicker(Media.Type type, boolean allowMultipleMedia) {
		// Built before the try so that both catch blocks can hand the same empty list to onCancel.
		java.util.List<Object> emptyList = CollectionsKt.emptyList();
		try {
			ActivityResultLauncher<Intent> launcher = this.pickerLauncher;
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			String str;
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
						// Media.Type values other than IMAGE, VIDEO and AUDIO throw here. The
						// generic catch below turns that into a toast and an onCancel call.
						throw new NoWhenBranchMatchedException();
				}
			}
			intent.setType(str);
			intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultipleMedia);
			// Typed requests are sent to the in-app PickerActivity through an explicit class,
			// while keeping the action, type and multi-select extra.
			if(type != null) {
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
			// String.valueOf turns a null message into the text "null", so a toast is always
			// shown.
			ToastHelper.fromText(this.host, String.valueOf(unknown.getMessage()), 0).show();
			this.onCancel.invoke(emptyList);
		}
	}
}
