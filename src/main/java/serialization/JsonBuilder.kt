/*
 * A fluent wrapper over one GsonBuilder. add returns this so that factory registrations can be
 * chained.
 */
package serialization

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory

/** Collects the adapter factories of a [json.JsonParser] (over Gson). */
class JsonBuilder {
    internal val gsonBuilder = GsonBuilder()

    fun add(factory: TypeAdapterFactory): JsonBuilder {
        gsonBuilder.registerTypeAdapterFactory(factory)
        return this
    }
}
