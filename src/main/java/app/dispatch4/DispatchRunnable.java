/*
 * Runnable that, when run, passes a stored DialogCallback to the handle method of a stored
 * OverlayClickListener.
 */
package app.dispatch4;

import crashlytics.OverlayClickListener;

import dialog.DialogCallback;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public final OverlayClickListener target;
    public final DialogCallback argument;

    public DispatchRunnable(OverlayClickListener handler, DialogCallback message, int kind) {
        this.kind = kind;
        this.target = handler;
        this.argument = message;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                target.handle(argument);
                break;
            default:
                target.handle(argument);
                break;
        }
    }
}
