package engine;

/**
 * A loaded resource together with the methods to manage it.
 */
public interface Resource {

    /**
     * Returns the {@link Class} of the resource.
     */
    Class getResourceClass();

    /**
     * Returns the resource.
     */
    Object get();

    /**
     * Returns the size of the resource.
     */
    int getSize();

    /**
     * Releases the resource. LockedResource defers this while it is locked.
     */
    void recycle();
}
