package engine;

/**
 * A resource wrapper that defers recycling the wrapped {@link Resource} while it is locked.
 */
public final class LockedResource implements Resource, s9.b_2 {
    public static final nc.e_2 POOL = s9.d_2.a(20, new w4.b_2());

    public final s9.e_2 stateVerifier = new s9.e_2();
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

    /**
     * When locked, only the flag is set. The real recycle and the return to POOL wait until
     * unlock.
     */
    @Override
    public final synchronized void recycle() {
        this.stateVerifier.a();
        this.isRecycled = true;
        if (!this.isLocked) {
            this.resource.recycle();
            // The wrapped resource is dropped before pooling, so a pooled wrapper holds no
            // reference to it.
            this.resource = null;
            POOL.d(this);
        }
    }

    @Override
    public final s9.e_2 c() {
        return this.stateVerifier;
    }

    /**
     * Unlocking twice throws. A recycle requested while locked runs here.
     */
    public final synchronized void unlock() {
        this.stateVerifier.a();
        if (!this.isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.isLocked = false;

        if (this.isRecycled) {
            recycle();
        }
    }
}
