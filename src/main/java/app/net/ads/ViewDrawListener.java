/*
 * Draw listener that FragmentDrawTracker creates for one decor view. On every draw it posts a new
 * kl0, built with this listener, to the handler from Util.getMainHandler, so that work runs later
 * rather than inside the draw pass.
 */
package app.net.ads;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.internal.ads.kl0;

import common.Util;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
    public final View decorView;
    public final FragmentDrawTracker owner;

    public ViewDrawListener(FragmentDrawTracker owner, View view) {
        this.owner = owner;
        this.decorView = view;
    }

    @Override
    public final void onDraw() {
        kl0 runnable = new kl0(this, this, false, 11);
        Util.getMainHandler().post(runnable);
    }
}
