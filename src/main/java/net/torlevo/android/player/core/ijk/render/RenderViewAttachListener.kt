/*
 * When the texture render view is detached from its window, its current frame is captured into the
 * texture helper's cachedBitmap, which RenderSurfaceCallback paints onto the next surface created.
 */
package net.torlevo.android.player.core.ijk.render

import net.torlevo.android.player.core.api.render.IPLVMediaPlayerTextureRenderViewAttachListener
import net.torlevo.android.player.core.api.render.PLVMediaPlayerTextureRenderView

internal class RenderViewAttachListener(
        private val textureHelper: TextureRenderHelper,
        private val renderView: PLVMediaPlayerTextureRenderView,
) : IPLVMediaPlayerTextureRenderViewAttachListener {

    override fun onDetachedFromWindow() {
        textureHelper.cachedBitmap = textureHelper.captureFrame(renderView)
    }

    override fun onAttachedToWindow() {

    }
}
