package com.galvenia.base.stl_base_library.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLUriUtils
import java.io.File

/**
 * Helpers behind the STLAppUtils method calls from Dart.
 */
internal object AppUtils {

    /**
     * Other app open.
     *
     * @param filePath 文件路径
     */
    fun otherAppOpenFile(filePath: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // This is null when the path has no known extension, and the intent then carries no type.
        val mimeType = getMimeType(filePath)
        intent.setDataAndType(BLUriUtils.file2Uri(File(filePath)), mimeType)
        //设置Intent.FLAG_GRANT_READ_URI_PERMISSION后，可以直接进入预览
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
        try {
            BLAndroidUtils.app().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can view this file type.
        }
    }

    /**
     * For example, "/a/b/report.pdf" gives the extension "pdf" and the type "application/pdf".
     */
    fun getMimeType(url: String?): String? {
        var type: String? = null
        // A null url keeps a null extension, so no type is looked up for it.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url).ifEmpty {
            url?.let { BLFileUtils.getFileExtension(it) }
        }
        if (extension != null) {
            val mimeTypeMap = MimeTypeMap.getSingleton()
            type = mimeTypeMap.getMimeTypeFromExtension(extension)
        }
        return type
    }
}
