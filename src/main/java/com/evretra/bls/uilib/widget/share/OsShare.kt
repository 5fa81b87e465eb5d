/*
 * Shares through the operating system. Type 0 hands the image path to ShareBitmapFactory. Any
 * other type builds one text message and opens the system chooser with a plain-text ACTION_SEND
 * intent.
 */
package com.evretra.bls.uilib.widget.share

import android.content.Context
import android.content.Intent
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.widget.share.image.ShareBitmapFactory
import com.galvenia.common.utils.BLResUtils

/**
 * 系统分享
 */
class OsShare : IShare {

    override fun shareData(context: Context, entity: ShareBean) {
        // type 0: image share
        if (entity.type == 0) {
            shareImage(context, entity.imagePath)
        } else {
            // The text is the title, then the content only when it differs from the title, then
            // the link, each joined by a newline. For example, title "A", content "A" and link "u"
            // give "A\nu". With an empty title the text starts with a newline.
            val sb = StringBuilder()
            if (!entity.title.isNullOrEmpty()) {
                sb.append(entity.title)
            }
            if (!entity.content.isNullOrEmpty() && entity.title != entity.content) {
                sb.append("\n").append(entity.content)
            }
            sb.append("\n").append(entity.linkUrl)
            shareText(context, sb.toString())
        }
    }

    private fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // The chooser lets the user pick the receiving app, titled with the uilib_share string.
        context.startActivity(Intent.createChooser(intent, BLResUtils.getString(R.string.uilib_share)))
    }

    fun shareImage(context: Context?, path: String) {
        ShareBitmapFactory.sharePathNative(path)
    }
}
