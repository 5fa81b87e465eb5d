/*
 * Builds Android ACTION_SEND intents for text or a single image and starts them inside a chooser
 * through BLActivityUtils. Both intents carry the caller's extra under EXTRA_SHARE. For an image,
 * the file path is turned into a URI, and read access is granted to each activity that can handle
 * the intent before the chooser starts.
 */
package com.galvenia.flutter_stl_share.platform

import android.content.Intent
import android.content.pm.PackageManager
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLUriUtils
import com.galvenia.flutter_stl_share.IShare
import com.galvenia.fluttershare.Share
import java.io.File

class SystemShare : IShare {
    override fun shareText(shareParam: Share.ShareParam) {
        // Null or empty text is rejected before any intent is built.
        if (shareParam.text.isNullOrEmpty()) {
            throw IllegalArgumentException("Non-empty text expected")
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareParam.text)
        intent.putExtra(EXTRA_SHARE, shareParam.extra)
        intent.type = "text/plain"
        BLActivityUtils.startActivity(Intent.createChooser(intent, null))
    }


    override fun shareImage(shareParam: Share.ShareParam) {
        // A null image path throws NullPointerException here.
        val imagePath = shareParam.imagePath!!
        val imgUri = BLUriUtils.file2Uri(File(imagePath))
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, imgUri)
        intent.putExtra(EXTRA_SHARE, shareParam.extra)
        intent.type = "image/*"
        val chooser = Intent.createChooser(intent, null)
        // Lists the activities that can handle the share intent so each can be granted read access to
        // the URI.
        val resInfoList = BLAndroidUtils.app()?.packageManager?.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        // let every app that can receive the share read the image
        resInfoList?.forEach {
            val packageName = it.activityInfo.packageName
            BLAndroidUtils.app().grantUriPermission(
                packageName, imgUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        // The grants above must happen before this call so that whichever app is picked can open
        // the image.
        BLActivityUtils.startActivity(chooser)
    }
}
