/*
 * A resource transformation that is also a CacheKey, so results can be cached by transformation
 * identity.
 */
package app.codec;

import engine.Resource;

public interface ResourceTransformer extends CacheKey {
   Resource transform(android.content.Context context, Resource resource, int width, int height);
}
