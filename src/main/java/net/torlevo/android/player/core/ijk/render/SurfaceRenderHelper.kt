/*
 * Wires a surface render view to the ijk player. A callback sets the player's display to the
 * view's SurfaceHolder when the surface is created and clears it when the surface is destroyed.
 */
package net.torlevo.android.player.core.ijk.render

import android.view.SurfaceHolder
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerSurfaceRenderCallback
import net.torlevo.android.player.core.api.render.PLVMediaPlayerSurfaceRenderView

internal class SurfaceRenderHelper(private val parent: PLVMediaPlayerIjkRenderHelper) {

    fun setRenderView(renderView: PLVMediaPlayerSurfaceRenderView) {
        val callback = object : IPLVMediaPlayerSurfaceRenderCallback {

            override fun onSurfaceCreated(surface: SurfaceHolder) {
                parent.mediaPlayer.setDisplay(surface)
            }

            override fun onSurfaceChanged(surface: SurfaceHolder, format: Int, width: Int, height: Int) {

            }

            override fun onSurfaceDestroyed(surface: SurfaceHolder) {
                parent.mediaPlayer.setDisplay(null)
            }
        }

        renderView.addRenderCallback(callback)

        // setRenderView updates currentRenderView before calling here, so this observer is added
        // after that change and reacts to a later one. At that point it clears the display and
        // removes the callback from this view.
        parent.currentRenderView.onMutateOnce(fun(view) {
            parent.mediaPlayer.setDisplay(null)
            renderView.removeRenderCallback(callback)
        })
    }
}
