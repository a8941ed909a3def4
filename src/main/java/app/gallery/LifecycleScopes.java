package app.gallery;

public abstract class LifecycleScopes {
    public static final androidx.lifecycle.r0_2 mainDispatcher = androidx.lifecycle.r0_2.j;
    /**
     * This reads mainDispatcher, which must stay declared above it to be set first.
     */
    public static final androidx.lifecycle.w_2 lifecycleScope = androidx.lifecycle.d1_2.h(LifecycleScopes.mainDispatcher);
}
