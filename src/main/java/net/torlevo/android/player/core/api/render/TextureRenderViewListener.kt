/*
 * Adapts TextureView surface events for a texture render view. It caches the SurfaceTexture and
 * its size, and forwards each event to the view's render callbacks. Unlike the SurfaceHolder
 * adapter, it keeps the size given at creation, so a replay of onSurfaceCreated carries real
 * dimensions.
 */
package net.torlevo.android.player.core.api.render

import android.graphics.SurfaceTexture
import android.view.TextureView
import java.lang.ref.WeakReference

/**
 * [TextureView.SurfaceTextureListener] 适配器类
 *
 * @param renderView RenderView
 */
internal class TextureRenderViewListener(renderView: PLVMediaPlayerTextureRenderView) :
    TextureView.SurfaceTextureListener {

    /**
     * A weak reference keeps the listener from holding the view alive. Events after collection
     * only update the cache.
     */
    private val renderView = WeakReference(renderView)

    internal var surfaceTexture: SurfaceTexture? = null
    internal var surfaceChanged = false
    internal var height: Int = 0
    internal var width: Int = 0

    /**
     * The size given here is forwarded and cached, so a replay reports the real surface size.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this.surfaceTexture = surface
        // The size is cached, but surfaceChanged stays false. A late callback then gets only
        // onSurfaceCreated until an actual resize happens.
        this.surfaceChanged = false
        this.height = height
        this.width = width
        renderView.get()?.renderCallbacks?.forEach {
            it.onSurfaceCreated(surface, width, height)
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        this.surfaceTexture = null
        this.surfaceChanged = false
        this.height = 0
        this.width = 0
        renderView.get()?.renderCallbacks?.forEach {
            it.onSurfaceDestroyed(surface)
        }
        // Returning true tells TextureView to release the SurfaceTexture itself, so callbacks must
        // stop using it after onSurfaceDestroyed.
        return true
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        this.surfaceTexture = surface
        this.surfaceChanged = true
        this.height = height
        this.width = width
        renderView.get()?.renderCallbacks?.forEach {
            it.onSurfaceChanged(surface, width, height)
        }
    }

    /**
     * Per-frame updates are not forwarded to callbacks.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

}
