/*
 * Holds a value and notifies the registered listeners each time it is set. A listener either stays
 * registered or drops out after its first call.
 */
package com.pelrinex.foundationsdk.component.exts

/**
 * 可变值，一般用于多个观察者监听变化
 */
class MutableValue<T> {

    var current: T? = null
        private set(value) {
            field = value
            // Iterates over a copy because once-listeners remove themselves from the list during
            // this dispatch.
            onMutateListeners.toMutableList().forEach {
                it.onMutate(value)
            }
        }

    private val onMutateListeners = mutableListOf<OnMutateListener<T>>()

    fun onMutate(block: (T?) -> Unit) {
        onMutateListeners.add(object : OnMutateListener<T> {
            override fun onMutate(value: T?) {
                block(value)
            }
        })
    }

    /**
     * Runs on the next set only, then unregisters itself.
     */
    fun onMutateOnce(block: (T?) -> Unit) {
        onMutateListeners.add(OnMutateOnceListener(block))
    }

    fun set(value: T?) {
        current = value
    }

    interface OnMutateListener<T> {
        fun onMutate(value: T?)
    }

    inner class OnMutateOnceListener(private val block: (T?) -> Unit) : OnMutateListener<T> {
        override fun onMutate(value: T?) {
            block(value)
            this@MutableValue.onMutateListeners.remove(this)
        }
    }
}
