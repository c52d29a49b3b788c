package net.torlevo.android.player.core.api.render

import android.content.Context

/**
 * [IPLVMediaPlayerRenderView] 工厂
 * <p>
 *     用于创建 [IPLVMediaPlayerRenderView] 实例
 * </p>
 */
object PLVMediaPlayerRenderViewFactory {

    /**
     * 创建 [IPLVMediaPlayerRenderView] 实例
     *
     * @param context 上下文
     * @param type 渲染视图类型
     * @return [IPLVMediaPlayerRenderView] 实例
     */
    @JvmStatic
    fun create(context: Context, type: PLVMediaPlayerRenderType): IPLVMediaPlayerRenderView? {
        // RENDER_TYPE_NONE gives null, so callers must handle having no view. The `when` covers
        // every enum entry, so adding a new render type will not compile until it is handled here.
        return when (type) {
            PLVMediaPlayerRenderType.RENDER_TYPE_NONE -> null
            PLVMediaPlayerRenderType.RENDER_TYPE_SURFACE_VIEW -> PLVMediaPlayerSurfaceRenderView(context)
            PLVMediaPlayerRenderType.RENDER_TYPE_TEXTURE_VIEW -> PLVMediaPlayerTextureRenderView(context)
        }
    }

}
