/*
 * Plays a media resource given by URL and request headers, handing most player operations to a
 * PLVBaseMediaPlayerDelegate through Kotlin interface delegation. setMediaResource is the entry
 * point. It records the resource and publishes it, with the MAIN_CONTENT stage, to the business
 * listener registry. It then gets a player core from the factory and gives that core the data
 * source. The core is stored on the delegate, so the bit rate, output mode, route and auxiliary
 * calls act on the core that setMediaResource configured. restart only has an effect after a URL
 * resource has been set.
 */
package net.torlevo.android.player.business.scene.url

import com.pelrinex.foundationsdk.component.livedata.PLVLiveDataExt.asMutable
import com.pelrinex.foundationsdk.component.livedata.PLVLiveDataExt.setOrPostValue

import net.torlevo.android.player.business.scene.auxiliary.player.IPLVAuxiliaryMediaPlayer
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaOutputMode
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaPlayStage
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaRoute
import net.torlevo.android.player.business.scene.common.model.vo.PLVUrlMediaResource
import net.torlevo.android.player.business.scene.common.player.IPLVMediaPlayer
import net.torlevo.android.player.business.scene.common.player.PLVBaseMediaPlayerDelegate
import net.torlevo.android.player.business.scene.common.player.listener.IPLVMediaPlayerBusinessListenerRegistry
import net.torlevo.android.player.core.api.IPLVMediaPlayerCore
import net.torlevo.android.player.core.api.PLVMediaPlayerFactory
import net.torlevo.android.player.core.api.vo.PLVUrlMediaDataSource

/**
 * @Description URL 视频播放器，使用代理模式
 */
class PLVUrlMediaPlayer(
    private val delegate: PLVBaseMediaPlayerDelegate = PLVBaseMediaPlayerDelegate()
) : IPLVMediaPlayer by delegate {

    /**
     * 当前播放的视频资源信息
     */
    private var currentMediaResource: PLVMediaResource? = null

    /**
     * 内部播放器核心实例，通过委托访问
     */
    private var internalPlayer: IPLVMediaPlayerCore?
        get() = delegate.internalPlayer
        set(value) {
            // internalPlayer has no backing field, and every read and write goes to
            // delegate.internalPlayer, so this class and the delegate share one core.
            delegate.internalPlayer = value
        }

    /**
     * 重新启动播放器
     * 重新调用 [setMediaResource] 配置播放器相关参数
     */
    override fun restart() {
        // Does nothing until a URL resource has been set, because currentMediaResource is only
        // assigned inside the PLVUrlMediaResource branch.
        currentMediaResource?.let { setMediaResource(it) }
    }

    /**
     * 设置视频媒体资源
     *
     * @param mediaResource 视频媒体资源对象，仅处理 [PLVUrlMediaResource] 类型，其它类型忽略
     *
     * @dataObserve
     * - [IPLVMediaPlayerBusinessListenerRegistry.getCurrentMediaResource]
     * - [IPLVMediaPlayerBusinessListenerRegistry.getCurrentPlayStage]
     */
    override fun setMediaResource(mediaResource: PLVMediaResource) {
        // Any other resource type reaches the empty else branch, which leaves the stored resource,
        // the published stage and the current core unchanged.
        when (mediaResource) {
            is PLVUrlMediaResource -> {
                currentMediaResource = mediaResource
                // Observers see the new resource and the MAIN_CONTENT stage before the core is
                // created or given the data source.
                businessListenerRegistry.currentMediaResource.asMutable().setOrPostValue(mediaResource)
                businessListenerRegistry.currentPlayStage.asMutable().setOrPostValue(PLVMediaPlayStage.MAIN_CONTENT)

                val mediaDataSource =
                    PLVUrlMediaDataSource(mediaResource.url, mediaResource.headers)
                // The current core is passed to the factory, and the identity check below handles
                // both outcomes: the same instance is kept, and a different one replaces it.
                val newPlayerCore = PLVMediaPlayerFactory.create(mediaDataSource, internalPlayer)
                // The old core is destroyed only when the factory returns a different instance, so
                // a replaced core is not left running; a returned same instance just receives the
                // new data source.
                if (internalPlayer != newPlayerCore) {
                    internalPlayer?.destroy()
                    internalPlayer = newPlayerCore
                }

                // The safe call skips setDataSource when no core is held.
                internalPlayer?.setDataSource(mediaDataSource)
            }
            else -> {}
        }
    }

    /**
     * 绑定辅助播放器
     *
     * @param auxiliaryPlayer 辅助播放器实例
     */
    override fun bindAuxiliaryPlayer(auxiliaryPlayer: IPLVAuxiliaryMediaPlayer) {
        delegate.bindAuxiliaryPlayer(auxiliaryPlayer)
    }

    /**
     * 修改视频码率
     *
     * @param bitRate 目标码率信息
     */
    override fun changeBitRate(bitRate: PLVMediaBitRate) {
        delegate.changeBitRate(bitRate)
    }

    /**
     * 修改音频输出模式
     *
     * @param outputMode 音频输出模式
     */
    override fun changeMediaOutputMode(outputMode: PLVMediaOutputMode) {
        delegate.changeMediaOutputMode(outputMode)
    }

    /**
     * 修改视频线路
     *
     * @param route 目标线路
     */
    override fun changeRoute(route: PLVMediaRoute) {
        delegate.changeRoute(route)
    }

}
