/*
 * Attaches one ViewDrawListener to the decor view of each activity passed in, at most once per
 * activity. The tracked set holds activities weakly, so an entry disappears once its activity is
 * garbage collected. When the volatile disabled flag is set, no new activity is tracked.
 */
package app.net.ads;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class FragmentDrawTracker implements FragmentTracker {
    public final Set fragments = Collections.newSetFromMap(new WeakHashMap());
    public volatile boolean disabled;

    @Override
    public final void trackFragment(FragmentActivity activity) {
        if (this.disabled) {
            return;
        }
        // add returns false for an activity that is already tracked, which prevents a second
        // listener.
        if (!this.fragments.add(activity)) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnDrawListener(new ViewDrawListener(this, decorView));
    }
}
