/*
 * Completion callback: it takes an optional Throwable, prints it if present, then resumes a
 * waiting coroutine with data read from the target. When kind is 0 the target is treated as a
 * ClusterManager and its cluster map is sent. Any other kind treats the target as a
 * MediaScanController and sends its scanned media list. An error does not stop the resume, so the
 * waiter still gets data after a failure.
 */
package app.clusters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class CompletionHandler implements Function1 {
    /**
     * Chooses the branch in invoke; 0 casts the target to ClusterManager, and every other value
     * casts it to MediaScanController.
     */
    public final int kind;
    public final CancellableContinuation continuation;
    public final Object target;

    public CompletionHandler(CancellableContinuation continuation, Object target, int kind) {
        this.kind = kind;
        this.continuation = continuation;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The argument must be a Throwable or null, or this cast throws
                // ClassCastException.
                Throwable th = (Throwable) obj;
                if (th != null) th.printStackTrace();
                // Read only at completion time, so the waiter gets the map as it stands when the
                // callback fires.
                ConcurrentHashMap clusterMap = ((ClusterManager) this.target).getClusterMap();
                this.continuation.resumeWith(clusterMap);
                return Unit.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj;
                if (th != null) th.printStackTrace();
                List scannedMedia = ((MediaScanController) this.target).getScannedMedia();
                this.continuation.resumeWith(scannedMedia);
                return Unit.INSTANCE;
            }
        }
    }
}
