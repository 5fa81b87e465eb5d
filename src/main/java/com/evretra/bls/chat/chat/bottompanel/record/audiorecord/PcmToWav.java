/*
 * Concatenates recorded pcm segments into one wav file. It first sums the segment sizes to fill a
 * 44-byte header, writes that header, then copies each segment's bytes in list order. The segments
 * are deleted only after the whole write has succeeded. The header's format is fixed by the
 * constants: mono, 16-bit, at AudioRecorder's sample rate, with every multi-byte field written
 * little-endian by putInt.
 */
package com.evretra.bls.chat.chat.bottompanel.record.audiorecord;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 把 AudioRecorder 录下的 pcm 片段（16000Hz、单声道、16 位）依次拼接并加上 wav 头，写成一个 wav 文件。
 */
public class PcmToWav {

    /**
     * Must equal the rate the pcm was recorded at; the header takes the rate from nowhere else.
     */
    private static final int SAMPLE_RATE = AudioRecorder.AUDIO_SAMPLE_RATE;
    private static final int CHANNELS = 1;
    private static final int BITS_PER_SAMPLE = 16;

    /**
     * 合并多个 pcm 文件为一个 wav 文件，合并成功后删除 pcm 片段
     *
     * @param filePathList pcm 文件路径，按录制顺序
     * @param destinationPath 输出 wav 路径
     * @return 是否成功
     */
    public static boolean mergePCMFilesToWAVFile(List<String> filePathList, String destinationPath) {
        // Returns false before touching the disk when there is nothing to merge or nowhere to
        // write.
        if (filePathList == null || filePathList.isEmpty() || destinationPath == null) {
            return false;
        }
        long totalAudioLen = 0;
        // A single missing segment fails the whole merge before the destination is opened, so no
        // output file is created in that case.
        for (String path : filePathList) {
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
            totalAudioLen += file.length();
        }
        File dest = new File(destinationPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the output on both paths; on an IOException the destination
        // may keep a partial file, and the segments are kept.
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(dest))) {
            out.write(wavHeader(totalAudioLen));
            byte[] buffer = new byte[4096];
            for (String path : filePathList) {
                try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        } catch (IOException e) {
            Log.e("PcmToWav", String.valueOf(e.getMessage()));
            return false;
        }
        // Results of delete are ignored; the method still returns true if a segment stays on disk.
        for (String path : filePathList) {
            new File(path).delete();
        }
        return true;
    }

    /**
     * 44 字节的 RIFF/WAVE 头
     */
    private static byte[] wavHeader(long totalAudioLen) {
        // The RIFF size counts everything after its own 8 bytes: 36 more header bytes plus the
        // data, e.g. 32000 bytes of audio gives 32036.
        long totalDataLen = totalAudioLen + 36;
        // Bytes per second, e.g. at 16000 Hz mono 16-bit: 16000 * 1 * 16 / 8 = 32000.
        long byteRate = (long) SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        byte[] header = new byte[44];
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        putInt(header, 4, totalDataLen);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        // A fmt chunk size of 16 plus format code 1 marks plain PCM without extra fields.
        putInt(header, 16, 16);
        header[20] = 1; // PCM
        header[21] = 0;
        header[22] = (byte) CHANNELS;
        header[23] = 0;
        putInt(header, 24, SAMPLE_RATE);
        putInt(header, 28, byteRate);
        // Block align is the bytes per sample frame: 1 * 16 / 8 = 2.
        header[32] = (byte) (CHANNELS * BITS_PER_SAMPLE / 8);
        header[33] = 0;
        header[34] = (byte) BITS_PER_SAMPLE;
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        putInt(header, 40, totalAudioLen);
        return header;
    }

    /**
     * Writes the low 32 bits little-endian, e.g. 32036 (0x7D24) becomes 24 7D 00 00; higher bits
     * are dropped.
     */
    private static void putInt(byte[] header, int offset, long value) {
        header[offset] = (byte) (value & 0xff);
        header[offset + 1] = (byte) ((value >> 8) & 0xff);
        header[offset + 2] = (byte) ((value >> 16) & 0xff);
        header[offset + 3] = (byte) ((value >> 24) & 0xff);
    }
}
