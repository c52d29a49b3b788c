/*
 * Wraps a value taken from a supplier and turns any exception into null, so callers read the value
 * with a fallback.
 */
package com.pelrinex.foundationsdk.component.exts

import com.pelrinex.foundationsdk.utils.PLVSugarUtil

class Nullables<T> private constructor(private val value: T?) {

    fun getOrDefault(default: T): T {
        // A stored null, whether from a failure or from the supplier itself, yields default.
        return value ?: default
    }

    fun getOrNull() : T? {
        return value
    }
    companion object {
        @JvmStatic
        fun <T> of(supplier: PLVSugarUtil.Supplier<T>): Nullables<T> {
            return Nullables(runCatching { supplier.get() }.getOrNull())
        }
    }
}
