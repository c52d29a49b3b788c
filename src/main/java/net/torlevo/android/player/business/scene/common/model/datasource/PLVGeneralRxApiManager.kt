/*
 * Exposes the suspend API calls as RxJava Observables. On each subscription, the suspend block
 * runs inside runBlocking, which blocks the subscribing thread until the block finishes. Its
 * Result then becomes either one onNext followed by onComplete, or a single onError.
 */
package net.torlevo.android.player.business.scene.common.model.datasource

import androidx.annotation.IntRange
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoListResponseVO
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodAuthentication

/**
 * 功能：通用API服务Rx接口
 */
object PLVGeneralRxApiManager {

    private fun <T> subscribeScope(block: suspend CoroutineScope.() -> Result<T>): Observable<T> {
        return Observable.create { emitter ->
            runBlocking {
                val res = block() // 协程执行实际的数据拉取
                emitResult(res, emitter) // 将 Result 发射给订阅者
            }
        }
    }

    /**
     * 获取点播视频列表
     * @param authentication 播放器参数信息
     * @param page 视频列表页码
     * @param pageSize 每页数据量
     */
    fun getVodVideoList(
        authentication: PLVVodAuthentication,
        @IntRange(from = 1) page: Int,
        pageSize: Int
    ): Observable<PLVVodVideoListResponseVO> {
        // Nothing is requested until subscription, and each new subscriber triggers a fresh call.
        return subscribeScope {
            PLVGeneralApiManager.getVodVideoList(authentication, page, pageSize)
        }
    }

    /**
     * A successful Result must hold a non-null value, and a failed one must hold an exception, for
     * the !! calls to pass.
     */
    private fun <T> emitResult(result: Result<T>, emitter: ObservableEmitter<T>) {
        if (result.isSuccess) {
            emitter.onNext(result.getOrNull()!!)
            emitter.onComplete()
        } else {
            emitter.onError(result.exceptionOrNull()!!)
        }
    }
}
