package com.galvenia.common.utils;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

public class BLFileIOUtils {

    /** Reports the share of an input stream written so far (0..1); -1 when the size is unknown. */
    public interface OnProgressUpdateListener {
        void onProgressUpdate(double progress);
    }

    /** The whole text of an asset file, or "" when it cannot be read. */
    public static String getFromAssets(AssetManager assets, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

    /** Copies the stream into the file (replacing it); the stream is closed afterwards. */
    public static boolean writeFileFromIS(File file, InputStream is, OnProgressUpdateListener listener) {
        if (file == null || is == null) return false;
        if (!BLFileUtils.createOrExistsDir(file.getParentFile())) return false;
        try (OutputStream os = new FileOutputStream(file, false); InputStream in = is) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                if (listener != null) listener.onProgressUpdate(-1);
            }
            if (listener != null) listener.onProgressUpdate(1);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the stream into the file from position, through a memory map of size bytes (used to
     * resume a download after the bytes already saved).
     */
    public static boolean writeFileFromBytesByMap(File file, InputStream is, long position, long size) throws IOException {
        if (file == null || is == null) return false;
        if (!BLFileUtils.createOrExistsDir(file.getParentFile())) return false;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rwd"); FileChannel fc = raf.getChannel()) {
            MappedByteBuffer buffer = fc.map(FileChannel.MapMode.READ_WRITE, position, size);
            byte[] bytes = new byte[8192];
            int len;
            while ((len = is.read(bytes)) != -1) {
                buffer.put(bytes, 0, len);
            }
            buffer.force();
            return true;
        }
    }
}
