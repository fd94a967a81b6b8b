/*
 * A one-argument function that ignores its input and returns true for every value, null included.
 */
package app.functions

internal object AlwaysTrueFunction : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = true
}
