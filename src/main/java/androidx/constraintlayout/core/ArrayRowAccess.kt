/*
 * Exposes ArrayRow's package-level constant field as a Kotlin property.
 */
package androidx.constraintlayout.core

/** The row's constant under the name AppUtils.applyConstraintChain uses. */
var ArrayRow.constantValue: Float
    get() = mConstantValue
    set(value) {
        mConstantValue = value
    }
