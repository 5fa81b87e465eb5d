/*
 * Turns text into QR code Bitmaps with ZXing. Each method encodes with UTF-8, error correction
 * level H and a one-module margin, then copies the BitMatrix row by row into a black-and-white
 * ARGB_8888 pixel array. A logo is added either by overwriting a centred square of pixels or by
 * drawing onto a Canvas over the finished code; level H lets the covered modules still decode.
 * Encoding errors are printed and give a null result.
 */
package com.evretra.bls.uilib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QRCodeUtil {
    /**
     * Half the side of the logo square. This static is rewritten to size / 10 by each
     * createQRCodeWithLogo call, so the last call's value is the one in effect.
     */
    private static int IMAGE_HALFWIDTH = 50;


    /**
     * 生成二维码
     *
     * @param data 需要转换为二维码的内容
     * @return 转化成的bitmap对象
     */
    public static Bitmap createQRCode(String data) {
        return createQRCode(data, 150);
    }

    /**
     * 生成二维码
     *
     * @param data 需要转换为二维码的内容
     * @param size 生成二维码的大小
     * @return 转化成的bitmap对象
     */
    public static Bitmap createQRCode(String data, int size) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // 字符转码格式设置
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 容错级别设置
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 空白边距设置
            hints.put(EncodeHintType.MARGIN, 1);
            // 生成二维码
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size, hints);
            // 开始利用二维码数据创建Bitmap图片，分别设为黑白两色
            int[] pixels = new int[size * size];
            // Pixels are stored row-major at index y * size + x, the layout that setPixels below
            // reads with stride size.
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * size + x] = 0xff000000;
                    } else {
                        pixels[y * size + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(size, size,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // This is reached only after a WriterException, so callers must handle a null result.
        return null;
    }


    /**
     * 生成带logo的二维码
     *
     * @param data 需要转换为二维码的内容
     * @return 转化成的bitmap对象
     */
    public static Bitmap createQRCodeWithLogo(String data, Bitmap logo) {
        return createQRCodeWithLogo(data, 500, logo);
    }


    /**
     * 生成带logo的二维码
     *
     * @param data 需要转换为二维码的内容
     * @param size 生成二维码的大小
     * @return 转化成的bitmap对象
     */
    public static Bitmap createQRCodeWithLogo(String data, int size, Bitmap logo) {
        try {
            // For size 500, the half width is 50: the logo becomes a 100x100 square centred at
            // (250, 250), covering 201..299 on each axis since both bounds are strict.
            IMAGE_HALFWIDTH = size / 10;
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // 字符转码格式设置
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 容错级别设置
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 空白边距设置
            hints.put(EncodeHintType.MARGIN, 1);
            // 生成二维码
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size, hints);
            // 开始利用二维码数据创建Bitmap图片，分别设为黑白两色
            int width = matrix.getWidth();
            int height = matrix.getHeight();

            int x = width / 2;
            int y = height / 2;

            Matrix matrix2 = new Matrix();
            // The logo is scaled separately in x and y to exactly 2 * IMAGE_HALFWIDTH pixels, so a
            // non-square logo is stretched into a square.
            matrix2.setScale((float) (IMAGE_HALFWIDTH * 2.0) / logo.getWidth(), (float) (IMAGE_HALFWIDTH * 2.0) / logo.getHeight());
            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix2, false);


            int[] pixels = new int[size * size];
            for (int y2 = 0; y2 < size; y2++) {
                for (int x2 = 0; x2 < size; x2++) {
                    if (x2 > x - IMAGE_HALFWIDTH &&
                            x2 < x + IMAGE_HALFWIDTH &&
                            y2 > y - IMAGE_HALFWIDTH &&
                            y2 < y + IMAGE_HALFWIDTH) {
                        // Subtracting x and adding IMAGE_HALFWIDTH maps the box into logo
                        // coordinates. With the numbers above, x2 = 201 reads logo column 1 and x2
                        // = 299 reads column 99.
                        pixels[y2 * width + x2] = logo.getPixel((x2 - x + IMAGE_HALFWIDTH), (y2 - y + IMAGE_HALFWIDTH));
                    } else {
                        if (matrix.get(x2, y2)) {
                            pixels[y2 * size + x2] = 0xff000000;
                        } else {
                            pixels[y2 * size + x2] = 0xffffffff;
                        }
                    }
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(size, size,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The code is sized from the screen, so mContext must be an Activity; otherwise the cast
     * throws and the catch returns null.
     */
    public static Bitmap createQRImage(Context mContext, String url, Bitmap bitmap) {
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            int windowWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
            // The division happens first: a 1080 px wide screen gives 1080 / 5 * 3 = 648 px, used
            // for both sides.
            int QR_WIDTH = windowWidth / 5 * 3;
            int QR_HEIGHT = QR_WIDTH;
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // 字符转码格式设置
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 容错级别设置
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 空白边距设置
            hints.put(EncodeHintType.MARGIN, 1);
            // 生成二维码
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // 开始利用二维码数据创建Bitmap图片，分别设为黑白两色
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap2 = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            bitmap2.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            //添加logo图片
            Bitmap logoBitmap = null;
            // With a logo, the result comes from addLogo and may itself be null; without one, the
            // plain code is returned.
            if (bitmap != null) {
                logoBitmap = addLogo(bitmap2, bitmap);
                return logoBitmap;
            } else {
                return bitmap2;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Draws the logo over a copy of src, scaled to one fifth of src's width and centred. For
     * example, src 600 wide and a logo 200 wide give scale 0.6; drawing at 200, scaled about 300,
     * puts the logo at 240..360, 120 px wide.
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        // 获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // A zero-sized source gives null, while a missing or empty logo leaves src unchanged.
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        float scaleSize = (srcWidth * 1.0f) / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling about the centre, then drawing at the unscaled centred position, keeps the
            // shrunken logo centred on both axes.
            canvas.scale(scaleSize, scaleSize, srcWidth / 2, srcHeight / 2); //进行缩放
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure gives null rather than a partly drawn image.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
