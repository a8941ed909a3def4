/*
 * Tries a non-empty list of DecodePath objects in order and returns the first Resource any of them
 * produces for the given size, fetcher, callback and options. Each GlideException a path throws is
 * added to a list obtained from pool.f(). If no path yields a result, one GlideException carrying
 * failureMessage and a copy of that list is thrown. The list is passed to pool.d in finally, on
 * success and failure alike.
 */
package engine;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A class that wraps a list of {@link DecodePath}s. */
public final class LoadPath {
    public final nc.e_2 pool;
    public final List decodePaths;
    public final String failureMessage;

    public LoadPath(Class dataClass, Class decodeClass, Class transcodeClass,
                    List decodePaths, nc.e_2 pool) {
        super();
        this.pool = pool;
        // Rejecting an empty list here means load always has at least one path to try.
        if (decodePaths.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.decodePaths = decodePaths;
        // Example: String, Bitmap and Drawable give Failed LoadPath{String->Bitmap->Drawable}.
        failureMessage =
                "Failed LoadPath{"
                        + dataClass.getSimpleName()
                        + "->"
                        + decodeClass.getSimpleName()
                        + "->"
                        + transcodeClass.getSimpleName()
                        + "}";
    }

    public final Resource load(
            int width,
            int height,
            com.bumptech.glide.load.data.g_2 fetcher,
            u.a_2 callback,
            v8.j options) throws GlideException {
        nc.e_2 pool = this.pool;
        List exceptions = (List) pool.f();
        try {
            List decodePaths = this.decodePaths;
            int size = decodePaths.size();

            Resource result = null;
            for (int i = 0; i < size; i++) {
                DecodePath decodePath = (DecodePath) decodePaths.get(i);
                try {
                    result = decodePath.decode(width, height, fetcher, callback, options);
                } catch (GlideException e) {
                    exceptions.add(e);
                }
                // A null result without an exception records nothing, and the loop moves on to the
                // next path.
                if (result != null) break;
            }

            if (result == null) {
                throw new GlideException(this.failureMessage, new ArrayList(exceptions));
            }
            return result;
        } finally {
            pool.d(exceptions);
        }
    }

    @Override
    public final String toString() {
        return "LoadPath{"
                + "decodePaths="
                + Arrays.toString(
                this.decodePaths.toArray())
                + '}';
    }
}
