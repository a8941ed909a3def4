/*
 * Click listener for the cluster delete dialog: kind 0 dismisses the dialog, and any other kind
 * starts DeleteClusterTask in the dialog's lifecycle scope.
 */
package app.gallery.delete;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutine.CoroutineLauncher;

public final class ActionClickListener implements View.OnClickListener {

    public final DeleteClusterDialog owner;
    public final int kind;

    public ActionClickListener(DeleteClusterDialog owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                owner.dismiss();
                return;
            default:
                // Tied to the dialog's lifecycle scope, so the task is cancelled when that
                // lifecycle is destroyed.
                CoroutineLauncher.launch(
                        LifecycleOwnerKt.getLifecycleScope(owner),
                        null,
                        null, new DeleteClusterTask(owner), 3);
                return;
        }
    }
}
