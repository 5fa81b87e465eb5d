/*
 * Asks the system media scanner to index one file path. scanFile creates a connection whose client
 * requests the scan once connected and disconnects when that scan completes. The newest connection
 * is also kept in the shared mediaScannerConnection field.
 */
package com.galvenia.lib_avchat_ui.avchat.uitls

import android.annotation.SuppressLint
import android.media.MediaScannerConnection
import android.net.Uri
import com.galvenia.common.utils.BLAndroidUtils
import java.io.File

object MediaScaner {
    // 存储图片扫描工具
    var mediaScannerConnection: MediaScannerConnection? = null
    /**
     * Each call opens its own connection, and the shared field is overwritten with the newest one.
     */
    fun scanFile(path: String?) {
        lateinit var connection: MediaScannerConnection
        val client1: MediaScannerConnection.MediaScannerConnectionClient =
            @SuppressLint("StaticFieldLeak")
            object : MediaScannerConnection.MediaScannerConnectionClient {
                override fun onMediaScannerConnected() {
                    try {
                        // A null MIME type lets the scanner guess the type from the file
                        // extension; errors are printed and the connection stays open.
                        connection.scanFile(path, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onScanCompleted(path: String, uri: Uri?) {
                    try {
                        // Only one path is requested, so the first completion ends the connection.
                        connection.disconnect()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                private fun scanPathRecursive(path: String) {
                    val appDir = File(path)
                    if (!appDir.exists() || !appDir.isDirectory) {
                        return
                    }
                    val files = appDir.listFiles()
                    var index = 0L
                    while (index < appDir.length()) {
                        val file = files[index.toInt()]
                        if (appDir.isFile) {
                            mediaScannerConnection!!.scanFile(file.absolutePath, null)
                        }
                        val sonPath: String = file.getPath()
                        scanPathRecursive(sonPath)
                        index += 1
                    }
                }
            }
        // The local is set before connect because both callbacks reach their own connection through it.
        connection = MediaScannerConnection(BLAndroidUtils.app(), client1)
        mediaScannerConnection = connection
        // Connecting is asynchronous; the scan request is made later in onMediaScannerConnected.
        connection.connect()

    }

}
