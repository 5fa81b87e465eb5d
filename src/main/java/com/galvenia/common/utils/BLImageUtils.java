package com.galvenia.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap helpers: decoding, scaling, saving to files and to the system album, and telling the
 * image type from a file's leading bytes.
 */
public class BLImageUtils {

    /**
     * Image types told apart by their file header. value is the usual file extension.
     */
    public enum ImageType {
        TYPE_JPG("jpg"),
        TYPE_PNG("png"),
        TYPE_GIF("gif"),
        TYPE_TIFF("tiff"),
        TYPE_BMP("bmp"),
        TYPE_WEBP("webp"),
        TYPE_ICO("ico"),
        TYPE_UNKNOWN("unknown");

        private final String value;

        ImageType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The extension, so that the type reads as a file suffix when joined into a name. */
        @Override
        public String toString() {
            return value;
        }
    }

    private BLImageUtils() {
    }

    // ---------------------------------------------------------------- decode

    public static Bitmap getBitmap(File file) {
        if (file == null) return null;
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap getBitmap(String filePath) {
        if (filePath == null || filePath.isEmpty()) return null;
        return BitmapFactory.decodeFile(filePath);
    }

    public static Bitmap getBitmap(int resId) {
        Drawable drawable = ContextCompat.getDrawable(BLAndroidUtils.app(), resId);
        if (drawable == null) return null;
        return drawable2Bitmap(drawable);
    }

    public static Bitmap bytes2Bitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size (colours, shapes) are drawn on a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width <= 0 ? 1 : width, height <= 0 ? 1 : height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Draws the view as it is laid out now; a view not laid out yet is measured at its wanted
     * size first. Transparent areas stay transparent.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) return null;
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    // ---------------------------------------------------------------- transform

    public static Bitmap scale(Bitmap src, float scaleWidth, float scaleHeight) {
        if (src == null) return null;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * The rotation the EXIF orientation tag asks for: 0, 90, 180 or 270; 0 when the file cannot
     * be read or carries no tag.
     */
    public static int getRotateDegree(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Width and height read from the file header without decoding the pixels; {-1, -1} when the
     * file is not an image that can be read.
     */
    public static int[] getSize(String filePath) {
        if (filePath == null) return new int[]{-1, -1};
        return getSize(new File(filePath));
    }

    public static int[] getSize(File file) {
        if (file == null) return new int[]{-1, -1};
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        return new int[]{opts.outWidth, opts.outHeight};
    }

    // ---------------------------------------------------------------- type

    public static ImageType getImageType(File file) {
        if (file == null) return ImageType.TYPE_UNKNOWN;
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            byte[] head = new byte[12];
            int read = is.read(head, 0, head.length);
            if (read <= 0) return ImageType.TYPE_UNKNOWN;
            return typeOf(head);
        } catch (IOException e) {
            return ImageType.TYPE_UNKNOWN;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The MIME type ("image/png", ...) of the image at filePath, or null when its header is not
     * a known image type.
     */
    public static String getImageType(String filePath) {
        if (filePath == null) return null;
        return mimeOf(getImageType(new File(filePath)));
    }

    /**
     * The MIME type ("image/png", ...) of the image held in bytes, or null when its header is not
     * a known image type.
     */
    public static String getImageType(byte[] bytes) {
        if (bytes == null) return null;
        return mimeOf(typeOf(bytes));
    }

    private static ImageType typeOf(byte[] b) {
        if (b.length >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) {
            return ImageType.TYPE_JPG;
        }
        if (b.length >= 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'
                && b[4] == 0x0D && b[5] == 0x0A && b[6] == 0x1A && b[7] == 0x0A) {
            return ImageType.TYPE_PNG;
        }
        if (b.length >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8'
                && (b[4] == '7' || b[4] == '9') && b[5] == 'a') {
            return ImageType.TYPE_GIF;
        }
        if (b.length >= 4 && ((b[0] == 'I' && b[1] == 'I' && b[2] == 0x2A && b[3] == 0x00)
                || (b[0] == 'M' && b[1] == 'M' && b[2] == 0x00 && b[3] == 0x2A))) {
            return ImageType.TYPE_TIFF;
        }
        if (b.length >= 2 && b[0] == 'B' && b[1] == 'M') {
            return ImageType.TYPE_BMP;
        }
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return ImageType.TYPE_WEBP;
        }
        if (b.length >= 4 && b[0] == 0x00 && b[1] == 0x00 && b[2] == 0x01 && b[3] == 0x00) {
            return ImageType.TYPE_ICO;
        }
        return ImageType.TYPE_UNKNOWN;
    }

    private static String mimeOf(ImageType type) {
        switch (type) {
            case TYPE_JPG:
                return "image/jpeg";
            case TYPE_ICO:
                return "image/x-icon";
            case TYPE_UNKNOWN:
                return null;
            default:
                return "image/" + type.value;
        }
    }

    // ---------------------------------------------------------------- save

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        return save(src, filePath, format, 100);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        return save(src, file, format, 100);
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format, int quality) {
        if (filePath == null) return false;
        return save(src, new File(filePath), format, quality);
    }

    /**
     * Writes the bitmap to file (parent folders are made, an old file is replaced).
     *
     * @return false when there is no bitmap, the file cannot be made or compressing fails
     */
    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, int quality) {
        if (src == null || src.isRecycled() || file == null) return false;
        if (!BLFileUtils.createFileByDeleteOldFile(file)) return false;
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            return src.compress(format, quality, os);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Copies an image file into the system album (Pictures). From Android Q on it goes through
     * MediaStore; before that the file is copied into the public Pictures folder and the media
     * scanner is told about it.
     *
     * @return true when the copy was written
     */
    public static boolean save2Album(File src, ImageType type) {
        if (src == null || !src.exists()) return false;
        ImageType t = (type == null || type == ImageType.TYPE_UNKNOWN) ? ImageType.TYPE_JPG : type;
        String fileName = System.currentTimeMillis() + "." + t.value;
        Context context = BLAndroidUtils.app();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeOf(t));
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return false;
            try (InputStream is = new FileInputStream(src); OutputStream os = resolver.openOutputStream(uri)) {
                if (os == null) return false;
                copy(is, os);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                resolver.delete(uri, null, null);
                return false;
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dest = new File(dir, fileName);
        if (!BLFileUtils.createOrExistsFile(dest)) return false;
        try (InputStream is = new FileInputStream(src); OutputStream os = new FileOutputStream(dest)) {
            copy(is, os);
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
        return true;
    }

    private static void copy(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[8 * 1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        os.flush();
    }
}
