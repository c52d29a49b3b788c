/*
 * Serves on-demand playback by routing each call to one of three sources. The network source
 * handles video JSON, tokens, pdx bytes, view logs, QoS events and elog sending. The local source
 * stores play progress per resource, and the elog source keeps elog data locally. sendElog is the
 * only method with its own logic: it writes to local storage and sends to the network at the same
 * time. Every method is suspend, so it must be called from a coroutine.
 */
package net.torlevo.android.player.business.scene.vod.model

import com.pelrinex.foundationsdk.utils.PLVGsonUtil

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import net.torlevo.android.player.business.scene.common.model.api.vo.PLVQosEventVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodViewLogVO
import net.torlevo.android.player.business.scene.common.model.datasource.PLVElogLocalDataSource
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessException
import net.torlevo.android.player.business.scene.vod.model.datasource.PLVVodMediaLocalDataSource
import net.torlevo.android.player.business.scene.vod.model.datasource.PLVVodMediaNetworkDataSource
import net.torlevo.android.player.business.scene.vod.model.vo.PLVVodElogStatisticsData

/**
 * @Description 点播播放相关仓库类
 */
internal class PLVVodMediaPlayerRepo(
    private val networkDataSource: PLVVodMediaNetworkDataSource,
    private val localDataSource: PLVVodMediaLocalDataSource,
    private val elogLocalDataSource: PLVElogLocalDataSource,
) {

    suspend fun getVideoJson(vid: String) = networkDataSource.getVideoJson(vid)

    /**
     * Declared to throw PLVMediaPlayerBusinessException, so Kotlin callers should be ready to
     * catch it.
     */
    @Throws(PLVMediaPlayerBusinessException::class)
    suspend fun getVideoToken(mediaResource: PLVVodMediaResource) =
        networkDataSource.getVideoToken(mediaResource)

    suspend fun getPdxBytes(vid: String) = networkDataSource.getPdxBytes(vid)

    suspend fun sendViewLog(vodViewLogVO: PLVVodViewLogVO) = networkDataSource.sendViewLog(vodViewLogVO)

    suspend fun sendQosEvent(requestVO: PLVQosEventVO) = networkDataSource.sendQosEvent(requestVO)

    suspend fun getPlayProgress(plvMediaResource: PLVVodMediaResource) =
        localDataSource.getPlayProgress(plvMediaResource)

    /**
     * Progress is keyed by the whole PLVVodMediaResource, so reading, updating and deleting must
     * pass the same resource.
     */
    suspend fun updatePlayProgress(plvMediaResource: PLVVodMediaResource, progress: Long) =
        localDataSource.updatePlayProgress(plvMediaResource, progress)

    suspend fun deletePlayProgress(plvMediaResource: PLVVodMediaResource) =
        localDataSource.deletePlayProgress(plvMediaResource)

    /**
     * coroutineScope suspends until both child launches finish. If one of them fails, the other is
     * cancelled and the exception is rethrown to the caller.
     */
    suspend fun sendElog(elogData: PLVVodElogStatisticsData) = coroutineScope {
        launch {
            // 保存至本地
            val elogJsonString = PLVGsonUtil.toJson(elogData)
            elogLocalDataSource.saveElog(elogJsonString)
        }
        launch {
            // 发送至服务端
            networkDataSource.sendElog(elogData)
        }
    }
}
