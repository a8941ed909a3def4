package app.gallery;

import renmero.ClusterJsonDeserializer;
import renmero.items.Cluster;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public abstract class GsonProvider {
    public static final Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.i = true;

        ClusterJsonDeserializer clusterDeserializer = new ClusterJsonDeserializer();
        TypeToken<?> clusterTypeToken = TypeToken.get((Type) Cluster.class);

        // Registration has to come before create(); a built Gson does not pick up later changes to
        // the builder.
        gsonBuilder.e.add(TreeTypeAdapter.f(clusterTypeToken, clusterDeserializer));
        gson = gsonBuilder.create();
    }
}
