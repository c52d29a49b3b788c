/*
 * Migrates downloaded videos from old "*.key" files to "*.checksums" files through a native call,
 * and marks the whole migration done with a flag. The public entry starts a background coroutine,
 * unless the previous one is still active, and that coroutine runs the suspend function. The
 * suspend function walks each merged download folder, keeps distinct key files (optionally only
 * those for one video id prefix), and migrates each file. It then reports the names of the files
 * that succeeded.
 */
package com.easefun.polyvsdk.migrate

import com.easefun.polyv.mediasdk.jni.PLVPlayerNative
import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.log.PolyvCommonLog
import com.easefun.polyvsdk.util.PolyvDownloadDirUtil

import java.io.File
import java.nio.charset.Charset

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import okio.buffer
import okio.sink

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object PLVLocalVideoMigrate {

	private val TAG = PLVLocalVideoMigrate::class.java.simpleName

	/**
	 * Holds the last launched job; it is read only to drop new calls while that job is active.
	 */
	private var migrateJob: Job? = null

	private val migratedFlag2_19 = MigratedFlag2_19("plv_local_video_migrate_flag_2_19")


	/**
	 * 异步执行本地视频的迁移
	 *
	 * @param secretKey 用于迁移的密钥
	 * @param callback 迁移回调，迁移成功的视频通过onFinish的参数给出
	 */
	@JvmOverloads
	@JvmStatic
	fun migrateLocalVideoToVersion2_19(
		secretKey: String,
		callback: MigrateCallback? = null,
	) {
		// 防抖
		if (migrateJob?.isActive == true) {
			return
		}

		// Own scope with a SupervisorJob, so a failure is only printed by the handler and never
		// reaches the caller; the job is not tied to any caller lifecycle.
		migrateJob = CoroutineScope(
			Dispatchers.Default
					+ SupervisorJob()
					+ CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
		).launch {
			suspendMigrateLocalVideoToVersion2_19(secretKey, callback = callback)
		}
	}

	/**
	 * @param secretKey 用于迁移的密钥
	 * @param videoId 视频的id，为null时，所有本地视频尝试迁移
	 * @param callback 迁移回调，迁移成功的视频通过onFinish的参数给出
	 */
	suspend fun suspendMigrateLocalVideoToVersion2_19(
		secretKey: String,
		videoId: String? = null,
		callback: MigrateCallback? = null,
	) = coroutineScope {
		// Once the flag is set, later calls return without invoking the callback.
		if (migratedFlag2_19.get() == true) {
			return@coroutineScope // 记录迁移过了，直接返回
		}


		// Without a download directory the function also returns without invoking the callback.
		val downloadDir = PolyvSDKClient.getInstance().getDownloadDir() ?: return@coroutineScope
		// 是否只迁移指定的视频
		val modeVideoId = videoId?.substringBefore("_")
		// 待迁移的密钥文件
		val migratedVideos = PolyvDownloadDirUtil.mergeSubDir(downloadDir)
			.run {
				// walkTopDown yields each folder itself plus everything beneath it, so nested key
				// files are found too.
				val files = mutableListOf<File>()
				forEach { folder -> files.addAll(folder.walkTopDown().asIterable()) }
				files
			}
			.asSequence()
			.filter { it.extension == "key" }
			.distinctBy { it.absolutePath }
			.filter { modeVideoId == null || it.name.startsWith(modeVideoId) }
			.filter {
				// The sequence is lazy, so files are migrated one by one, and after cancellation
				// the remaining files are skipped.
				isActive && migrateKeyFile(secretKey, it)
			}
			.map { it.name.substringBefore(".") }
			.toList()

		// 协程查检
		ensureActive()

		PolyvCommonLog.i(TAG, "migrateLocalVideoToVersion2_19 finish, migrate videos: $migratedVideos")
		// Runs on the coroutine's thread, which for the public entry is a Default dispatcher
		// thread.
		callback?.onFinish(migratedVideos)
		// The flag is set only after a pass over all videos, so migrating a single video never
		// blocks a later full pass.
		if (modeVideoId == null) {
			migratedFlag2_19.set(true)
		}
	}

	/**
	 * 迁移密钥文件到"*.checksums"文件
	 *
	 * @param secretKey 用于迁移的密钥
	 * @param keyFile 旧的密钥文件"*.key"
	 *
	 * @return 是否成功
	 */
	internal fun migrateKeyFile(
		secretKey: String,
		keyFile: File,
	): Boolean {
		// For example, "abc_2.key" gives video id "abc" and target "abc_2.checksums".
		val videoId = keyFile.name.substringBefore("_")
		// 新的密钥文件
		val checksumsKeyFile = File(keyFile.absolutePath.replace(".key", ".checksums"))

		// A non-empty result that already exists counts as not migrated, so that video is left out
		// of the reported list.
		if (checksumsKeyFile.exists() && checksumsKeyFile.length() > 0) {
			return false // 已存在文件作为迁移结果
		}

		// A null from the native call or a failed write both yield false.
		return PLVPlayerNative.migrateLocalVideoPlaylist(keyFile.absolutePath, secretKey, videoId)?.let {
			runCatching {
				checksumsKeyFile.createNewFile()
				checksumsKeyFile.sink().buffer().use { sink -> sink.writeString(it, Charset.forName("UTF-8")).flush() }
			}.isSuccess
		} ?: false
	}

	/**
	 * 尝试迁移本地视频的回调
	 */
	interface MigrateCallback {
		/**
		 * 迁移本地视频完成的回调
		 *
		 * @param videoIds 迁移成功的视频
		 */
		fun onFinish(videoIds: List<String>)
	}
}
