/*
 * Hosts video on a SurfaceView whose measured size comes from a PLVMediaPlayerMeasureHelper, and
 * relays surface lifecycle events to registered callbacks. SurfaceHolder events go to a
 * SurfaceRenderViewCallback adapter. The adapter caches the latest surface state and notifies
 * every entry in renderCallbacks. A callback added after the surface exists gets that cached state
 * replayed at once. The video setters store values in the helper and then request a layout, so the
 * next onMeasure uses them. Rotation is ignored here.
 */
package net.torlevo.android.player.core.api.render

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/**
 * 基于 [SurfaceView] 的 [IPLVMediaPlayerRenderView] 实现
 */
class PLVMediaPlayerSurfaceRenderView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), IPLVMediaPlayerRenderView {

    private val measureHelper = PLVMediaPlayerMeasureHelper()

    private val renderCallbackAdapter = SurfaceRenderViewCallback(this)

    internal val renderCallbacks: MutableList<IPLVMediaPlayerSurfaceRenderCallback> = mutableListOf()

    init {
        // The adapter is registered during construction, so it sees every holder event, including
        // the first surfaceCreated.
        holder.addCallback(renderCallbackAdapter)
    }

    /**
     * Replays the cached state to a late callback. It calls onSurfaceCreated if a holder exists,
     * then onSurfaceChanged only if a change has arrived since the last create. The `!!` in the
     * second branch is safe only because the adapter clears surfaceChanged whenever it clears
     * holder.
     */
    private fun dispatchCurrentSurface(callback: IPLVMediaPlayerSurfaceRenderCallback) {
        if (renderCallbackAdapter.holder != null) {
            callback.onSurfaceCreated(renderCallbackAdapter.holder!!)
        }
        if (renderCallbackAdapter.surfaceChanged) {
            callback.onSurfaceChanged(
                renderCallbackAdapter.holder!!,
                renderCallbackAdapter.format,
                renderCallbackAdapter.width,
                renderCallbackAdapter.height
            )
        }
    }

    /**
     * 添加渲染视图Surface回调
     *
     * @param callback [IPLVMediaPlayerSurfaceRenderCallback] 渲染回调
     */
    fun addRenderCallback(callback: IPLVMediaPlayerSurfaceRenderCallback) {
        renderCallbacks.add(callback)
        dispatchCurrentSurface(callback)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view's own size is never derived from the superclass. For example, a 100x50 aspect
        // ratio set earlier shapes what the helper reports here.
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight())
    }

    /**
     * 移除渲染视图Surface回调
     *
     * @param callback [IPLVMediaPlayerSurfaceRenderCallback] 渲染回调
     */
    fun removeRenderCallback(callback: IPLVMediaPlayerSurfaceRenderCallback) {
        renderCallbacks.remove(callback)
    }

    /**
     * 设置视频纵横比
     *
     * @param aspectRatio 纵横比
     */
    override fun setVideoAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio) {
        measureHelper.setAspectRatio(aspectRatio)
        requestLayout()
    }

    /**
     * 设置视频旋转角度
     *
     * @param rotation 旋转角度（比如：90°、180°、270°）
     */
    override fun setVideoRotation(rotation: Int) {
        // Do nothing.
    }

    /**
     * 设置视频采样宽高比
     *
     * @param width 采样宽度
     * @param height 采样高度
     */
    override fun setVideoSampleAspectRatio(
        width: Int,
        height: Int
    ) {
        // A zero or negative value leaves the previous sample ratio and layout untouched.
        if (width > 0 && height > 0) {
            measureHelper.setVideoSampleAspectRatio(width, height)
            requestLayout()
        }
    }

    /**
     * 设置视频尺寸
     *
     * @param width   宽度
     * @param height 高度
     */
    override fun setVideoSize(width: Int, height: Int) {
        if (width > 0 && height > 0) {
            measureHelper.setVideoSize(width, height)
            // The surface buffer is fixed to the video's pixel size, separately from the view's
            // laid-out size, which the helper still decides.
            holder.setFixedSize(width, height)
            requestLayout()
        }
    }
}
