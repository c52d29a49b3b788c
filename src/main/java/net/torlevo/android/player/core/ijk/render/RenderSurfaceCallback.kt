/*
 * Feeds a texture render view's surface to the ijk player. On creation it wraps the SurfaceTexture
 * in a Surface, paints any frame cached by the texture helper onto it, and hands it to the player.
 * On destruction it detaches the surface and releases it.
 */
package net.torlevo.android.player.core.ijk.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.Surface
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerTextureRenderCallback
import net.torlevo.android.player.core.api.render.PLVMediaPlayerTextureRenderView

internal class RenderSurfaceCallback(
        private val textureHelper: TextureRenderHelper,
        private val renderView: PLVMediaPlayerTextureRenderView,
) : IPLVMediaPlayerTextureRenderCallback {

    private var surface: Surface? = null

    override fun onSurfaceCreated(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // Any earlier surface is dropped first, so only one Surface is held at a time.
        releaseSurface()
        surface = Surface(surfaceTexture).apply {
           drawCachedBitmap(this@apply)
        }
        textureHelper.parent.mediaPlayer.setSurface(surface)
    }

    override fun onSurfaceChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceDestroyed(surfaceTexture: SurfaceTexture) {
        releaseSurface()
    }

    private fun drawCachedBitmap(surface: Surface) {
        textureHelper.cachedBitmap?.also {
            val rect = Rect(0, 0, renderView.width, renderView.height)
            // lockCanvas can return null. In that case nothing is drawn and the cached bitmap is
            // kept.
            surface.lockCanvas(rect)?.apply {
                drawColor(Color.BLACK)
                textureHelper.cachedBitmap?.also {
                    drawBitmap(it, null, rect, null)
                }
                // The cache is cleared after painting, so a frame is shown on at most one new
                // surface.
                textureHelper.cachedBitmap = null
                surface.unlockCanvasAndPost(this)
            }
        }
    }

    fun releaseSurface() {
        // The player is detached before the surface is released, so it is not left holding a
        // released surface.
        textureHelper.parent.mediaPlayer.setSurface(null)
        surface?.release()
        surface = null
    }

}
