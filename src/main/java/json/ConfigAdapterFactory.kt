/*
 * A Gson type adapter factory that never supplies an adapter of its own.
 */
package json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Adapter factory for the remote config classes (Kotlin classes whose constructor parameters all
 * have defaults). Gson's own reflective adapter builds them through their no-argument constructor,
 * so this factory hands every type on to it. The flags are unused.
 */
class ConfigAdapterFactory(@Suppress("UNUSED_PARAMETER") flags: Int) : TypeAdapterFactory {
    /**
     * Null makes Gson ask the next factory, ending at its reflective adapter.
     */
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = null
}
