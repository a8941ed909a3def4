/*
 * Handles clicks for two controls of a FolderSelectionDialog, with the branch picked by the
 * integer key given at construction. Key 0 acts as a close control: it empties a non-blank search
 * field and otherwise closes the dialog. Any other key publishes the include and exclude folder
 * choices as a fragment result on the hosting activity's fragment manager, then dismisses the
 * dialog.
 */
package app.gallery2;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.easy.apps.garbebex.databinding.DialogFolderIncludeExcludeBinding;

import java.util.ArrayList;

import kotlin.Pair;

import androidx.core.os.BundleKt;
import kotlin.text.StringsKt;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 runs the clear-or-close behaviour, and every other value
     * posts the folder choices and closes.
     */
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
                ViewBinding binding = this.dialog.getBinding();
                // When getBinding returns null the click does nothing and the dialog stays open.
                if (binding != null) {
                    DialogFolderIncludeExcludeBinding folderBinding = (DialogFolderIncludeExcludeBinding) binding;
                    // A non-blank query is cleared first; an empty search closes the dialog
                    if (!StringsKt.isBlank(this.dialog.getSearchQuery())) {
                        folderBinding.searchEditText.setText("");
                    } else {
                        this.dialog.dismiss();
                    }
                }
                break;
            }
            default: {
                // The view stops being clickable before the result is posted, so a quick second
                // tap on this control is not handled as another click.
                view.setClickable(false);
                // The result key is read from the first delegated property.
                // The selected sets are copied into new ArrayLists when the bundle is built. The
                // nested values are passed as they are.
                androidx.fragment.app.FragmentManager result = this.dialog.requireActivity().getSupportFragmentManager();
                String s = this.dialog.getResultKey();
                Bundle data = BundleKt.bundleOf(new Pair[] {new Pair<Object, Object>("nestedFoldersInclude", this.dialog.getNestedFoldersInclude()), new Pair<Object, Object>("nestedFoldersExclude", this.dialog.getNestedFoldersExclude()), new Pair<Object, Object>("selectedFoldersInclude", new ArrayList<Object>(this.dialog.getSelectedFoldersInclude())), new Pair<Object, Object>("selectedFoldersExclude", new ArrayList<Object>(this.dialog.getSelectedFoldersExclude()))});
                // The result goes to the activity's fragment manager, so a listener must be
                // registered there under the same result key to get the bundle.
                result.setFragmentResult(s, data);
                // Dismissal comes after the post, so the bundle has already been handed to the
                // fragment manager when the dialog closes.
                this.dialog.dismiss();
            }
        }
    }
}
