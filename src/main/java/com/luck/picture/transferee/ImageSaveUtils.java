/*
 * Saves an image, given either as an http(s) address or a local path, into the image save
 * directory. The entry point picks one of two permission-annotated wrappers by SDK level, and both
 * hand off to realSaveImageFile. That method works inside SimpleTask.runInBackground: it builds a
 * timestamped file name, downloads or copies the bytes, notifies the album, shows a toast, and
 * reports the path or error to the optional callback.
 */
package com.luck.picture.transferee;

import android.Manifest;
import android.os.Build;

import com.evretra.bls.uilib.constants.FileConstant;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.task.SimpleTask;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.utils.BLAndroidUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

public class ImageSaveUtils {

    public static void saveImageFile(String image){
        // Passes a null callback, so the caller only gets the toast feedback.
        saveImageFile(image,null);
    }

    public static void saveImageFile(String image, ImageSaveCallback imageSaveCallback) {
        // API 33 and above use the wrapper annotated with READ_MEDIA_IMAGES; lower levels use the
        // one annotated with WRITE_EXTERNAL_STORAGE. Both wrappers only delegate, and they differ
        // just in their annotation.
        if (Build.VERSION.SDK_INT >= 33) {
            saveImageFilePreApi33(image,imageSaveCallback);
        }else {
            saveImageFilePre(image,imageSaveCallback);
        }

    }

    @RequestPermission(permissions = Manifest.permission.WRITE_EXTERNAL_STORAGE,request = 1001)
    public static void saveImageFilePre(String image, ImageSaveCallback imageSaveCallback){
        realSaveImageFile(image,imageSaveCallback);
    }

    @RequestPermission(permissions = Manifest.permission.READ_MEDIA_IMAGES,request = 1001)
    public static void saveImageFilePreApi33(String image, ImageSaveCallback imageSaveCallback){
        realSaveImageFile(image,imageSaveCallback);
    }

    public static void realSaveImageFile(String image, ImageSaveCallback imageSaveCallback) {
        SimpleTask.runInBackground(() -> {
            boolean isHttp = PictureMimeType.isHttp(image);
            // The extension is the text after the last dot. For example "photo.jpeg" gives "jpeg",
            // which is over 3 chars and so becomes "jpg", while "x.png" keeps "png". A path with
            // no dot yields the whole string, which usually falls back to "jpg".
            String[] split = image.split("\\.");
            String extension = split[split.length - 1];
            if (extension.length() > 3) {
                extension = "jpg";
            }
            // The name is the current epoch millis plus the extension, such as "<millis>.png". Two
            // saves with the same extension in the same millisecond would get the same name.
            String fileName = String.format("%s.%s", System.currentTimeMillis(), extension);

            if (isHttp) {
                URL url = null;
                try {
                    url = new URL(image);
                    // The path returned by createDir is used directly as the output file in both
                    // branches.
                    String outputPathFile = PictureFileUtils.createDir(
                            BLAndroidUtils.app(), fileName, FileConstant.SAVE_PATH_IMAGE
                    );

                    byte[] buffer = new byte[8192];

                    // 下载网络文件
                    int byteread = 0;

                    // try-with-resources closes and flushes both streams before the album notice
                    // runs, even when an exception is thrown mid-copy.
                    try (BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream());
                         BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputPathFile))) {

                        // read returns -1 at end of stream. Only the bytes actually read are
                        // written, so the last partial buffer is not padded.
                        while ((byteread = bufferedInputStream.read(buffer)) > -1) {
                            bufferedOutputStream.write(buffer, 0, byteread);
                        }
                    }

                    // Runs only after the file is complete, so the album sees the final content.
                    ImageUtil.noticeSystemAlbumChange(outputPathFile);

                    ToastUtil.show(BLAndroidUtils.app().getString(R.string.picture_save_success)+"\n"+outputPathFile);
                    if (imageSaveCallback!=null){
                        imageSaveCallback.onSuccess(outputPathFile);
                    }
                } catch (IOException e) {
                    if (imageSaveCallback!=null){
                        imageSaveCallback.onFail(e.getMessage());
                    }
                    ToastUtil.show(BLAndroidUtils.app().getString(R.string.picture_save_error));
                    e.printStackTrace();
                }
            } else {
                try {

                    String outputPathFile = PictureFileUtils.createDir(
                            BLAndroidUtils.app(), fileName, FileConstant.SAVE_PATH_IMAGE
                    );

                    // For a non-http source the string is treated as a local file path and copied
                    // byte for byte.
                    PictureFileUtils.copyFile(image, outputPathFile);

                    ImageUtil.noticeSystemAlbumChange(outputPathFile);

                    ToastUtil.show(BLAndroidUtils.app().getString(R.string.picture_save_success)+"\n"+outputPathFile);
                    if (imageSaveCallback!=null){
                        imageSaveCallback.onSuccess(outputPathFile);
                    }
                } catch (IOException e) {
                    if (imageSaveCallback!=null){
                        imageSaveCallback.onFail(e.getMessage());
                    }
                    ToastUtil.show(BLAndroidUtils.app().getString(R.string.picture_save_error));
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Both methods are called from inside the background task, not on a specific thread. onFail
     * receives the exception message, which may be null.
     */
    public interface ImageSaveCallback{
        void onSuccess(String fileUrl);
        void onFail(String msg);
    }

}
