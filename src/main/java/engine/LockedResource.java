/*
 * Wraps a Resource so that a recycle request arriving while isLocked is true is only recorded in
 * isRecycled and is carried out later by unlock. Class, value and size queries forward to the
 * wrapped resource. recycle and unlock both synchronize on the wrapper. When recycling runs, the
 * inner resource is recycled, the reference is cleared and the wrapper is released to POOL.
 */
package engine;

import androidx.core.util.Pools;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * A resource wrapper that defers recycling the wrapped {@link Resource} while it is locked.
 */
public final class LockedResource implements Resource, FactoryPools.Poolable {
    /**
     * Shared pool that keeps up to 20 wrappers; new ones come from the no-argument constructor.
     */
    public static final Pools.Pool<LockedResource> POOL = FactoryPools.threadSafe(20, LockedResource::new);

    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public Resource resource;
    public boolean isLocked;
    public boolean isRecycled;

    @Override
    public final Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public final Object get() {
        return this.resource.get();
    }

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.isRecycled = true;
        if (!this.isLocked) {
            this.resource.recycle();
            this.resource = null;
            POOL.release(this);
        }
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    public final synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (!this.isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.isLocked = false;

        // Carries out a recycle that arrived while locked; since isLocked is now false, recycle
        // releases everything.
        if (this.isRecycled) {
            recycle();
        }
    }
}
