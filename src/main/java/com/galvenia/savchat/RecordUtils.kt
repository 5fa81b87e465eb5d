/*
 * Creates PCM recording files in the app cache, turns a finished PCM file into a WAV by writing a
 * 44-byte header and then copying the samples, and opens the folder the WAVs land in.
 * buildWavOutputUri decides where a WAV goes: a MediaStore audio row under Music/<package>/record/
 * on Android Q and later, or a real file in that same public Music folder below Q.
 * openSaveRecordFold opens that same folder.
 */
package com.galvenia.savchat

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.AudioRecord
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

object RecordUtils {

    /**
     * Each call makes a new empty file named by the current time in milliseconds; two calls in the
     * same millisecond return the same existing file.
     */
    fun buildPCMStream(context: Context): File {
        val fold =
            context.cacheDir.absolutePath + File.separator + "record" + File.separator
        val name = System.currentTimeMillis().toString() + ".pcm";
        val fileFold = File(fold)
        if (!fileFold.exists()) {
            fileFold.mkdirs()
        }
        val file = File(fileFold, name)
        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }

    /**
     * Returns the WAV target for pcmToWav: on Q and later a content Uri from the MediaStore
     * insert, which may be null, and below Q a file Uri for a file created here.
     */
    private fun buildWavOutputUri(context: Context, fileName: String): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.applicationContext.contentResolver
            val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
            contentValues.put(
                MediaStore.Audio.Media.MIME_TYPE,
                "audio/x-wav"
            )
            contentValues.put(
                MediaStore.Audio.Media.DATE_ADDED,
                System.currentTimeMillis() / 1000
            )
            contentValues.put(
                MediaStore.Audio.Media.RELATIVE_PATH,
                Environment.DIRECTORY_MUSIC + File.separator + getRelativePath(context) + File.separator
            )
            return contentResolver.insert(collection, contentValues);
        } else {
            val path = getPathLowerO(context)
            val fold = File(path)
            if (!fold.exists()) {
                fold.mkdirs()
            }
            val file = File(fold, fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            return Uri.fromFile(file)
        }

    }

    private fun getPathLowerO(context: Context): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + File.separator + getRelativePath(context) + File.separator
    }

    private fun getRelativePath(context: Context): String {
        return context.packageName + File.separator + "record"
    }

    fun openSaveRecordFold(context: Context) {
        var path: String =
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MUSIC
            ).path + File.separator + getRelativePath(context)

        var file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or  Intent.FLAG_ACTIVITY_NEW_TASK
        var uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later the folder is addressed as an external-storage document tree Uri with
            // path separators encoded as %2F; fromTreeUri may return null, leaving uri null.
            uri = DocumentFile.fromTreeUri(
                context,
                Uri.parse(
                    "content://com.android.externalstorage.documents/tree/primary%3AMusic" + "%2F" + getRelativePath(
                        context
                    ).replace(File.separator, "%2F")
                )
            )?.uri
        } else {
            uri = Uri.parse(path)
        }

        intent.setDataAndType(uri, "vnd.android.document/directory")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            intent.setDataAndType(uri, "*/*")
            try {
                context.startActivity(intent)
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Writes outFileName from the samples in inFilePath; the header always declares 16-bit
     * samples, whatever format says.
     */
    fun pcmToWav(
        context: Context,
        inFilePath: String,
        outFileName: String, sampleRate: Int, channel: Int, format: Int, deleteOrg: Boolean
    ) {
        // The buffer is sized by getMinBufferSize, so sampleRate, channel and format must form a
        // combination it accepts; its negative error results would make the allocation below
        // throw.
        val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, format)
        val longSampleRate = sampleRate.toLong()
        // Bytes per second for 16-bit samples: 16000 Hz with channel 1 gives 16 * 16000 * 1 / 8 =
        // 32000.
        val byteRate = (16 * sampleRate * channel / 8).toLong()
        val data = ByteArray(bufferSize)
        try {
            FileInputStream(inFilePath).use { fis ->
            val wavUri = buildWavOutputUri(context, outFileName)
            // A null Uri skips the conversion and also leaves the source file undeleted.
            wavUri?.let {
                context.contentResolver.openOutputStream(it)!!.use { fos: OutputStream ->
                val totalAudioLen = fis.channel.size()
                // The RIFF size is the file length minus 8, that is 44 header bytes plus the audio
                // minus 8; 32000 audio bytes give 32036.
                val totalDataLen = totalAudioLen + 36
                writeWaveFileHeader(
                    fos,
                    totalAudioLen,
                    totalDataLen,
                    longSampleRate,
                    channel,
                    byteRate
                )
                var len: Int
                // Copies in buffer-sized chunks until read returns -1; the last chunk writes only
                // the bytes actually read.
                while (fis.read(data).also { read -> len = read } != -1) {
                    fos.write(data, 0, len)
                }
                fis.close()
                }
                // The PCM source is deleted only after the WAV stream has been closed.
                if (deleteOrg) {
                    File(inFilePath).delete()
                }
                // Below Q the WAV is a plain file, so a media-scan broadcast is sent to index it;
                // on Q and later the MediaStore insert already registered it.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    context.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            it
                        )
                    )
                }
            }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(
        IOException::class
    )
    /**
     * Writes the canonical 44-byte header (RIFF chunk, 16-byte fmt chunk, data chunk header), with
     * every multi-byte field stored low byte first.
     */
    private fun writeWaveFileHeader(
        out: OutputStream, totalAudioLen: Long, totalDataLen: Long,
        longSampleRate: Long, channels: Int, byteRate: Long
    ) {
        val header = ByteArray(44)
        header[0] = 'R'.toByte() // RIFF
        header[1] = 'I'.toByte()
        header[2] = 'F'.toByte()
        header[3] = 'F'.toByte()
        header[4] = (totalDataLen and 0xff).toByte() //数据大小
        header[5] = (totalDataLen shr 8 and 0xff).toByte()
        header[6] = (totalDataLen shr 16 and 0xff).toByte()
        header[7] = (totalDataLen shr 24 and 0xff).toByte()
        header[8] = 'W'.toByte() //WAVE
        header[9] = 'A'.toByte()
        header[10] = 'V'.toByte()
        header[11] = 'E'.toByte()
        header[12] = 'f'.toByte() // 'fmt ' 格式块标识
        header[13] = 'm'.toByte()
        header[14] = 't'.toByte()
        header[15] = ' '.toByte()
        header[16] = 16 //格式块长度
        header[17] = 0
        header[18] = 0
        header[19] = 0
        header[20] = 1 //格式类型（值为1时，表示数据为线性PCM编码）
        header[21] = 0
        header[22] = channels.toByte() //通道数
        header[23] = 0
        // For 44100 Hz, which is 0xAC44, the four bytes are 0x44, 0xAC, 0x00, 0x00.
        header[24] = (longSampleRate and 0xff).toByte() //采样率，每个通道的播放速度
        header[25] = (longSampleRate shr 8 and 0xff).toByte()
        header[26] = (longSampleRate shr 16 and 0xff).toByte()
        header[27] = (longSampleRate shr 24 and 0xff).toByte()
        header[28] = (byteRate and 0xff).toByte()
        header[29] = (byteRate shr 8 and 0xff).toByte()
        header[30] = (byteRate shr 16 and 0xff).toByte()
        header[31] = (byteRate shr 24 and 0xff).toByte()
        // Bits per sample is a fixed value; block align is derived from the channel count.
        header[32] = (2 * channels).toByte() // 块对齐
        header[33] = 0
        header[34] = 16 //每个采样点的位数
        header[35] = 0
        header[36] = 'd'.toByte() //"data"
        header[37] = 'a'.toByte()
        header[38] = 't'.toByte()
        header[39] = 'a'.toByte()
        header[40] = (totalAudioLen and 0xff).toByte() //录音内容大小
        header[41] = (totalAudioLen shr 8 and 0xff).toByte()
        header[42] = (totalAudioLen shr 16 and 0xff).toByte()
        header[43] = (totalAudioLen shr 24 and 0xff).toByte()
        out.write(header, 0, 44)
    }
}
