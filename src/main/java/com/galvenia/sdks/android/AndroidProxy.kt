/*
 * Implements sharing through Android's system chooser. share settles the share type and dispatches
 * to a text, image or web builder; each builder fills an ACTION_SEND intent, wraps it in a chooser
 * and starts it through BLActivityUtils. Images given only by URL are downloaded first and are
 * shared from the downloaded file in the download callback. Success reports go to anyCallback as
 * soon as a chooser is started, not after the user picks a target.
 */
package com.galvenia.sdks.android

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.galvenia.any.base.STLSdkBase
import com.galvenia.any.constant.STLAnySDKConstant
import com.galvenia.any.param.STLAnyShareParam
import com.galvenia.any.utils.DownloadListener
import com.galvenia.any.utils.ImageUtil
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLStringUtils

class AndroidProxy : STLSdkBase<AndroidParam>() {
    override fun initSdk() {

    }

    override fun share(shareParam: STLAnyShareParam?) {
        // A null parameter throws here.
        shareParam!!
        // 未指定分享类型时，按内容推断：1 文本，2 图片，4 链接
        if (shareParam.shareType == 0) {
            if (shareParam.imageUrl != null)
                shareParam.shareType = STLAnySDKConstant.ShareType.SHARE_IMAGE
             else if (!TextUtils.isEmpty(shareParam.text))
                shareParam.shareType = STLAnySDKConstant.ShareType.SHARE_TEXT
        }
        when (shareParam.shareType) {
            STLAnySDKConstant.ShareType.SHARE_TEXT -> {
                shareText(shareParam)
            }
            STLAnySDKConstant.ShareType.SHARE_IMAGE -> {
                shareImg(shareParam)
            }
            STLAnySDKConstant.ShareType.SHARE_WEBPAGE -> {
                shareWeb(shareParam)
            }
        }
    }

    /**
     * 图片分享
     */
    private fun shareImg(shareParam: STLAnyShareParam) {
        // A non-empty imagePath is shared directly, and this path sends no success callback;
        // otherwise the image at imageUrl is downloaded first.
        if (!BLStringUtils.isEmpty(shareParam.imagePath)) {
            val uri: Uri
            // 本地存在的文件转为Uri，否则按Uri字符串解析
            if (BLFileUtils.isFileExists(shareParam.imagePath)) {
                uri = ImageUtil.getUri(activity, shareParam.imagePath)
            } else {
                uri = Uri.parse(shareParam.imagePath)
            }
            shareImage(uri, shareParam)
        } else {
            // The chooser is started and success is reported only in onComplete; progress updates
            // are ignored.
            ImageUtil.download(shareParam.getImageUrl(), object : DownloadListener() {
                override fun onComplete(filePath: String) {
                    val uri = ImageUtil.getUri(
                        activity, filePath
                    )
                    shareImage(uri, shareParam)
                    anyCallback.onCallBack(
                        STLAnySDKConstant.SHARE_SUCCESS,
                        STLAnySDKConstant.SDK.android,
                        "分享成功"
                    )
                }

                override fun onError(code: Int, errorMsg: String) {
                    onCallback(STLAnySDKConstant.SHARE_FAIL, errorMsg)
                }

                override fun onUpdateProgress(current: Long, total: Long, text: String) {

                }

            })
        }
    }

    private fun shareImage(uri: Uri, shareParam: STLAnyShareParam) {
        val shareIntent = Intent()
        shareIntent.type = "image/*"
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // Putting the Uri in ClipData as well lets FLAG_GRANT_READ_URI_PERMISSION cover it, so the
        // chosen app can read a content Uri.
        shareIntent.clipData = ClipData.newRawUri("", uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val intent = Intent.createChooser(shareIntent, shareParam.getTitle())
        BLActivityUtils.startActivity(intent)
    }

    /**
     * 文本分享
     */
    private fun shareText(shareParam: STLAnyShareParam) {
        var share_intent = Intent()
        share_intent.action = Intent.ACTION_SEND
        share_intent.type = "text/plain"
        share_intent.putExtra(Intent.EXTRA_SUBJECT, "")
        // Title "Hi" with empty text gives "Hi", because empty parts are left out before joining
        // with a space.
        val content = listOf(shareParam.getTitle(), shareParam.text)
            .filter { !TextUtils.isEmpty(it) }
            .joinToString(" ")
        if (TextUtils.isEmpty(shareParam.getUrl())) {
            share_intent.putExtra(
                Intent.EXTRA_TEXT,
                content
            )
        } else {
            // With empty title and text this starts as " u"; trimIndent strips the leading space,
            // leaving "u".
            share_intent.putExtra(
                Intent.EXTRA_TEXT,
                """${content} ${shareParam.getUrl()}""".trimIndent()
            )
        }
        // The chooser gets an empty title here, unlike the image and web paths.
        share_intent = Intent.createChooser(share_intent, "")
        BLActivityUtils.startActivity(share_intent)
        anyCallback.onCallBack(
            STLAnySDKConstant.SHARE_SUCCESS,
            STLAnySDKConstant.SDK.android,
            "分享成功"
        )
    }

    /**
     * 链接分享
     */
    private fun shareWeb(shareParam: STLAnyShareParam) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, shareParam.getTitle())
        // Title, text and URL go on separate lines and empty ones are skipped: title "A", no text
        // and URL "u" give "A\nu".
        val web = StringBuilder()
        if (!BLStringUtils.isEmpty(shareParam.getTitle())) {
            web.append(shareParam.getTitle()).append("\n")
        }
        if (!BLStringUtils.isEmpty(shareParam.text)) {
            web.append(shareParam.text).append("\n")
        }
        if (!BLStringUtils.isEmpty(shareParam.getUrl())) {
            web.append(shareParam.getUrl())
        }
        intent.putExtra(Intent.EXTRA_TEXT, web.toString())
        val intent2 = Intent.createChooser(intent, shareParam.getTitle())
        BLActivityUtils.startActivity(intent2)
        anyCallback.onCallBack(
            STLAnySDKConstant.SHARE_SUCCESS,
            STLAnySDKConstant.SDK.android,
            "分享成功"
        )
    }

    override fun login() {

    }

    override fun loginOut() {

    }
}
