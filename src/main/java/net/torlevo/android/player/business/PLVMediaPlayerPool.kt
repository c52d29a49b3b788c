/*
 * Picks the player for a media resource, reusing the given old player when its class suits the
 * resource kind and otherwise creating a new one. Vod resources get PLVVodMediaPlayer and URL
 * resources get PLVUrlMediaPlayer. Live stream and live playback resources throw
 * NotImplementedError and never count as compatible. The pool keeps no players of its own;
 * releasing just destroys the one passed in.
 */
package net.torlevo.android.player.business

import net.torlevo.android.player.business.scene.common.model.vo.PLVLivePlaybackMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVLiveStreamMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVUrlMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.common.player.IPLVMediaPlayer
import net.torlevo.android.player.business.scene.url.PLVUrlMediaPlayer
import net.torlevo.android.player.business.scene.vod.player.PLVVodMediaPlayer

internal object PLVMediaPlayerPool {

    /**
     * 获取资源对应的播放器
     * @param mediaResource 媒体资源
     * @param oldMediaPlayer 尝试沿用的旧播放器，沿用失败则会重新创建
     * @return 播放器
     */
    fun acquireMediaPlayer(mediaResource: PLVMediaResource, oldMediaPlayer: IPLVMediaPlayer? = null): IPLVMediaPlayer {
        // An incompatible old player is neither returned nor destroyed here; the caller still owns
        // it and must pass it to releaseMediaPlayer.
        oldMediaPlayer?.let {
            if (isPlayerCompatible(it, mediaResource)) {
                return it
            }
        }

        // This when has no else branch, so it compiles only while it covers every PLVMediaResource
        // subtype; a new subtype must be added both here and in isPlayerCompatible.
        return when (mediaResource) {
            is PLVLiveStreamMediaResource -> {
                throw NotImplementedError("mp not implement")
            }

            is PLVLivePlaybackMediaResource -> {
                throw NotImplementedError("mp not implement")
            }

            is PLVVodMediaResource -> {
                PLVVodMediaPlayer()
            }

            is PLVUrlMediaResource -> {
                PLVUrlMediaPlayer()
            }
        }
    }

    /**
     * 判断旧播放器是否兼顾目标资源
     * @param mediaPlayer 旧播放器
     * @param mediaResource 目标资源
     * @return 是否兼容
     */
    private fun isPlayerCompatible(mediaPlayer: IPLVMediaPlayer, mediaResource: PLVMediaResource): Boolean {
        // Example: a Vod resource with an old PLVUrlMediaPlayer gives false, so acquireMediaPlayer
        // creates a new PLVVodMediaPlayer.
        return when (mediaResource) {
            is PLVLiveStreamMediaResource, is PLVLivePlaybackMediaResource -> {
                false
            }
            is PLVVodMediaResource -> mediaPlayer is PLVVodMediaPlayer
            is PLVUrlMediaResource -> mediaPlayer is PLVUrlMediaPlayer
        }
    }

    /**
     * 销毁播放器
     * @param mediaPlayer 播放器
     */
    fun releaseMediaPlayer(mediaPlayer: IPLVMediaPlayer) {
        mediaPlayer.destroy()
    }

}
