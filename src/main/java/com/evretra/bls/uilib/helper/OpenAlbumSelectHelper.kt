/*
 * Registers Android photo-picker launchers for picking one or several images, with an optional
 * crop step for a single pick. After a pick, each Uri is resolved to a file on an IO coroutine.
 * When both maxWidth and maxHeight are given, the image is downscaled and re-encoded into a new
 * file. The PickMediaResult is then delivered on the main thread. The launchers must be registered
 * before the Activity or Fragment is started, as registerForActivityResult requires, and a null
 * result means the user cancelled or picked nothing.
 */
package com.evretra.bls.uilib.helper

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.evretra.bls.uilib.constants.FileConstant
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.common.utils.BLUriUtils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 功能 : 新的媒体选择
 * 调用 : 使用下面的方法生成 ActivityResultLauncher 对象
 */
object OpenAlbumSelectHelper {

    /**
     * The Activity and Fragment overloads pass the same arguments to
     * internalRegisterPickVisualMedia, so they behave alike. maxWidth and maxHeight only take
     * effect when both are non-null.
     */
    @JvmStatic
    fun registerPickVisualMedia(
        activity: ComponentActivity,
        enableCrop: Boolean,
        maxWidth: Int? = null,
        maxHeight: Int? = null,
        onResult: (PickMediaResult?) -> Unit
    ): ActivityResultLauncher<PickVisualMediaRequest> {
        // 使用内部方法进行注册，传递非空的 ComponentActivity 引用
        return internalRegisterPickVisualMedia(
            activity,
            enableCrop,
            maxWidth,
            maxHeight,
            onResult
        )
    }

    /**
     * 使用公共的方法进行注册
     */
    @JvmStatic
    fun registerPickVisualMedia(
        fragment: Fragment,
        enableCrop: Boolean,
        maxWidth: Int? = null,
        maxHeight: Int? = null,
        onResult: (PickMediaResult?) -> Unit
    ): ActivityResultLauncher<PickVisualMediaRequest> {
        // 使用内部方法进行注册，传递非空的 Fragment 引用
        return internalRegisterPickVisualMedia(
            fragment,
            enableCrop,
            maxWidth,
            maxHeight,
            onResult
        )
    }

    /**
     * 处理注册Activity结果的内部方法，调用时可以使用非空的 activity 引用
     */
    private fun internalRegisterPickVisualMedia(
        caller: ActivityResultCaller,
        enableCrop: Boolean,
        maxWidth: Int? = null,
        maxHeight: Int? = null,
        onResult: (PickMediaResult?) -> Unit
    ): ActivityResultLauncher<PickVisualMediaRequest> {
        // 注册裁剪结果接口，回调为裁剪后的 Uri 地址
        val uCropResult = if (enableCrop) {
            // The crop launcher is registered here, up front, because registering from inside the
            // picker callback would be too late. A null Uri from the crop screen, such as a
            // cancelled crop, reaches onResult as null.
            caller.registerForActivityResult(UCropActivityResultContract()) { uri ->
                uri?.let {
                    pickVisualMediaSuccess(it, maxWidth, maxHeight, onResult)
                } ?: onResult.invoke(null)
            }
        } else null
        // 注册单图选择接口，回调为 Uri 地址
        return caller.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                // With cropping on, the picked Uri goes to the crop launcher, and the final result
                // comes from the crop callback above instead of this one.
                if (enableCrop) uCropResult?.launch(it)
                else pickVisualMediaSuccess(it, maxWidth, maxHeight, onResult)
            } ?: onResult.invoke(null)
        }
    }

    /**
     * Turns a picked or cropped Uri into a PickMediaResult that holds the original Uri, the
     * resolved file path and the compressed path. The compressed path stays null unless both
     * bounds are set.
     */
    private fun pickVisualMediaSuccess(
        uri: Uri,
        maxWidth: Int? = null,
        maxHeight: Int? = null,
        onResult: (PickMediaResult?) -> Unit
    ) {
        // A new CoroutineScope is made for each pick and is not tied to the caller's lifecycle, so
        // onResult may run after the screen has been destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            val fileUri = BLUriUtils.uri2File(uri) // 获取 uri 对应的文件对象
            // 生成压缩文件
            val compressUri =
                if (null != maxWidth && null != maxHeight) compressImage(fileUri.path, maxWidth, maxHeight) else null
            // 切换回主线程进行回调操作，之后取消协程
            withContext(Dispatchers.Main) {
                onResult.invoke(
                    PickMediaResult(
                        uri,
                        fileUri.path,
                        compressUri?.path
                    )
                ) // 回调到主线程
            }
            // Cancels this standalone scope's job once the callback has run.
            cancel() // 取消协程
        }
    }

    /* ********************* 以下是多选的相关内容 ********************* */

    /**
     * 使用公共的方法进行注册
     */
    @JvmStatic
    fun registerPickMultipleVisualMedia(
        activity: ComponentActivity,
        maxWidth: Int? = null,
        maxHeight: Int? = null,
        onResult: (List<PickMediaResult>?) -> Unit
    ): ActivityResultLauncher<BLPickVisualMediaRequest> {
        // 注册多图选择结果接口，回调为多个 Uri 地址
        return activity.registerForActivityResult(BLPickMultipleVisualMedia()) { uris ->
            handleMultipleResult(uris, maxWidth, maxHeight, onResult)
        }
    }

    /**
     * 使用公共的方法进行注册
     */
    @JvmStatic
    fun registerPickMultipleVisualMedia(
        fragment: Fragment,
        maxWidth: Int? = null,
        maxHeight: Int? = null,
        onResult: (List<PickMediaResult>?) -> Unit
    ): ActivityResultLauncher<BLPickVisualMediaRequest> {
        // 注册多图选择结果接口，回调为多个 Uri 地址
        val multipleLauncher = fragment.registerForActivityResult(BLPickMultipleVisualMedia()) { uris ->
            handleMultipleResult(uris, maxWidth, maxHeight, onResult)
        }
        return multipleLauncher
    }

    /**
     * An empty selection reports null rather than an empty list, so onResult never receives an
     * empty list.
     */
    private fun handleMultipleResult(
        uris: List<Uri>,
        maxWidth: Int? = null,
        maxHeight: Int? = null,
        onResult: (List<PickMediaResult>?) -> Unit
    ) {
        if (uris.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                // The Uris are handled one after another on the IO thread, so the result list
                // keeps the picker's order.
                val fileUriList = uris.map { uri ->
                    val pickMedia = BLUriUtils.uri2File(uri)
                    // 生成压缩文件
                    val compressUri =
                        if (null != maxWidth && null != maxHeight) compressImage(pickMedia.path, maxWidth, maxHeight) else null
                    // 持久化 uri 的读取权限
                    try {
                        // A persistable grant lets the app keep reading the Uri after a restart.
                        // The call throws for Uris that offer no persistable grant, and the catch
                        // keeps that item in the results anyway.
                        BLAndroidUtils.app().contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    PickMediaResult(
                        uri,
                        pickMedia.path,
                        compressUri?.path
                    )
                }
                withContext(Dispatchers.Main) {
                    onResult.invoke(fileUriList)
                }
                cancel() // 取消协程
            }
        } else {
            onResult(null)
        }
    }

    /**
     * 压缩图片
     *
     * @param path          原图片的路径
     * @param maxWidth     最大宽度
     * @param maxHeight    最大高度
     * @return 压缩后的文件对象
     */
    internal fun compressImage(path: String, maxWidth: Int, maxHeight: Int): File {
        val file = File(path)
        val imageType = BLImageUtils.getImageType(file)
        // Null, GIF and unknown types return the original file unchanged, so for them the
        // compressed path equals the original path.
        if (imageType == null || imageType == BLImageUtils.ImageType.TYPE_GIF || imageType == BLImageUtils.ImageType.TYPE_UNKNOWN) return file
        val format = imageType.value
        val bitmap = getBitmap(file, maxWidth, maxHeight)
        // 文件名称
        val timeMillis = BLTimeUtils.getNowMills()
        // The output name is the MD5 of the current time plus a random UUID, so two compressions
        // in the same millisecond still get distinct files under FileConstant.IMAGE.
        val outFile = BLEncryptUtils.getMd5("$timeMillis${UUID.randomUUID()}")
        val destFilePath = File(FileConstant.IMAGE, "$outFile.$format")
        // Only "png" and "webp" keep their own encoder; every other detected format is written as
        // JPEG, at quality 80 on the save below.
        val compressFormat = when (format) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        BLImageUtils.save(bitmap, destFilePath, compressFormat, 80)
        return destFilePath
    }

    /**
     * 获取 Bitmap
     */
    private fun getBitmap(file: File, maxWidth: Int, maxHeight: Int): Bitmap {
        val bitmap = BLImageUtils.getBitmap(file)
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        val wrh = width / height
        // Only the longer side is checked against its bound, for example with maxWidth 1080 and
        // maxHeight 1920. A 4000x3000 image has ratio 1.33, so it scales by 1080/4000 = 0.27 to
        // 1080x810. A 3000x4000 image takes the height branch and scales by 1920/4000 = 0.48 to
        // 1440x1920. A square image, ratio exactly 1, takes the height branch.
        val scale = if (wrh > 1) {  //宽图
            when {
                width > maxWidth -> maxWidth / width
                else -> 1f
            }
        } else { //长图
            when {
                height > maxHeight -> maxHeight / height
                else -> 1f
            }
        }
        // The scale is either 1 or below 1, so images are never enlarged; when no shrinking is
        // needed, the decoded bitmap is returned as it is.
        if (scale == 1f) return bitmap
        return BLImageUtils.scale(bitmap, scale, scale)
    }
}
