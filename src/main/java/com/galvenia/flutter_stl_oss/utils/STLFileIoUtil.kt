/*
 * Copies an input stream into one region of a file through a memory-mapped channel, so a caller
 * can write a slice of a larger file at a given offset. The region starts at position and spans
 * size bytes. Mapping a region that runs past the end of the file extends the file.
 */
package com.galvenia.flutter_stl_oss.utils

import android.util.Log
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.channels.FileChannel.MapMode.READ_WRITE

class STLFileIoUtil {
    companion object {
        @Throws(IOException::class)
        fun writeFileFromBytesByMap(
            file: File?,
            inputStream: InputStream,
            position: Long,
            size: Long,
        ): Boolean {
            val fileAccess = RandomAccessFile(file, "rwd")
            try {
            val fc = fileAccess.channel
            if (fc == null) {
                Log.e("FileIOUtils", "fc is null.")
                return false
            }
            val mbbo = fc.map(READ_WRITE, position, size)

            val buffer = ByteArray(4096)
            var len = 0
            // The stream must supply no more than size bytes, because a put past the mapped region
            // throws.
            while (inputStream.read(buffer).also { len = it } != -1) {
                mbbo.put(buffer, 0, len)
            }
            mbbo.force()
            } finally {
                fileAccess.close()
            }
            return true
        }
    }
}
