/*
 * Connects an IjkMediaPlayer to whichever render view is current. Surface views and texture views
 * go to separate helpers, and each helper wires that view's surface into the player. The class
 * listens to the core player's video-size and info events, forwards them to the current view, and
 * keeps the last size and rotation. A view set later can then be brought up to date at once.
 * currentRenderView is shared with the helpers, and SurfaceRenderHelper watches it to undo its
 * wiring when the view is replaced.
 */
package net.torlevo.android.player.core.ijk.render

import android.graphics.Bitmap
import com.easefun.polyv.mediasdk.player.IjkMediaPlayer
import com.pelrinex.foundationsdk.component.exts.MutableValue
import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import net.torlevo.android.player.core.api.IPLVMediaPlayerCore
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnInfoEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnVideoSizeChangedEvent
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerSurfaceRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerTextureRenderView

internal class PLVMediaPlayerIjkRenderHelper(
        private val corePlayer: IPLVMediaPlayerCore,
        internal val mediaPlayer: IjkMediaPlayer,
) {

    /**
     * Each helper is created only on first use, so a player that only ever gets one kind of view
     * never builds the other.
     */
    private val surfaceRenderHelper by lazy { SurfaceRenderHelper(this) }
    private val textureRenderHelper by lazy { TextureRenderHelper(this) }

    internal val currentRenderView = MutableValue<IPLVMediaPlayerRenderView>()

    /**
     * Last size event seen. It stays null until the first event, and until then a newly set view
     * gets no size.
     */
    private var currentVideoSize: PLVMediaPlayerOnVideoSizeChangedEvent? = null

    /**
     * Last rotation from info code 10001. It starts at 0 and is pushed to every newly set view.
     */
    private var currentVideoRotation: Int = 0

    init {
        // Observers are registered during construction, so size and rotation are recorded even
        // before any view is set.
        observeRenderEvents()
    }

    private fun observeRenderEvents() {
        corePlayer.eventListenerRegistry.onVideoSizeChangedEvent
                .observe(PLVSugarUtil.Consumer<PLVMediaPlayerOnVideoSizeChangedEvent> {
                    // Null events are ignored. The size is cached even when no view is set, so it
                    // can be replayed in setRenderView.
                    it?.also { self ->
                        currentRenderView.current?.setVideoSize(self.width, self.height)
                        currentRenderView.current?.setVideoSampleAspectRatio(self.sarNum, self.sarDen)
                        currentVideoSize = self
                    }
                })


        corePlayer.eventListenerRegistry.onInfo
                .observe(PLVSugarUtil.Consumer<PLVMediaPlayerOnInfoEvent> {
                    it?.also {
                        // 10001: 视频旋转角度改变
                        if (it.what == 10001) {
                            currentRenderView.current?.setVideoRotation(it.extra)
                            currentVideoRotation = it.extra
                        }
                    }
                })

    }

    /**
     * Only a texture view can yield a frame here. A surface view, another view type or no view
     * returns null.
     */
    fun screenshot(): Bitmap? {
        (currentRenderView.current)?.also { currentRenderView ->
            when (currentRenderView) {
                is PLVMediaPlayerTextureRenderView -> {
                    return textureRenderHelper.captureFrame(currentRenderView)
                }
            }
        }
        return null
    }

    fun setRenderView(value: IPLVMediaPlayerRenderView?) {
        // The value is set before the new view is wired. Observers added for the previous view,
        // such as the one in SurfaceRenderHelper, therefore see this change before the new helper
        // registers its own.
        this.currentRenderView.set(value)
        // A null view clears the player's display. Other view types get no surface wiring but
        // still receive the cached size and rotation below.
        value?.let {
            when(it) {
                is PLVMediaPlayerSurfaceRenderView -> surfaceRenderHelper.setRenderView(it)
                is PLVMediaPlayerTextureRenderView -> textureRenderHelper.setRenderView(it)
                else -> {}
            }
        } ?: mediaPlayer.setDisplay(null)

        // Replays the cached state so a view set mid-playback shows the right size, aspect ratio
        // and rotation without waiting for new events.
        value?.also {
            currentVideoSize?.let { state ->
                value.setVideoSize(state.width, state.height)
                value.setVideoSampleAspectRatio(state.sarNum, state.sarDen)
            }
            value.setVideoRotation(this.currentVideoRotation)
        }
    }

}
