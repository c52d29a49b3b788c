/*
 * Saves, reads and deletes an on-demand video's playback position for one viewer, keeping each
 * record under the resource's video id and viewer id. Every suspend method goes straight to the
 * shared business database singleton. The class keeps no state of its own, so its calls need no
 * set order.
 */
package net.torlevo.android.player.business.scene.vod.model.datasource

import net.torlevo.android.player.business.scene.common.model.database.PLVMediaPlayerBusinessDataBase
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.vod.model.datasource.database.entity.PLVVodMediaPlayProgress

/**
 * 点播本地数据源
 */
internal class PLVVodMediaLocalDataSource {

    /**
     * 更新播放进度
     */
    suspend fun updatePlayProgress(
        resource: PLVVodMediaResource,
        playProgress: Long,
    ) {
        // A new entity is built on each call from the resource's two ids and the given position,
        // and the DAO's insertOrUpdate receives it.
        PLVMediaPlayerBusinessDataBase.INSTANCE.vodPlayProgressDao.insertOrUpdate(
            progress = PLVVodMediaPlayProgress(
                videoId = resource.videoId,
                viewerId = resource.viewerParam.viewerId,
                progress = playProgress,
            ),
        )
    }

    /**
     * 获取播放进度
     */
    suspend fun getPlayProgress(
        resource: PLVVodMediaResource,
    ): Long {
        // When no record matches the two ids, the lookup yields null and the result falls back to
        // 0L, so an unwatched video reports position zero.
        return PLVMediaPlayerBusinessDataBase.INSTANCE.vodPlayProgressDao.getProgress(
            videoId = resource.videoId,
            viewerId = resource.viewerParam.viewerId,
        )?.progress ?: 0L
    }

    /**
     * 删除播放进度
     */
    suspend fun deletePlayProgress(
        resource: PLVVodMediaResource
    ) {
        // Only the video id and viewer id come from the resource, and progress is fixed at 0L; how
        // the record to remove is matched is left to the DAO's delete.
        PLVMediaPlayerBusinessDataBase.INSTANCE.vodPlayProgressDao
            .delete(
                PLVVodMediaPlayProgress(
                    videoId = resource.videoId,
                    viewerId = resource.viewerParam.viewerId,
                    progress = 0L,
                ),
            )
    }

}
