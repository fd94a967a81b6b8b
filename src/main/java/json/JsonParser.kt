/*
 * Builds one Gson from the given builder and hands out typed parse adapters over it.
 */
package json

import com.google.gson.Gson
import serialization.JsonBuilder

/** Parses JSON into app classes (over Gson): `JsonParser(builder).adapter(T::class.java).fromJson(json)`. */
class JsonParser(builder: JsonBuilder) {
    /**
     * Built once, so later changes to the builder are not seen.
     */
    private val gson: Gson = builder.gsonBuilder.create()

    fun <T> adapter(type: Class<T>): Adapter<T> = Adapter(gson, type)

    class Adapter<T>(private val gson: Gson, private val type: Class<T>) {
        /** The parsed value (null for blank JSON); malformed JSON throws. */
        fun fromJson(json: String): T? = gson.fromJson(json, type)
    }
}
