/*
 * Starts the system camera or the in-app crop screen for a result, from either an Activity or a
 * Fragment. The camera path picks a timestamp-named .jpg file in the public Pictures directory. It
 * wraps that file in a content Uri through FileProvider and passes the Uri to the capture intent
 * as its output target. The file is returned so the caller can read the photo when the result for
 * requestCode comes back. The crop path makes sure the output file exists, then passes the source
 * path, the output path and the circle flag to ImageCropActivity as extras.
 */
package com.evretra.bls.uilib.album.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.evretra.bls.uilib.constants.FileConstant;
import com.evretra.bls.uilib.imagescrop.view.ImageCropActivity;

import java.io.File;
import java.io.IOException;

public class AlbumUtil {

    private static final String JPEG_FILE_SUFFIX = ".jpg";

    /**
     * The returned file is empty until the camera app writes into it, so the caller must keep this
     * reference to find the photo in its result handler.
     */
    public static File openSystemCamera(Activity activity, int requestCode) {
        File mTmpFile = getJpegFile();
        activity.startActivityForResult(getSystemCameraIntent(activity, mTmpFile), requestCode);
        return mTmpFile;
    }

    public static File openSystemCamera(Fragment fragment, int requestCode) {
        File mTmpFile = getJpegFile();
        // Without a context no FileProvider Uri can be built, so the camera is not started, yet
        // the file is still returned.
        if (fragment.getContext() != null)
            fragment.startActivityForResult(getSystemCameraIntent(fragment.getContext(), mTmpFile), requestCode);
        return mTmpFile;
    }
    public static File getJpegFile() {
        long currentTimeMillis = System.currentTimeMillis();
        // The name is the current time in milliseconds, so a time of 12345 gives 12345.jpg, and
        // two calls within the same millisecond yield the same path; the file itself is not
        // created here.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(), currentTimeMillis + JPEG_FILE_SUFFIX);
    }


    /**
     * @param requestCode 回调码
     * @param circleCrop  圆形裁剪 0 非圆形 1 圆形
     * @param sourceFile  被裁剪的文件
     * @param outFile     裁剪完成后保存的文件
     */
    public static void openCropActivityForResult(Fragment fragment, int requestCode, int circleCrop, Uri sourceFile, File outFile) {
        // A missing output file is created empty first; if createNewFile throws, the trace is only
        // printed and the crop screen is still opened.
        if (!outFile.exists()) {
            try {
                outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (fragment.getContext() != null)
            fragment.startActivityForResult(getCropActivityIntent(fragment.getContext(), sourceFile.getPath(), outFile.getPath(), circleCrop), requestCode);
    }


    /**
     * @param requestCode 回调码
     * @param circleCrop  圆形裁剪 0 非圆形 1 圆形
     * @param sourceFile  被裁剪的文件
     * @param outFile     裁剪完成后保存的文件
     */
    public static void openCropActivityForResult(Activity activity, int requestCode, int circleCrop, Uri sourceFile, File outFile) {
        if (!outFile.exists()) {
            try {
                outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (activity == null) return;
        activity.startActivityForResult(getCropActivityIntent(activity, sourceFile.getPath(), outFile.getPath(), circleCrop), requestCode);
    }

    private static Intent getSystemCameraIntent(Context context, File outFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app write through the content Uri into the target file.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(context, FileConstant.PROVIDE, outFile); // 通过 FileProvider 创建一个 content 类型的 Uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }


    private static Intent getCropActivityIntent(Context context, String sourcePath, String outPutPath, int circleCrop) {
        Intent intent = new Intent(context, ImageCropActivity.class);
        // The extras use plain string keys, so whatever reads them must use exactly these
        // spellings.
        intent.putExtra("image-path", sourcePath);
        intent.putExtra("circleCrop", circleCrop);
        intent.putExtra("image-out-path", outPutPath);
        return intent;
    }
}
