/*
 * Supplies a download token for a video by asking the token service with the current viewer's id
 * and name. A failed request is logged and turns into null.
 */
package com.easefun.polyvsdk.download.listener.sdk

import androidx.annotation.WorkerThread

import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.download.listener.IPLVDownloaderTokenRequestListener
import com.easefun.polyvsdk.log.PolyvCommonLog
import com.easefun.polyvsdk.video.PolyvVideoUtil

object PLVDownloaderSDKTokenRequestListener : IPLVDownloaderTokenRequestListener {

	private val TAG = PLVDownloaderSDKTokenRequestListener::class.java.simpleName

	@WorkerThread
	override fun onRequestToken(videoId: String, trialIndex: Int): String? {
		val viewerInfo = PolyvSDKClient.getInstance().getViewerInfo()
		val startTimeList = ArrayList<String>()
		val tokenRequestResult = PolyvVideoUtil.requestToken(PolyvSDKClient.getApplicationContext(), videoId, viewerInfo.viewerId, viewerInfo.viewerName, "", System.currentTimeMillis(), startTimeList, ArrayList())
		// A result type of 1 is the only case that returns a token; any other type ends in null.
		if (tokenRequestResult.resultType != 1) {
			// Any throwable raised while logging is swallowed, so a failed request still returns
			// null instead of throwing.
			try {
				PolyvCommonLog.e(TAG, "request token failed, error type: ${tokenRequestResult.resultType}, message: ${tokenRequestResult.tokenVO.message}")

				for (startTime in startTimeList) {
					PolyvCommonLog.e(TAG, startTime)
				}
			} catch (e: Throwable) {
			}
			return null
		} else {
			return tokenRequestResult.tokenVO.tokenDataVO.token
		}
	}
}
