/*
 * Builds the playback URL for the current video and publishes the selectable bitrates, routes and
 * output modes to the shared mediator. postMediaInfo derives the supported lists from the video
 * json. currentVideoUrl reads the current selections, clamps them to what the json offers, posts
 * the adjusted selections back and returns a URL tagged with a pid. Audio-only is used only when
 * the json supports it; otherwise the mode is set back to audio-video and the URL is picked by
 * video type. The play id stored in the mediator is reused, and a new one is generated only when
 * none is set.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import com.pelrinex.foundationsdk.component.exts.getString
import com.pelrinex.foundationsdk.component.exts.setQueryParameter

import java.net.URL

import net.torlevo.android.player.business.R
import net.torlevo.android.player.business.scene.common.model.api.vo.getCdnTypeList
import net.torlevo.android.player.business.scene.common.model.api.vo.getVideoType
import net.torlevo.android.player.business.scene.common.model.api.vo.isSupportAudioOnlyMode
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoType
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaOutputMode
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaRoute
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessError
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessException
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator

internal class VodMediaInfoUseCase(
    private val mediator: PLVVodMediaPlayerDataMediator
) {

    /**
     * 获取当前的视频链接
     */
    fun currentVideoUrl(): String? {
        // A missing json throws ERROR_GET_VIDEO_JSON instead of yielding a null URL.
        val currentVideoJson =
            mediator.currentVideoJson?.value ?: throw PLVMediaPlayerBusinessException(
                PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
                "currentVideoUrl require video json, but current video json is null"
            )
        val currentOutputMode =
            mediator.currentMediaOutputMode?.value
        // If AUDIO_ONLY is requested for a video without audio-only support, the code takes the
        // else branch, which posts AUDIO_VIDEO so the shown mode matches the returned URL.
        return if (currentOutputMode == PLVMediaOutputMode.AUDIO_ONLY && currentVideoJson.isSupportAudioOnlyMode()) {
            setOutputMode(PLVMediaOutputMode.AUDIO_ONLY)
            // When no play id is stored yet, generateNewPlayId creates one and also stores it, so
            // later calls reuse the same pid.
            currentVideoJson.aac_link!!.setQueryParameter("pid" to (mediator.currentPlayId ?: generateNewPlayId()))
        } else {
            setOutputMode(PLVMediaOutputMode.AUDIO_VIDEO)
            // OLD_VOD returns play_source_url unchanged. If that is null, the safe call skips
            // adding the pid and the method returns null.
            when (currentVideoJson.getVideoType()) {
                PLVVodVideoType.OLD_VOD -> currentVideoJson.play_source_url
                PLVVodVideoType.MP4 -> buildMp4Url(currentVideoJson)
                PLVVodVideoType.M3U8_0 -> buildHlsUrl(currentVideoJson)
                PLVVodVideoType.M3U8_1 -> buildHlsUrl(currentVideoJson)
            }?.setQueryParameter("pid" to (mediator.currentPlayId ?: generateNewPlayId()))
        }
    }

    /**
     * 创建新的 play id
     */
    fun generateNewPlayId(): String {
        // For example, a time of 12345 ms and a random draw of 1500000 give "12345X1500000".
        val playId =
            "${System.currentTimeMillis()}X${(1000000..1999999).random()}"
        mediator.currentPlayId = playId
        return playId
    }

    /**
     * 获取并发送所需的媒体相关信息，包括 bitrate、route、output mode
     */
    fun postMediaInfo() {
        val videoJson = mediator.currentVideoJson?.value ?: throw PLVMediaPlayerBusinessException(
            PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
            "postMediaInfo require video json, but current video json is null"
        )
        // All three posts read only the json, so their order does not matter.
        postBitRates(videoJson)
        postRoutes(videoJson)
        postOutputModes(videoJson)
    }

    /**
     * 获取当前mp4格式的视频链接
     */
    private fun buildMp4Url(videoJsonVO: PLVVodVideoJsonVO): String {
        // With no stored selection, BITRATE_AUTO's index is used, and it is then clamped like any
        // other index.
        val currentBitRate =
            mediator.currentMediaBitRate?.value ?: PLVMediaBitRate.BITRATE_AUTO
        // The index is clamped into 0..(non-null entry count − 1). For example, index 2 with two
        // non-null entries becomes 1. A null list allows only 0, while an empty list yields -1, so
        // getOrNull returns null and the code throws.
        val targetBitRate =
            currentBitRate.index.coerceAtLeast(0).coerceAtMost(
                (videoJsonVO.mp4?.filterNotNull()?.size ?: 1) - 1
            )
        val targetRouteUrl =
            videoJsonVO.mp4?.getOrNull(targetBitRate) ?: throw PLVMediaPlayerBusinessException(
                PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
                "currentMp4VideoUrl target bitRate $targetBitRate url is null"
            )
        val currentRoute = mediator.currentMediaRoute?.value?.index ?: 0
        // Route index 1 picks the backup host. Any other index, including the default 0 when no
        // route is stored, picks the primary host.
        val targetRoute = if (currentRoute == 1) "backup.media.example" else "primary.media.example"
        // The clamped choices are posted back, so the stored selections show what the URL actually
        // uses.
        selectBitRate(targetBitRate)
        selectRoute(currentRoute)
        // Only the first occurrence of the host text is swapped, which in an absolute URL is the
        // host itself. URL() throws MalformedURLException if targetRouteUrl cannot be parsed.
        return targetRouteUrl.replaceFirst(URL(targetRouteUrl).host, targetRoute)
    }

    /**
     * 获取当前hls(m3u8)格式的视频链接
     */
    private fun buildHlsUrl(videoJsonVO: PLVVodVideoJsonVO): String {
        val currentBitRate =
            mediator.currentMediaBitRate?.value ?: PLVMediaBitRate.BITRATE_AUTO
        val targetBitRate =
            currentBitRate.index.coerceAtLeast(0).coerceAtMost(
                (videoJsonVO.hls?.filterNotNull()?.size ?: 1) - 1
            )
        val targetRouteUrl =
            videoJsonVO.hls?.getOrNull(targetBitRate) ?: throw PLVMediaPlayerBusinessException(
                PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
                "currentM3u8VideoUrl target bitRate $targetBitRate url is null"
            )
        val currentRoute = mediator.currentMediaRoute?.value?.index ?: 0
        // The route index selects a CDN type by position; an index past the end of the list sends
        // an empty route parameter.
        val targetRoute = videoJsonVO.getCdnTypeList().getOrNull(currentRoute) ?: ""
        selectBitRate(targetBitRate)
        selectRoute(currentRoute)
        // The token is the one VodGetVideoTokenUseCase caches in the mediator, or an empty string
        // when none is cached.
        return targetRouteUrl.setQueryParameter(
            "route" to targetRoute,
            "token" to (mediator.currentVideoToken?.tokenData?.token ?: "")
        )
    }

    /**
     * 选择码率
     */
    private fun selectBitRate(bitRateIndex: Int) {
        // An AUTO selection stays AUTO, so clamping never turns it into a fixed rate; only a fixed
        // selection is moved to the clamped entry.
        if (mediator.currentMediaBitRate?.value != PLVMediaBitRate.BITRATE_AUTO) {
            // If no supported bitrate has this index, nothing is posted and the selection stays as
            // it was.
            mediator.supportMediaBitRates?.value?.firstOrNull {
                it.index == bitRateIndex
            }?.let {
                mediator.currentMediaBitRate?.postValue(it)
            }
        }
    }

    /**
     * 设置选择的线路
     */
    private fun selectRoute(route: Int) {
        // As with bitrates, nothing is posted when no supported route has this index.
        mediator.supportMediaRoutes?.value?.firstOrNull {
            it.index == route
        }?.let {
            mediator.currentMediaRoute?.postValue(it)
        }
    }

    /**
     * 发送支持的码率列表
     */
    private fun postBitRates(videoJsonVO: PLVVodVideoJsonVO) {
        // 只考虑 mp4 和 m3u8 的情况，老版本视频直接就一个 bitRate
        val targetSize = when (videoJsonVO.getVideoType()) {
            PLVVodVideoType.OLD_VOD -> 1
            PLVVodVideoType.MP4 -> videoJsonVO.df_num ?: 1
            PLVVodVideoType.M3U8_0 -> videoJsonVO.df_num ?: 1
            PLVVodVideoType.M3U8_1 -> videoJsonVO.df_num ?: 1
        }
        val bitRateList = mutableListOf<PLVMediaBitRate>()
        // The list has at most three entries. For example, df_num 2 gives fluency (0) and high
        // (1), df_num 5 still gives three, and df_num 0 or below gives an empty list.
        if (targetSize >= 1) {
            bitRateList.add(PLVMediaBitRate(R.string.plv_media_player_bitrate_fluency.getString(), 0))
        }
        if (targetSize >= 2) {
            bitRateList.add(PLVMediaBitRate(R.string.plv_media_player_bitrate_high.getString(), 1))
        }
        if (targetSize >= 3) {
            bitRateList.add(PLVMediaBitRate(R.string.plv_media_player_bitrate_super.getString(), 2))
        }
        mediator.supportMediaBitRates?.postValue(bitRateList)
    }

    /**
     * 发送支持的线路列表
     */
    private fun postRoutes(videoJsonVO: PLVVodVideoJsonVO) {
        val routeList = when (videoJsonVO.getVideoType()) {
            PLVVodVideoType.OLD_VOD -> listOf(
                PLVMediaRoute(R.string.plv_media_player_route_1.getString(), 0)
            )
            // MP4 always offers two routes, matching the two hosts that buildMp4Url switches
            // between.
            PLVVodVideoType.MP4 -> {
                listOf(
                    PLVMediaRoute(R.string.plv_media_player_route_1.getString(), 0),
                    PLVMediaRoute(R.string.plv_media_player_route_2.getString(), 1)
                )
            }
            PLVVodVideoType.M3U8_0, PLVVodVideoType.M3U8_1 -> {
                // There is one route per CDN type, capped at three; for example, four CDN types
                // still give three routes.
                val auxiliaryRouteSize = videoJsonVO.getCdnTypeList().size
                val routeList = mutableListOf<PLVMediaRoute>()
                if (auxiliaryRouteSize >= 1) {
                    routeList.add(PLVMediaRoute(R.string.plv_media_player_route_1.getString(), 0))
                }
                if (auxiliaryRouteSize >= 2) {
                    routeList.add(PLVMediaRoute(R.string.plv_media_player_route_2.getString(), 1))
                }
                if (auxiliaryRouteSize >= 3) {
                    routeList.add(PLVMediaRoute(R.string.plv_media_player_route_3.getString(), 2))
                }
                routeList
            }
        }
        mediator.supportMediaRoutes?.postValue(routeList)
    }

    /**
     * 发送支持的显示模式
     */
    private fun postOutputModes(videoJsonVO: PLVVodVideoJsonVO) {
        mediator.supportMediaOutputModes?.postValue(
            mutableListOf<PLVMediaOutputMode>().apply {
                // AUDIO_VIDEO is always offered, and AUDIO_ONLY is added only when the json
                // supports it.
                add(PLVMediaOutputMode.AUDIO_VIDEO)
                if (videoJsonVO.isSupportAudioOnlyMode()) {
                    add(PLVMediaOutputMode.AUDIO_ONLY)
                }
            }
        )
    }

    /**
     * 设置当前的显示模式
     */
    private fun setOutputMode(mode: PLVMediaOutputMode) {
        // postValue delivers the mode later on the main thread, so reading .value right after this
        // call may still return the old mode.
        mediator.currentMediaOutputMode?.postValue(mode)
    }
}
