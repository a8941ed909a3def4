/*
 * On every click, calls the folder activity's content loader's launchPicker with null and true;
 * the clicked view is ignored.
 */
package app.gallery.ui2;

import android.view.View;

import com.easy.apps.garbebex.activity.FolderActivity;

public final class FolderClickListener implements View.OnClickListener {

    public final FolderActivity activity;

    public FolderClickListener(FolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getContentLoader().launchPicker(null, true);
    }
}
