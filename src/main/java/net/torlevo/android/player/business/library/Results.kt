/*
 * Works like Result.getOrThrow but throws mapper's result.
 */
package net.torlevo.android.player.business.library

internal inline fun <R> Result<R>.getOrThrow(mapper: (Throwable) -> Throwable): R {
    return getOrElse {
        throw mapper(it)
    }
}
