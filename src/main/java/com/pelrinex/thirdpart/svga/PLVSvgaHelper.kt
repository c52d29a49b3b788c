/*
 * Loads SVGA animations from the host app's assets through the shared SVGAParser, which the init
 * block sets up with the application context when getApp() returns one. The plain loader wraps
 * each decoded entity in a new SVGADrawable for the caller and reports failure through an optional
 * callback. The SVGAImageView extension instead puts the drawable on the view and can start it. It
 * also keeps decoded entities in a map keyed by file name, so a repeat load of the same file skips
 * decoding. When clearOnDestroy holds and the view's context is a LifecycleOwner, that map entry
 * is dropped once the owner reaches DESTROYED.
 */
package com.pelrinex.thirdpart.svga

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelrinex.foundationsdk.log.PLVCommonLog
import com.pelrinex.foundationsdk.utils.PLVAppUtils
import com.pelrinex.foundationsdk.utils.PLVSugarUtil

/**
 * SVGA动画辅助工具类。
 */
object PLVSvgaHelper {

    private val TAG = this::class.java.simpleName

    /**
     * Runs on first access to the object, before either loader can call the parser; with no
     * application available the shared parser is left uninitialised.
     */
    init {
        PLVAppUtils.getApp()?.let {
            SVGAParser.shareParser().init(it)
        }
    }

    /**
     * Read and filled only by the SVGAImageView extension; the plain loader never touches it.
     */
    private val svgaVideoEntityMap = mutableMapOf<String/* fileName */, SVGAVideoEntity>()

    /**
     * 从宿主APP的assets文件夹中加载SVGA动画。
     * 成功加载后可通过[onSuccess]回调获取到[SVGADrawable]以供使用
     * @param fileName 动画文件名
     * @param onSuccess 动画加载成功回调
     * @param onError 动画加载失败回调
     */
    @JvmStatic
    @JvmOverloads
    fun loadFromAssets(
            fileName: String,
            onSuccess: PLVSugarUtil.Consumer<SVGADrawable>,
            onError: PLVSugarUtil.Callback? = null
    ) {
        // Decodes on every call, with no lookup in or write to the entity map.
        SVGAParser.shareParser().decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                onSuccess.accept(SVGADrawable(videoItem))
            }

            override fun onError() {
                PLVCommonLog.e(TAG, "loadFromAssets error: $fileName")
                onError?.onCallback()
            }
        })
    }

    /**
     * 从宿主APP的assets文件夹中将动画加载到[SVGAImageView]中
     * @param fileName 动画文件名
     * @param autoStart 是否在加载成功后自动开始播放动画
     * @param clearOnDestroy 是否在所在的[LifecycleOwner]被销毁时自动释放资源（引用、内存等），默认释放
     */
    @JvmStatic
    @JvmOverloads
    fun SVGAImageView.loadFromAssets(
            fileName: String,
            autoStart: Boolean = true,
            clearOnDestroy: Boolean = true
    ) {
        // Shared by the cache-hit path and the decode path, so both end the same way.
        val consumer = PLVSugarUtil.Consumer<SVGADrawable> { drawable ->
            setImageDrawable(drawable)
            if (autoStart) startAnimation()
        }

        // A hit wraps the cached entity in a fresh SVGADrawable, so views share the entity but
        // never a drawable, and returns before any lifecycle observer is added.
        if (svgaVideoEntityMap.containsKey(fileName)) {
            svgaVideoEntityMap[fileName]!!.let {
                consumer.accept(SVGADrawable(it))
            }
            return
        }
        SVGAParser.shareParser().decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Cached before use, so a later load of the same file finds it even if the
                // consumer throws.
                svgaVideoEntityMap[fileName] = videoItem
                consumer.accept(SVGADrawable(videoItem))
            }

            // Failure is only logged; the view keeps whatever drawable it had.
            override fun onError() {
                PLVCommonLog.e(TAG, "loadFromAssets error: $fileName")
            }
        })

        if (!clearOnDestroy || context !is LifecycleOwner) {
            return
        }

        (context as LifecycleOwner).lifecycle.addObserver(GenericLifecycleObserver { source, event ->
            if (source?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                // Drops the cached reference only; the entity is not cleared, since other views may
                // still be drawing it, and it is released once no drawable holds it.
                svgaVideoEntityMap.remove(fileName)
            }
        })

    }

}
