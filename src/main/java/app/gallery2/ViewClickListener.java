/*
 * Forwards a view click to ClusterDialogBinder.invoke with the clicked view. Both branches of key3
 * make the same call, so the key value does not change what happens.
 */
package app.gallery2;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; 0 and every other value end in the same handler call.
     */
    public final int key3;
    public final ClusterDialogBinder handler;

    public ViewClickListener(ClusterDialogBinder clusterDialogBinder, int key) {
        this.key3 = key;
        this.handler = clusterDialogBinder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.key3) {
            case 0: {
                this.handler.invoke(view);
                break;
            }
            default: {
                this.handler.invoke(view);
            }
        }
    }
}
