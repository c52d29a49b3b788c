/*
 * Supplies the playback token for the current media resource and caches it in the shared mediator.
 * getVideoToken needs the mediator to already hold a media resource and a video json. When the
 * video needs no token, it clears the cache. It reuses the cached token when that token's data is
 * valid and fits the resource, and otherwise fetches a new token from the repo and caches it. Call
 * markTokenUsed after a token has been consumed: it drops a cached token marked disposable, so the
 * next getVideoToken goes back to the repo.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import kotlinx.coroutines.coroutineScope

import net.torlevo.android.player.business.scene.common.model.api.vo.isNeedVideoToken
import net.torlevo.android.player.business.scene.common.model.api.vo.canUseTo
import net.torlevo.android.player.business.scene.common.model.api.vo.isValid
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessError
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessException
import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.model.vo.PLVVodVideoTokenVO

internal class VodGetVideoTokenUseCase(
    private val repo: PLVVodMediaPlayerRepo,
    private val mediator: PLVVodMediaPlayerDataMediator
) {
    /**
     * 获取播放 token 信息
     */
    suspend fun getVideoToken(): PLVVodVideoTokenVO? = coroutineScope {
        // A missing resource or video json fails with ERROR_GET_VIDEO_TOKEN instead of returning
        // null.
        val currentMediaResource =
            mediator.vodMediaResource ?: throw PLVMediaPlayerBusinessException(
                PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_TOKEN,
                "getVideoToken require media resource, but current media resource is null"
            )
        val currentVideoJson =
            mediator.currentVideoJson?.value ?: throw PLVMediaPlayerBusinessException(
                PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_TOKEN,
                "getVideoToken require video json, but current video json is null"
            )
        return@coroutineScope when {
            // Any leftover cached token is cleared, so this branch always returns null.
            !currentVideoJson.isNeedVideoToken() -> {
                mediator.currentVideoToken = null
                mediator.currentVideoToken
            }
            // Both checks must pass. A valid token issued for another resource is fetched again,
            // and null tokenData fails both checks and so leads to a fetch.
            mediator.currentVideoToken?.tokenData?.isValid() == true && mediator.currentVideoToken?.tokenData?.canUseTo(
                currentMediaResource
            ) == true -> {
                mediator.currentVideoToken
            }
            else -> {
                // A null repo result throws, so this branch never returns or caches null.
                val videoTokenState = repo.getVideoToken(currentMediaResource)
                    ?: throw PLVMediaPlayerBusinessException(
                        PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_TOKEN,
                        "getVideoToken, video token is null"
                    )
                mediator.currentVideoToken = videoTokenState
                mediator.currentVideoToken
            }
        }
    }

    /**
     * 标记当前token使用
     */
    fun markTokenUsed() {
        val tokenData = mediator.currentVideoToken?.tokenData
        // A null or false disposable flag leaves the cache untouched; only true clears it.
        tokenData?.disposable?.let { disposable ->
            if (disposable) {
                mediator.currentVideoToken = null
            }
        }
    }
}
