/*
 * Runs androidx.startup Initializer classes named in a metadata Bundle, each at most once and with
 * its dependencies first. getInstance hands out one process-wide instance. discoverInitializers
 * picks the metadata keys whose value equals the startup string resource and initializes each
 * class found. doInitialize recurses through dependencies(), caching each created component in
 * mInitialized and tracking the current chain in a set to catch cycles.
 */
package app.startup;


import android.content.Context;
import android.os.Bundle;
import androidx.tracing.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object sLock = new Object();
    public static volatile AppInitializer sInstance;
    public final Context mContext;
    /**
     * Maps each Initializer class to the object its create returned; a class present here is not
     * created again.
     */
    public final HashMap mInitialized;
    /**
     * Holds the classes found by discoverInitializers and keeps entries from earlier calls. Every
     * call walks the whole set and relies on mInitialized to skip finished ones.
     */
    public final HashSet mDiscovered;

    public AppInitializer(Context context) {

        Context appContext = context.getApplicationContext();
        mContext = appContext;
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        // Uses double-checked locking on the volatile field, so only the first caller's context is
        // used.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverInitializers(Bundle metadata) {
        String startup = mContext.getString(StartupIds.androidx_startup);
        if (metadata != null) {
            try {
                HashSet initializing = new HashSet<>();
                Iterator iterator = metadata.keySet().iterator();
                HashSet discovered = mDiscovered;
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    String value = metadata.getString(key, null);
                    // Only entries whose value equals the startup string count, and the key is
                    // taken as the class name. An existing class that is not an Initializer is
                    // skipped, while a missing class ends in StartupException.
                    if (startup.equals(value)) {
                        Class clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                        }
                    }
                }
                iterator = discovered.iterator();
                while (iterator.hasNext()) {
                    Class clazz = (Class) iterator.next();
                    doInitialize(clazz, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final Object doInitialize(Class clazz, HashSet initializing) {
        boolean tracing = Trace.isEnabled();
        Object result;
        try {
            if (tracing) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // initializing holds the classes in this chain whose create has not yet returned. For
            // example, if A depends on B and B on A, A is added, then B, then B's dependency A is
            // found in the set and this throws.
            if (initializing.contains(clazz)) {
                String error = "Cannot initialize " + clazz.getName() + ". Cycle detected.";
                throw new IllegalStateException(error);
            }
            if (!mInitialized.containsKey(clazz)) {
                initializing.add(clazz);
                try {
                    // Needs a no-argument constructor. Any failure here, in dependencies or in
                    // create, including a nested cycle error, is rethrown wrapped in
                    // StartupException.
                    Constructor ctor = clazz.getDeclaredConstructor(null);
                    Object component = ctor.newInstance(null);
                    Initializer initializer = (Initializer) component;
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator iter = dependencies.iterator();
                        while (iter.hasNext()) {
                            Class dep = (Class) iter.next();
                            if (!mInitialized.containsKey(dep)) {
                                doInitialize(dep, initializing);
                            }
                        }
                    }
                    Object created = initializer.create(mContext);
                    // Removed only after create succeeds, so the class can appear again in another
                    // branch without counting as a cycle.
                    initializing.remove(clazz);
                    mInitialized.put(clazz, created);
                    result = created;
                } catch (Throwable exception) {
                    throw new StartupException(exception);
                }
                return result;
            }
            result = mInitialized.get(clazz);
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
