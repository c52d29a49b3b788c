/*
 * Sends periodic view-log reports for a VOD player while a timer runs. startViewLogTimer cancels
 * any earlier timer, zeroes the counters and schedules a task that fires every second. Each tick
 * adds one played second when the player is really playing, then launches a coroutine that builds
 * a PLVVodViewLogVO from the mediator's current state and passes it to the repo. The
 * played-seconds counter and the first-report flag are shared between the timer thread and those
 * coroutines.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import com.pelrinex.foundationsdk.utils.PLVTimeUnit
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.launch
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodViewLogVO
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodChildAccountAuthentication
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMainAccountAuthentication
import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.viewmodel.coroutine.PLVVodMediaPlayerCoroutineScope
import net.torlevo.android.player.core.api.listener.state.PLVMediaPlayerPlayingState

/**
 * <p> Vod 播放器页面打点 UseCase </p>
 *
 */
internal class VodViewLogUseCase(
    private val coroutineScope: PLVVodMediaPlayerCoroutineScope,
    private val repo: PLVVodMediaPlayerRepo,
    private val mediator: PLVVodMediaPlayerDataMediator
) {

    /**
     * 实际播放时长
     */
    private var playedTime: Long = 0

    /**
     * 上次打点的流量数据
     */
    private var lastTrafficByteCount: Long = 0

    /**
     * 是否已上报过第一次打点
     */
    private var isSendFirstViewLog = false

    /**
     * Holds the timer from the latest startViewLogTimer call; stopViewLogTimer cancels it but
     * keeps the reference.
     */
    private var viewLogTimer: Timer? = null

    /**
     * 是否播放中
     */
    private fun isPlaying() = (mediator.currentVideoJson?.value as PLVVodVideoJsonVO?)
        ?.let {
            // Counts as playing only when a video JSON is loaded, a play id exists, buffering is
            // false and the state is PLAYING; a null state registry makes both comparisons fail,
            // so the result is false.
            mediator.currentPlayId != null
                    && mediator.stateListenerRegistry?.isBuffering?.value == false
                    && mediator.stateListenerRegistry?.playingState?.value == PLVMediaPlayerPlayingState.PLAYING
        } ?: false

    private fun resetViewLogState() {
        playedTime = 0
        lastTrafficByteCount = 0
        isSendFirstViewLog = false
    }

    fun startViewLogTimer() {
        stopViewLogTimer()
        // Each new timer session starts from zero played seconds, and its next report is treated
        // as the first again.
        resetViewLogState()

        // Runs with no initial delay, so one report goes out at once, and each tick stands for one
        // second of playback.
        val period = PLVTimeUnit.seconds(1).toMillis()
        viewLogTimer =
            fixedRateTimer("timer-plv-vod-viewlog", false, 0, period) {
                if (isPlaying()) {
                    // Counts seconds, not milliseconds: after 90 ticks with 30 of them not
                    // playing, it holds 60.
                    playedTime += 1
                }
                coroutineScope.launch {
                    sendViewLog()
                    // The flag is set only after sendViewLog returns, so reports launched before
                    // the first one finishes are still sent as first reports.
                    isSendFirstViewLog = true
                }
            }
    }

    fun stopViewLogTimer() {
        viewLogTimer?.cancel()
    }

    private suspend fun sendViewLog() {
        // Needs a current play id and video id; if either is null, `!!` throws inside the
        // coroutine and that tick sends nothing.
        val playId = mediator.currentPlayId!!
        // Only one of userId and appId matches the authentication type; the other becomes an empty
        // string.
        val userId =
            (mediator.vodMediaResource?.authentication as? PLVVodMainAccountAuthentication)?.userId.orEmpty()
        val appId =
            (mediator.vodMediaResource?.authentication as? PLVVodChildAccountAuthentication)?.appId.orEmpty()
        val videoId = mediator.vodMediaResource?.videoId!!
        val totalTrafficByteCount = mediator.getTrafficByteCount?.invoke() ?: 0
        val baseTrafficByteCount = lastTrafficByteCount
        val seek = playedTime
        // Progress and duration arrive in milliseconds and are cut down to whole seconds.
        val timestamp = (mediator.stateListenerRegistry?.progressState?.value ?: 0).toSeconds()
        val duration = (mediator.stateListenerRegistry?.durationState?.value ?: 0).toSeconds()
        val cataId = (mediator.currentVideoJson?.value as PLVVodVideoJsonVO?)?.cataid ?: 0
        val url = mediator.currentDataSource?.url ?: ""
        val viewerId = mediator.vodMediaResource?.viewerParam?.viewerId
        val viewerAvatar = mediator.vodMediaResource?.viewerParam?.viewerAvatar?.takeIf { !isSendFirstViewLog }
        val viewerName = mediator.vodMediaResource?.viewerParam?.viewerName
        val viewLogParam3 = mediator.vodMediaResource?.viewerParam?.viewLogParam3
        val viewLogParam4 = mediator.vodMediaResource?.viewerParam?.viewLogParam4
        val viewLogParam5 = mediator.vodMediaResource?.viewerParam?.viewLogParam5

        // The first report carries the viewer avatar and the abt value; later reports send null
        // for both.
        val viewLogVO =
            PLVVodViewLogVO(playId,
                userId,
                videoId,
                totalTrafficByteCount,
                baseTrafficByteCount,
                seek,
                timestamp,
                duration,
                cataId,
                url,
                "torlevo-android-media-player-sdk",
                "2.1.4-20240315",
                viewerId,
                viewerAvatar,
                viewerName = viewerName,
                viewLogParam3 = viewLogParam3,
                viewLogParam4 = viewLogParam4,
                viewLogParam5 = viewLogParam5,
                appId = appId,
                abt = if (isSendFirstViewLog) null else "bop")

        repo.sendViewLog(viewLogVO)
    }

    /**
     * Integer division drops the remainder: 65432 ms becomes 65.
     */
    private fun Long.toSeconds() = this / 1000
}
