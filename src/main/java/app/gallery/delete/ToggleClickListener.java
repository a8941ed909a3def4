/*
 * Click listener for the folder delete dialog; the kind set at construction chooses between
 * closing the dialog and starting the folder delete through the dialog's companion.
 */
package app.gallery.delete;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    public final DeleteFolderDialog owner;
    public final int kind;

    public ToggleClickListener(DeleteFolderDialog owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 dismisses the dialog; any other kind calls deleteFolder with false.
        switch (this.kind) {
            case 0:
                owner.dismiss();
                return;
            default:
                DeleteFolderDialog.Companion.deleteFolder(owner, false);
                return;
        }
    }
}
