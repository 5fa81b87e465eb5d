/*
 * File-system helpers on java.io.File that report failure as false instead of throwing, except
 * compressFolder, which passes IOException to its caller. The create helpers first make the parent
 * folders through createOrExistsDir, and delete and compressFolder recurse through directory
 * trees. Printing the stack trace is the only trace left when createNewFile fails.
 */
package com.galvenia.common.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BLFileUtils {

    public static boolean isFileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** The text after the last '.' of the last path segment; "" when there is none. */
    public static String getFileExtension(String path) {
        if (path == null) return "";
        int dot = path.lastIndexOf('.');
        int sep = path.lastIndexOf(File.separatorChar);
        // sep >= dot means the last dot sits in a folder name: "/a.b/c" has dot at 2 and sep at 4,
        // so "" is returned.
        if (dot == -1 || sep >= dot) return "";
        return path.substring(dot + 1);
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean delete(File file) {
        if (file == null) return false;
        // A file that is already missing counts as deleted.
        if (!file.exists()) return true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles gives null when the folder cannot be listed; then only the folder itself
            // is deleted, and that fails if it still has children.
            if (children != null) {
                for (File child : children) {
                    // Stops at the first child that cannot be removed, leaving the remaining
                    // entries in place.
                    if (!delete(child)) return false;
                }
            }
        }
        return file.delete();
    }

    public static boolean createOrExistsDir(String dirPath) {
        return dirPath != null && createOrExistsDir(new File(dirPath));
    }

    public static boolean createOrExistsDir(File file) {
        // An existing path that is a plain file gives false rather than being replaced.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        // An existing directory at this path gives false; an existing file is accepted as it is.
        if (file.exists()) return file.isFile();
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Removes an existing file of that name, then creates it empty. */
    public static boolean createFileByDeleteOldFile(File file) {
        if (file == null) return false;
        // An old file that cannot be deleted makes the whole call fail before anything is created.
        if (file.exists() && !file.delete()) return false;
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean rename(String filePath, String newName) {
        return filePath != null && rename(new File(filePath), newName);
    }

    /** Renames within the same directory; false when the name is taken or the file is missing. */
    public static boolean rename(File file, String newName) {
        if (file == null || !file.exists() || newName == null || newName.isEmpty()) return false;
        // Renaming to the current name counts as success without touching the disk.
        if (newName.equals(file.getName())) return true;
        File newFile = new File(file.getParent(), newName);
        // Refuses to overwrite an existing target, so a taken name returns false.
        return !newFile.exists() && file.renameTo(newFile);
    }

    /**
     * Writes a file, or a directory tree, into the zip under entryName.
     */
    public static void compressFolder(File file, String entryName, ZipOutputStream zos) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // An empty or unlistable folder still gets an entry ending in "/", so it survives in
            // the zip.
            if (children == null || children.length == 0) {
                zos.putNextEntry(new ZipEntry(entryName + "/"));
                zos.closeEntry();
                return;
            }
            for (File child : children) {
                // Entry names are joined with "/" whatever the platform separator is: folder
                // "logs" holding "a.txt" becomes "logs/a.txt".
                compressFolder(child, entryName + "/" + child.getName(), zos);
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(entryName));
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
        }
        // The entry is closed only after the try block has closed the file stream; an exception
        // while copying skips this and reaches the caller.
        zos.closeEntry();
    }
}
