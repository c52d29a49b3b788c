/*
 * Presents one listener registry to callers while the registry actually driving playback can be
 * swapped at runtime through the mutable `delegate` value. The local `self` registry holds the
 * events and live data that observers attach to. Each time a new delegate is set, every event and
 * live-data stream it exposes is forwarded into the matching stream of `self`. The observers
 * attached to the previous delegate are detached on the next change. Members are read through a
 * dynamic proxy built over both `self` and whatever `delegate` currently holds.
 */
package net.torlevo.android.player.business.scene.common.player.listener

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.pelrinex.foundationsdk.component.event.PLVEvent
import com.pelrinex.foundationsdk.component.event.PLVMutableEvent
import com.pelrinex.foundationsdk.component.exts.MutableValue
import com.pelrinex.foundationsdk.component.livedata.PLVLiveDataExt
import com.pelrinex.foundationsdk.component.proxy.PLVDynamicProxy

import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonVO
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaOutputMode
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaPlayStage
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaRoute
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessError
import net.torlevo.android.player.business.scene.common.player.listener.callback.IPLVVodMediaTokenRequestListener
import net.torlevo.android.player.business.scene.common.player.listener.event.PLVMediaPlayerAutoContinueEvent

/**
 * @className: PLVMediaPlayerBusinessListenerRegistryDelegate
 * @packageName: net.torlevo.android.player.business.scene.common.player.listener
 * @description: PLVMediaPlayerBusinessListenerRegistry委托类
 */
internal class PLVMediaPlayerBusinessListenerRegistryDelegate(
    private val self: PLVMediaPlayerBusinessListenerRegistry = PLVMediaPlayerBusinessListenerRegistry(),
    val delegate: MutableValue<IPLVMediaPlayerBusinessListenerRegistry> = MutableValue()
) : IPLVMediaPlayerBusinessListenerRegistry {

    /**
     * The proxy joins `self` with a second proxy that forwards to the current content of
     * `delegate`. Every override below and `resetListeners` go through it, so a later swap of
     * `delegate` reaches callers without rebuilding this object.
     */
    private val proxy = PLVDynamicProxy.forClass(IPLVMediaPlayerBusinessListenerRegistry::class.java)
        .proxyAll(
            *arrayOf(
                self,
                PLVDynamicProxy.forClass(IPLVMediaPlayerBusinessListenerRegistry::class.java)
                    .delegateToMutable(delegate)
            )
        )

    init {
        // Each time the delegate changes, relay its events and states into self
        delegate.onMutate { listenerRegistry ->
            listenerRegistry?.let { registry -> registry.onBusinessErrorEvent?.relayTo(self.onBusinessErrorEvent) }
            // Each stream is read with a safe call, so a null event or null live data on the new
            // registry is skipped. The matching stream on `self` then keeps whatever it last held.
            listenerRegistry?.let { registry -> registry.onAutoContinueEvent?.relayTo(self.onAutoContinueEvent) }
            listenerRegistry?.let { registry -> registry.businessErrorState?.relayTo(self.businessErrorState) }
            listenerRegistry?.let { registry -> registry.currentMediaResource?.relayTo(self.currentMediaResource) }
            listenerRegistry?.let { registry -> registry.currentPlayStage?.relayTo(self.currentPlayStage) }
            listenerRegistry?.let { registry -> registry.supportMediaBitRates?.relayTo(self.supportMediaBitRates) }
            listenerRegistry?.let { registry -> registry.currentMediaBitRate?.relayTo(self.currentMediaBitRate) }
            listenerRegistry?.let { registry -> registry.supportMediaRoutes?.relayTo(self.supportMediaRoutes) }
            listenerRegistry?.let { registry -> registry.currentMediaRoute?.relayTo(self.currentMediaRoute) }
            listenerRegistry?.let { registry -> registry.supportMediaOutputModes?.relayTo(self.supportMediaOutputModes) }
            listenerRegistry?.let { registry -> registry.currentMediaOutputMode?.relayTo(self.currentMediaOutputMode) }
            listenerRegistry?.let { registry -> registry.vodVideoJson?.relayTo(self.vodVideoJson) }

            // Copies the listener already stored on `self` onto the incoming registry, so a
            // listener set before the swap keeps receiving token requests from the new one. A null
            // registry takes no listener.
            listenerRegistry?.vodTokenRequestListener = self.vodTokenRequestListener
        }
    }

    /**
     * Reads and writes of each member go through `proxy` rather than straight to `self`, so the
     * combined proxy decides which target answers.
     */
    override var vodTokenRequestListener: IPLVVodMediaTokenRequestListener? by proxy::vodTokenRequestListener
    override val onBusinessErrorEvent: PLVEvent<PLVMediaPlayerBusinessError> by proxy::onBusinessErrorEvent
    override val onAutoContinueEvent: PLVEvent<PLVMediaPlayerAutoContinueEvent> by proxy::onAutoContinueEvent
    override val currentMediaResource: LiveData<PLVMediaResource?> by proxy::currentMediaResource
    override val currentPlayStage: LiveData<PLVMediaPlayStage> by proxy::currentPlayStage
    override val businessErrorState: LiveData<PLVMediaPlayerBusinessError?> by proxy::businessErrorState
    override val supportMediaBitRates: LiveData<List<PLVMediaBitRate>> by proxy::supportMediaBitRates
    override val currentMediaBitRate: LiveData<PLVMediaBitRate> by proxy::currentMediaBitRate
    override val supportMediaRoutes: LiveData<List<PLVMediaRoute>> by proxy::supportMediaRoutes
    override val currentMediaRoute: LiveData<PLVMediaRoute> by proxy::currentMediaRoute
    override val supportMediaOutputModes: LiveData<List<PLVMediaOutputMode>> by proxy::supportMediaOutputModes
    override val currentMediaOutputMode: LiveData<PLVMediaOutputMode> by proxy::currentMediaOutputMode
    override val vodVideoJson: LiveData<PLVVodVideoJsonVO?> by proxy::vodVideoJson

    /**
     * Resetting goes through the same proxy, so it is sent to the combined targets rather than to
     * `self` alone.
     */
    override fun resetListeners() = proxy.resetListeners()

    // Forwards this event into [event] until the delegate is replaced
    private fun <T> PLVEvent<T>.relayTo(
        event: PLVMutableEvent<T>,
        relayEvent: (T) -> T = { it }
    ) {
        // The observer is kept in a local value because the same instance is needed later by
        // `removeObserver`. A new lambda would not match the registered one.
        val observer: (T) -> Unit = { event.emit(relayEvent(it)) }
        observe(observer)
        // Detaching on the next delegate change stops an old registry from emitting into `self`
        // after a replacement. Without this, events from both registries would mix.
        delegate.onMutateOnce { removeObserver(observer) }
    }

    // Forwards this live data into [liveData] until the delegate is replaced
    private fun <T> LiveData<T>.relayTo(
        liveData: MutableLiveData<T>,
        relayLive: (T) -> T = { it }
    ) {
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                // Each value passes through `relayLive`, which by default returns its input
                // unchanged. The target is then written with `setOrPostValue` instead of a plain
                // `setValue`.
                relayLive(value).let { PLVLiveDataExt.setOrPostValue(liveData, it) }
            }
        }
        // `observeForever` ties the observer to no lifecycle, so it stays attached until it is
        // removed by hand. The removal registered next line is the only thing that detaches it.
        observeForever(observer)
        delegate.onMutateOnce { removeObserver(observer) }
    }

}
