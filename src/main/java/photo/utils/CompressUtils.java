/*
 * Loads images from file paths into downsampled Bitmaps, re-encodes Bitmaps as JPEG under a size
 * cap, and writes Bitmaps to disk as PNG. Both loaders first decode only the bounds to read the
 * stored size, then pick an integer sample factor against a requested width and height, then do
 * the real decode. One loader decodes through BitmapFactory and the other through Glide. All
 * methods are static and share no state, so they can be called in any order.
 */
package photo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressUtils {


    /**
     * 根据路径获得图片并压缩，返回bitmap用于显示
     */
    public static Bitmap getImage(String srcPath, int w, int h) {
        Log.e("CompressUtils", "srcPath:" + srcPath);
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        int width = newOpts.outWidth;
        int height = newOpts.outHeight;
        float hh = h;
        float ww = w;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        int max = 0;
        // Only the longer side is compared with its limit, so a square image matches neither
        // branch, max stays 0 and the file is decoded at full size.
        if (width > height && width > ww) {//如果宽度大的话根据宽度固定大小缩放
            max = (int) (newOpts.outWidth / ww);
        } else if (width < height && height > hh) {//如果高度高的话根据高度固定大小缩放
            max = (int) (newOpts.outHeight / hh);
        }
        if (max > 0) {
            be = max;
        }
        // For example, a 4000x3000 file with w=1000 gives max=4, so it decodes at about 1000x750.
        // The decoder may round inSampleSize down to a power of two.
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // A missing or unreadable file gives null, which is only logged and then returned to the
        // caller.
        if (bitmap == null) {
            Log.e("CompressUtils", "bitmap:" + bitmap);
        }
        return bitmap;
    }

    /**
     * 压缩图片，用于保存
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 90;
        // size is in KiB (bytes / 1024), and the tiers below choose a lower quality for larger
        // lossless encodes; for example, 2500 KiB is re-encoded at quality 70.
        int size = baos.toByteArray().length / 1024;
        if (size > 5000) {
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 10, baos);
        } else if (size > 4000) {
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 20, baos);

        } else if (size > 3000) {
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);

        } else if (size > 2000) {
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        }
        // The loop starts at quality 90 whatever tier ran above and drops 10 per pass, so a tier
        // encode still over 1024 KiB is retried at 90, then 80, and so on.
        while (baos.toByteArray().length / 1024 > 1024) {  //循环判断如果压缩后图片是否大于1M,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // The returned Bitmap is a fresh decode of the JPEG bytes, so it carries the lossy
        // compression, while the input Bitmap is not replaced.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    public static Bitmap GlideBitmap(Context context, String srcPath, int srcWidth, int srcHight) {
        Log.e("CompressUtils", "GlideBitmap: srcPath:" + srcPath);
        Log.e("CompressUtils", "GlideBitmap: srcWidth:" + srcWidth);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        //只读取图片尺寸，此时返回的bitmap为空
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        options.inJustDecodeBounds = false;
        //高
        int oH = options.outHeight;
        //宽
        int oW = options.outWidth;
        Log.e("CompressUtils", "GlideBitmap: outWidth:" + oW);
        Log.e("CompressUtils", "GlideBitmap: outHeight:" + oH);
        int be = 1;//be=1表示不缩放
        // Integer division truncates: a 3000x4000 file with srcWidth 720 and srcHight 1280 takes
        // the height branch, be = 4000 / 1280 = 3, giving a 1000x1333 target.
        if (oW > oH && oW > srcWidth) {//如果宽度大的话根据宽度固定大小缩放
            be = oW / srcWidth;
        } else if (oW < oH && oH > srcHight) {//如果高度高的话根据高度固定大小缩放
            be = oH / srcHight;
        }
        if (be <= 0)
            be = 1;
        Log.e("CompressUtils", "GlideBitmap: be:" + be);

        //宽度等比例缩放
        int tW = (int) (oW * 1.0 / be);
        //高度等比例缩放
        int tH = (int) (oH * 1.0 / be);

        // When the bounds decode fails the reported sizes are not positive, so the requested size
        // is passed to Glide instead.
        if (oW <= 0 || oH <= 0) {
            tW = srcWidth;
            tH = srcHight;
        }

        //采用glide加载
        try {
            Log.e("CompressUtils", "GlideBitmap: scaleWidth:" + tW);
            Log.e("CompressUtils", "GlideBitmap: scaleHeight:" + tH);
            // get() blocks the calling thread until Glide finishes; any failure is swallowed and
            // the null bitmap from the bounds-only decode is returned.
            bitmap = Glide.with(context).asBitmap().load(srcPath).submit(tW, tH).get();
        } catch (Exception e) {
        }

        return bitmap;
    }

    public static String saveBitmap(Bitmap bitmap, String path) {
        try {
            File file = new File(path);
            // An existing file is left untouched and its path is still returned, as it is after a
            // caught IOException, so the return value does not show whether anything was written.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

}
