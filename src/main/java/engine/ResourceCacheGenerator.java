/*
 * Searches the disk cache for an already transformed resource. startNext builds the list of
 * classes for the model, data and transcode classes, or reuses one stored in registry.h. It then
 * walks each pair of source key and class, builds a ResourceCacheKey and asks the disk cache for a
 * file. On a hit, the file's loaders are tried until one qualifies. f and c pass data or failure
 * to the FetcherCallback tagged RESOURCE_DISK_CACHE.
 */
package engine;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ResourceCacheGenerator implements DataGenerator, com.bumptech.glide.load.data.d_2 {

    public final CacheHelper helper;

    public final FetcherCallback callback;

    /**
     * sourceIdIndex and resourceClassIndex form a cursor over pairs of source key and class that
     * persists across calls; the -1 start makes the first increment land on 0.
     */
    public int sourceIdIndex;
    public int resourceClassIndex = -1;
    /**
     * The loaders, their index and cacheFile belong to the latest cache hit and are kept between
     * calls, so a later call resumes with the next loader.
     */
    public List modelLoaders;
    public int modelLoaderIndex;
    public File cacheFile;
    public ResourceCacheKey currentKey;
    public volatile b9.v_2 loadData;
    public v8.g_2 sourceKey;

    public ResourceCacheGenerator(CacheHelper helper, FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        List sourceIds = this.helper.getCacheKeys();
        // With no cache keys there is nothing to look up, so the method returns false.
        if (sourceIds.isEmpty()) {
            return false;
        }
        CacheHelper helper = this.helper;
        com.bumptech.glide.j registry = helper.glideContext.a();
        Class modelClass = helper.model.getClass();
        Class resourceClass = helper.dataClass;
        Class transcodeClass = helper.transcodeClass;
        c6.e_2 resourceClassCache = registry.h;
        // The key object is taken out of resourceClassCache.b, leaving null there. It is reused if
        // present and put back after the lookup.
        r9.k_2 o = (r9.k_2) ((AtomicReference) resourceClassCache.b).getAndSet(null);
        if (o == null) {
            o = new r9.k_2(modelClass, resourceClass, transcodeClass);
        } else {
            o.a = modelClass;
            o.b = resourceClass;
            o.c = transcodeClass;
        }
        List decodePaths = null;
        synchronized ((v.e_2) resourceClassCache.c) {
            decodePaths = (List) ((v.e_2) resourceClassCache.c).get(o);
        }
        ((AtomicReference) resourceClassCache.b).set(o);
        // On a miss, each class from registry.c.m for each of the model's data classes is kept
        // once. It is kept only when registry.f.a for that class and transcodeClass is non-empty.
        if (decodePaths == null) {
            ArrayList registeredClasses = new ArrayList();
            decodePaths = registeredClasses;
            b9.z_2 loaderRegistry = registry.a;
            ArrayList dataClasses;
            synchronized (loaderRegistry) {
                dataClasses = loaderRegistry.a.c(modelClass);
            }
            for (Class modelDataClass : (ArrayList<Class>) dataClasses) {
                for (Class next2 : (ArrayList<Class>) registry.c.m(modelDataClass, resourceClass)) {
                    if (!registry.f.a(next2, transcodeClass).isEmpty() && !registeredClasses.contains(next2)) {
                        registeredClasses.add(next2);
                    }
                }
            }
            c6.e_2 resourceClassCache2 = registry.h;
            // The list is stored under a new key object, so later reuse of o cannot change the key
            // of the stored entry.
            List decodePaths2 = Collections.unmodifiableList(decodePaths);
            synchronized ((v.e_2) resourceClassCache2.c) {
                ((v.e_2) resourceClassCache2.c).put(
                        new r9.k_2(modelClass, resourceClass, transcodeClass),
                        decodePaths2);
            }
        }
        List decodePaths3 = decodePaths;
        // An empty class list is accepted only for a File transcode target; any other target
        // throws IllegalStateException naming the model and transcode classes.
        if (decodePaths3.isEmpty()) {
            if (File.class.equals(this.helper.transcodeClass)) {
                return false;

            } else {
                throw new IllegalStateException("Failed to find any load path from "
                        + this.helper.model.getClass() + " to "
                        + this.helper.transcodeClass);
            }
        }
        while (true) {
            if (this.modelLoaders != null) {
                if (this.modelLoaderIndex < this.modelLoaders.size()) {
                    this.loadData = null;
                    boolean startedLoad = false;
                    while (!startedLoad && modelLoaderIndex < modelLoaders.size()) {
                        List modelLoaders = this.modelLoaders;
                        int i = this.modelLoaderIndex;
                        this.modelLoaderIndex = i + 1;
                        b9.w_2 modelLoader = (b9.w_2) modelLoaders.get(i);
                        File cacheFile = this.cacheFile;
                        CacheHelper currentHelper = this.helper;
                        this.loadData =
                                modelLoader.b(cacheFile, currentHelper.width, currentHelper.height,
                                        currentHelper.options);
                        // A loader qualifies only when it returns load data for which
                        // helper.getLoadPath(loadData.c.a()) is non-null. loadData.c.e then
                        // receives the helper's priority and this generator.
                        if (this.loadData != null && this.helper.getLoadPath(
                                this.loadData.c.a()) != null) {
                            this.loadData.c.e(this.helper.priority, this);
                            startedLoad = true;
                        }
                    }
                    // If every remaining loader is rejected this returns false, and a later call
                    // finds the index at the end and advances the cursor.
                    return startedLoad;
                }
            }
            int size2 = decodePaths3.size();
            // Example with 2 source keys and 3 classes: pairs run (0,0), (0,1), (0,2), (1,0),
            // (1,1), (1,2). After that, sourceIdIndex becomes 2 and the method returns false.
            int i = this.resourceClassIndex + 1;
            this.resourceClassIndex = i;
            if (i >= size2) {
                int size3 = sourceIds.size();
                int i2 = this.sourceIdIndex + 1;
                this.sourceIdIndex = i2;
                if (i2 >= size3) {
                    return false;
                }
                this.resourceClassIndex = 0;
            }
            v8.g_2 sourceKey = (v8.g_2) sourceIds.get(this.sourceIdIndex);
            Class resourceClass2 = (Class) decodePaths3.get(this.resourceClassIndex);
            v8.n_2 appliedKey =
                    this.helper.getTransformation(resourceClass2);
            CacheHelper helper1 = this.helper;
            this.currentKey =
                    new ResourceCacheKey(
                            helper1.glideContext.a,
                            sourceKey,
                            helper1.signature,
                            helper1.width,
                            helper1.height,
                            appliedKey,
                            resourceClass2,
                            helper1.options);
            // On a miss, modelLoaders is either null or fully used, so the loop moves on to the
            // next pair.
            this.cacheFile = helper1.diskCacheProvider.getDiskCache().get(this.currentKey);
            File file = this.cacheFile;
            if (file != null) {
                this.sourceKey = sourceKey;
                this.modelLoaders = this.helper.glideContext.a().f(file);
                this.modelLoaderIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        // The volatile field is read once, so the null check and the cancel call use the same
        // value.
        b9.v_2 loadData = this.loadData;
        if (loadData != null) {
            loadData.c.cancel();
        }
    }

    @Override
    public final void f(Object data) {
        this.callback.onDataReady(this.sourceKey, data, this.loadData.c,
                v8.a_2.RESOURCE_DISK_CACHE, this.currentKey);
    }

    @Override
    public final void c(Exception e) {
        this.callback.onDataFailed(this.currentKey, e, this.loadData.c,
                v8.a_2.RESOURCE_DISK_CACHE);
    }
}
