/*
 * Adapts SurfaceHolder callbacks for a surface render view. It caches the current holder, format
 * and size, and forwards each event to the view's render callbacks. The cache lets the view replay
 * the current state to callbacks added later.
 */
package net.torlevo.android.player.core.api.render

import android.view.SurfaceHolder
import java.lang.ref.WeakReference

/**
 * [SurfaceHolder.Callback] 适配器类
 *
 * @param renderView RenderView
 */
internal class SurfaceRenderViewCallback(renderView: PLVMediaPlayerSurfaceRenderView) :
    SurfaceHolder.Callback {

    /**
     * Held weakly. Once the view is collected, events still update the cache but reach no
     * callback.
     */
    private val renderView = WeakReference(renderView)

    internal var holder: SurfaceHolder? = null
    /**
     * This is true only after surfaceChanged has fired since the latest surfaceCreated.
     */
    internal var surfaceChanged = false
    internal var format: Int = 0
    internal var height: Int = 0
    internal var width: Int = 0

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        this.holder = holder
        this.surfaceChanged = true
        this.format = format
        this.width = width
        this.height = height
        renderView.get()?.renderCallbacks?.forEach {
            it.onSurfaceChanged(holder, format, width, height)
        }
    }

    /**
     * No size is known at creation, so format and size reset to 0 until surfaceChanged reports
     * them.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        this.holder = holder
        this.surfaceChanged = false
        this.format = 0
        this.width = 0
        this.height = 0
        renderView.get()?.renderCallbacks?.forEach {
            it.onSurfaceCreated(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Clearing holder together with surfaceChanged keeps the view's replay from dereferencing
        // a null holder.
        this.holder = null
        this.surfaceChanged = false
        this.format = 0
        this.width = 0
        this.height = 0
        renderView.get()?.renderCallbacks?.forEach {
            it.onSurfaceDestroyed(holder)
        }
    }

}
