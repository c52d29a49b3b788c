/*
 * Saves each Elog text as its own UTF-8 .txt file, named by the current millisecond, under
 * log/torlevo/mediaPlayer in the app's external files directory, and keeps that directory bounded.
 * The object's init starts a background IO job that deletes files older than 30 days. Each save
 * then calls the count trim, which starts a job deleting the oldest files by modification time
 * once the count exceeds 500. When the external files directory is unavailable, the path is null
 * and every operation does nothing.
 */
package net.torlevo.android.player.business.scene.common.model.datasource

import com.pelrinex.foundationsdk.utils.PLVAppUtils
import com.pelrinex.foundationsdk.utils.PLVTimeUnit
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torlevo.android.player.business.scene.auxiliary.listener.event.PathBuilderUtils
import net.torlevo.android.player.business.scene.common.coroutine.PLVMediaPlayerGlobalCoroutineScope
import okio.buffer
import okio.sink

/**
 * 功能：Elog本地持久化管理器，按文件保存并自动清理过期日志
 */
object PLVElogLocalDataSource {

    private val LOG_FILE_SAVE_DURATION = PLVTimeUnit.days(30)

    private const val MAX_LOG_FILE_COUNT = 500

    private val externalFilesPath: String? = PLVAppUtils.getApp()?.getExternalFilesDir(null)?.absolutePath

    private val localLogDirectory: String? = externalFilesPath?.let { rootPath ->
        PathBuilderUtils.createStringBuilder(rootPath)
            .append(File.separator)
            .append("log")
            .append(File.separator)
            .append("torlevo")
            .append(File.separator)
            .append("mediaPlayer")
            .toString()
    }

    /**
     * Runs once, when the object is first used, so the age sweep happens once per process rather
     * than on every save.
     */
    init {
        removeOutdatedLogFile()
    }

    /**
     * 删除过期日志文件
     */
    private fun removeOutdatedLogFile() {
        localLogDirectory?.let { directoryPath ->
            PLVMediaPlayerGlobalCoroutineScope.launch(Dispatchers.IO) {
                // walkTopDown also descends into subdirectories, so nested files are aged out as
                // well.
                File(directoryPath)
                    .walkTopDown()
                    .filter { file ->
                        file.isFile && System.currentTimeMillis() - file.lastModified() > LOG_FILE_SAVE_DURATION.toMillis()
                    }
                    .forEach(File::delete)
            }
        }
    }

    /**
     * 仅当日志文件数量超过上限时，按最后修改时间删除旧文件
     */
    private fun trimLogFileToLimitCount() {
        localLogDirectory?.let { directoryPath ->
            val directory = File(directoryPath)

            if (!directory.isDirectory) {
                return
            }

            // Counts only direct entries, and a null listing counts as 0, which skips trimming.
            val logCount = directory.listFiles()?.size ?: 0
            if (logCount <= MAX_LOG_FILE_COUNT) {
                return
            }

            // Example: with 503 entries, the 3 files with the oldest lastModified are deleted,
            // while the caller returns without waiting.
            PLVMediaPlayerGlobalCoroutineScope.launch(Dispatchers.IO) {
                directory
                    .walkTopDown()
                    .filter { file -> file.isFile }
                    .sortedBy(File::lastModified)
                    .take(logCount - MAX_LOG_FILE_COUNT)
                    .forEach(File::delete)
            }
        }
    }

    /**
     * 保存Elog文件
     */
    suspend fun saveElog(eLogText: String) {
        localLogDirectory?.let { directoryPath ->
            var needToRenameFile = true
            var newFilePath = ""
            var newFile: File?
            while (needToRenameFile) {
                newFilePath = "$directoryPath${File.separator}${System.currentTimeMillis()}.txt"
                newFile = File(newFilePath)
                if (!newFile.exists()) {
                    needToRenameFile = false
                }
            }

            val logFile = File(newFilePath)

            logFile.parentFile?.mkdirs()
            logFile.createNewFile()

            logFile.sink().buffer().use { buffer ->
                buffer.writeString(eLogText, Charsets.UTF_8)
                buffer.flush()
            }
            // Runs after the write, so the new file counts toward the 500 limit.
            trimLogFileToLimitCount()
        }
    }

}
