/*
 * Plays auxiliary-stage adverts by wrapping a base media player delegate and swapping its internal
 * player whenever the view model's play target changes. bind resolves a view model from a
 * dependency scope and stores it in a MutableValue. Storing it wires event observers and hands the
 * mediator the render image view, this player's listener registry and the state listener registry.
 * Observers attached for one view model are removed at the next set, so unbind's set(null) also
 * detaches them. Image adverts are loaded through the view model; other adverts get a newly
 * created core player, which finishing the advert destroys.
 */
package net.torlevo.android.player.business.scene.auxiliary.player

import android.widget.ImageView
import com.pelrinex.foundationsdk.component.di.IPLVDependScope
import com.pelrinex.foundationsdk.component.di.PLVDependManager
import com.pelrinex.foundationsdk.component.event.PLVEvent
import com.pelrinex.foundationsdk.component.exts.MutableValue
import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import net.torlevo.android.player.business.scene.auxiliary.di.auxiliaryMediaPlayerModule
import net.torlevo.android.player.business.scene.auxiliary.listener.IPLVAuxiliaryMediaPlayerListenerRegistry
import net.torlevo.android.player.business.scene.auxiliary.listener.PLVAuxiliaryMediaPlayerListenerRegistry
import net.torlevo.android.player.business.scene.auxiliary.listener.state.PLVAuxiliaryMediaPlayerStateAdapter
import net.torlevo.android.player.business.scene.auxiliary.model.vo.PLVAdvertMediaDataSource
import net.torlevo.android.player.business.scene.auxiliary.viewmodel.PLVAuxiliaryMediaPlayerViewModel
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaPlayTargetContent
import net.torlevo.android.player.business.scene.common.player.PLVBaseMediaPlayerDelegate
import net.torlevo.android.player.core.api.IPLVMediaPlayerCore
import net.torlevo.android.player.core.api.PLVMediaPlayerFactory

class PLVAuxiliaryMediaPlayer(
    private val delegate: PLVBaseMediaPlayerDelegate = PLVBaseMediaPlayerDelegate()
) : IPLVAuxiliaryMediaPlayer,
    IPLVAuxiliaryMediaPlayerBindingHandler,
    IPLVMediaPlayerCore by delegate {

    private val listenerRegistry = PLVAuxiliaryMediaPlayerListenerRegistry()

    private val stateAdapter = PLVAuxiliaryMediaPlayerStateAdapter().apply {
        // Runs once at construction; this@PLVAuxiliaryMediaPlayer is the outer player, not the
        // adapter being built.
        adapt(this@PLVAuxiliaryMediaPlayer)
    }

    /**
     * onMutate gets the newly set value, which is null after unbind; the null-safe calls then wire
     * nothing.
     */
    private val viewModel = MutableValue<PLVAuxiliaryMediaPlayerViewModel>().also { mutableValue ->
        mutableValue.onMutate { viewModel ->
            viewModel?.mediaPlayTargetContent?.observeUntilMutableChanged(mutableValue) {
                onPlayTargetContentChanged(it)
            }
            viewModel?.mediator?.onFinishAdvertEvent?.observeUntilMutableChanged(mutableValue) {
                onFinishAdvert(it)
            }
            // The lambda reads renderImageView on each call, so a view set after bind is still
            // returned.
            viewModel?.mediator?.setRenderImageViewProvider { renderImageView }
            viewModel?.mediator?.setAuxiliaryListenerRegistry(listenerRegistry)
            viewModel?.mediator?.setMediaPlayerStateListenerRegistry(stateListenerRegistry)
        }
    }

    override val auxiliaryListenerRegistry: IPLVAuxiliaryMediaPlayerListenerRegistry
        get() = listenerRegistry

    override fun getBindingHandler(): IPLVAuxiliaryMediaPlayerBindingHandler = this

    override fun setRenderImageView(renderImageView: ImageView) {
        this.renderImageView = renderImageView
    }

    /**
     * Stays null until setRenderImageView is called, and the provider returns null until then.
     */
    private var renderImageView: ImageView? = null

    private val internalPlayer get() = delegate.internalPlayer
    private fun setInternalPlayer(value: IPLVMediaPlayerCore?) {
        delegate.internalPlayer = value
    }

    private fun onFinishAdvert(advertMediaDataSource: PLVAdvertMediaDataSource) {
        // Destroys the current player and clears the delegate's reference, so a later play target
        // starts from no player.
        internalPlayer?.destroy()
        setInternalPlayer(null)
    }

    private fun onPlayTargetContentChanged(playTargetContent: PLVMediaPlayTargetContent?) {
        // The old player is torn down before any check. Null content, a non-auxiliary stage or a
        // non-advert source therefore leaves no internal player at all.
        internalPlayer?.destroy()
        setInternalPlayer(null)
        playTargetContent
            ?.takeIf { it.stage?.isAuxiliaryStage == true }
            ?.dataSource
            ?.let { it as? PLVAdvertMediaDataSource }
            ?.let {
                if (it.isImage) {
                    viewModel.current?.loadImageAdvert(it)
                } else {
                    val dataSource = it.toUrlDataSource()
                    val playerOptions = playTargetContent.playerOptions
                    // Cleared before refilling so options from a previous advert do not carry
                    // over. If two options share a key, the later one wins.
                    delegate.configStorage.internalPlayerOptionStorage.clean()
                    playerOptions.forEach { playerOption ->
                        delegate.configStorage.internalPlayerOptionStorage[playerOption.option] =
                            playerOption
                    }

                    delegate.internalPlayer =
                        PLVMediaPlayerFactory.create(
                            initDataSource = dataSource, initLogLevel = null
                        )
                    delegate.internalPlayer?.setDataSource(dataSource)
                }
            }
    }

    override fun bind(scope: IPLVDependScope) {
        PLVDependManager.onScope(scope).run {
            // The module is added before get() so the view model can be resolved from this scope.
            addModule(auxiliaryMediaPlayerModule, true)
            // Setting the value fires onMutate, which wires observers for this view model.
            viewModel.set(get())
            viewModel.current?.onBind()
        }
    }

    override fun skip() {
        viewModel.current?.skip()
    }

    override fun unbind() {
        // onUnbind runs while the view model is still current. set(null) then fires the
        // onMutateOnce hooks that remove its observers.
        viewModel.current?.onUnbind()
        viewModel.set(null)
    }

    // Observes the event until the given mutable value changes, then removes the observer
    private fun <T> PLVEvent<T>.observeUntilMutableChanged(
        mutableValue: MutableValue<*>,
        function: (T) -> Unit
    ) {
        // The lambda is wrapped in one named consumer so that the same instance can later be
        // passed to removeObserver.
        val consumer = object : PLVSugarUtil.Consumer<T> {
            override fun accept(value: T) {
                function(value)
            }
        }

        observe(consumer)
        // Fires on the next set, whether to a new view model or to null.
        mutableValue.onMutateOnce {
            removeObserver(consumer)
        }
    }
}
