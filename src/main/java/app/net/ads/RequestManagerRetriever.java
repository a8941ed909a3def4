/*
 * Returns the object used to start loads for a given context. On the main thread, an m0_2 context
 * is first tracked and then gets a lifecycle-scoped result from lifecycleCache, while a
 * ContextWrapper is unwrapped and retried. Anything else, and any call off the main thread, gets
 * one application-wide instance that the factory builds lazily. findActivity and
 * collectFragmentViews are helpers that walk context wrappers and fragment trees.
 */
package app.net.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m0_2;

import app.adapters.ColorMatrixUtils;
import collections.CompactMap;
import common.Util;
import config.DrawConfig;
import app.util.AppUtils;

import com.google.android.gms.internal.ads.a70;

import java.util.List;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final AppUtils DEFAULT_FACTORY = new AppUtils();
    public final CompactMap fragmentViews = new CompactMap(0);
    public final RequestManagerFactory factory;
    public final a70 lifecycleCache;
    public volatile com.bumptech.glide.o_2 requestManager;
    public final FragmentTracker fragmentTracker;

    public RequestManagerRetriever(RequestManagerFactory factory) {
        // A null factory falls back to DEFAULT_FACTORY, so the stored factory and lifecycleCache
        // always receive a non-null one.
        factory = factory == null ? DEFAULT_FACTORY : factory;
        this.factory = factory;
        this.lifecycleCache = new a70(factory);
        // Draw tracking is installed only when DrawConfig reports both supported and enabled;
        // otherwise an AppUtils instance serves as the tracker.
        this.fragmentTracker = (DrawConfig.supported && DrawConfig.enabled) ? new FragmentDrawTracker() : new AppUtils();
    }

    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Follows base contexts until an Activity is found; a chain that ends in a non-wrapper
        // returns null.
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Depth-first: each fragment with a view is mapped from that view, then its child fragments
     * are visited; fragments without a view are skipped along with their children.
     */
    public static void collectFragmentViews(List list, CompactMap views) {
        if (list == null) {
            return;
        }
        for (Fragment fragment : (List<Fragment>) list) {
            if (fragment != null && fragment.getView() != null) {
                views.put(fragment.getView(), fragment);
                collectFragmentViews((List) fragment.getChildFragmentManager().c.f(), views);
            }
        }
    }

    public final com.bumptech.glide.o_2 get(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        char[] chars = Util.CHARS;
        // Example: a ContextWrapper around an m0_2 activity on the main thread unwraps once and
        // reaches getForActivity; the same call from a worker thread, or with an Application,
        // falls through to the shared instance.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof m0_2) {
                return getForActivity((m0_2) context);
            }
            if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                if (contextWrapper.getBaseContext().getApplicationContext() != null) {
                    return get(contextWrapper.getBaseContext());
                }
            }
        }
        // Double-checked locking on this: the volatile field lets later callers skip the lock, and
        // the inner check makes the factory build only one application-level instance.
        if (this.requestManager == null) {
            synchronized (this) {
                if (this.requestManager == null) {
                    com.bumptech.glide.c_2 glide = com.bumptech.glide.c_2.a(context.getApplicationContext());
                    this.requestManager = this.factory.build(glide, new ColorMatrixUtils(), new ColorMatrixUtils(), context.getApplicationContext());
                }
            }
        }
        return this.requestManager;
    }

    public final com.bumptech.glide.o_2 getForActivity(m0_2 fragmentActivity) {
        char[] chars = Util.CHARS;
        // Off the main thread the activity's lifecycle is not used, and the application-level
        // instance is returned instead.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return get(fragmentActivity.getApplicationContext());
        }
        if (fragmentActivity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        this.fragmentTracker.trackFragment(fragmentActivity);
        Activity activity = findActivity(fragmentActivity);
        boolean isActivityVisible = false;
        // Treated as visible when no Activity is found in the chain, or when the one found is not
        // finishing.
        if (activity == null || !activity.isFinishing()) {
            isActivityVisible = true;
        }
        return this.lifecycleCache.f(fragmentActivity, com.bumptech.glide.c_2.a(fragmentActivity.getApplicationContext()), fragmentActivity.getLifecycle(), fragmentActivity.h(), isActivityVisible);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false reports every message as unhandled, leaving it to the Handler's own
        // handling.
        return false;
    }
}
