/*
 * Copies image and video content into the device gallery and into the app cache. The gallery
 * savers get a Uri from PhotoUtil and stream the bytes or the file into it through the
 * ContentResolver. They then resolve the Uri to a File with BLUriUtils and wrap the result in an
 * STLAsset, returning null when a caught error occurs. getPathFromUri runs the other way, copying
 * a content Uri into a temporary cache file and returning its path. Every stream copy goes through
 * copy, which reads 4 KiB at a time and flushes at the end.
 */
package photo.utils;

import android.content.Context;
import android.net.Uri;

import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLImageUtils;
import com.galvenia.common.utils.BLUriUtils;
import com.galvenia.flutter_stl_image_picker.model.STLAsset;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 * Class to handle file system related tasks for images.
 */
public class FileUtils {

    public static STLAsset saveToGalleryFromBytes(Context context, byte[] byteArray) {
        Uri uri;
        OutputStream fos = null;
        String mimeType;
        File file;
        try {

            // The MIME type is sniffed from the bytes themselves and passed to
            // PhotoUtil.insertImageToGallery.
            mimeType = BLImageUtils.getImageType(byteArray);

            uri = PhotoUtil.insertImageToGallery(context, mimeType);

            file = BLUriUtils.uri2File(uri);

            // Only IOException is caught here, so other exceptions from these calls reach the
            // caller, while the finally block still closes the stream.
            fos = context.getContentResolver().openOutputStream(uri);

            fos.write(byteArray);

            STLAsset asset = new STLAsset();

            asset.setIdentifier(uri.toString());
            asset.setImagePath(file.getPath());
            asset.setVideo(false);

            return asset;

        } catch (IOException e) {
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static STLAsset saveToGalleryFromPath(Context context, String image)  {
        try {
            String mimeType = BLImageUtils.getImageType(image);

            Uri uri  = PhotoUtil.insertImageToGallery(context, mimeType);

            File fileLocal = new File(image);

            // writeUriFromFile rethrows failures as RuntimeException, which the catch below turns
            // into a null result.
            writeUriFromFile(fileLocal, uri);

            File file = BLUriUtils.uri2File(uri);

            STLAsset asset  = new STLAsset();

            asset.setIdentifier(uri.toString());
            asset.setImagePath(file.getPath());
            asset.setVideo(false);

            return  asset;
        }catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    public static STLAsset saveVideoToGalleryFromPath(Context context, String image) {
        OutputStream fos = null;

        STLAsset asset = null;

        try {

            Uri uri = PhotoUtil.insertVideoToGallery(context);

            File fileLocal = new File(image);

            try (FileInputStream fis = new FileInputStream(fileLocal)) {
                fos = context.getContentResolver().openOutputStream(uri);

                copy(fis, fos);
            }

            // After the copy, PhotoUtil.scanFile gets the resolved path of the gallery copy. The
            // asset then records the source file path, not the gallery path, unlike the two image
            // savers.
            PhotoUtil.scanFile(context, BLUriUtils.uri2File(uri).getPath());

            asset = new STLAsset();

            asset.setIdentifier(uri.toString());
            asset.setImagePath(fileLocal.getPath());
            asset.setVideo(true);

            return asset;

        } catch (IOException ignored) {
        } finally {
            // The try-with-resources above closes only the input stream, so the gallery output
            // stream is closed here, and a failed copy leaves asset null.
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {

                }
            }

        }

        return asset;
    }

    private static String getImageExtension(Uri uri) {
        String extension = null;
        try {
            final String path = uri.getPath();
            // The extension is whatever follows the last dot in the Uri path, so ".../photo.png"
            // gives ".png". No dot or an empty tail falls back to ".jpg".
            if (path != null && path.lastIndexOf(".") != -1) {
                extension = path.substring(path.lastIndexOf(".") + 1);
            }
        } catch (Exception ignored) {
        }

        if (extension == null || extension.isEmpty()) {
            extension = "jpg";
        }
        return "." + extension;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4 * 1024]; // 4K buffer
        int bytesRead;
        while ((bytesRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
        }
        out.flush();
    }

    public static String getPathFromUri(final Context context, final Uri uri) {
        String extension = getImageExtension(uri);

        File file = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        boolean success = false;

        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            // createTempFile adds a unique middle part between the "image_picker" prefix and the
            // extension, so repeated calls never overwrite an earlier file.
            file = File.createTempFile("image_picker", extension, context.getCacheDir());
            outputStream = new FileOutputStream(file);
            if (inputStream != null) {
                copy(inputStream, outputStream);
                success = true;
            }
        } catch (IOException ignored) {
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignored) {
            }
        }

        // success is set only after a full copy, so a null input stream or any IOException returns
        // null.
        return success ? file.getPath() : null;
    }

    public static String saveImageToAppCacheDir(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }


    private static void writeUriFromFile(File fromFile, Uri uri) {
        OutputStream uriOutputStream = null;
        try {
            // The output stream is opened through the application Context from BLAndroidUtils, so
            // this method needs no Context parameter.
            uriOutputStream = BLAndroidUtils.app().getContentResolver().openOutputStream(uri);

            try (FileInputStream is = new FileInputStream(fromFile)) {
                copy(is, uriOutputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                if (null != uriOutputStream) {
                    uriOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
