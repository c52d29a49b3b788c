/*
 * Caches a value that a subclass produces through the asynchronous onLazyInit callback. getAsync
 * hands out the cached value or starts initialisation. asSingle wraps getAsync for RxJava.
 */
package com.pelrinex.foundationsdk.component.exts

import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import io.reactivex.Single

/**
 * 异步懒加载，异步初始化值
 */
abstract class AsyncLazy<T> {
    /**
     * The sentinel tells "never produced" apart from a stored null.
     */
    @Volatile
    private var value: Any? = UNINITIALIZED_VALUE

    fun asSingle(): Single<T> = Single.create<T> {
        getAsync { t ->
            if (t != null) {
                it.onSuccess(t)
            } else {
                // A null result becomes an error because a Single cannot emit null.
                it.onError(Throwable("Lazy value is null"))
            }
        }
    }

    fun getAsync(consumer: PLVSugarUtil.Consumer<T>) {
        if (value == UNINITIALIZED_VALUE) {
            onLazyInit(object : PLVSugarUtil.Consumer<T> {
                override fun accept(t: T?) {
                    // A null result is stored as well, so later calls get null straight away
                    // without rerunning onLazyInit.
                    this@AsyncLazy.value = t
                    consumer.accept(t)
                }
            })
        } else {
            @Suppress("UNCHECKED_CAST")
            consumer.accept(value as T)
        }
    }

    abstract fun onLazyInit(out: PLVSugarUtil.Consumer<T>);

    fun isInitialized(): Boolean {
        return value != UNINITIALIZED_VALUE
    }

    fun peek(): T? {
        if (value == UNINITIALIZED_VALUE) return null
        else @Suppress("UNCHECKED_CAST") return value as T?
    }
}
