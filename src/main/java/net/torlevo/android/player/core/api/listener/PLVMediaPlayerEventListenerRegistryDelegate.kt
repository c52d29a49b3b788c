/*
 * Forwards each event of whatever listener registry is set in delegate into this registry's own
 * event of the same name. Observers attached here therefore see events from whichever registry is
 * current. Each time a registry is set, its nine events get an observer, and removal of each
 * observer is queued for the following mutation.
 */
package net.torlevo.android.player.core.api.listener

import com.pelrinex.foundationsdk.component.event.PLVEvent
import com.pelrinex.foundationsdk.component.event.PLVMutableEvent
import com.pelrinex.foundationsdk.component.exts.MutableValue

/**
 * 事件中继委托者：将 [delegate] 当前持有的注册表的各事件中继到本对象的同名 [PLVMutableEvent]。
 *
 * - [delegate] 变更时，通过 [MutableValue.onMutateOnce] 解除对旧注册表事件的观察
 */

class PLVMediaPlayerEventListenerRegistryDelegate: PLVMediaPlayerEventListenerRegistry() {
    val delegate: MutableValue<IPLVMediaPlayerEventListenerRegistry> = MutableValue<IPLVMediaPlayerEventListenerRegistry>().apply {
        onMutate { delegate ->
            delegate ?: return@onMutate
            relayTo(delegate.onPrepared, onPrepared)
            relayTo(delegate.onCompleted, onCompleted)
            relayTo(delegate.onError, onError)
            relayTo(delegate.onInfo, onInfo)
            relayTo(delegate.onBuffering, onBuffering)
            relayTo(delegate.onSeiRefresh, onSeiRefresh)
            relayTo(delegate.onSeekStartEvent, onSeekStartEvent)
            relayTo(delegate.onSeekCompleteEvent, onSeekCompleteEvent)
            relayTo(delegate.onVideoSizeChangedEvent, onVideoSizeChangedEvent)
        }
    }

    private inline fun <T> relayTo(
        event: PLVEvent<T>,
        relayTarget: PLVMutableEvent<T>,
        crossinline relayAction: (T) -> T = { it },
    ) {
        // The default relayAction passes each value through unchanged, and every relayTo call
        // above uses that default.
        val observer: (T) -> Unit = { relayTarget.value = relayAction(it) }
        event.observe(observer)
        delegate.onMutateOnce { event.removeObserver(observer) }
    }
}
