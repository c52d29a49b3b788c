/*
 * Forwards callbacks from an IjkMediaPlayer into a PLVMediaPlayerEventListenerRegistry, while
 * acting as an IPLVMediaPlayerCore whose own control methods do nothing. Construction attaches
 * every listener at once. Each callback wraps its arguments in an event that names the wrapped
 * player as its source, not this adapter. The registry getters delegate to the wrapped player.
 * Seek only announces a seek start, reading the current position from the internal player. The
 * remaining members return empty, zero or null defaults, so control calls made on this object
 * never reach the internal player.
 */
package net.torlevo.android.player.core.ijk.listener

import android.graphics.Bitmap

import com.easefun.polyv.mediasdk.player.IjkMediaPlayer

import net.torlevo.android.player.core.api.IPLVMediaPlayerCore
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerStateListenerRegistry
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnBufferingEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnCompletedEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnErrorEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnInfoEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnPreparedEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnSeekCompleteEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnSeekStartEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnSeiRefreshEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnVideoSizeChangedEvent
import net.torlevo.android.player.core.api.media.PLVMediaTrackInfo
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel

/** 将底层播放器的事件监听回调出来 */
class PLVMediaPlayerIjkEventListenerAdapter(
    mediaPlayer: IPLVMediaPlayerCore,
    internalMediaPlayer: IjkMediaPlayer,
    private val eventListenerRegistry: PLVMediaPlayerEventListenerRegistry
) : IPLVMediaPlayerCore {

    /**
     * Named as the source of every event and used as the target of both registry getters.
     */
    private val wrappedPlayer: IPLVMediaPlayerCore
    /**
     * Only seek reads this directly, for its current position; everything else reaches it through
     * the listeners set in attachListeners.
     */
    private val internalPlayer: IjkMediaPlayer

    init {
        this.wrappedPlayer = mediaPlayer
        this.internalPlayer = internalMediaPlayer
        // Listeners are attached during construction, so events can flow as soon as the adapter
        // exists. The wrapped player is captured as the event source before any callback can fire.
        attachListeners(this.wrappedPlayer, this.internalPlayer, eventListenerRegistry)
    }

    private fun attachListeners(
        player: IPLVMediaPlayerCore,
        internalPlayer: IjkMediaPlayer,
        eventListenerRegistry: PLVMediaPlayerEventListenerRegistry
    ) {
        // Each callback ignores mp and stores a newly built event in the matching registry slot
        // through set.
        internalPlayer.setOnPreparedListener { mp ->
            eventListenerRegistry.onPrepared.set(PLVMediaPlayerOnPreparedEvent(player))
        }
        internalPlayer.setOnCompletionListener { mp ->
            eventListenerRegistry.onCompleted.set(
                PLVMediaPlayerOnCompletedEvent(player)
            )
        }
        // Returning true tells the ijk player that the error was handled by this listener.
        internalPlayer.setOnErrorListener { mp, what, extra ->
            eventListenerRegistry.onError.set(
                PLVMediaPlayerOnErrorEvent(player, what, extra)
            )
            true
        }
        // The what and extra codes pass through unchanged, and returning true marks the info as
        // consumed.
        internalPlayer.setOnInfoListener { mp, what, extra ->
            eventListenerRegistry.onInfo.set(
                PLVMediaPlayerOnInfoEvent(player, what, extra)
            )
            true
        }
        internalPlayer.setOnBufferingUpdateListener { mp, percent ->
            eventListenerRegistry.onBuffering.set(
                PLVMediaPlayerOnBufferingEvent(player, percent)
            )
        }
        internalPlayer.setOnSEIRefreshListener { mp, seiType, seiData ->
            eventListenerRegistry.onSeiRefresh.set(
                PLVMediaPlayerOnSeiRefreshEvent(player, seiType, seiData)
            )
        }
        internalPlayer.setOnSeekCompleteListener { mp ->
            eventListenerRegistry.onSeekCompleteEvent.set(PLVMediaPlayerOnSeekCompleteEvent(player))
        }
        // The sample aspect ratio numerator and denominator are forwarded exactly as the ijk
        // player supplies them.
        internalPlayer.setOnVideoSizeChangedListener { mp, width, height, sarNumber, sarDenominator ->
            eventListenerRegistry.onVideoSizeChangedEvent.set(
                PLVMediaPlayerOnVideoSizeChangedEvent(player, width, height, sarNumber, sarDenominator)
            )
        }

    }


    /**
     * Both registry getters return the wrapped player's registries, not the eventListenerRegistry
     * given to this constructor.
     */
    override fun getEventListenerRegistry(): IPLVMediaPlayerEventListenerRegistry {
        return wrappedPlayer.getEventListenerRegistry()
    }

    override fun getStateListenerRegistry(): IPLVMediaPlayerStateListenerRegistry {
        return wrappedPlayer.getStateListenerRegistry()
    }

    /**
     * Queries with no backing here return fixed defaults: an empty list, an empty string, zero or
     * null.
     */
    override val trackInfo: List<PLVMediaTrackInfo>
        get() =// DO NOT pass internal player
            emptyList()

    override fun identifier(): String {
        // DO NOT pass internal player
        return ""
    }

    override fun setAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio) {
    }

    override fun setLogLevel(logLevel: PLVMediaPlayerLogLevel) {
    }

    /**
     * This always returns zero, which is why seek reads the position from internalPlayer and not
     * from this property.
     */
    override val currentPosition: Long
        get() {
            return 0
        }

    override val trafficStatisticByteCount: Long
        get() {
            return 0
        }

    override val startTraceContent: String?
        get() = null

    override fun screenShot(): Bitmap? {
        // DO NOT pass internal player
        return null
    }

    override fun setLoopCount(loopCount: Int) {
        // DO NOT pass internal player
    }

    override fun setSpeed(speed: Float) {
        // DO NOT pass internal player
    }

    override fun setVolume(volume: Int) {
        // DO NOT pass internal player
    }

    override fun setRenderView(targetView: IPLVMediaPlayerRenderView?) {
        // DO NOT pass render view to player
    }

    override fun setDataSource(dataSource: PLVMediaDataSource) {
        // DO NOT pass source to player
    }

    override fun setPlayerOption(options: MutableList<PLVMediaPlayerOption>) {
        // DO NOT pass option to player
    }

    override fun seek(position: Long) {
        // Posts a seek-start event without moving playback. For example, seek(30000) with the
        // internal player at 12000 carries 12000 as the start and 30000 as the target.
        eventListenerRegistry.onSeekStartEvent.post(
            PLVMediaPlayerOnSeekStartEvent(wrappedPlayer, internalPlayer.currentPosition, position)
        )
    }

    /**
     * Playback control is a no-op here, so start, pause and destroy have no effect through this
     * adapter.
     */
    override fun start() {
        // DO NOT pass
    }

    override fun pause() {
        // DO NOT pass
    }

    override fun destroy() {
        // DO NOT pass
    }
}
