/*
 * A shared Gson, built once at class load, that writes null fields and reads Cluster through
 * ClusterJsonDeserializer.
 */
package app.gallery;

import renmero.ClusterJsonDeserializer;
import renmero.items.Cluster;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


public abstract class GsonProvider {
    public static final Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson leaves null fields out of its output by default; this keeps them as explicit nulls.
        gsonBuilder.serializeNulls();

        ClusterJsonDeserializer clusterDeserializer = new ClusterJsonDeserializer();

        gsonBuilder.registerTypeAdapter(Cluster.class, clusterDeserializer);
        gson = gsonBuilder.create();
    }
}
