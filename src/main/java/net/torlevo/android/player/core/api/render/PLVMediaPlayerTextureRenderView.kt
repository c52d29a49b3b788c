package net.torlevo.android.player.core.api.render

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * 基于 [TextureView] 的 [IPLVMediaPlayerRenderView] 实现
 */
class PLVMediaPlayerTextureRenderView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), IPLVMediaPlayerRenderView {

    private val measureHelper = PLVMediaPlayerMeasureHelper()

    /**
     * Caches the latest SurfaceTexture state so that callbacks added later can be brought up to
     * date.
     */
    private val surfaceListener = TextureRenderViewListener(this)

    internal val renderCallbacks: MutableList<IPLVMediaPlayerTextureRenderCallback> = mutableListOf()

    internal val renderViewAttachListeners: MutableList<IPLVMediaPlayerTextureRenderViewAttachListener> =
        mutableListOf()

    init {
        surfaceTextureListener = surfaceListener
    }

    /**
     * A late callback gets the cached surface size in onSurfaceCreated, then onSurfaceChanged only
     * after a size change has occurred. When surfaceChanged is true, surfaceTexture is non-null.
     */
    private fun dispatchCurrentSurface(callback: IPLVMediaPlayerTextureRenderCallback) {
        if (surfaceListener.surfaceTexture != null) {
            callback.onSurfaceCreated(
                surfaceListener.surfaceTexture!!,
                surfaceListener.width,
                surfaceListener.height
            )
        }
        if (surfaceListener.surfaceChanged) {
            callback.onSurfaceChanged(
                surfaceListener.surfaceTexture!!,
                surfaceListener.width,
                surfaceListener.height
            )
        }
    }

    /**
     * 添加渲染视图Surface回调
     *
     * @param callback [IPLVMediaPlayerTextureRenderCallback] 渲染回调
     */
    fun addRenderCallback(callback: IPLVMediaPlayerTextureRenderCallback) {
        renderCallbacks.add(callback)
        // The callback is added first and then given the current state, so it does not wait for
        // the next event.
        dispatchCurrentSurface(callback)
    }

    /**
     * 添加渲染视图附加监听器
     *
     * @param listener [IPLVMediaPlayerTextureRenderViewAttachListener] 渲染视图附加监听器
     */
    fun addRenderViewAttachListener(listener: IPLVMediaPlayerTextureRenderViewAttachListener) {
        // Attach state is not replayed. A listener added while the view is already attached misses
        // that onAttachedToWindow.
        renderViewAttachListeners.add(listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        renderViewAttachListeners.forEach { it.onAttachedToWindow() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        renderViewAttachListeners.forEach { it.onDetachedFromWindow() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureHelper.measuredWidth, measureHelper.measuredHeight)
    }

    /**
     * 移除渲染视图Surface回调
     *
     * @param callback [IPLVMediaPlayerTextureRenderCallback] 渲染回调
     */
    fun removeRenderCallback(callback: IPLVMediaPlayerTextureRenderCallback) {
        renderCallbacks.remove(callback)
    }

    /**
     * 移除渲染视图附加监听器
     *
     * @param listener [IPLVMediaPlayerTextureRenderViewAttachListener] 渲染视图附加监听器
     */
    fun removeRenderViewAttachListener(listener: IPLVMediaPlayerTextureRenderViewAttachListener) {
        renderViewAttachListeners.remove(listener)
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
        // A layout is requested so the helper's rotation changes the size at once. setRotation
        // turns the whole view about its pivot. The SurfaceView variant ignores rotation.
        measureHelper.setVideoRotation(rotation)
        setRotation(rotation.toFloat())
        requestLayout()
    }

    /**
     * 设置视频采样宽高比
     *
     * @param width 采样宽度
     * @param height 采样高度
     */
    override fun setVideoSampleAspectRatio(width: Int, height: Int) {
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
        // Unlike the SurfaceView variant, no fixed buffer size is set; only the measured size is
        // updated.
        if (width > 0 && height > 0) {
            measureHelper.setVideoSize(width, height)
            requestLayout()
        }
    }

}
