/*
 * A three-argument function that ignores all of its arguments and always returns Unit.
 */
package app.functions

internal object UnitFunction3 : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = Unit
}
