/*
 * Shows a non-cancelable dialog that previews an image message before it is sent. The constructor
 * inflates the layout and caps the root width at a share of the screen width. It loads the
 * attachment's image into ivCover and resizes ivCover with MsgViewHolderPicture.adaptiveSize when
 * both dimensions are known. Cancel only dismisses. Send passes the original message to
 * onSendImage when an image URL was found, then dismisses.
 */
package com.evretra.bls.chat.common.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.chat.chat.viewholder.MsgViewHolderPicture
import com.evretra.bls.chat.databinding.ChatDialogImageMessageBinding
import com.evretra.bls.uilib.utils.dp
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment

class ChatImageMessageDialog(
    context: Context,
    message: SIMMessage,
    onSendImage: (SIMMessage) -> Unit
) : Dialog(context) {

    val binding = ChatDialogImageMessageBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // For a 1080 px wide screen, 0.744 × 1080 = 803.52, truncated to 803 px; the same value
        // also bounds the image size.
        val imageMaxWidth = (0.744f * BLScreenInfoUtils.getScreenWidth(context)).toInt()
        binding.root.maxWidth = imageMaxWidth

        // Stays null unless the attachment is an SIMImageAttachment; Send relies on it to decide
        // whether to call back.
        var imageUrl: String? = null
        val msgAttachment = message.msgAttachment
        if (msgAttachment is SIMImageAttachment) {
            //图片尺寸
            val width = msgAttachment.width
            val height = msgAttachment.height
            imageUrl = msgAttachment.url
            MsgViewHolderPicture.loadImage(msgAttachment.thumbUri, msgAttachment.url, msgAttachment.extension, binding.ivCover)
            // Without both dimensions, ivCover keeps the size from its layout.
            if (width != null && height != null) {
                val wh = MsgViewHolderPicture.adaptiveSize(width, height, imageMaxWidth, dp(57))
                (binding.ivCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = wh.first
                    this.height = wh.second
                    binding.ivCover.layoutParams = this
                }
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSend.setOnClickListener {
            if (imageUrl != null) {
                onSendImage.invoke(message)
            }
            dismiss()
        }
    }
}
