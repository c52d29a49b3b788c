/*
 * Wraps a shared base player delegate as a video-on-demand player: most controller calls are
 * forwarded to the delegate unchanged. Resource, route, bit rate and output mode changes go to a
 * view model taken from a dependency scope owned by this player instance. During construction the
 * scope gets its modules, and the view model's mediator gets the delegate's listener registries
 * plus callbacks that read from the current core player. Target content from the view model then
 * drives the player: options are stored, the core player is created or reused, its data source is
 * set, and an auto-continue event may be posted.
 */
package net.torlevo.android.player.business.scene.vod.player

import android.graphics.Bitmap

import androidx.annotation.IntRange
import androidx.annotation.RestrictTo

import com.pelrinex.foundationsdk.component.di.PLVDependDelegate
import com.pelrinex.foundationsdk.component.di.PLVDependManager
import com.pelrinex.foundationsdk.component.di.PLVDependScope
import com.pelrinex.foundationsdk.component.event.asMutable
import com.pelrinex.foundationsdk.utils.PLVTimeUnit

import net.torlevo.android.player.business.scene.auxiliary.player.IPLVAuxiliaryMediaPlayer
import net.torlevo.android.player.business.scene.common.di.commonMediaPlayerModule
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaOutputMode
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaPlayStage
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaPlayTargetContent
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaRoute
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.common.player.IPLVMediaPlayer
import net.torlevo.android.player.business.scene.common.player.PLVBaseMediaPlayerDelegate
import net.torlevo.android.player.business.scene.common.player.listener.IPLVMediaPlayerBusinessListenerRegistry
import net.torlevo.android.player.business.scene.common.player.listener.adapter.PLVMediaPlayerBusinessStateAdapter
import net.torlevo.android.player.business.scene.common.player.listener.event.PLVMediaPlayerAutoContinueEvent
import net.torlevo.android.player.business.scene.vod.di.vodMediaPlayerModule
import net.torlevo.android.player.business.scene.vod.viewmodel.PLVVodMediaPlayerViewModel
import net.torlevo.android.player.core.api.IPLVMediaPlayerCore
import net.torlevo.android.player.core.api.PLVMediaPlayerFactory
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerStateListenerRegistry
import net.torlevo.android.player.core.api.media.PLVMediaTrackInfo
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionStorage
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel

/**
 * 点播播放器实现类
 *
 * 实现点播播放功能的默认播放器，特点：
 * - 支持画面输出切换、码率切换
 * - 支持辅助播放器绑定
 *
 * @param delegate 播放器代理
 */
class PLVVodMediaPlayer(
    private val delegate: PLVBaseMediaPlayerDelegate = PLVBaseMediaPlayerDelegate()
) : IPLVMediaPlayer {

    // <editor-fold defaultstate="collapsed" desc="IPLVMediaPlayerPluginGatherer">
    override val businessListenerRegistry: IPLVMediaPlayerBusinessListenerRegistry
        get() = delegate.businessListenerRegistry
    override val stateListenerRegistry: IPLVMediaPlayerStateListenerRegistry
        get() = delegate.stateListenerRegistry
    override val eventListenerRegistry: IPLVMediaPlayerEventListenerRegistry
        get() = delegate.eventListenerRegistry
    //</editor-fold>

    override val startTraceContent: String?
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        get() = delegate.startTraceContent

    override val trackInfo: List<PLVMediaTrackInfo>
        get() = delegate.trackInfo

    override val currentPosition: Long
        get() = delegate.currentPosition

    override val trafficStatisticByteCount: Long
        get() = delegate.trafficStatisticByteCount

    // <editor-fold defaultstate="collapsed" desc="IPLVVodMediaPlayerController">
    override fun setMediaResource(mediaResource: PLVMediaResource) {
        // Resources of any other type are ignored without a trace, and the error state is left as
        // it was.
        if (mediaResource !is PLVVodMediaResource) {
            return
        }
        viewModel.startWithMediaResource(mediaResource)
        // Each of the four change calls asks the view model first and then clears the business
        // error state kept by the adapter built around this player.
        stateAdapter.resetErrorState()
    }

    override fun changeRoute(route: PLVMediaRoute) {
        viewModel.changeRoute(route)
        stateAdapter.resetErrorState()
    }

    override fun changeBitRate(bitRate: PLVMediaBitRate) {
        viewModel.changeBitRate(bitRate)
        stateAdapter.resetErrorState()
    }

    override fun changeMediaOutputMode(outputMode: PLVMediaOutputMode) {
        viewModel.changeMediaOutputMode(outputMode)
        stateAdapter.resetErrorState()
    }

    /**
     * Gives the auxiliary player this player's dependency scope; destroy later tears that scope
     * down.
     */
    override fun bindAuxiliaryPlayer(auxiliaryPlayer: IPLVAuxiliaryMediaPlayer) {
        auxiliaryPlayer.bindingHandler.bind(dependScope)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="IPLVMediaPlayerController">
    override fun start() {
        delegate.start()
    }

    override fun restart() {
        // Restart replays the resource held by the mediator from position zero. If no resource was
        // ever set, nothing restarts, but the error state is still cleared.
        val vodMediaResource = viewModel.mediator.vodMediaResource
        if (vodMediaResource != null) {
            viewModel.startWithMediaResource(vodMediaResource, isSeekAtPositionZero = true)
        }
        stateAdapter.resetErrorState()
    }

    override fun pause() {
        delegate.pause()
    }

    override fun destroy() {
        // Teardown runs from the view model down to the core player reference. Clearing
        // lastMediaResource keeps a later content from being compared with a stale resource. The
        // scope the view model came from is destroyed last.
        viewModel.destroy()
        delegate.destroy()
        delegate.internalPlayer = null

        lastMediaResource = null

        dependScope.destroy()
    }

    override fun setLogLevel(logLevel: PLVMediaPlayerLogLevel) {
        delegate.setLogLevel(logLevel)
    }

    override fun setLoopCount(count: Int) {
        delegate.setLoopCount(count)
    }

    override fun setAutoContinue(enabled: Boolean) {
        delegate.setAutoContinue(enabled)
    }

    /**
     * The 0 to 100 range is only an annotation and is not checked here; the value goes to the
     * delegate as given.
     */
    override fun setVolume(@IntRange(from = 0, to = 100) volume: Int) {
        delegate.setVolume(volume)
    }

    override fun setSpeed(speed: Float) {
        delegate.setSpeed(speed)
    }

    override fun setPlayerOption(options: List<PLVMediaPlayerOption>) {
        delegate.setPlayerOption(options)
    }

    override fun seek(position: Long) {
        delegate.seek(position)
    }

    override fun screenShot(): Bitmap? {
        return delegate.screenShot()
    }

    override fun setRenderView(renderView: IPLVMediaPlayerRenderView?) {
        delegate.setRenderView(renderView)
    }

    override fun setAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio) {
        delegate.setAspectRatio(aspectRatio)
    }
    //</editor-fold>

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun setDataSource(dataSource: PLVMediaDataSource) {
        delegate.setDataSource(dataSource)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun identifier(): String {
        return delegate.identifier()
    }

    /**
     * Kotlin runs property initializers in the order they are written, so the scope, view model
     * delegate and state adapter all exist before the init block runs.
     */
    private val dependScope = PLVDependScope.create()
    /**
     * The view model is looked up in this player's own scope under its class name.
     */
    private val viewModelDelegate = PLVDependDelegate<PLVVodMediaPlayerViewModel>(PLVVodMediaPlayerViewModel::class.java.name, dependScope)
    private val viewModel by viewModelDelegate
    private val stateAdapter = PLVMediaPlayerBusinessStateAdapter(this)

    /**
     * The resource seen by the last main-content target, used so auto-continue fires once per
     * resource.
     */
    private var lastMediaResource: PLVMediaResource? = null

    init {
        // Both modules are added to the scope before the init block first reads viewModel.
        PLVDependManager.onScope(dependScope).apply {
            addModule(commonMediaPlayerModule)
            addModule(vodMediaPlayerModule)
        }

        // The mediator receives function references rather than values, so each call reads
        // whichever core player the delegate holds at that moment.
        viewModel.mediator.apply {
            this.businessListenerRegistry = delegate.businessListenerRegistry
            this.stateListenerRegistry = delegate.stateListenerRegistry
            this.eventListenerRegistry = delegate.eventListenerRegistry

            setGetTrafficByteCount(::getTrafficByteCount)
            setGetMediaTrackInfo(::getMediaTrackInfo)
            setGetStartTraceContent(::getCoreStartTraceContent)
            setAutoContinueEnable(::autoContinueEnable)
            setGetPlayerOptions(::getPlayerOptions)
        }

        // Every value emitted here runs handleTargetContent, which is the only place in this class
        // that creates or replaces the core player.
        viewModel.mediaPlayTargetContent.observe(::handleTargetContent)
    }

    private fun getTrafficByteCount(): Long {
        // Returns 0 while there is no core player, for example before the first data source or
        // after destroy.
        return getCorePlayer()?.trafficStatisticByteCount ?: 0
    }

    private fun getMediaTrackInfo(): List<PLVMediaTrackInfo> = getCorePlayer()?.trackInfo ?: emptyList()

    private fun getCoreStartTraceContent(): String? = getCorePlayer()?.startTraceContent

    private fun autoContinueEnable(): Boolean {
        return delegate.configStorage.enableAutoContinue
    }

    private fun getPlayerOptions(): PLVMediaPlayerOptionStorage {
        // Merges the caller-supplied options with the options taken from the current target
        // content.
        return delegate.configStorage.externalPlayerOptionStorage + delegate.configStorage.internalPlayerOptionStorage
    }

    private fun handleTargetContent(mediaPlayTargetContent: PLVMediaPlayTargetContent?) {
        if (mediaPlayTargetContent == null) {
            return
        }
        // Only main-content stages reach the player. Other stages change nothing, including
        // lastMediaResource.
        if (mediaPlayTargetContent.stage != PLVMediaPlayStage.MAIN_CONTENT) {
            return
        }
        // Options are stored before the data source is applied, so the internal storage already
        // holds this content's options when the core player is created or reused.
        applyPlayerOptions(mediaPlayTargetContent.playerOptions)
        applyDataSource(mediaPlayTargetContent.dataSource)

        // 根据 option 自动/续播
        val startPosition = mediaPlayTargetContent.playerOptions.firstOrNull {
            it.option == PLVMediaPlayerOptionEnum.SEEK_AT_START
        }?.value?.toLong()

        val currentMediaResource = businessListenerRegistry.currentMediaResource.value

        if (delegate.configStorage.enableAutoContinue &&
            startPosition != null && startPosition > 0 &&
            lastMediaResource != currentMediaResource
        ) {

            businessListenerRegistry.onAutoContinueEvent.asMutable().post(
                PLVMediaPlayerAutoContinueEvent(this, PLVTimeUnit.millis(startPosition))
            )
        }

        // This is updated on every main-content target, whether or not an event was posted.
        lastMediaResource = currentMediaResource
    }

    private fun applyPlayerOptions(playerOptions: List<PLVMediaPlayerOption>?) {
        // The storage is cleared even when the list is null, so a content without options drops
        // the previous content's options.
        delegate.configStorage.internalPlayerOptionStorage.clean()
        if (playerOptions == null) {
            return
        }
        for (option in playerOptions) {
            delegate.configStorage.internalPlayerOptionStorage[option.option] = option
        }
        // The options are pushed straight to the current core player, if one exists. A player
        // created afterwards in applyDataSource does not receive this call.
        delegate.internalPlayer?.setPlayerOption(playerOptions)
    }

    private fun applyDataSource(dataSource: PLVMediaDataSource?) {
        if (dataSource == null) {
            return
        }
        // The factory receives the current core player and may return it again. When it returns a
        // different instance, the old one is destroyed before the new one is stored, so only one
        // core player stays alive.
        val core = PLVMediaPlayerFactory.create(dataSource, delegate.internalPlayer)
        if (delegate.internalPlayer != core) {
            delegate.internalPlayer?.destroy()
            delegate.internalPlayer = core
        }
        // The data source is set on whichever core player is held after the swap.
        delegate.internalPlayer?.setDataSource(dataSource)
    }

    /**
     * Returns null until a data source has been applied, and again after destroy.
     */
    private fun getCorePlayer() = delegate.internalPlayer

    private fun setCorePlayer(corePlayer: IPLVMediaPlayerCore?) {
        delegate.internalPlayer = corePlayer
    }
}
