/*
 * Undoes one texture render view's wiring when the current render view changes. It releases the
 * player's surface through the callback and removes both the callback and the attach listener from
 * the view it was built with. Being a function type, it can be passed directly as a change
 * handler.
 */
package net.torlevo.android.player.core.ijk.render

import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerTextureRenderView

internal class RenderViewChangedListener(
        private val callback: RenderSurfaceCallback,
        private val renderView: PLVMediaPlayerTextureRenderView,
        private val attachListener: RenderViewAttachListener) : (IPLVMediaPlayerRenderView?) -> Unit {
    fun onRenderViewChanged(newValue: IPLVMediaPlayerRenderView?) {
        callback.releaseSurface()
        renderView.removeRenderCallback(callback)
        renderView.removeRenderViewAttachListener(attachListener)
    }

    override fun invoke(newValue: IPLVMediaPlayerRenderView?) = onRenderViewChanged(newValue)
}
