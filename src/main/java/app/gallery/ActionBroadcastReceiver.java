/*
 * A broadcast receiver with two modes chosen by the constructor used: a one-shot wait for any
 * action from a list, or a reaction to audio becoming noisy. The untyped fields owner, handler and
 * payload hold different objects in each mode, so each onReceive branch casts them back to the
 * types its own constructor stored.
 */
package app.gallery;

import analytics.ResultHolder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.adapter.MediaEditor;
import app.callback.ArrayUtils;
import app.callback.MultiCallback;
import app.dispatch2.NoisyListener;
import app.gallery.ui.TaskRunnable;
import app.util3.AndroidUtils;
import broadcast.BroadcastHub;
import playback.PlaybackHandler;

public final class ActionBroadcastReceiver extends BroadcastReceiver {

    // 0: waits for one of the given actions, 1: reacts to audio becoming noisy
    public final int kind;
    public final Object owner;
    public final Object handler;
    public final Object payload;

    /**
     * Mode 0: payload holds the accepted actions, handler holds the ResultHolder whose receiver is
     * unregistered on a match, and owner holds the callback that gets the matching intent.
     */
    public ActionBroadcastReceiver(String[] strArr, ResultHolder resultHolder, MultiCallback multiCallback) {
        this.kind = 0;
        this.payload = strArr;
        this.handler = resultHolder;
        this.owner = multiCallback;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // A null intent, or an action that is not in the array, is ignored and the
                // receiver stays registered.
                if (intent != null && ArrayUtils.contains((String[]) this.payload, intent.getAction())) {
                    ResultHolder resultHolder = (ResultHolder) this.handler;
                    // Unregistering before the callback runs makes the wait one-shot. The receiver
                    // removed is the one stored in resultHolder.receiver, which need not be this
                    // instance.
                    BroadcastHub.getInstance(AndroidUtils.getAppContext()).unregisterReceiver((ActionBroadcastReceiver) resultHolder.receiver);
                    ((MultiCallback) this.owner).invoke(intent);
                }
                return;
            default:
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    // The work is posted to the PlaybackHandler rather than run inside onReceive,
                    // and TaskRunnable receives 11 and this receiver.
                    TaskRunnable taskRunnable = new TaskRunnable(11, this);
                    ((PlaybackHandler) this.handler).post(taskRunnable);
                }
                return;
        }
    }

    /**
     * Mode 1 stores three collaborators, but the noisy-audio branch reads only handler.
     */
    public ActionBroadcastReceiver(MediaEditor audioFocusListener, PlaybackHandler audioBecomingNoisyReceiver, NoisyListener viewModel) {
        this.kind = 1;
        this.owner = audioFocusListener;
        this.handler = audioBecomingNoisyReceiver;
        this.payload = viewModel;
    }
}
