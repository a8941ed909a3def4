/*
 * Single callback through which RequestManagerRetriever reports each activity it serves a load
 * for.
 */
package app.net.ads;

import androidx.fragment.app.FragmentActivity;

public interface FragmentTracker {
    void trackFragment(FragmentActivity activity);
}
