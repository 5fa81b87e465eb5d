/*
 * Reads an image's orientation and size, and produces rotated copies of images.
 * getImageSizeAdapterDegree combines the EXIF rotation from getImageDegree with the raw size from
 * getImageSize, swapping width and height for quarter turns. The file-based rotationImage decodes
 * the picture and rotates it through the Bitmap overload. It then saves the result in the
 * thumbnail directory under a fresh name that keeps the source extension.
 */
package com.galvenia.sim.fastbull.core.utils

import android.graphics.Bitmap
import android.graphics.Matrix

import androidx.exifinterface.media.ExifInterface

import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.constant.SIMPath

import java.io.File
import java.util.UUID

/**
 * 图片工具类
 */
internal object ImageUtils {

    /**
     * Returns 0, 90, 180 or 270 from the EXIF orientation tag. A missing tag, a flipped or
     * transposed orientation, or a read exception all give 0.
     */
    fun getImageDegree(path: String): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(path)
            when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    degree = 90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    degree = 180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    degree = 270
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return degree
        }
        return degree
    }

    /**
     * 返回适应角度的原图尺寸
     */
    fun getImageSizeAdapterDegree(path: String): IntArray {
        val origin = getImageSize(path)
        // A 90 or 270 degree tag means the displayed width is the stored height. For example, a
        // 4000x3000 file tagged 90 reports 3000x4000.
        if (getImageDegree(path).let { it == 90 || it == 270 }) {
            return intArrayOf(origin[1], origin[0])
        }
        return origin
    }

    /**
     * 返回原图尺寸
     */
    fun getImageSize(path: String): IntArray {
        var retryCount = 0
        // Makes up to three reads and treats -1 in either dimension as a failed read. After three
        // failures it returns {-1, -1}.
        while (retryCount < 3) {
            retryCount++
            val size = BLImageUtils.getSize(path)
            if (size[0] == -1 || size[1] == -1) {
                continue
            }
            return size
        }
        return intArrayOf(-1, -1)
    }

    /**
     * 针对原始图片文件旋转指定角度
     */
    fun rotationImage(rotate: Float, path: String): File {
        val bitmap = BLImageUtils.getBitmap(path)
        val targetBitmap = rotationImage(rotate, bitmap)
        // The name is the MD5 of the current millis plus a random UUID, so each call writes a new
        // file instead of reusing an earlier one.
        val imageFile = File(SIMPath.getImageThumbnailDir(), "${BLEncryptUtils.getMd5(BLTimeUtils.getNowMills().toString() + UUID.randomUUID().toString())}.${File(path).extension}")
        // The compress format follows the source extension case-insensitively; any extension other
        // than png or webp, including none, is saved as JPEG.
        val format = when {
            imageFile.extension.equals("png", true) -> Bitmap.CompressFormat.PNG
            imageFile.extension.equals("webp", true) -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        BLImageUtils.save(targetBitmap, imageFile, format, 100)
        return imageFile
    }

    /**
     * 针对原始图片旋转指定角度
     */
    fun rotationImage(rotate: Float, originBitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotate)
        var rotateBitmap: Bitmap? = try {
            Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.width, originBitmap.height, matrix, true)
        } catch (e: Exception) {
            e.printStackTrace()
            // 捕获爆出的异常
            null
        }
        // If rotation throws, the unrotated original is returned unchanged.
        if (rotateBitmap == null) rotateBitmap = originBitmap
        // The source is recycled only when a new bitmap was created, so callers must not use
        // originBitmap afterwards unless it is the returned object.
        if (rotateBitmap != originBitmap) originBitmap.recycle()
        return rotateBitmap
    }

}
