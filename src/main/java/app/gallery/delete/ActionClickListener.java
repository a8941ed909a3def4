package app.gallery.delete;

import android.view.View;

import androidx.lifecycle.d1_2;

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
                owner.confirm(false, false);
                return;
            default:
                // Any non-zero kind launches DeleteClusterTask on the scope obtained from owner.
                // Kind 0 confirms with both flags false.
                CoroutineLauncher.launch(
                        d1_2.h(owner),
                        null,
                        null, new DeleteClusterTask(owner, null), 3);
                return;
        }
    }
}
