/*
 * Helpers around PLVEvent: one casts it to its mutable form, one creates a PLVMutableEvent seeded
 * with a start value, and one observes it only until a view leaves its window.
 */
package com.pelrinex.foundationsdk.component.event

import android.view.View
import com.pelrinex.foundationsdk.utils.PLVAppUtils
import com.pelrinex.foundationsdk.utils.PLVSugarUtil

fun <T> PLVEvent<T>.asMutable(): PLVMutableEvent<T> = this as PLVMutableEvent<T>

@JvmOverloads
fun <T> mutableEvent(default: T? = null): PLVMutableEvent<T> = PLVMutableEvent<T>().also {
    // Uses set on the main thread and post elsewhere, and writes the default even when it is null.
    if (PLVAppUtils.isMainThread()) it.set(default) else it.post(default)
}


fun <T> PLVEvent<T>.observeUntilViewDetached(view: View, observer: PLVSugarUtil.Consumer<T>) {
    observe(observer)
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) {}

        override fun onViewDetachedFromWindow(v: View?) {
            removeObserver(observer)
            // Unregisters itself too, so a later reattach and detach do not run this cleanup
            // again.
            view.removeOnAttachStateChangeListener(this)
        }
    })
}
