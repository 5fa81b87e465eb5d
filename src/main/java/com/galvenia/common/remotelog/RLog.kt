package com.galvenia.common.remotelog

import android.content.Context
import android.util.Log
import com.galvenia.common.remotelog.upload.LogConstant
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Remote log: lines at or above the set level are appended, on one background thread, to daily
 * files in LogConstant.logRootWriteDir, from where LogUploadManager zips and uploads them. A day's
 * file that passes LogConstant.MAX_SIZE continues in a new numbered file; at most
 * LogConstant.MAX_BACKUP_COUNT files are kept and files older than LogConstant.MAX_TIME are
 * removed. Lines go to logcat as well while debug is on. Nothing is written to files before init.
 */
object RLog {

    private const val DEFAULT_TAG = LogConstant.TAG

    @Volatile
    private var initialized = false

    @Volatile
    private var debug = false

    @Volatile
    private var level = Log.VERBOSE

    /** Environment name and user, written at the top of each new log file. */
    @Volatile
    private var env: String? = null

    @Volatile
    private var userId: String? = null

    private val writer = Executors.newSingleThreadExecutor { r ->
        Thread(r, "RLog-writer").apply { isDaemon = true }
    }

    private val lineTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    private val fileDay = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    @JvmStatic
    fun init(context: Context, env: String?) {
        this.env = env
        initialized = true
        writer.execute { trimFiles() }
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        this.userId = userId
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    /** Lowest android.util.Log priority that is written; Integer.MIN_VALUE writes everything. */
    @JvmStatic
    fun setLevel(level: Int) {
        this.level = level
    }

    @JvmStatic
    fun isDebug(): Boolean = debug

    @JvmStatic
    fun v(tag: String?, msg: String?) = log(Log.VERBOSE, tag, msg, null)

    @JvmStatic
    fun d(tag: String?, msg: String?) = log(Log.DEBUG, tag, msg, null)

    @JvmStatic
    fun d(tag: String?, msg: String?, tr: Throwable?) = log(Log.DEBUG, tag, msg, tr)

    @JvmStatic
    fun i(msg: String?) = log(Log.INFO, DEFAULT_TAG, msg, null)

    @JvmStatic
    fun i(tag: String?, msg: String?) = log(Log.INFO, tag, msg, null)

    @JvmStatic
    fun w(tag: String?, msg: String?) = log(Log.WARN, tag, msg, null)

    @JvmStatic
    fun w(tag: String?, tr: Throwable?) = log(Log.WARN, tag, null, tr)

    @JvmStatic
    fun w(tag: String?, msg: String?, tr: Throwable?) = log(Log.WARN, tag, msg, tr)

    @JvmStatic
    fun e(tag: String?, msg: String?) = log(Log.ERROR, tag, msg, null)

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?) = log(Log.ERROR, tag, msg, tr)

    private fun log(priority: Int, tag: String?, msg: String?, tr: Throwable?) {
        val t = tag ?: DEFAULT_TAG
        val text = buildString {
            if (msg != null) append(msg)
            if (tr != null) {
                if (isNotEmpty()) append('\n')
                append(stackTrace(tr))
            }
        }
        if (debug) {
            Log.println(priority, t, text)
        }
        if (!initialized || priority < level) return
        val now = System.currentTimeMillis()
        writer.execute { append(now, priority, t, text) }
    }

    private fun stackTrace(tr: Throwable): String {
        val sw = StringWriter()
        PrintWriter(sw).use { tr.printStackTrace(it) }
        return sw.toString()
    }

    private fun levelChar(priority: Int): Char = when (priority) {
        Log.VERBOSE -> 'V'
        Log.DEBUG -> 'D'
        Log.INFO -> 'I'
        Log.WARN -> 'W'
        Log.ERROR -> 'E'
        else -> 'A'
    }

    // Runs on the writer thread only.
    private fun append(time: Long, priority: Int, tag: String, text: String) {
        try {
            val dir = LogConstant.logRootWriteDir
            if (!dir.exists() && !dir.mkdirs()) return
            val file = currentFile(dir, time)
            val isNew = !file.exists()
            FileWriter(file, true).use {
                if (isNew) {
                    it.append("# env=").append(env ?: "").append(" uid=").append(userId ?: "").append('\n')
                }
                it.append(lineTime.format(Date(time))).append(' ')
                    .append(levelChar(priority)).append('/').append(tag).append(": ")
                    .append(text).append('\n')
            }
        } catch (e: Exception) {
            RLogDebug.e(DEFAULT_TAG, "write failed", e)
        }
    }

    /** Today's file, or the next numbered one once it is full. */
    private fun currentFile(dir: File, time: Long): File {
        val day = fileDay.format(Date(time))
        var index = 0
        var file = File(dir, "$day.log")
        while (file.exists() && file.length() >= LogConstant.MAX_SIZE) {
            index++
            file = File(dir, "${day}_$index.log")
        }
        if (!file.exists()) {
            trimFiles()
        }
        return file
    }

    private fun trimFiles() {
        val files = LogConstant.logRootWriteDir.listFiles()?.filter { it.isFile } ?: return
        val oldest = System.currentTimeMillis() - LogConstant.MAX_TIME
        val kept = files.filter { if (it.lastModified() < oldest) !it.delete() else true }
            .sortedByDescending { it.lastModified() }
        // One slot stays free for the file about to be started.
        kept.drop(LogConstant.MAX_BACKUP_COUNT - 1).forEach { it.delete() }
    }
}
