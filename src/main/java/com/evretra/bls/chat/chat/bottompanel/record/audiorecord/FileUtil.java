/*
 * Builds absolute paths for recording files under record/pcm and record/wav inside the external
 * cache dir. It falls back to the internal cache when the external one is unavailable. The
 * directory is created on each lookup if it does not exist.
 */
package com.evretra.bls.chat.chat.bottompanel.record.audiorecord;

import android.content.Context;

import com.galvenia.common.utils.BLAndroidUtils;

import java.io.File;

/**
 * 录音文件路径：pcm 片段与合并后的 wav 放在应用缓存目录的 record 子目录下，目录不存在时创建。
 */
public class FileUtil {

    private static final String DIR_PCM = "record" + File.separator + "pcm";
    private static final String DIR_WAV = "record" + File.separator + "wav";

    /**
     * pcm 片段文件的绝对路径
     */
    public static String getPcmFileAbsolutePath(String fileName) {
        // E.g. fileName "a" gives <cache>/record/pcm/a.pcm; the extension is always appended, so
        // callers pass the bare name.
        return new File(getDir(DIR_PCM), fileName + ".pcm").getAbsolutePath();
    }

    /**
     * 合并后 wav 文件的绝对路径
     */
    public static String getWavFileAbsolutePath(String fileName) {
        return new File(getDir(DIR_WAV), fileName + ".wav").getAbsolutePath();
    }

    private static File getDir(String child) {
        Context context = BLAndroidUtils.app();
        // getExternalCacheDir returns null when shared storage is not available, which is why the
        // internal cache is the fallback.
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, child);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
