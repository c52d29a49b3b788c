/*
 * Fetches and decrypts on-demand video info, obtains video tokens from a listener, sends
 * statistics, quality and view-log reports, and downloads a Base64 payload. The only state is the
 * mediator, read solely by getVideoToken to find the registered token listener. Each method makes
 * its own calls through the API objects, so callers can use them in any order. Elog sending
 * retries after a delay. View-log text fields are Base64-encoded and signed with an MD5 digest
 * before sending.
 */
package net.torlevo.android.player.business.scene.vod.model.datasource

import com.google.gson.JsonObject
import com.pelrinex.foundationsdk.component.exts.encodeToBase64
import com.pelrinex.foundationsdk.net.security.RequestSignatureHandler
import com.pelrinex.foundationsdk.utils.PLVGsonUtil
import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import com.pelrinex.foundationsdk.utils.PLVTimeUnit
import com.pelrinex.foundationsdk.utils.PLVUtils

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

import net.torlevo.android.player.business.library.getOrThrow
import net.torlevo.android.player.business.scene.auxiliary.listener.event.PathBuilderUtils
import net.torlevo.android.player.business.scene.common.model.api.apiElogTorlevoNet
import net.torlevo.android.player.business.scene.common.model.api.apiPlayerTorlevoNet
import net.torlevo.android.player.business.scene.common.model.api.apiPrtasVideoccNet
import net.torlevo.android.player.business.scene.common.model.api.baseNetworkRequest
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVQosEventVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodViewLogVO
import net.torlevo.android.player.business.scene.common.model.api.vo.decrypt
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessError
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessException
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.model.vo.PLVVodElogStatisticsData
import net.torlevo.android.player.business.scene.vod.model.vo.PLVVodVideoTokenVO

import kotlin.jvm.Throws

/**
 * 点播播放器的网络数据源：负责与服务端通信、并处理网络数据
 */
internal class PLVVodMediaNetworkDataSource(private val mediator: PLVVodMediaPlayerDataMediator) {
    /**
     * 获取点播视频信息
     *
     * @param url 请求地址
     * @return [PLVVodVideoJsonVO] 返回点播视频的信息
     */
    suspend fun getVideoJson(url: String): PLVVodVideoJsonVO? = runCatching {
        // A null response skips decrypt and yields null. An exception from the request or from
        // decrypt is caught by runCatching and handed to getOrThrow with a lambda that returns it
        // unchanged.
        apiPlayerTorlevoNet.getVideoJson(url)?.decrypt(url)
    }.getOrThrow { it }

    /**
     * 获取视频token
     *
     * @throws PLVMediaPlayerBusinessException [PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_TOKEN] 获取视频token异常
     * @return [PLVVodVideoTokenVO] 返回点播视频的token的对象
     *
     * @see [net.torlevo.android.player.business.scene.common.player.listener.callback.IPLVVodMediaTokenRequestListener.onRequestToken]
     */
    @Throws(PLVMediaPlayerBusinessException::class)
    suspend fun getVideoToken(resource: PLVVodMediaResource): PLVVodVideoTokenVO {
        // With no registry or no token listener, this throws ERROR_GET_VIDEO_TOKEN right away,
        // before any suspension.
        val listener = mediator.businessListenerRegistry
                ?.vodTokenRequestListener
                ?: throw PLVMediaPlayerBusinessException(PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_TOKEN, "request video token, but listener is null")
        // This turns the listener's callback into a suspend result. The coroutine stays suspended
        // until the Consumer is invoked. A second invocation would try to resume an already
        // resumed continuation, which the coroutine library rejects with IllegalStateException.
        return suspendCoroutine { continuation ->
            listener.onRequestToken(
                    resource,
                    PLVSugarUtil.Consumer { vodVideoTokenVO ->
                        continuation.resume(vodVideoTokenVO)
                    })
        }
    }

    /**
     * 发送Elog日志
     *
     * @param data log数据
     */
    suspend fun sendElog(data: PLVVodElogStatisticsData) = flow {
        // The flow emits a single response. The trailing collect() is what actually runs the
        // request, and it re-runs it on each retry.
        emit(
                apiElogTorlevoNet.sendVodElog(
                        RequestSignatureHandler.constantKey("YOUR_SIGNATURE_KEY"),
                        VERSION,
                        data.userId2.orEmpty(),
                        PLVGsonUtil.toJson(data),
                        2,
                        System.currentTimeMillis()
                )
        )
    }.retry(2) {
        // retry(2) allows two extra attempts after the first. Because the predicate always returns
        // true, every exception qualifies. For example, three straight failures wait 10 s, retry,
        // wait 10 s, retry, and then the third exception propagates out of sendElog.
        delay(ELOG_RETRY_DELAY)
        true
    }.collect()

    /**
     * 发送qos eventcode事件
     */
    suspend fun sendQosEvent(vo: PLVQosEventVO) {
        // Every field of the event is forwarded as is, with no encoding or signing, unlike
        // sendViewLog.
        apiPrtasVideoccNet.sendQosEvent(
                playId = vo.playId,
                userId = vo.userId,
                videoId = vo.videoId,
                channelId = vo.channelId,
                time = vo.time,
                timeBusiness = vo.timeBusiness,
                timePlayer = vo.timePlayer,
                error = vo.error,
                type = vo.type,
                domain = vo.domain,
                sessionId = vo.sessionId,
                param1 = vo.param1,
                param2 = vo.param2,
                param3 = vo.param3,
                param4 = vo.param4,
                param5 = vo.param5
        )
    }

    /**
     * 发送viewLog日志
     */
    suspend fun sendViewLog(vo: PLVVodViewLogVO) {
        // href is always Base64-encoded. The nullable text fields are encoded only when present
        // and are otherwise sent as null. sign is the MD5 of a path built from "rtas.net" followed
        // by playId, videoId, flow, playDuration and currentTimestamp in that order, so reordering
        // those appends changes the digest.
        apiPrtasVideoccNet.sendVodViewLog(
                playId = vo.playId,
                userId = vo.userId,
                videoId = vo.videoId,
                flow = vo.flow,
                playDuration = vo.playDuration,
                stayDuration = vo.stayDuration,
                currentTimestamp = vo.currentTimestamp,
                duration = vo.duration,
                cataid = vo.cataid,
                href = vo.href.encodeToBase64(),
                playerName = vo.playerName,
                playerVersion = vo.playerVersion,
                sign = generateViewLogSign(vo),
                viewerId = vo.viewerId?.encodeToBase64(),
                param1 = vo.param1?.encodeToBase64(),
                param2 = vo.param2?.encodeToBase64(),
                param3 = vo.param3?.encodeToBase64(),
                param4 = vo.param4?.encodeToBase64(),
                param5 = vo.param5?.encodeToBase64(),
                appId = vo.appId,
                ute = vo.ute,
                viewerAvatar = vo.viewerAvatar?.encodeToBase64(),
        )
    }

    // region private
    private fun generateViewLogSign(vo: PLVVodViewLogVO): String = PLVUtils.MD5(
            PathBuilderUtils.buildPath("rtas.net")
                    .append(vo.playId)
                    .append(vo.videoId)
                    .append(vo.flow)
                    .append(vo.playDuration)
                    .append(vo.currentTimestamp)
                    .toString()
    )
    // endregion

    suspend fun getPdxBytes(url: String): ByteArray? = runCatching {
        // A failure in the request, in reading the body or in parsing is caught by runCatching and
        // passed through getOrThrow.
        val resBody = baseNetworkRequest.get(url)
        val pdxJson = resBody.string()
        // A response that is not a JSON object, or that has no "body" member, leaves this null, so
        // the method returns null without decoding.
        val pdxBodyString = PLVGsonUtil.fromJson<JsonObject>(pdxJson)?.get("body")?.asString
        // Input that is not valid Base64 makes decode throw IllegalArgumentException, which is
        // caught by the surrounding runCatching.
        pdxBodyString?.let { android.util.Base64.decode(it, android.util.Base64.DEFAULT) }
    }.getOrThrow { it }

    private companion object {
        /**
         * This is the wait before each elog retry: 10 seconds, or 10000 ms.
         */
        private val ELOG_RETRY_DELAY = PLVTimeUnit.seconds(10).toMillis()
        /**
         * Sent as the version argument on every elog request.
         */
        private const val VERSION = "2.1.4-20240315"
    }
}
