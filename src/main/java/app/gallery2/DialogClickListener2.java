package app.gallery2;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.easy.apps.garbebex.databinding.DialogFolderIncludeExcludeBinding;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.reflect.KProperty;

import app.os.BundleUtils;
import app.text.StringUtils;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int key;
    public final FolderSelectionDialog dialog;

    public DialogClickListener2(FolderSelectionDialog folderSelectionDialog, int key) {
        this.key = key;
        this.dialog = folderSelectionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.key) {
            case 0: {
                // Binding is null once the view is gone, and the click is then ignored.
                ViewBinding binding = this.dialog.binding;
                if (binding != null) {
                    DialogFolderIncludeExcludeBinding folderBinding = (DialogFolderIncludeExcludeBinding) binding;
                    // A non-blank query is cleared first; an empty search closes the dialog
                    if (!StringUtils.isBlank(this.dialog.searchQuery)) {
                        folderBinding.searchEditText.setText("");
                    } else {
                        this.dialog.dismiss();
                    }
                }
                break;
            }
            default: {
                // Disabled first, so a second tap cannot post the result twice before the dismiss
                // takes effect.
                view.setClickable(false);
                androidx.fragment.app.h1_2 result = this.dialog.requireActivity().h();
                KProperty[] arr = FolderSelectionDialog.$$delegatedProperties;
                // The result key is read from the first delegated property.
                String s = (String)this.dialog.emptyDelegate.getValue(this.dialog, arr[0]);
                // The selected sets are copied into new ArrayLists when the bundle is built. The
                // nested values are passed as they are.
                Bundle data = BundleUtils.bundleOf(new Pair[] {new Pair<Object, Object>("nestedFoldersInclude", this.dialog.nestedFoldersInclude), new Pair<Object, Object>("nestedFoldersExclude", this.dialog.nestedFoldersExclude), new Pair<Object, Object>("selectedFoldersInclude", new ArrayList<Object>(this.dialog.selectedFoldersInclude)), new Pair<Object, Object>("selectedFoldersExclude", new ArrayList<Object>(this.dialog.selectedFoldersExclude))});
                result.d0(data, s);
                // Dismisses only after the result has been posted.
                this.dialog.dismiss();
            }
        }
    }
}
