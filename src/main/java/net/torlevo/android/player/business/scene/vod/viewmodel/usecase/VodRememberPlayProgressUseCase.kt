/*
 * Saves or clears the remembered playback position of a VOD resource through the repository.
 * start() runs a fixed-rate timer that, each second while auto-continue is on and the player is
 * PLAYING, launches an IO coroutine calling updateCurrentProgress. That method reads progress and
 * duration from the mediator and hands them to saveOrDeletePlayProgress. stop() cancels the timer,
 * and start() calls it first, so at most one timer runs.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import com.pelrinex.foundationsdk.utils.PLVTimeUnit
import java.util.Timer
import kotlin.concurrent.scheduleAtFixedRate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.viewmodel.coroutine.PLVVodMediaPlayerCoroutineScope
import net.torlevo.android.player.core.api.listener.state.PLVMediaPlayerPlayingState

internal class VodRememberPlayProgressUseCase(
    private val coroutineScope: PLVVodMediaPlayerCoroutineScope,
    private val repo: PLVVodMediaPlayerRepo,
    private val mediator: PLVVodMediaPlayerDataMediator,
) {
    /**
     * 保存或删除已保存的播放进度
     *
     * 当播放进度在3秒到总进度-3秒区间内,则记录播放进度
     * 当播放进度小于3秒/大于总进度-3秒, 则删除记录的播放进度
     */
    suspend fun saveOrDeletePlayProgress(
        resource: PLVVodMediaResource,
        progress: Long,
        duration: Long,
    ) {
        // Keeps positions at least 3 s from either end: for duration 60000 ms the range is
        // 3000..57000, so 30000 is saved and 2000 deletes the record. Any duration under 6000 ms
        // gives an empty range, so the record is always deleted.
        if (progress in PLVTimeUnit.seconds(3).toMillis()..duration - PLVTimeUnit.seconds(3)
                .toMillis()
        ) {
            repo.updatePlayProgress(resource, progress)
        } else {
            repo.deletePlayProgress(resource)
        }
    }

    /**
     * 删除记录的播放进度
     */
    suspend fun deleteLastPlayProgress(resource: PLVVodMediaResource) = repo.deletePlayProgress(
        resource
    )

    /**
     * 获取记录的播放进度
     */
    suspend fun getLastPlayProgress(resource: PLVVodMediaResource): Long? =
        repo.getPlayProgress(resource)

    private var timer: Timer? = null
    fun start() {
        // Cancels any earlier timer so repeated start() calls don't stack up timers.
        stop()
        val delay = PLVTimeUnit.seconds(1).toMillis()
        timer = Timer("timer-plv-vod-remember-play-progress").also {
            // The first tick runs at once, then every 1000 ms on the timer's own thread.
            it.scheduleAtFixedRate(
                delay = 0,
                period = delay,
            ) {
                if (!mediator.isAutoContinueEnable().invoke()) {
                    return@scheduleAtFixedRate
                }
                val playingState =
                    mediator.stateListenerRegistry?.playingState?.value ?: return@scheduleAtFixedRate
                if (playingState != PLVMediaPlayerPlayingState.PLAYING) {
                    return@scheduleAtFixedRate
                }
                // The timer thread only checks state, and the repository write runs on the IO
                // dispatcher.
                coroutineScope.launch(Dispatchers.IO) {
                    updateCurrentProgress()
                }
            }
        }
    }

    fun stop() {
        timer?.cancel(); timer = null
    }

    suspend fun updateCurrentProgress() {
        // The -1 fallbacks mark a missing registry or value, and the check below then skips
        // saving.
        val currentProgress = mediator.stateListenerRegistry?.progressState?.value ?: -1
        val duration = mediator.stateListenerRegistry?.durationState?.value ?: -1
        if (currentProgress < 0 || duration < 0) {
            return
        }
        val vodMediaResource = mediator.vodMediaResource
        if (vodMediaResource != null) {
            saveOrDeletePlayProgress(
                vodMediaResource,
                currentProgress,
                duration
            )
        }
    }
}
