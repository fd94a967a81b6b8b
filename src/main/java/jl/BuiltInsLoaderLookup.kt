/*
 * A no-argument function object that finds a BuiltInsLoader through ServiceLoader; callers share
 * INSTANCE.
 */
package jl

import java.util.ServiceLoader
import kotlin.jvm.internal.Lambda

class BuiltInsLoaderLookup(arity: Int) : Lambda<BuiltInsLoader>(arity), () -> BuiltInsLoader {

    /**
     * Searches with the interface's own class loader and returns the first registered
     * implementation. It fails when no service entry is found.
     */
    override fun invoke(): BuiltInsLoader {
        // Each invoke scans again; nothing is cached.
        val implementations =
            ServiceLoader.load(
                BuiltInsLoader::class.java,
                BuiltInsLoader::class.java.classLoader
            )

        // The first provider found wins, so with several registrations the service file order
        // decides.
        return implementations.firstOrNull() ?: error(
            "No BuiltInsLoader implementation was found. " +
                    "Please ensure that the META-INF/services/ is not stripped from your application " +
                    "and that the Java virtual machine is not running under a security manager"
        )
    }

    /**
     * Arity 0 matches the no-argument function type it implements.
     */
    companion object {
        @JvmField
        val INSTANCE = BuiltInsLoaderLookup(0)
    }
}
