/*
 * Wraps a replaceable core player so settings, listeners and an auxiliary player persist across
 * core swaps. Each setter records its value in configStorage, then forwards it to the current core
 * if one exists. Assigning internalPlayer replays the stored settings onto the new core and
 * repoints the three listener registries. Playback commands and queries go through a dynamic proxy
 * over the same MutableValue, so they reach whichever core is current when called. Business calls
 * such as bitrate or route changes only reach a core that also implements IPLVMediaPlayer and are
 * otherwise dropped.
 */
package net.torlevo.android.player.business.scene.common.player

import android.graphics.Bitmap

import androidx.annotation.RestrictTo

import com.pelrinex.foundationsdk.component.exts.MutableValue
import com.pelrinex.foundationsdk.component.proxy.PLVDynamicProxy

import java.lang.ref.WeakReference

import net.torlevo.android.player.business.scene.auxiliary.player.IPLVAuxiliaryMediaPlayer
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaOutputMode
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaRoute
import net.torlevo.android.player.business.scene.common.player.listener.IPLVMediaPlayerBusinessListenerRegistry
import net.torlevo.android.player.business.scene.common.player.listener.PLVMediaPlayerBusinessListenerRegistryDelegate
import net.torlevo.android.player.core.api.IPLVMediaPlayerControl
import net.torlevo.android.player.core.api.IPLVMediaPlayerCore
import net.torlevo.android.player.core.api.config.PLVMediaPlayerConfigStorage
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerStateListenerRegistry
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerEventListenerRegistryDelegate
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerStateListenerRegistryDelegate
import net.torlevo.android.player.core.api.media.PLVMediaTrackInfo
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel

/**
 * 播放器基础委托实现, 提供 [IPLVMediaPlayer] 和
 * [IPLVMediaPlayerControl] 接口的基础功能, 封装了底层播放核心
 * [IPLVMediaPlayerCore].
 *
 * 此类负责:
 *  - 管理和同步播放器配置(例如: 音量, 速度, 渲染视图及其他配置).
 *  - 处理内部播放器实例的绑定和解绑.
 *  - 管理各种监听器的回调注册.
 *  - 提供底层播放器方法的代理功能(例如: 开始, 暂停, 定位等).
 *
 */
class PLVBaseMediaPlayerDelegate(
    private val internalPlayerMutable: MutableValue<IPLVMediaPlayerCore> = MutableValue()
) : IPLVMediaPlayer, IPLVMediaPlayerControl {

    /**
     * Held weakly so this delegate does not keep the auxiliary player alive; it is rebound to each
     * new core during sync unless it has been collected.
     */
    private var auxiliaryPlayerRef: WeakReference<IPLVAuxiliaryMediaPlayer>? = null

    /**
     * Bound to internalPlayerMutable rather than a fixed core, so replacing the core through the
     * setter redirects every proxied call without rebuilding the proxy.
     */
    private val controlProxy: IPLVMediaPlayerControl = PLVDynamicProxy
        .forClass(IPLVMediaPlayerControl::class.java)
        .delegateToMutable(internalPlayerMutable)

    /**
     * 播放器配置存储实例.
     */
    val configStorage: PLVMediaPlayerConfigStorage = PLVMediaPlayerConfigStorage()

    /**
     * 事件监听器注册委托.
     */
    private val eventListenerRegistryDelegate = PLVMediaPlayerEventListenerRegistryDelegate()

    /**
     * 状态监听器注册委托.
     */
    private val stateListenerRegistryDelegate = PLVMediaPlayerStateListenerRegistryDelegate()

    /**
     * 业务监听器注册委托.
     */
    private val businessListenerRegistryDelegate = PLVMediaPlayerBusinessListenerRegistryDelegate()

    /**
     * 内部媒体播放器实例.
     */
    var internalPlayer: IPLVMediaPlayerCore?
        get() = internalPlayerMutable.current
        set(value) {
            // The MutableValue must be updated before syncing, because syncInternalPlayer reads
            // the core back through the internalPlayer getter.
            internalPlayerMutable.set(value)
            // Runs on every assignment, including null, so registries and stored state always
            // track the current core.
            syncInternalPlayer()
        }

    /**
     * 同步内部播放器实例和监听器.
     */
    private fun syncInternalPlayer() {
        // The replay is skipped when there is no core; the stored values wait for the next
        // assignment.
        internalPlayer?.let {
            // External options set by callers are merged with internal ones into one list. If both
            // storages hold the same key, Map.plus keeps the internal entry.
            it.setPlayerOption(configStorage.externalPlayerOptionStorage.plus(configStorage.internalPlayerOptionStorage).values.toList())
            it.setLogLevel(configStorage.logLevel)
            it.setRenderView(configStorage.renderView)
            it.setAspectRatio(configStorage.aspectRatio)
            it.setSpeed(configStorage.speed)
            it.setVolume(configStorage.volume)
            it.setLoopCount(configStorage.loopCount)
            // Passes the weakly held auxiliary player to the new core. bindAuxiliaryPlayer also
            // re-wraps it in a fresh WeakReference to the same object.
            auxiliaryPlayerRef?.get()?.let { auxiliaryPlayer -> bindAuxiliaryPlayer(auxiliaryPlayer) }
        }

        // Sits outside the null check, so the stored flag is rewritten even with no core. It is
        // forwarded only when the core implements IPLVMediaPlayer.
        setAutoContinue(configStorage.enableAutoContinue)

        // Listeners registered on the returned registries live in these delegates, and only the
        // target inside each delegate changes, so callers never need to re-register after a swap.
        eventListenerRegistryDelegate.delegate.set(internalPlayer?.eventListenerRegistry)
        stateListenerRegistryDelegate.delegate.set(internalPlayer?.stateListenerRegistry)
        // Gets null when the core is not an IPLVMediaPlayer, the same as when there is no core.
        businessListenerRegistryDelegate.delegate.set((internalPlayer as? IPLVMediaPlayer)?.businessListenerRegistry)
    }

    /**
     * 绑定辅助播放器实例.
     *
     * @param auxiliaryPlayer 要绑定的辅助播放器实例.
     */
    override fun bindAuxiliaryPlayer(auxiliaryPlayer: IPLVAuxiliaryMediaPlayer) {
        // The reference is stored even when no core exists yet, so a later core assignment can
        // still bind it.
        this.auxiliaryPlayerRef = WeakReference(auxiliaryPlayer)
        (internalPlayer as? IPLVMediaPlayer)?.bindAuxiliaryPlayer(auxiliaryPlayer)
    }

    /**
     * 切换媒体资源的码率.
     *
     * @param bitRate 要切换的媒体资源码率.
     */
    override fun changeBitRate(bitRate: PLVMediaBitRate) {
        (internalPlayer as? IPLVMediaPlayer)?.changeBitRate(bitRate)
    }

    /**
     * 切换媒体资源的输出模式.
     *
     * @param outputMode 要切换的媒体资源输出模式.
     */
    override fun changeMediaOutputMode(outputMode: PLVMediaOutputMode) {
        (internalPlayer as? IPLVMediaPlayer)?.changeMediaOutputMode(outputMode)
    }

    /**
     * 切换媒体资源的线路.
     *
     * @param route 要切换的媒体资源线路.
     */
    override fun changeRoute(route: PLVMediaRoute) {
        (internalPlayer as? IPLVMediaPlayer)?.changeRoute(route)
    }

    /**
     * 销毁播放器实例, 释放相关资源.
     */
    override fun destroy() {
        // Business listeners are cleared before the core is destroyed. Event and state listeners
        // are not reset here; the sync below only points their delegates at null.
        businessListenerRegistryDelegate.resetListeners()
        internalPlayer?.destroy()
        // Goes through the setter, so syncInternalPlayer runs and detaches all three registry
        // delegates.
        internalPlayer = null
    }

    /**
     * 业务监听器注册实例.
     */
    override val businessListenerRegistry: IPLVMediaPlayerBusinessListenerRegistry
        get() = businessListenerRegistryDelegate

    /**
     * 事件监听器注册实例.
     */
    override val eventListenerRegistry: IPLVMediaPlayerEventListenerRegistry
        get() = eventListenerRegistryDelegate

    /**
     * 状态监听器注册实例.
     */
    override val stateListenerRegistry: IPLVMediaPlayerStateListenerRegistry
        get() = stateListenerRegistryDelegate

    /**
     * 获取播放器实例标识.
     *
     * @return 播放器实例的标识字符串.
     */
    override fun identifier(): String {
        // Throws on every call, as do setDataSource and setMediaResource.
        throw NotImplementedError("delegate not implemented, must be implemented by subclass")
    }

    /**
     * 重新开始播放.
     */
    override fun restart() {
        (internalPlayer as? IPLVMediaPlayer)?.restart()
    }

    /**
     * 设置画面比例.
     *
     * @param aspectRatio 要设置的画面比例.
     */
    override fun setAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio) {
        // Stored first so a core assigned later receives the same ratio during sync.
        configStorage.aspectRatio = aspectRatio
        internalPlayer?.setAspectRatio(aspectRatio)
    }

    /**
     * 设置是否启用进度持续播放功能.
     *
     * @param enabled true 表示启用, false 表示禁用.
     */
    override fun setAutoContinue(enabled: Boolean) {
        // syncInternalPlayer calls this with the already stored value, so the store here does not
        // change the flag then.
        configStorage.enableAutoContinue = enabled
        (internalPlayer as? IPLVMediaPlayer)?.setAutoContinue(enabled)
    }

    /**
     * 设置媒体数据源.
     *
     * @param dataSource 要设置的媒体数据源.
     */
    override fun setDataSource(dataSource: PLVMediaDataSource) {
        // Calling this on the delegate always raises NotImplementedError.
        throw NotImplementedError("delegate not implemented, must be implemented by subclass")
    }

    /**
     * 设置日志显示级别.
     *
     * @param logLevel 要设置的日志级别.
     */
    override fun setLogLevel(logLevel: PLVMediaPlayerLogLevel) {
        // Saved for replay. The core gets it right after the merged option list during sync.
        configStorage.logLevel = logLevel
        internalPlayer?.setLogLevel(logLevel)
    }

    /**
     * 设置播放器的循环播放次数.
     *
     * @param loopCount 要设置的循环播放次数.
     */
    override fun setLoopCount(loopCount: Int) {
        // Stored unchecked. Any value, including zero or negative, is forwarded as given.
        configStorage.loopCount = loopCount
        internalPlayer?.setLoopCount(loopCount)
    }

    /**
     * 设置媒体资源.
     *
     * @param mediaResource 要设置的媒体资源.
     */
    override fun setMediaResource(mediaResource: PLVMediaResource) {
        // Calling this on the delegate always raises NotImplementedError.
        throw NotImplementedError("delegate not implemented, must be implemented by subclass")
    }

    /**
     * 设置播放器选项列表.
     *
     * @param options 要设置的播放器选项列表.
     */
    override fun setPlayerOption(options: List<PLVMediaPlayerOption>) {
        // Entries are keyed by option.option, so a later option with the same key overwrites an
        // earlier one. With two entries for key A, storage keeps the second.
        options.forEach { option ->
            configStorage.externalPlayerOptionStorage.set(option.option, option)
        }
        // The current core receives the list exactly as given, duplicates included, not the merged
        // storage contents.
        internalPlayer?.setPlayerOption(options)
    }

    /**
     * 设置渲染视图.
     *
     * @param view 要设置的渲染视图，可以为 null.
     */
    override fun setRenderView(view: IPLVMediaPlayerRenderView?) {
        // Null is stored as well, so a later core is also given no render view during sync.
        configStorage.renderView = view
        internalPlayer?.setRenderView(view)
    }

    /**
     * 设置播放速度.
     *
     * @param speed 要设置的播放速度.
     */
    override fun setSpeed(speed: Float) {
        // Stored unchecked and replayed to any core assigned later.
        configStorage.speed = speed
        internalPlayer?.setSpeed(speed)
    }

    /**
     * 设置播放器的音量.
     *
     * @param volume 要设置的音量值.
     */
    override fun setVolume(volume: Int) {
        // Same store-then-forward pattern. The stored volume is replayed after speed during sync.
        configStorage.volume = volume
        internalPlayer?.setVolume(volume)
    }

    /**
     * 获取当前播放位置.
     *
     * @return 当前播放位置.
     */
    override fun getCurrentPosition(): Long {
        // Read through the proxy at call time, so the position comes from whichever core is
        // current.
        return controlProxy.currentPosition
    }

    /**
     * 开始追踪的内容.
     *
     * 内部使用的方法.
     *
     * @return 追踪的内容, 如果没有则返回 null.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun getStartTraceContent(): String? {
        // Routed through the proxy like the other queries. The declared return type allows null
        // when no content exists.
        return controlProxy.startTraceContent
    }

    /**
     * 获取媒体轨道信息列表.
     *
     * @return 媒体轨道信息的列表.
     */
    override fun getTrackInfo(): List<PLVMediaTrackInfo> {
        // Returns whatever list the current core reports through the proxy.
        return controlProxy.trackInfo
    }

    /**
     * 获取流量统计字节数.
     *
     * @return 流量统计字节数.
     */
    override fun getTrafficStatisticByteCount(): Long {
        // The count comes from the current core. After a swap it reflects the new core, not the
        // previous one.
        return controlProxy.trafficStatisticByteCount
    }

    /**
     * 暂停播放.
     */
    override fun pause() {
        // Not stored in configStorage, so the paused state is not replayed onto a newly assigned
        // core.
        controlProxy.pause()
    }

    /**
     * 截取当前播放画面, 返回一帧画面截图.
     *
     * @return 屏幕截图 Bitmap, 可能为 null.
     */
    override fun screenShot(): Bitmap? {
        // The declared return type is nullable, so callers must handle a missing frame.
        return controlProxy.screenShot()
    }

    /**
     * 定位媒体资源的播放位置.
     *
     * @param position 定位的目标时间位置.
     */
    override fun seek(position: Long) {
        // The position is passed through unchanged and is not remembered for later cores.
        controlProxy.seek(position)
    }

    /**
     * 开始播放.
     */
    override fun start() {
        // Like pause and seek, this command goes only to the core current at call time and is not
        // replayed.
        controlProxy.start()
    }

}
