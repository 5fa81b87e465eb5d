/*
 * Downloads an image into the anySdk/images folder under the app's external files directory and
 * builds content URIs for saved files. Each URL maps to a file named by the MD5 of the URL plus
 * ".png". When that file already exists, download skips the request. getUri hands files to
 * STLAnyFileProvider with the authority "<package name>.any.sdk".
 */
package com.galvenia.any.utils;

import android.content.Context;
import android.net.Uri;

import com.galvenia.any.app.STLAnyFileProvider;
import com.galvenia.common.rxhttp.BLRxHttpUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLEncryptUtils;
import com.galvenia.common.utils.BLFileUtils;

import java.io.File;

public class ImageUtil {

    public static void download(String url, DownloadListener downloadListener) {

        String dir = BLAndroidUtils.app().getExternalFilesDir(null)
                + File.separator
                + "anySdk"
                + File.separator
                + "images" + File.separator;
        BLFileUtils.createOrExistsDir(dir);
        // The same URL always hashes to the same name, so repeated calls for it land on one cached
        // file.
        String fileName = BLEncryptUtils.getMD5(url)+".png";
        File file = new File(dir, fileName);
        // A cached hit reports its absolute path to the listener at once and makes no request.
        if (BLFileUtils.isFileExists(file)) {
            downloadListener.onComplete(file.getAbsolutePath());
            return;
        }
        BLRxHttpUtils.downloadFile(url,dir,fileName,false, downloadListener);
    }

    public static Uri getUri(Context context, String absolutePath) {
        return getUri(context, new File(absolutePath));
    }

    public static Uri getUri(Context context, File file) {
        return STLAnyFileProvider.getUriForFile(context, context.getPackageName() + ".any.sdk", file);
    }

}
