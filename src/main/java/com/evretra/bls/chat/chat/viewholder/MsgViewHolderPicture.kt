/*
 * Lays out and loads the picture-message bubble, and gives other code a shared sizing helper and
 * image loader. bindContentBodyView reads the image attachment, loads the original URL, and then
 * resizes the ImageView when both attachment dimensions are known. adaptiveSize computes the new
 * size with one scale factor for both sides, so the aspect ratio is kept. A tap opens the preview
 * page for the current message.
 */
package com.evretra.bls.chat.chat.viewholder

import android.net.Uri
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toFile
import androidx.core.view.updateLayoutParams
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment

class MsgViewHolderPicture(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderWrapper(adapter) {

    override fun getContentResId() = R.layout.chat_layout_msg_item_picture

    override fun bindContentBodyView() {
        // Only called for messages whose attachment is an image attachment; any other attachment
        // type throws a ClassCastException here.
        val attachment = message.msgAttachment as SIMImageAttachment
        val pictureView = findViewById<ImageView>(R.id.iv_picture)
        val width = attachment.width
        val height = attachment.height
        // Passing true means the thumbnail is never used here, and the image always loads from the
        // remote URL.
        loadImage(attachment.thumbUri, attachment.url, attachment.extension, pictureView, true)
        // If either dimension is missing, the layout's own size stays in place.
        if (width != null && height != null) {
            val size = adaptiveSize(width, height, dp(140), dp(57))
            pictureView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.width = size.first
                this.height = size.second
            }
        }
    }

    override fun useBubbleWrapper(): Boolean {
        return false
    }

    override fun onItemClick() {
        BlsFlutterRouter.openChatPictureVideoPreviewPage(message)
    }

    companion object {
        /**
         * The longer side decides the factor, and on a tie the width decides. Example with max 140
         * and min 57: 280x140 gives a factor of 140/280 = 0.5, so the result is 140x70.
         */
        fun adaptiveSize(originWidth: Int, originHeight: Int, maxSize: Int, minSize: Int): Pair<Int, Int> {
            val multiple = if (originHeight > originWidth)
                getMultiple(originHeight, maxSize.toFloat(), minSize.toFloat()) else
                getMultiple(originWidth, maxSize.toFloat(), minSize.toFloat())
            return (originWidth * multiple).toInt() to (originHeight * multiple).toInt()
        }

        /**
         * Any side of at least minSize is scaled to exactly maxSize, up or down. A smaller side is
         * scaled to minSize instead, for example 30 gives 57/30 = 1.9.
         */
        private fun getMultiple(size: Int, maxSize: Float, minSize: Float): Float {
            return if (size < minSize)
                (minSize / size) else maxSize / size
        }

        /**
         * If isOnlyLoadOrigin is false, the local thumbnail is used only when its file exists on
         * disk. Otherwise the URL is used, and both the placeholder and the error image are the
         * gray colour.
         */
        fun loadImage(thumbUri: Uri?, url: String?, extension: String?, pictureView: ImageView, isOnlyLoadOrigin: Boolean = false) {
            // 优先用本地缓存
            ImageLoadUtils.showImage(
                pictureView,
                if (isOnlyLoadOrigin) url else if (thumbUri != null && thumbUri.toFile().exists()) thumbUri else url,
                R.color.gray_normal,
                R.color.gray_normal,
                null,
                null
            )
        }
    }
}
