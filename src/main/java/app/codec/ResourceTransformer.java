package app.codec;

import engine.Resource;

public interface ResourceTransformer extends CacheKey {
   /**
    * Returns a resource fitted to the given width and height.
    */
   Resource transform(com.bumptech.glide.g_2 context, Resource resource, int width, int height);
}
