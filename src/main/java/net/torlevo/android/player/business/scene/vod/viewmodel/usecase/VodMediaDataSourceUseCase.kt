/*
 * Builds and runs the ordered play queue for a VOD video: head adverts, an opening teaser, the
 * main content, an ending teaser and tail adverts. setupPlayTargetContent reads the video ID from
 * the mediator and either rebuilds the whole queue or regenerates only the main item, then selects
 * a start item by stage. Assigning currentTargetContent posts that item to the play-target event,
 * the auxiliary bridge and the play-stage live data, and may advance straight on. Advert and
 * teaser finish callbacks and the player's completion event call playNextContent, which moves one
 * item forward or marks END_STAGE. The main item's data source may fetch pdx bytes on the IO
 * dispatcher, and its options carry key, token, resume position and, for encrypted m3u8,
 * DNS-resolved host and IP pairs.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import com.pelrinex.foundationsdk.component.di.IPLVLifecycleAwareDependComponent
import com.pelrinex.foundationsdk.component.event.PLVMutableEvent
import com.pelrinex.foundationsdk.component.event.asMutable
import com.pelrinex.foundationsdk.component.livedata.asMutable
import com.pelrinex.foundationsdk.component.livedata.setOrPostValue
import com.pelrinex.foundationsdk.log.PLVCommonLog
import com.pelrinex.foundationsdk.utils.PLVDnsUtil
import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import com.pelrinex.foundationsdk.utils.PLVTimeUnit

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toCollection
import kotlinx.coroutines.withContext

import net.torlevo.android.player.business.scene.auxiliary.model.vo.PLVAdvertMediaDataSource
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoType
import net.torlevo.android.player.business.scene.common.model.api.vo.getTsCdnList
import net.torlevo.android.player.business.scene.common.model.api.vo.getVideoType
import net.torlevo.android.player.business.scene.common.model.api.vo.headTeaserTime
import net.torlevo.android.player.business.scene.common.model.api.vo.headTeaserUrl
import net.torlevo.android.player.business.scene.common.model.api.vo.isNotAllowHttpDns
import net.torlevo.android.player.business.scene.common.model.api.vo.isNotSupportMediaCodec
import net.torlevo.android.player.business.scene.common.model.api.vo.isShowHeadTeaser
import net.torlevo.android.player.business.scene.common.model.api.vo.isShowTailTeaser
import net.torlevo.android.player.business.scene.common.model.api.vo.isVrmEncrypted
import net.torlevo.android.player.business.scene.common.model.api.vo.tailTeaserTime
import net.torlevo.android.player.business.scene.common.model.api.vo.tailTeaserUrl
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaPlayStage
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaPlayTargetContent
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessError
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessException
import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnCompletedEvent
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum.Internal
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum.Internal.FF_CONST
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum.Internal.HLS_PRIVATE
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum.Internal.IP_ADDR
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum.Internal.IP_ADDR_KEY
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum.Internal.IP_ADDR_SSL
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum.Internal.IP_HOST
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum.Internal.IP_HOST_KEY
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum.Internal.IP_HOST_SSL
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum.Internal.KEY_SEED
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum.Internal.KEY_TOKEN
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum.Internal.VIEWER_ID
import net.torlevo.android.player.core.api.vo.PLVVodMediaDataSource

/**
 * 播放点播媒体的数据源UseCase
 * - 数据源的准备、转换、内容播放顺序控制
 */
internal class VodMediaDataSourceUseCase(
    private val repo: PLVVodMediaPlayerRepo,
    private val mediaInfoUseCase: VodMediaInfoUseCase,
    private val rememberPlayProgressUseCase: VodRememberPlayProgressUseCase,
    private val vodAuxiliaryBindingBridge: VodAuxiliaryBindingBridge,
    private val mediator: PLVVodMediaPlayerDataMediator
) : IPLVLifecycleAwareDependComponent {

    companion object {
        private const val TAG = "VodMediaDataSourceUseCase"
    }

    /**
     * 当播放目标发生变化时发送一次
     */
    private var playTargetEvent: PLVMutableEvent<PLVMediaPlayTargetContent>? = null

    /**
     * 当前播放目标的视频ID
     */
    private var currentVideoId: String? = null

    /**
     * 存储将要播放的视频对象
     */
    private var targetContents: List<PLVMediaPlayTargetContent>? = null

    /**
     * 当前播放目标内容
     */
    private var currentTargetContent: PLVMediaPlayTargetContent? = null
        set(value) {
            field = value
            // A null assignment only stores the value and notifies nothing, so onCleared and the
            // reset in setupPlayTargetContent post no event.
            if (value == null) return
            // playTargetEvent stays null until setupPlayTargetContent first runs, so items set
            // before that are not posted to it.
            playTargetEvent?.post(value)
            asMutable(vodAuxiliaryBindingBridge.mediaPlayTargetContent).post(currentTargetContent)
            // 更新播放阶段
            mediator.businessListenerRegistry?.currentPlayStage?.asMutable()?.setOrPostValue(value.stage)
            PLVCommonLog.i(TAG, "updateCurrentPlayTarget, stage = ${value.stage}, dataSource = ${value.dataSource}")
            // This can reassign currentTargetContent from inside its own setter. With queue
            // [HEAD_ADVERT, MAIN_CONTENT, TAIL_ADVERT] and the bridge not binding, setting the
            // advert posts it and then moves on to the main item, where it stops. After the main
            // item completes, the tail advert is posted and then END_STAGE is set.
            playNextIfNeeded()
        }

    /**
     * Any non-null completion event advances the queue. The consumer is registered in
     * setupPlayTargetContent only on the branch that rebuilds the queue.
     */
    private val onCompletedConsumer = PLVSugarUtil.Consumer<PLVMediaPlayerOnCompletedEvent> { event ->
        if (event != null) playNextContent()
    }

    /**
     * 寻找播放项并更新
     */
    private fun findTargetContent(stage: PLVMediaPlayStage) {
        val contents = targetContents ?: return
        // Picks the first item whose stage is not below the requested one. For example, asking for
        // PLAYER_OPENING when no opening teaser exists selects the main item. If no item
        // qualifies, the current item is left unchanged.
        val targetContent = contents.firstOrNull { it.stage >= stage } ?: return
        currentTargetContent = targetContent
    }

    /**
     * 播放下一阶段的内容
     */
    internal fun playNextContent() {
        val contents = targetContents ?: return
        // indexOf returns -1 when the current item is null or not in the list, so the next index
        // is 0 and the first item is played.
        val currentTargetIndex = contents.indexOf(currentTargetContent)
        val nextContent = contents.getOrNull(currentTargetIndex + 1)
        // Past the last item, only the stage is set to END_STAGE, and currentTargetContent keeps
        // the last item.
        if (nextContent == null) {
            mediator.businessListenerRegistry?.currentPlayStage?.asMutable()
                ?.setOrPostValue(PLVMediaPlayStage.END_STAGE)
        } else {
            currentTargetContent = nextContent
        }
    }

    private fun playNextIfNeeded() {
        // While the bridge reports binding, nothing advances automatically, and the callbacks and
        // completion events drive the queue.
        if (vodAuxiliaryBindingBridge.isBinding()) return
        // The main item is never skipped automatically. It waits for the player's completion
        // event.
        if (currentTargetContent?.stage == PLVMediaPlayStage.MAIN_CONTENT) return
        playNextContent()
    }

    override fun onCleared() {
        // Cleared through the setter, which does nothing for null, so clearing posts no event.
        currentTargetContent = null
        targetContents = null
        currentVideoId = null
    }

    /**
     * 准备播放目标内容流
     */
    suspend fun setupPlayTargetContent(
        playTargetEvent: PLVMutableEvent<PLVMediaPlayTargetContent>,
        defaultPlayStage: PLVMediaPlayStage = PLVMediaPlayStage.HEAD_ADVERT
    ) {
        // Kept so that each later non-null assignment of currentTargetContent posts to this event.
        this.playTargetEvent = playTargetEvent
        // The ID comes only from a PLVVodMediaResource. A null resource or another resource type
        // throws ERROR_GET_VIDEO_JSON.
        val videoId = mediator.currentMediaResource?.value?.let { (it as? PLVVodMediaResource)?.videoId }
            ?: throw PLVMediaPlayerBusinessException(
                PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
                "setupPlayTargetContent currentMediaResource videoId is null"
            )

        // For a new video, or when no queue exists, the whole queue is rebuilt. For the same
        // video, only the main item is regenerated, and the advert and teaser items are kept.
        if (videoId != currentVideoId || targetContents == null) {
            currentVideoId = videoId
            // Reset before rebuilding so playNextContent cannot index into a stale item. The null
            // assignment notifies nothing.
            currentTargetContent = null
            mediator.eventListenerRegistry?.onCompleted?.observe(onCompletedConsumer)
            preparePlayTargetContents()
        } else {
            updateMainContent()
        }
        // Runs on both branches. When the same video is reused, this can reassign an item of the
        // same stage, which posts it again and updates the stage.
        findTargetContent(defaultPlayStage)
    }

    /**
     * 准备播放目标内容队列
     */
    suspend fun preparePlayTargetContents() {
        // The flow is collected in emit order into a mutable list, and that order is the playback
        // order. Any exception from a generator escapes before the assignment, leaving the
        // previous queue in place. updateMainContent relies on this list being mutable.
        targetContents = flow {
            generateAdvertDataSource(PLVMediaPlayStage.HEAD_ADVERT).forEach { emit(it) }
            generatePlayerOpeningDataSource()?.let { emit(it) }
            val mainDataSource = generateMainDataSource()
            val mainPlayOptions = generateMainPlayerOptions(mainDataSource)
            emit(PLVMediaPlayTargetContent(PLVMediaPlayStage.MAIN_CONTENT, mainPlayOptions, mainDataSource))
            generatePlayerEndingDataSource()?.let { emit(it) }
            generateAdvertDataSource(PLVMediaPlayStage.TAIL_ADVERT).forEach { emit(it) }
        }.toCollection(mutableListOf())
    }

    /**
     * 更新主内容的数据源, 并保留当前播放项位置
     */
    suspend fun updateMainContent() {
        // Returns without change when there is no queue or it has no MAIN_CONTENT item.
        val contents = targetContents ?: return
        val oldTargetContent = contents.firstOrNull { it.stage == PLVMediaPlayStage.MAIN_CONTENT } ?: return
        val oldTargetContentIndex = contents.indexOf(oldTargetContent)

        val dataSource = generateMainDataSource()
        val dataOptions = generateMainPlayerOptions(dataSource)
        // The new item replaces the old one at the same index, so the adverts and teasers around
        // it keep their positions.
        val newContent = PLVMediaPlayTargetContent(PLVMediaPlayStage.MAIN_CONTENT, dataOptions, dataSource)
        (targetContents as? MutableList)?.set(oldTargetContentIndex, newContent)
    }

    private fun generateAdvertDataSource(playStage: PLVMediaPlayStage): List<PLVMediaPlayTargetContent> {
        // Each generator needs the mediator's current video JSON and throws ERROR_GET_VIDEO_JSON
        // when it is missing.
        val videoJson = mediator.currentVideoJson?.value ?: throw PLVMediaPlayerBusinessException(
            PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
            "generateMediaDataSource require video json, but current video json is null"
        )

        // No advert list yields no items, and null entries are dropped.
        val adverts = videoJson.adMatter ?: return emptyList()
        return adverts.filterNotNull().filter {
            // Location "1" selects head adverts and "3" selects tail adverts. Any other stage gets
            // an empty list.
            return@filter when (playStage) {
                PLVMediaPlayStage.HEAD_ADVERT -> it.location == "1"
                PLVMediaPlayStage.TAIL_ADVERT -> it.location == "3"
                else -> false
            }
        }.map { advert ->
            PLVAdvertMediaDataSource(
                advert.adid ?: advert.hashCode().toString(),
                advert.matterurl ?: "",
                advert.adtype == 1,
                advert.addrurl,
                PLVTimeUnit.seconds(advert.timesize ?: 0),
                advert.skipenabled ?: false,
                PLVTimeUnit.seconds(advert.skiptime ?: 0)
            ) {
                // When the advert source finishes, the queue moves to its next item.
                playNextContent()
            }
        }.map {
            // Advert items carry no player options.
            PLVMediaPlayTargetContent(playStage, emptyList(), it)
        }
    }

    private fun generatePlayerOpeningDataSource(): PLVMediaPlayTargetContent? {
        val videoJson = mediator.currentVideoJson?.value ?: throw PLVMediaPlayerBusinessException(
            PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
            "generateMediaDataSource require video json, but current video json is null"
        )

        // An opening teaser is added only when its URL is non-null, the show flag is set and its
        // duration is above 0. Otherwise null is returned and the flow emits nothing.
        if (videoJson.headTeaserUrl() == null || !videoJson.isShowHeadTeaser || videoJson.headTeaserTime().value <= 0L) return null

        // The URL is used as both ID and source. The third argument is true for any URL not ending
        // in ".mp4", ignoring case, so "a.MP4" gives false.
        val dataSource = PLVAdvertMediaDataSource(
            videoJson.headTeaserUrl()!!,
            videoJson.headTeaserUrl()!!,
            !videoJson.headTeaserUrl()!!.endsWith(".mp4", ignoreCase = true),
            null,
            videoJson.headTeaserTime(),
            false,
            null
        ) {
            playNextContent()
        }
        return PLVMediaPlayTargetContent(PLVMediaPlayStage.PLAYER_OPENING, emptyList(), dataSource)
    }

    private fun generatePlayerEndingDataSource(): PLVMediaPlayTargetContent? {
        val videoJson = mediator.currentVideoJson?.value ?: throw PLVMediaPlayerBusinessException(
            PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
            "generateMediaDataSource require video json, but current video json is null"
        )

        // The ending teaser follows the same three conditions and argument rules as the opening
        // teaser.
        if (videoJson.tailTeaserUrl() == null || !videoJson.isShowTailTeaser || videoJson.tailTeaserTime().value <= 0L) return null

        val dataSource = PLVAdvertMediaDataSource(
            videoJson.tailTeaserUrl()!!,
            videoJson.tailTeaserUrl()!!,
            !videoJson.tailTeaserUrl()!!.endsWith(".mp4", ignoreCase = true),
            null,
            videoJson.tailTeaserTime(),
            false,
            null
        ) {
            playNextContent()
        }
        return PLVMediaPlayTargetContent(PLVMediaPlayStage.PLAYER_ENDING, emptyList(), dataSource)
    }

    /**
     * 生成主媒体资源数据源
     */
    suspend fun generateMainDataSource(): PLVVodMediaDataSource = coroutineScope {
        val videoJson = mediator.currentVideoJson?.value ?: throw PLVMediaPlayerBusinessException(
            PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
            "generateMediaDataSource require video json, but current video json is null"
        )

        // The main URL comes from mediaInfoUseCase. A null URL throws, also with
        // ERROR_GET_VIDEO_JSON.
        var videoUrl = mediaInfoUseCase.currentVideoUrl() ?: throw PLVMediaPlayerBusinessException(
            PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
            "video url is null"
        )

        val pdxBytes: ByteArray?
        if (videoJson.isVrmEncrypted && videoUrl.substringBefore("?").endsWith(".pdx")) {
            // The pdx bytes are fetched on the IO dispatcher. A null result throws
            // ERROR_GET_VIDEO_PDX.
            pdxBytes = withContext(Dispatchers.IO) { repo.getPdxBytes(videoUrl) }
                ?: throw PLVMediaPlayerBusinessException(
                    PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_PDX,
                    "video pdx is null"
                )
            // The URL is cut at its last '/', so ".../a/b.pdx?x=1" becomes ".../a".
            videoUrl = videoUrl.substringBeforeLast('/')
        } else {
            pdxBytes = null
        }

        // Each call also stores the new data source in the mediator, including calls made through
        // updateMainContent.
        return@coroutineScope PLVVodMediaDataSource(videoUrl, pdxBytes).also { dataSource ->
            mediator.setCurrentDataSource(dataSource)
        }
    }

    /**
     * 生成主内容的播放参数
     */
    suspend fun generateMainPlayerOptions(dataSource: PLVVodMediaDataSource): List<PLVMediaPlayerOption> {
        val videoJson = mediator.currentVideoJson?.value ?: throw PLVMediaPlayerBusinessException(
            PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
            "generatePlayerOption require video json, but current video json is null"
        )
        val videoToken = mediator.currentVideoToken
        // Missing JSON or token fields produce options with null values rather than being left
        // out.
        val options = mutableListOf(
            KEY_SEED.value(videoJson.seed_const?.toString()),
            KEY_TOKEN.value(videoToken?.tokenData?.token),
            FF_CONST.value(videoJson.nkv?.toString()),
            HLS_PRIVATE.value(videoJson.hlsPrivate?.toString()),
            VIEWER_ID.value(videoToken?.tokenData?.viewerId)
        )
        // Hardware decoding is turned off with "0" when the video JSON marks MediaCodec as
        // unsupported.
        if (videoJson.isNotSupportMediaCodec) options += PLVMediaPlayerOptionEnum.USE_MEDIA_CODEC.value("0")
        // The remembered progress is passed as the start seek position only when auto-continue is
        // enabled and a VOD resource exists.
        if (mediator.isAutoContinueEnable() && mediator.vodMediaResource != null) {
            val playProgress = rememberPlayProgressUseCase.getLastPlayProgress((mediator.vodMediaResource!!))
            options += PLVMediaPlayerOptionEnum.SEEK_AT_START.value(playProgress.toString())
        }
        // This adds nothing unless the video is an encrypted m3u8 and HTTP DNS is allowed.
        options += generateIpPlayerOptions(videoJson, dataSource)
        // A fixed prefix joined with the http.agent system property. If that property is unset,
        // Kotlin string concatenation appends "null".
        options += Internal.USER_AGENT.value("torlevo-android-media-player-sdk2.1.4-20240315 " + System.getProperty("http.agent"))
        return options
    }

    private fun generateIpPlayerOptions(
        vo: PLVVodVideoJsonVO,
        dataSource: PLVVodMediaDataSource
    ): List<PLVMediaPlayerOption> {
        return if (vo.videoType == PLVVodVideoType.ENCRYPTED_M3U8 && !vo.isNotAllowHttpDns) {
            // Any failure inside this block, whether a bad URL, a failed lookup or a blank value,
            // yields an empty list instead of throwing.
            runCatching {
                val url = dataSource.url
                val host = URL(url).host
                val tsCdns = vo.tsCdnList
                // Without a current route, the index is Int.MAX_VALUE, so the CDN lookup fails and
                // no IP options are produced.
                val mediaRouteIndex = mediator.currentMediaRoute?.value?.index ?: Int.MAX_VALUE
                val replaceHost = tsCdns[mediaRouteIndex]

                // The original media URL and the replacement CDN host are both resolved to IPs.
                val addr = PLVDnsUtil.getIP(url)
                val replaceIp = PLVDnsUtil.getIP(replaceHost)

                // All four values must be non-blank, or require throws and the runCatching block
                // falls back to an empty list.
                checkNotBlank(addr, host, replaceIp, replaceHost)

                // The replacement IP and host are used for the media and SSL entries, while the
                // original address and host are used for the key entries.
                listOf(
                    IP_ADDR.value(replaceIp),
                    IP_HOST.value(replaceHost),
                    IP_ADDR_SSL.value(replaceIp),
                    IP_HOST_SSL.value(replaceHost),
                    IP_ADDR_KEY.value(addr),
                    IP_HOST_KEY.value(host)
                )
            }.getOrElse { listOf() }
        } else listOf()
    }

    /**
     * Throws IllegalArgumentException at the first null or blank argument.
     */
    private fun checkNotBlank(vararg strings: String?) {
        for (s in strings) {
            require(!s.isNullOrBlank())
        }
    }
}
