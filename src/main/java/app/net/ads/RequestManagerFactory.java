/*
 * Builds the value that RequestManagerRetriever caches, from a library instance, a listener
 * registry, a tree node and a context.
 */
package app.net.ads;

import android.content.Context;

public interface RequestManagerFactory {
    com.bumptech.glide.o_2 build(com.bumptech.glide.c_2 glide, LifecycleListenerRegistry lifecycle, RequestManagerTreeNode treeNode, Context context);
}
