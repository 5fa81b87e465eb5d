/*
 * Shows a preview of a quoted chat message inside a ConstraintLayout. A caller hands a SIMMessage
 * to setReferenceMessage, which stores it and starts a coroutine that fills in the sender's
 * nickname and then draws the content according to the message type. Text and audio become rich
 * text with mentions, files become an ellipsized name, and images, expression stickers and videos
 * become a sized cover image. Each branch switches the visibility of the text, the cover and the
 * video group so that only the relevant part shows. setOnCloseListener wires the close icon.
 */
package com.evretra.bls.chat.common.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.viewholder.MsgViewHolderPicture
import com.evretra.bls.chat.chat.viewholder.MsgViewHolderText
import com.evretra.bls.chat.chat.viewholder.MsgViewHolderVideo
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.common.ext.lifecycleScope
import com.evretra.bls.chat.databinding.ChatViewMessageReferenceBinding
import com.evretra.bls.uilib.chat.customattachment.ChatRoomTranslateAttachment
import com.evretra.bls.uilib.chat.customattachment.ExpressionAttachment
import com.evretra.bls.uilib.chat.customattachment.MessageReferenceAttachment
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.helper.SIMMsgDisplayHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.chat.manager.MentionManager
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.utils.TextViewUtilsKt
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment
import com.galvenia.sim.base.bean.attachment.SIMVideoAttachment
import com.galvenia.sim.base.constant.SIMMsgType
import kotlinx.coroutines.launch

class ChatMessageReferenceView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * These pixel bounds are passed to the picture and video sizing helpers, and maxSize also
     * serves as the square fallback size for images.
     */
    private val maxSize = dp(93)
    private val minSize = dp(42)


    /**
     * This is assigned only by setReferenceMessage, and every rendering method reads it, so none
     * of them may run before that call.
     */
    private lateinit var referenceMessage: SIMMessage

    /**
     * Inflating with this view as the root attaches the layout to it, and bind wraps the attached
     * views.
     */
    private var binding: ChatViewMessageReferenceBinding =
            ChatViewMessageReferenceBinding.bind(LayoutInflater.from(context).inflate(R.layout.chat_view_message_reference, this))


    init {
        setShadowDrawable(
                bgColor = getColor(R.color.gray_gard),
                shadowColor = getColor(R.color.gray_gard_shadow),
                shapeRadius = dp(6),
                shadowRadius = dp(6),
                offsetX = 0,
                offsetY = dp(2)
        )

        setPadding(0, dp(6), 0, 0)
    }

    fun setReferenceMessage(referenceMessage: SIMMessage) {
        this.referenceMessage = referenceMessage
        initView()
    }

    private fun initView() {
        // The scope may be null; in that case nothing is launched, and the name and content keep
        // whatever they showed before.
        val scope = lifecycleScope
        scope?.launch {
            // The nickname lookup suspends, so it runs inside the coroutine, and the content is
            // drawn only after the name has been set.
            val fromNick = SIMUserInfoHelper.getNickName(referenceMessage.fromAccount)
            binding.tvUserName.text = fromNick
            dealMessage()
        }
    }

    private suspend fun dealMessage() {
        val msgType = referenceMessage.msgType
        when (msgType) {
            // Audio shares the text path, because getDisplayContent turns the message type into a
            // display string.
            SIMMsgType.Text, SIMMsgType.Audio -> {
                showText(getDisplayContent(msgType))
            }
            SIMMsgType.Image -> {
                // The attachment must be a SIMImageAttachment for an Image message, because the
                // cast is unchecked.
                val simImageAttachment = referenceMessage.msgAttachment as SIMImageAttachment
                showImage(simImageAttachment.url, simImageAttachment.thumbUri, simImageAttachment.width, simImageAttachment.height, simImageAttachment.extension)
            }

            SIMMsgType.File -> {
                showFile()
            }
            SIMMsgType.Video -> {
                showVideo()
            }

            SIMMsgType.Custom -> {
                dealCustomMessage()
            }

            else -> {
            }
        }
    }

    /**
     * The message fields are forwarded to the display helper with null as the last argument, and
     * the helper suspends.
     */
    private suspend fun getDisplayContent(msgType: SIMMsgType) = SIMMsgDisplayHelper.getDisplayContent(
            referenceMessage.sessionId,
            referenceMessage.sessionType,
            referenceMessage.fromAccount,
            referenceMessage.fromNick,
            referenceMessage.content,
            msgType,
            referenceMessage.msgAttachment,
            null
    )

    private suspend fun showFile() {
        val attachment = referenceMessage.msgAttachment as SIMFileAttachment
        // The display prefix is fetched before posting, because it suspends and cannot run inside
        // the posted block.
        val displayContent = getDisplayContent(SIMMsgType.File)
        // Wait for layout so the ellipsis can use the measured width
        binding.tvContent.post {
            val content = TextViewUtilsKt.getEllipsisFileName(
                    binding.tvContent,
                    "$displayContent${attachment.displayName}",
                    binding.tvContent.width,
                    4,
            )
            // Rich formatting is turned off here so that the ellipsized string is shown exactly as
            // computed, without mention spans.
            showText(content, false)
        }
    }

    /**
     * If text is null, the visibility still switches to text, but the TextView keeps its previous
     * content.
     */
    private fun showText(text: String?, isNeedRich: Boolean = true) {
        binding.tvContent.visibility = View.VISIBLE
        binding.ivCover.visibility = View.GONE
        binding.groupVideo.visibility = View.GONE
        text?.let {
            if (isNeedRich) {
                val mentions = referenceMessage.mention
                // The cast with as? gives null when the extension is missing or is not a map, so
                // mention handling then gets null maps.
                val extensionDisplayText = SIMMessageHelper.getRemoteExtension(referenceMessage, MentionManager.msgExtensionMentionKey) as? Map<String, *>
                val extensionKey = SIMMessageHelper.getRemoteExtension(referenceMessage, MentionManager.msgExtensionMentionKey) as? Map<String, *>
                MsgViewHolderText.setSpannableString(binding.tvContent, it, mentions, extensionDisplayText, extensionKey, false,
                        emojiSize = dp(14), mentionColor = binding.tvContent.currentTextColor)
            } else {
                binding.tvContent.text = it
            }
        }
    }

    private fun showImage(url: String?, uri: Uri? = null, width: Int? = null, height: Int? = null, extension: String? = null) {
        binding.tvContent.visibility = View.GONE
        binding.ivCover.visibility = View.VISIBLE
        binding.groupVideo.visibility = View.GONE
        // Any missing or zero dimension falls back to a square, for example a width of 0 gives
        // 93dp by 93dp. Otherwise adaptiveSize scales the size between minSize and maxSize.
        val widthAndHeight = if (width != null && height != null && width != 0 && height != 0) {
            MsgViewHolderPicture.adaptiveSize(width, height, maxSize, minSize)
        } else {
            maxSize to maxSize
        }
        // LayoutParams resolves to ConstraintLayout.LayoutParams, and assigning the params back
        // makes the new size take effect.
        val layoutParams = (binding.ivCover.layoutParams as LayoutParams)
        layoutParams.width = widthAndHeight.first
        layoutParams.height = widthAndHeight.second
        binding.ivCover.layoutParams = layoutParams
        loadImage(uri, url, extension)
    }

    private fun showVideo() {
        val attachment = referenceMessage.msgAttachment as SIMVideoAttachment
        binding.groupVideo.visibility = View.VISIBLE
        binding.tvContent.visibility = View.GONE
        binding.ivCover.visibility = View.VISIBLE
        // The duration is divided by 1000 with integer division, so 65900 becomes 65 seconds
        // before seconds2Time formats it.
        binding.tvTime.text = TimeUtils.seconds2Time(attachment.duration.toInt() / 1000)
        // A missing width or height defaults to minSize before calculateIvSize computes the cover
        // size.
        val videoWidth = attachment.width ?: minSize
        val videoHeight = attachment.height ?: minSize
        val adaptiveSize = MsgViewHolderVideo.calculateIvSize(videoWidth, videoHeight, maxSize, minSize)
        val layoutParams = (binding.ivCover.layoutParams as LayoutParams)
        layoutParams.width = adaptiveSize.first
        layoutParams.height = adaptiveSize.second
        binding.ivCover.layoutParams = layoutParams
        loadImage(attachment.thumbUri, attachment.url, attachment.extension)
    }

    /**
     * Attachment types not matched here leave the view unchanged.
     */
    private fun dealCustomMessage() {
        val attachment = referenceMessage.msgAttachment
        when (attachment) {
            is MessageReferenceAttachment -> showText(attachment.referenceData.content)
            is ChatRoomTranslateAttachment -> showText(ChatRoomTranslateAttachment.getChatRoomTranslateShowText(referenceMessage))
            is ExpressionAttachment -> showImage(attachment.content.url, width = attachment.content.width, height = attachment.content.height)
        }
    }

    /**
     * The close icon runs whatever listener the caller provides.
     */
    fun setOnCloseListener(onClickListener: OnClickListener) {
        binding.ivClose.setOnClickListener(onClickListener)
    }

    /**
     * Both uri and url are passed on, and MsgViewHolderPicture.loadImage decides which one to load
     * into the cover.
     */
    private fun loadImage(uri: Uri?, url: String?, extension: String?) {
        val ivCover = binding.ivCover
        MsgViewHolderPicture.loadImage(uri, url, extension, ivCover)
    }
}
