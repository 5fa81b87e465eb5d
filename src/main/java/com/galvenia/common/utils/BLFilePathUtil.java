/*
 * Saves bitmaps as PNG images and hands back a PhotoInfo that holds either a file path or a
 * content Uri. On Android Q and later, images go through MediaStore into DCIM; below Q, they are
 * written as files under external storage (or the data directory) and a media-scan broadcast is
 * sent. PhotoInfo fills in whichever value is missing on first request: it builds a FileProvider
 * Uri from a path, or copies the Uri's content into the external cache to get a path. getPhotoUri
 * prepares the same kinds of targets without writing any image data.
 */
package com.galvenia.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BLFilePathUtil {

    private static final String TAG = "BLFilePathUtil";

    public static final String IMAGE_FORMAT = ".png";
    private static final String MIME_TYPE = "image/png";

    /**
     * 保存图片到相册，Android Q 适配
     *
     * @param context   上下文
     * @param dir       路径
     * @param sourceBmp 待保存图片
     * @return
     */
    public static PhotoInfo saveImage(Context context, String dir, Bitmap sourceBmp) {
        // The name is the current millisecond count plus ".png", so two calls in the same
        // millisecond produce the same name.
        String fileName = System.currentTimeMillis() + IMAGE_FORMAT;
        return saveImage(context, dir, fileName, sourceBmp);
    }

    /**
     * 保存图片到相册，Android Q 适配
     *
     * @param context
     * @param dir
     * @param fileName
     * @param sourceBmp
     * @return
     */
    public static PhotoInfo saveImage(Context context, String dir, String fileName, Bitmap sourceBmp) {
        // Android Q
        if (isAndroidQ()) {
            // The Q branch never uses dir; the image always lands under DCIM in MediaStore.
            return saveByMedia(context, fileName, sourceBmp);
        }
        return saveByFile(context, dir, fileName, sourceBmp);
    }

    /**
     * 获取内部存储的目录 顺序SD-->data
     *
     * @param context
     * @param type    文件类型  {@link Context#getExternalFilesDir(String)}
     * @param dir     需要存入的文件夹
     * @return
     */
    public static String getFileRootPath(Context context, String type, String dir) {
        // On Q and later, dir is ignored and the app-specific external files directory for type is
        // returned.
        if (isAndroidQ()) {
            // Android Q
            return context.getApplicationContext().getExternalFilesDir(type).getAbsolutePath();
        } else {
            String sdcardState = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
                // dir is appended exactly as given, with no separator added, so "/photos" gives
                // "<external root>/photos" while "photos" is glued straight onto the root name.
                return Environment.getExternalStorageDirectory().getAbsolutePath() + dir;
            }
            return Environment.getDataDirectory().getAbsolutePath() + dir;
        }
    }

    /**
     * 获取缓存目录  顺序SD-->data
     *
     * @param context
     * @return
     */
    public static String getCacheFileRootPath(Context context) {
        // Uses the external cache when storage is mounted and falls back to internal cache
        // otherwise; both are app-private.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return context.getApplicationContext().getExternalCacheDir().getAbsolutePath();
        } else {
            return context.getApplicationContext().getCacheDir().getAbsolutePath();
        }
    }

    /**
     * 根据路径/Q获取对应的Uri
     * Q-uri相对路径
     *
     * @param context
     * @param dir
     * @param fileName
     * @return
     */
    public static PhotoInfo getPhotoUri(Context context, String dir, String fileName) {
        PhotoInfo pInfo = new PhotoInfo();
        if (isAndroidQ()) {
            // Android Q
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, MIME_TYPE);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            // 默认保存到DCIM
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            // Inserting creates an empty MediaStore row that the caller must fill through the
            // returned Uri; insert can return null, and that null is stored as is.
            Uri uri = context.getApplicationContext().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The path is left empty so that PhotoInfo.getPath later copies the Uri content into a
            // cache file.
            pInfo.setPath("");
            pInfo.setUri(uri);
            return pInfo;
        }
        // Android Q以下
        String fileRootPath = getFileRootPath(context, "", dir);
        File fileParent = new File(fileRootPath);
        if (!fileParent.exists()) {
            fileParent.mkdirs();
        }
        // Only the path is computed; no file is created here.
        File file = new File(fileRootPath, fileName);
        pInfo.setPath(file.getAbsolutePath());
        // This needs a FileProvider whose authority equals the package name and whose configured
        // paths cover this file, otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName(), file);
        pInfo.setUri(uri);
        return pInfo;
    }

    /**
     * 判断当前系统是否为Android Q
     *
     * @return true-版本大于等于AndroidQ
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 保存本地
     *
     * @param context
     * @param dir
     * @param fileName
     * @param sourceBmp
     * @return
     */
    private static PhotoInfo saveByFile(Context context, String dir, String fileName, Bitmap sourceBmp) {
        String rootPath = getFileRootPath(context, "", dir);
        File fileDir = new File(rootPath);
        // If a plain file occupies the directory path, it is deleted and a directory is created in
        // its place.
        if (fileDir.exists()) {
            if (fileDir.isFile()) {
                fileDir.delete();
                fileDir.mkdirs();
            }
        } else {
            fileDir.mkdirs();
        }
        File mediaFile = new File(fileDir, fileName);
        FileOutputStream bos;
        try {
            bos = new FileOutputStream(mediaFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            boolean saved = sourceBmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            // A failed compress removes the partially written file so no broken image remains, and
            // null is returned.
            if (!saved) {
                mediaFile.delete();
                return null;
            }
            // The scan broadcast makes the new file visible to gallery apps below Q.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mediaFile));
            context.getApplicationContext().sendBroadcast(intent);
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setPath(mediaFile.getAbsolutePath());
            // Only the path is set; PhotoInfo.getUri builds a FileProvider Uri from it on demand.
            return photoInfo;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存到相册
     *
     * @param context
     * @param fileName
     * @param sourceBmp
     * @return
     */
    private static PhotoInfo saveByMedia(Context context, String fileName, Bitmap sourceBmp) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, MIME_TYPE);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null Uri means the row could not be created, and the method goes straight to returning
        // null.
        if (uri != null) {
            OutputStream os;
            try {
                os = resolver.openOutputStream(uri);
                if (os != null) {
                    boolean saved = sourceBmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.close();
                    if (saved) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setUri(uri);
                        return photoInfo;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached when the stream is null, compress returns false or an IOException occurs;
            // deleting the row removes the empty MediaStore entry.
            resolver.delete(uri, null, null);
        }
        // null means the insert failed, no stream could be opened, or writing failed.
        return null;
    }

    /**
     * Holds the result of a save or lookup: a file path (below Q) or a MediaStore Uri (Q and
     * later), plus an optional MIME type used to pick a file suffix.
     */
    public static class PhotoInfo {

        /**
         * 非相册文件路径
         */
        private String path;

        /**
         * 相册文件Uri
         */
        private Uri uri;

        private String imageType;

        /**
         * 获取非相册文件路径
         */
        public String getPath(Context context) {
            // An empty path triggers a copy of the Uri content into the external cache, and the
            // result is cached. If the copy fails, the path stays "", so the next call tries
            // again.
            if (TextUtils.isEmpty(path)) {
                path = getPathByUri(context.getApplicationContext(), uri, imageType);
            }
            return path;
        }

        /**
         * 设置非相册文件路径
         *
         * @param path
         */
        public void setPath(String path) {
            this.path = path;
        }

        /**
         * 获取相册文件Uri
         */
        public Uri getUri(Context context) {
            // Converts the stored path into a FileProvider Uri on first use, with the same
            // authority rule as getPhotoUri.
            if (uri == null) {
                uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName(), new File(path));
            }
            return uri;
        }

        /**
         * 设置相册文件Uri
         *
         * @param uri
         */
        public void setUri(Uri uri) {
            this.uri = uri;
        }

        /**
         * 相册Uri转非相册文件路径
         */
        private String getPathByUri(Context context, Uri uri, String imageType) {
            File outPath = context.getExternalCacheDir();
            String pathName;
            File fileOut;
            try {
                // The cache copy is named by millisecond count plus a suffix from imageType, for
                // example "<millis>.jpeg" for "image/jpeg".
                fileOut = new File(outPath, System.currentTimeMillis() + getImageSuffix(imageType));
                pathName = fileOut.getAbsolutePath();

                try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                     FileOutputStream fileOutputStream = new FileOutputStream(fileOut)) {
                    byte[] bytes = new byte[1024];
                    int len;
                    // Copies through a 1 KB buffer until read returns -1; try-with-resources
                    // closes both streams.
                    while (-1 != (len = inputStream.read(bytes))) {
                        fileOutputStream.write(bytes, 0, len);
                    }
                }

            } catch (Exception e) {
                pathName = "";
                e.printStackTrace();
            }
            return pathName;
        }

        /**
         * For example, null gives ".png", "image/jpeg" gives ".jpeg", and "video/mp4" gives ".png"
         * because it lacks the "image/" prefix.
         */
        private String getImageSuffix(String imageType) {
            if (TextUtils.isEmpty(imageType)) {
                return IMAGE_FORMAT;
            }
            if (imageType.startsWith("image/")) {
                return "." + imageType.replace("image/", "");
            }
            return IMAGE_FORMAT;
        }

        public String getImageType() {
            return imageType;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }
    }
}
