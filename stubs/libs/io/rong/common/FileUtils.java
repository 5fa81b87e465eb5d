/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * Writes bytes to a file.
 */
package io.rong.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    public static File byte2File(byte[] bytes, String path, String fileName) {
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
