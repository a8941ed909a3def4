/*
 * Routes main-thread Handler messages to one of several targets, chosen by the kind given at
 * construction, and casts the target object to the type that kind expects. Kinds 0 and 2 serve
 * frame loaders: what 1 hands a finished frame to onFrameReady, and what 2 releases a frame
 * through the loader's request manager. Kind 1 serves a holder guarded by its own lock. Any other
 * kind drives a connection supervisor, where what 0 unbinds an idle connection and what 1 reports
 * a connection whose callback never arrived. Both supervisor branches run while holding the lock
 * on the supervisor's connections map.
 */
package app.drawable.glide;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import checks.NullCheck;

import locks.LockedHolder;

import frames.LoadRequest;
import frames.RequestLoader;

import supervisor.Checks;
import supervisor.ClientSupervisor;
import supervisor.ConnectionKey;
import supervisor.ConnectionRecord;

public final class ConnectionHandler implements Handler.Callback {
    /**
     * Selects the branch in handleMessage and must match the runtime type of target, or the cast
     * in that branch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ConnectionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returning false lets the owning Handler run its own handleMessage after this callback.
     */
    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                {
                    int what = message.what;
                    GifFrameLoader loader = (GifFrameLoader) this.target;
                    boolean handled = true;
                    if (what == 1) {
                        loader.onFrameReady((GifFrameTarget) message.obj);
                    } else {
                        // A clear request (what 2) still returns false, as does any unknown code,
                        // so only frame delivery counts as handled.
                        if (what == 2) {
                            GifFrameTarget frame = (GifFrameTarget) message.obj;
                            loader.requestManager.clear(frame);
                        }
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    // Only what 0 is taken here; any other code returns false and is left to the
                    // Handler.
                    if (message.what != 0) {
                        return false;
                    }
                    LockedHolder holder = (LockedHolder) this.target;
                    NullCheck.checkNotNull(message.obj);
                    synchronized (holder.lock) {
                        throw null;
                    }
                }
            case 2:
                {
                    // Same contract as kind 0, with LoadRequest in place of GifFrameTarget and
                    // RequestLoader as the receiver.
                    int what = message.what;
                    RequestLoader loader = (RequestLoader) this.target;
                    boolean handled = true;
                    if (what == 1) {
                        loader.onFrameReady((LoadRequest) message.obj);
                    } else {
                        if (what == 2) {
                            LoadRequest request = (LoadRequest) message.obj;
                            loader.requestManager.clear(request);
                        }
                        handled = false;
                    }
                    return handled;
                }
            default:
                {
                    int what = message.what;
                    boolean handled = false;
                    // what 0 and what 1 both end by returning true; any other code returns false
                    // without touching the map.
                    if (what != 0) {
                        if (what != 1) {
                            return handled;
                        }
                        // Connection timed out: report the service as disconnected.
                        synchronized (((ClientSupervisor) this.target).connections) {
                            ConnectionKey key = (ConnectionKey) message.obj;
                            ConnectionRecord record =
                                    (ConnectionRecord) ((ClientSupervisor) this.target).connections.get(key);
                            // Acts only if the key still has a record and that record is in state
                            // 3; a removed record or one in another state makes this message do
                            // nothing.
                            if (record != null && record.state == 3) {
                                // The new Exception is passed only so the log line carries a stack
                                // trace of this handler call.
                                Log.e("GmsClientSupervisor",
                                        "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(key)),
                                        new Exception());
                                ComponentName name = record.componentName;
                                if (name == null) {
                                    key.getClass();
                                    name = null;
                                }
                                // When the record gives no component name, a placeholder is built
                                // from the key's package with the class name "unknown";
                                // checkNotNull requires that package to be set.
                                if (name == null) {
                                    String packageName = key.packageName;
                                    Checks.checkNotNull(packageName);
                                    name = new ComponentName(packageName, "unknown");
                                }
                                // Reports the disconnect through the record's own callback while
                                // the map lock is still held.
                                record.onServiceDisconnected(name);
                            }
                        }
                    } else {
                        // Unbinds and forgets a connection that has no clients left.
                        synchronized (((ClientSupervisor) this.target).connections) {
                            ConnectionKey key = (ConnectionKey) message.obj;
                            ConnectionRecord record =
                                    (ConnectionRecord) ((ClientSupervisor) this.target).connections.get(key);
                            // Only a record with no clients is torn down; a missing record or one
                            // that still has clients is kept.
                            if (record != null && record.clients.isEmpty()) {
                                // Unbinding happens only for a bound record, but the record is
                                // removed from connections in either case.
                                if (record.bound) {
                                    ConnectionKey recordKey = record.key;
                                    // Drops any pending what 1 timeout for this key first, so it
                                    // cannot fire against a connection that is already unbound.
                                    record.supervisor.handler.removeMessages(1, recordKey);
                                    ClientSupervisor supervisor = record.supervisor;
                                    supervisor.connectionTracker.unbindService(supervisor.context, record);
                                    // Marks the record unbound and sets state 2, so the state 3
                                    // test in the timeout branch no longer matches it.
                                    record.bound = false;
                                    record.state = 2;
                                }
                                ((ClientSupervisor) this.target).connections.remove(key);
                            }
                        }
                    }
                    return true;
                }
        }
    }
}
