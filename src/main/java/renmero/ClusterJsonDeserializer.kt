/*
 * A Gson deserializer that picks the concrete Cluster class at run time from a class name stored
 * in the JSON. It then hands the same element back to the context, which parses it as that class.
 */
package renmero

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import renmero.items.Cluster
import java.lang.reflect.Type

/**
 * Reads a [Cluster] as the subclass whose class name is stored under "cluster_cast_name"
 * (Cluster.className), e.g. renmero.items.Cluster$Fav.
 */
class ClusterJsonDeserializer : JsonDeserializer<Cluster> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Cluster {
        // A missing cluster_cast_name fails here with a JsonParseException, so Class.forName never
        // receives a null name.
        val name = json.asJsonObject.get("cluster_cast_name")?.asString
            ?: throw JsonParseException("Cluster without cluster_cast_name")
        val type = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException("Unknown cluster class $name", e)
        }
        return context.deserialize(json, type)
    }
}
