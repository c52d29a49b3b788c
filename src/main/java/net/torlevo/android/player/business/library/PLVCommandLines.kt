/*
 * Runs a shell command and returns its output as text. By default this is a logcat dump of the
 * last 60 lines, with IJKMEDIA at info and everything else at error.
 */
package net.torlevo.android.player.business.library

import java.io.ByteArrayOutputStream
import java.io.InputStream
import okio.Okio

/**
 * Reads the whole stream into memory and decodes it with the platform default charset.
 */
private suspend fun InputStream.readStream(): String =
    ByteArrayOutputStream().use {
        val sink = Okio.sink(it)
        Okio.buffer(Okio.source(this)).readAll(sink)
        sink.flush()
        it.toString()
    }

internal suspend fun readSystemLog(shell: String = "logcat -d -v time -t 60 IJKMEDIA:I *:E"): String {
    val process = Runtime.getRuntime().exec(shell)
    try {
        // stdout is only read when stderr produced nothing
        val errLog = process.errorStream.readStream()
        val log = if (errLog.isEmpty()) {
            process.inputStream.readStream()
        } else {
            errLog
        }

        process.waitFor()

        return log
    } finally {
        // Runs on success and on exception, closing all three pipes and then killing the process.
        process.outputStream.close()
        process.inputStream.close()
        process.errorStream.close()
        process.destroy()
    }
}
