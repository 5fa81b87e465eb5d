/*
 * Renders a chat message that quotes another message: the reply text on top and, below it, a quote
 * block that shows the quoted message as text, a file name, an audio chip, an image or a video
 * thumbnail. bindContentBodyView fills the reply text and shows a first preview from the reference
 * data stored in the attachment. A coroutine then loads the quoted message from local storage,
 * picks one of three display modes through changeViewVisible and attaches tap and long-press
 * handlers. In SuperTeam rooms whose language is EN, received replies show a translation with a
 * 10-second wait (cancelRunnable), and sent replies ask for a translation once per message.
 * Because the holder is recycled, coroutines and delayed runnables compare the message they
 * started with against the current one before touching views.
 */
package com.evretra.bls.chat.chat.viewholder

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.common.ext.lifecycleScope
import com.evretra.bls.chat.common.ext.putLocalExtension
import com.evretra.bls.chat.common.helper.AudioPlayListener
import com.evretra.bls.chat.common.widget.FXChatTextPreviewPopupWindow
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.chat.databinding.ChatLayoutMsgItemAudioBinding
import com.evretra.bls.chat.databinding.ChatLayoutMsgItemMessageReferenceBinding
import com.evretra.bls.uilib.chat.bean.FXMsgClickableSpan
import com.evretra.bls.uilib.chat.customattachment.ChatRoomTranslateAttachment
import com.evretra.bls.uilib.chat.customattachment.ExpressionAttachment
import com.evretra.bls.uilib.chat.customattachment.MessageReferenceAttachment
import com.evretra.bls.uilib.chat.customattachment.ReferenceDataBean
import com.evretra.bls.uilib.chat.customattachment.TranslateBean
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.helper.SIMMsgDisplayHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.chat.manager.FXChatRoomManager
import com.evretra.bls.uilib.chat.manager.MentionManager
import com.evretra.bls.uilib.chat.utils.FXLanguageEnum
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.utils.TextViewUtilsKt
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.expendTouchArea
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.widget.textlink.XLinkMovementMethod
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMAudioAttachment
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment
import com.galvenia.sim.base.bean.attachment.SIMRevokeMessageAttachment
import com.galvenia.sim.base.bean.attachment.SIMVideoAttachment
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.SIMMsgAttachmentManager
import com.galvenia.sim.rongcloud.im.bean.RCMsgAttachmentWrapper
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import kotlinx.coroutines.launch

class MsgViewHolderMessageReference(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) :
    MsgViewHolderWrapper(adapter) {

    /**
     * Assigned at the start of every bindContentBodyView; every helper and listener below reads
     * it, so none may run before the first bind.
     */
    lateinit var binding: ChatLayoutMsgItemMessageReferenceBinding
    /**
     * Cast on every read: binding this holder to a message whose attachment is not a
     * MessageReferenceAttachment throws a ClassCastException on first access.
     */
    private val attachment: MessageReferenceAttachment
        get() = message.msgAttachment as MessageReferenceAttachment
    private val referenceData: ReferenceDataBean
        get() = attachment.referenceData
    /**
     * Filled only by showAudio when the quoted message is audio; every use goes through safe calls
     * because it is null for other quote types.
     */
    var audioBinding: ChatLayoutMsgItemAudioBinding? = null
    /**
     * Read again from the message on each access, so hasTranslate reflects a translation that
     * arrives after the bind, at the moment it is checked.
     */
    private val translateBean: TranslateBean?
        get() = ChatRoomTranslateAttachment.getTranslateData(message)
    private val translateContent: String?
        get() = ChatRoomTranslateAttachment.getTranslateContent(message.sessionId, translateBean)

    private val hasTranslate: Boolean
        get() = !translateContent.isNullOrBlank()

    private val maxSize = dp(93)
    private val minSize = dp(42)
    private var isLoading = false

    override fun bindContentBodyView() {

        // Binds to the first child of contentView, which is expected to be the layout named by
        // getContentResId.
        binding =
            ChatLayoutMsgItemMessageReferenceBinding.bind(contentView.getChildAt(0))

        setUserName()
        binding.tvContent.visibility = View.VISIBLE
        // Clears any loading spinner, disabled switch or blocked slide left over from the message
        // this recycled holder showed before.
        stopWaitTranslate()

        if (message.sessionType == SIMSessionType.SuperTeam) {
            val chatroomInfo = FXChatRoomManager.queryChatRoomInfo(message.sessionId)
            // False when the room info cannot be found, so such rooms behave like rooms in other
            // languages.
            val needTranslate = chatroomInfo?.languageEnum == FXLanguageEnum.EN

            // Only received, non-emoji-only replies get the translate row; sent replies and
            // emoji-only text show the original through setTranslateContent, which also records it
            // as the shown text.
            if (isReceivedMessage() && needTranslate && !SIMMessageHelper.isOnlyEmoji(referenceData.content)) {
                showTextOrTranslate(false)
                // Shows the original only when no translation exists and the message is over 10 s
                // old; e.g. a reply 4 s old with no translation passes false and enters the
                // waiting state instead.
                changeTranslateContent(!hasTranslate && waitTimeout())
            } else {
                showTextOrTranslate(true)
                setTranslateContent(attachment.referenceData.content)
            }
            // The switch flips between original and translation; the same listener is set again in
            // initListener.
            binding.tvSwitch.expendTouchArea()
            binding.tvSwitch.setOnClickListener {
                changeTranslateContent(!isShowOriContent)
            }

        } else {
            showTextOrTranslate(true)
            // Outside SuperTeam sessions there is no translation: the reply text is shown with
            // 19dp emoji and clickable links.
            setContent(

                content = attachment.referenceData.content,
                textView = binding.tvContent,
                referenceMessage = message,
                emojiSize = dp(19),
                enableLinkClick = true
            )
        }
        // Shows a quick preview first, then loads the quoted message asynchronously; see
        // dealReferenceMsg.
        dealReferenceMsg()
        binding.tvContent.movementMethod = XLinkMovementMethod.getInstance()
        // Long-pressing the reply text opens the same item menu as long-pressing the bubble frame
        // fl_content.
        binding.tvContent.setOnLongClickListener {
            performItemLongClick(findViewById(R.id.fl_content))
        }
        // Runs after the views are set, since it may ask for a translation of this sent reply.
        translate()
    }

    private fun setUserName() {
        val msg = message
        // If contentView has no lifecycle scope, launch is skipped and the name view keeps its
        // previous text.
        contentView.lifecycleScope?.launch {
            val referenceAccountId = attachment.referenceData.referenceAccountId
            val name = SIMUserInfoHelper.getNickName(referenceAccountId)
            // The holder may have been rebound while the name was loading; writing the name then
            // would label the wrong message.
            if (msg !== message) return@launch
            binding.tvUserName.text = name
        }
    }

    /**
     * Two-stage display: a synchronous preview built from the stored reference fields, then
     * dealMessage, which replaces it with the loaded quoted message.
     */
    private fun dealReferenceMsg() {
        val referenceAttach = referenceData.referenceAttach
        val referenceObjectName = referenceData.referenceObjectName
        // When either stored field is missing, no preview is shown and only the asynchronous
        // lookup fills the quote block.
        if (referenceAttach != null && referenceObjectName != null) {

            // Rebuilds an attachment wrapper from the stored object name and attachment JSON, so
            // that custom attachments can be parsed again by SIMMsgAttachmentManager.
            val msgType = TypeCovertUtils.toMsgType(referenceObjectName)
            val rcMsgAttachmentWrapper =
                RCMsgAttachmentWrapper(msgType, false, referenceAttach)
            // A nested quote previews its own reply text, a translate message previews its
            // content, and a text message uses the stored referenceContent; any other custom or
            // non-text type yields null.
            val content = if (msgType == SIMMsgType.Custom) {
                when (val attachment =
                    SIMMsgAttachmentManager.INSTANCE.parseAttachment(rcMsgAttachmentWrapper.toJson())) {
                    is MessageReferenceAttachment -> {
                        attachment.referenceData.content
                    }
                    is ChatRoomTranslateAttachment -> {
                        attachment.content
                    }
                    else -> null
                }
            } else if (msgType == SIMMsgType.Text) {
                referenceData.referenceContent
            } else {
                null
            }

            // For null content (images, files, audio and the like) nothing is drawn until
            // dealMessage finishes.
            if (content != null) {
                showText(content)
            }
        }

        // dealMessage suspends on a local storage lookup; with no lifecycle scope the quote stays
        // at its preview.
        contentView.lifecycleScope?.launch {
            dealMessage()
        }
    }

    /**
     * The layout that bindContentBodyView binds from the first child of contentView.
     */
    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_message_reference
    }


    /**
     * Called only after the quoted message is found, so deleted or revoked quotes get no tap
     * handlers in this bind.
     */
    private fun initListener(referenceMessage: SIMMessage) {
        // Long-presses on the quote text and cover are forwarded to fl_content so that they open
        // the normal item menu.
        binding.tvReferenceContent.setOnLongClickListener {
            performItemLongClick(findViewById(R.id.fl_content))
        }
        // 增加文本可点击区域
        binding.tvReferenceContent.expendTouchArea(20)

        binding.ivCover.setOnLongClickListener {
            performItemLongClick(findViewById(R.id.fl_content))
        }

        // Sticker-style ExpressionAttachment covers open the Flutter expression detail page with 0
        // or "" for each missing field; every other cover (image, video) opens the picture and
        // video preview.
        binding.ivCover.setOnClickListener {

            val referenceAttachment = referenceMessage.msgAttachment
            if (referenceAttachment is ExpressionAttachment) {
                BlsFlutter.openFlutterActivity(
                    "/fxchat_chat/expressionDetailPage",
                    mapOf(
                        "id" to (referenceAttachment.content.id ?: 0),
                        "eName" to (referenceAttachment.content.eName ?: ""),
                        "url" to (referenceAttachment.content.url ?: ""),
                        "imgJson" to (referenceAttachment.content.imgJson ?: ""),
                        "width" to (referenceAttachment.content.width ?: 0),
                        "height" to (referenceAttachment.content.height ?: 0),
                        "expressionType" to (referenceAttachment.content.expressionType ?: 0),
                    )
                )
            } else {
                BlsFlutterRouter.openChatPictureVideoPreviewPage(
                    referenceMessage,
                    false
                )
            }
        }

        // Both the quote text and the audio frame go through onRefMsgClick, which is a suspend
        // function and so is launched in the view's lifecycle scope.
        binding.tvReferenceContent.setOnClickListener {
            contentView.lifecycleScope?.launch {
                onRefMsgClick(referenceMessage)
            }
        }
        binding.flRefMsg.setOnClickListener {
            contentView.lifecycleScope?.launch {
                onRefMsgClick(referenceMessage)
            }
        }

        binding.tvSwitch.setOnClickListener {
            changeTranslateContent(!isShowOriContent)
        }
    }

    /**
     * Picks the tap action from the loaded message's own type; Image and Video do nothing here
     * because their taps are handled by the cover listener.
     */
    private suspend fun onRefMsgClick(referenceMessage: SIMMessage) {
        when (referenceMessage.msgType) {
            SIMMsgType.Text -> {
                // Opens the preview popup only when the stored referenceContent is non-null;
                // otherwise the tap does nothing.
                attachment.referenceData.referenceContent?.let {
                    FXChatTextPreviewPopupWindow(
                        context,
                        it,
                        referenceMessage
                    ).showDialog()
                }
            }
            SIMMsgType.File -> {

                BlsFlutterRouter.openFilePreviewPage(referenceMessage)
            }
            SIMMsgType.Audio -> {
                //开始播放动画
                audioBinding?.lottieAnimation?.setProgress(0f)
                audioBinding?.lottieAnimation?.playAnimation()
                // On completion or cancel the animation stops and is pinned to its last frame,
                // which is the same idle frame that changeAudioDirectionLayout sets.
                MsgViewHolderAudio.playAudio(referenceMessage, object : AudioPlayListener {
                    override fun onAudioPlayComplete(uri: String) {
                        audioBinding?.lottieAnimation?.cancelAnimation()
                        audioBinding?.lottieAnimation?.setProgress(1f)
                    }

                    override fun onAudioCancel(uri: String) {
                        audioBinding?.lottieAnimation?.cancelAnimation()
                        audioBinding?.lottieAnimation?.setProgress(1f)
                    }
                })
            }
            SIMMsgType.Custom -> {
                onCustomMsgClick(referenceMessage)
            }
            else -> {
            }
        }
    }

    /**
     * The stored referenceContent wins over the attachment's own text; both null gives an empty
     * popup text through orEmpty. Other custom attachments do nothing.
     */
    private fun onCustomMsgClick(referenceMessage: SIMMessage) {
        val attachment = referenceMessage.msgAttachment
        when (attachment) {
            is ChatRoomTranslateAttachment -> {
                FXChatTextPreviewPopupWindow(
                    context,
                    (referenceData.referenceContent ?: attachment.content).orEmpty(),
                    referenceMessage
                ).showDialog()
            }
            is MessageReferenceAttachment -> {
                FXChatTextPreviewPopupWindow(
                    context,
                    (referenceData.referenceContent ?: attachment.referenceData.content).orEmpty(),
                    referenceMessage
                ).showDialog()
            }
        }

    }

    /**
     * The display branch is chosen from the stored object name, not from the loaded message, and
     * showFile, showAudio, showImage and showVideo cast the loaded attachment to the type that
     * branch implies.
     */
    private suspend fun dealMessage() {
        val msgType = TypeCovertUtils.toMsgType(referenceData.referenceObjectName)

        // One-element batch lookup in the current session; a null result or an empty list both
        // fall through to the deleted notice.
        val message = SIMMessageHelper.getBatchLocalMessages(
            message.sessionId,
            message.sessionType,
            listOf(attachment.referenceData.referenceMsgId)
        )?.firstOrNull()
        if (message == null) {
            showText(id2String(R.string.fx_chat_msg_ref_delete))
            return
        }
        // A revoked quoted message keeps its id but has a revoke attachment, so it gets a revoked
        // notice and no listeners.
        if (message.msgAttachment is SIMRevokeMessageAttachment) {
            showText(id2String(R.string.fx_chat_msg_ref_revoke))
            return
        }
        initListener(message)
        when (msgType) {
            SIMMsgType.Text -> {
                // The quote text takes the colour that leftLayout or rightLayout last gave
                // tvReferenceContent, and keeps it through the rich-text spans.
                val basicText = getDisplayContent(message)
                showText(basicText,message, color = binding.tvReferenceContent.currentTextColor)
            }
            SIMMsgType.File -> {
                showFile(
                    referenceMessage = message
                )
            }
            SIMMsgType.Audio -> {
                showAudio(message)
            }
            SIMMsgType.Custom -> {
                dealCustomMessage(message)
            }
            SIMMsgType.Image -> {
                showImage(message)
            }
            SIMMsgType.Video -> {
                showVideo(message)
            }
            else -> {
            }
        }
    }

    private suspend fun getDisplayContent(referenceMessage: SIMMessage) =
        SIMMsgDisplayHelper.getDisplayContent(
            referenceMessage.sessionId,
            referenceMessage.sessionType,
            referenceMessage.fromAccount,
            referenceMessage.fromNick,
            referenceMessage.content,
            referenceMessage.msgType,
            referenceMessage.msgAttachment,
            null
        )

    /**
     * 处理自定义消息，处理特殊消息，翻译消息和消息引用
     */
    private fun dealCustomMessage(referenceMessage: SIMMessage) {
        // Nested quotes show their own reply text; other custom attachments leave the quote block
        // as the preview or earlier state left it.
        val referenceAttachment = referenceMessage.msgAttachment
        when (referenceAttachment) {
            is MessageReferenceAttachment -> {
                showText(
                    referenceAttachment.referenceData.content,referenceMessage,
                    color = binding.tvReferenceContent.currentTextColor
                )
            }
            is ChatRoomTranslateAttachment -> {
                // Unlike onCustomMsgClick, a blank stored referenceContent also falls back here to
                // the attachment content.
                showText(
                    referenceData.referenceContent?.takeIf { it.isNotBlank() }
                        ?: referenceAttachment.content,referenceMessage,
                    color = binding.tvReferenceContent.currentTextColor
                )
            }
            is ExpressionAttachment -> {
                // Expressions reuse the image path with only URL and size, so no thumbnail URI or
                // extension is passed.
                showImage(
                    url = referenceAttachment.content.url,
                    width = referenceAttachment.content.width,
                    height = referenceAttachment.content.height
                )
            }
            else -> {
            }
        }
    }


    /**
     * Shows the plain label at once, then rebuilds it after layout, when the text view's width is
     * known.
     */
    private suspend fun showFile(referenceMessage: SIMMessage) {
        val fAttachment = referenceMessage.msgAttachment as SIMFileAttachment
        val basicText = getDisplayContent(referenceMessage)
        val fileName = "$basicText ${fAttachment.displayName}"
        showText(fileName,referenceMessage, false)
        // post runs after the next layout pass; before that tvReferenceContent.width can still be
        // 0.
        binding.tvReferenceContent.post {
            val ellipsisText = TextViewUtilsKt.getEllipsisFileName(
                binding.tvReferenceContent,
                fileName,
                binding.tvReferenceContent.width,
                4
            )
            val spannableText = SpannableStringBuilder(ellipsisText)
            // Covers the whole shortened name with one link-coloured clickable span, so the label
            // is drawn as a link; taps are handled by the view's own click listener.
            spannableText.setSpan(
                FXMsgClickableSpan(R.color.status_link) {

                },
                0,
                spannableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // isRich false keeps the span; the rich path would rebuild the text from a plain
            // String and drop it.
            showText(spannableText,referenceMessage, false)
        }
    }


    private fun showAudio(referenceMessage: SIMMessage) {
        // The audio mode first clears flRefMsg, so rebinding never stacks a second audio layout
        // inside it.
        changeViewVisible(SIMMsgType.Audio)
        // Passing a parent attaches the inflated layout to flRefMsg and returns flRefMsg, so the
        // binding looks up the audio views inside that frame.
        val layoutInflater =
            LayoutInflater.from(context).inflate(
                R.layout.chat_layout_msg_item_audio,
                binding.flRefMsg
            )
        audioBinding = ChatLayoutMsgItemAudioBinding.bind(layoutInflater)
        val audioAttachment = referenceMessage.msgAttachment as SIMAudioAttachment
        // Divided by 1000 for the label; a duration of 12000 shows 12" in the chip.
        val duration = (audioAttachment.duration / 1000)
        audioBinding?.tvDuration?.text = "$duration\""
        changeAudioDirectionLayout(isReceivedMessage())
    }

    /**
     * A null text still switches to text mode but leaves whatever text the view already held.
     */
    private fun showText(text: CharSequence?, referenceMessage: SIMMessage? =null, isRich: Boolean = true, color: Int? = null) {
        changeViewVisible(SIMMsgType.Text)

        if (text != null) {
            if (isRich) {
                setContent(
                    text.toString(),
                    binding.tvReferenceContent,
                    referenceMessage,
                    color = color
                )
            } else {
                binding.tvReferenceContent.text = text
            }
        }
    }

    private fun setContent(
        content: String?,
        textView: TextView,
        referenceMessage: SIMMessage?,
        enableLinkClick: Boolean = false,
        emojiSize: Int? = null,
        color: Int? = null
    ) {

        // Mention data comes from the message's mention list plus two remote-extension entries;
        // values that are not maps become null through the safe casts.
        val mentionList = referenceMessage?.mention
        val mentionMap = referenceMessage?.let {
            SIMMessageHelper.getRemoteExtension(it, MentionManager.msgExtensionMentionKey)
        }
        val mentionTypeMap = referenceMessage?.let {
            SIMMessageHelper.getRemoteExtension(it, MentionManager.msgExtensionMentionUserTypeKey)
        }
        // Delegates span building to the text holder; a null content is shown as an empty string
        // and the emoji size defaults to 13dp.
        MsgViewHolderText.setSpannableString(
            textView,
            content ?: "",
            mentionList,
            mentionMap as? Map<*, *>,
            mentionTypeMap as? Map<*, *>,
            enableLinkClick,
            emojiSize ?: dp(13),
            color
        )
    }

    private fun showImage(referenceMessage: SIMMessage) {
        val imageAttachment = referenceMessage.msgAttachment as SIMImageAttachment
        // Passes the local thumbnail URI and extension so the picture loader can use them when
        // loading.
        showImage(
            imageAttachment.url,
            imageAttachment.thumbUri,
            imageAttachment.width,
            imageAttachment.height,
            imageAttachment.extension
        )
    }

    private fun showImage(
        url: String?,
        thumbUri: Uri? = null,
        width: Int? = null,
        height: Int? = null,
        extension: String? = null
    ) {
        changeViewVisible(SIMMsgType.Image)
        MsgViewHolderPicture.loadImage(
            thumbUri,
            url,
            extension,
            binding.ivCover
        )
        // Missing or zero dimensions give a 93dp square, e.g. width null and height 400 gives 93dp
        // by 93dp; otherwise adaptiveSize fits the picture between minSize and maxSize.
        val size = if (width == null || height == null || width == 0 || height == 0
        ) {
            Pair(maxSize, maxSize)
        } else {
            MsgViewHolderPicture.adaptiveSize(width, height, maxSize, minSize)
        }
        val clpImage = binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
        clpImage.width = size.first
        clpImage.height = size.second
        binding.ivCover.layoutParams = clpImage
    }

    private fun showVideo(referenceMessage: SIMMessage) {
        changeViewVisible(SIMMsgType.Video)
        val videoAttachment = referenceMessage.msgAttachment as SIMVideoAttachment
        // Missing video dimensions are replaced with minSize (42dp) before the size is computed.
        val size = MsgViewHolderVideo.calculateIvSize(
            videoAttachment.width ?: minSize,
            videoAttachment.height ?: minSize,
            maxSize,
            minSize
        )

        val clpVideo = binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
        clpVideo.width = size.first
        clpVideo.height = size.second
        binding.ivCover.layoutParams = clpVideo
        // The duration is divided by 1000 before formatting; e.g. 65000 becomes 65 seconds for
        // seconds2Time.
        binding.tvTime.text = TimeUtils.seconds2Time(
            (videoAttachment.duration.toInt() / 1000)
        )
        MsgViewHolderPicture.loadImage(
            videoAttachment.thumbUri,
            videoAttachment.thumbUrl,
            videoAttachment.extension,
            binding.ivCover
        )
    }

    /**
     * Shows exactly one of the three quote views and reattaches the bottom of the background block
     * vSpace to that view, so the background always ends at the visible content.
     */
    private fun changeViewVisible(msgType: SIMMsgType) {
        val clp = binding.vSpace.layoutParams as ConstraintLayout.LayoutParams

        val bottomID = when (msgType) {
            SIMMsgType.Text -> {
                binding.tvReferenceContent.visibility = View.VISIBLE
                binding.ivCover.visibility = View.GONE
                binding.groupVideo.visibility = View.GONE
                binding.flRefMsg.visibility = View.GONE
                R.id.tv_reference_content
            }
            SIMMsgType.Image, SIMMsgType.Video -> {
                binding.tvReferenceContent.visibility = View.GONE
                binding.ivCover.visibility = View.VISIBLE
                binding.groupVideo.visibility =
                    if (msgType == SIMMsgType.Video) View.VISIBLE else View.GONE
                binding.flRefMsg.visibility = View.GONE
                R.id.iv_cover
            }
            else -> {
                binding.tvReferenceContent.visibility = View.GONE
                binding.ivCover.visibility = View.GONE
                binding.groupVideo.visibility = View.GONE
                binding.flRefMsg.removeAllViews()
                binding.flRefMsg.background = null
                binding.flRefMsg.visibility = View.VISIBLE
                R.id.fl_ref_msg
            }
        }
        clp.bottomToBottom = bottomID
        binding.vSpace.layoutParams = clp
    }

    /**
     * Colours for received messages; the quote text colour set here is the one that dealMessage
     * and dealCustomMessage pass into the rich-text spans.
     */
    override fun leftLayout() {
        binding.vSpace.setBackgroundColor(context.getColor(R.color.main_c1_T_0_1))
        binding.vLine.setBackgroundColor(context.getColor(R.color.gray_button_pre))
        binding.tvContent.setTextResColor(R.color.main_c1)
        binding.tvReferenceContent.setTextResColor(R.color.main_c3)
        binding.tvUserName.setTextResColor(R.color.main_c3)
    }

    /**
     * Colours for sent messages; tvReferenceContent gets a translucent tint that later spans
     * inherit through currentTextColor.
     */
    override fun rightLayout() {
        binding.vSpace.setBackgroundColor(context.getColor(R.color.main_c1_1_T_0_1))
        binding.vLine.setBackgroundColor(context.getColor(R.color.main_c1_T_0_2))
        binding.tvContent.setTextResColor(R.color.main_c1_1)
        binding.tvReferenceContent.setTextResColor(R.color.main_c1_T_0_8)
        binding.tvUserName.setTextResColor(R.color.main_c1_T_0_8)
    }

    private fun changeAudioDirectionLayout(left: Boolean) {
        // Only meaningful after showAudio has inflated the audio layout.
        if (audioBinding == null){
            return
        }
        audioBinding?.lottieAnimation?.clearAnimation()
        audioBinding?.lottieAnimation?.setAnimation("audio_msg_play_left.json")
        // Progress 1 with repeatCount -1 (infinite) leaves the chip on its last frame while idle
        // and makes it loop while playing after a tap.
        audioBinding?.lottieAnimation?.progress = 1f
        audioBinding?.lottieAnimation?.repeatCount = -1
        // `left` is isReceivedMessage(), so received quotes use the left animation, colours and
        // background.
        if (left) {
            audioBinding?.lottieAnimation?.setAnimation(MsgViewHolderAudio.getAnimationRes())
            binding.flRefMsg.setBackgroundResource(R.drawable.chat_shape_ref_audio_msg_left_bg)
            audioBinding?.tvDuration?.setTextColor(BLResUtils.getColor(R.color.main_c1))
        } else {
            audioBinding?.lottieAnimation?.setAnimation("audio_msg_play_left.json")
            audioBinding?.tvDuration?.setTextColor(BLResUtils.getColor(R.color.main_c1_1))
            binding.flRefMsg.setBackgroundResource(R.drawable.chat_shape_ref_audio_msg_right_bg)
        }
    }


    /**
     * 是否已翻译
     */
    private var isTranslate: Boolean = false

    /**
     * The message for which isTranslate was last set.
     */
    private var translateMessageId: Any? = null

    /**
     * Runs on every bind, but the flags below keep it to one request for each message id.
     */
    private fun translate() {
        if (message.sessionType == SIMSessionType.SuperTeam) {
            val chatroomInfo = FXChatRoomManager.queryChatRoomInfo(message.sessionId)
            val needTranslate = chatroomInfo?.languageEnum == FXLanguageEnum.EN
            // Only sent messages that already have a server id and no translation are sent for
            // translation, at most once per message.
            if ((!isTranslate || translateMessageId != message.messageId) &&
                needTranslate &&
                !isReceivedMessage() &&
                !hasTranslate &&
                !message.serverId.isNullOrBlank()

            ) {
                // The flags are set before the request so that rebinding the same message, even
                // before a translation arrives, does not send it again.
                isTranslate = true
                translateMessageId = message.messageId
                ChatRoomTranslateAttachment.translate(
                    attachment.referenceData.content,
                    message.sessionId,
                    message.serverId
                )
            }
        }
    }

    /**
     * true hides the translate row, spinner and wait text; false shows all three, and the caller
     * then narrows the choice through changeTranslateContent.
     */
    private fun showTextOrTranslate(onlyText: Boolean) {
        if (onlyText) {
            binding.groupTranslate.visibility = View.GONE
            binding.ivLoading.visibility = View.GONE
            binding.tvWait.visibility = View.GONE
        } else {
            binding.groupTranslate.visibility = View.VISIBLE
            binding.ivLoading.visibility = View.VISIBLE
            binding.tvWait.visibility = View.VISIBLE

        }
    }

    /**
     * true while the original text is shown; the switch listener passes its negation to toggle.
     */
    private var isShowOriContent = false

    /**
     * Three outcomes: the original, the stored translation, or a wait state when no translation
     * exists yet.
     */
    private fun changeTranslateContent(showOri: Boolean) {
        this.isShowOriContent = showOri
        binding.tvSwitch.text = id2String(
            if (isShowOriContent) {
                R.string.fx_chat_room_translate_text
            } else {
                R.string.fx_chat_room_ori_text
            }
        )

        if (showOri) {    //显示原文
            binding.tvSwitch.text = id2String(R.string.fx_chat_room_translate_text)
            binding.tvContent.visibility = View.VISIBLE
            setTranslateContent(referenceData.content)
            stopWaitTranslate()
        } else {   //显示译文
            if (hasTranslate) {
                // The translation has arrived, so any pending 10-second timeout for this view is
                // removed.
                binding.tvContent.removeCallbacks(cancelRunnable)
                binding.tvContent.visibility = View.VISIBLE
                stopWaitTranslate()
                setTranslateContent(translateContent)
            } else {  //翻译中
                binding.tvContent.visibility = View.GONE
                startWaitTranslate()
                // Tags the view with the message id so that a timeout posted for an earlier
                // message on this recycled holder can tell it is stale.
                binding.tvContent.tag = message.messageId
                // After 10000 ms without a translation, cancelRunnable falls back to the original.
                binding.tvContent.postDelayed(cancelRunnable, 10000)
            }
        }
    }

    /**
     * Ignores timeouts whose tagged message is no longer the one bound, then ends the wait and
     * shows the original.
     */
    private val cancelRunnable = Runnable {
        if (message.messageId != binding.tvContent.tag) {
            return@Runnable
        }
        stopWaitTranslate()
        changeTranslateContent(true)
    }

    /**
     * While waiting, long-press is blocked through isLoading and right-slide is turned off; both
     * are restored only by stopWaitTranslate.
     */
    private fun startWaitTranslate() {
        isLoading = true
        enableRightSlide(false)
        // Messages older than 10 s show a spinning loader with the switch left enabled; newer ones
        // show the wait text and disable the switch until the wait ends.
        if (waitTimeout()) {
            binding.ivLoading.animation =
                AnimationUtils.loadAnimation(context, R.anim.anim_translate_loading)
            binding.ivLoading.animation.start()
            binding.ivLoading.visibility = View.VISIBLE
            binding.tvWait.visibility = View.GONE
        } else {
            binding.tvWait.visibility = View.VISIBLE
            binding.ivLoading.visibility = View.GONE
            tvSwitchEnable(false)
        }
    }

    /**
     * Compares wall-clock milliseconds; e.g. a message time of 1000 and a current time of 12000
     * gives 11000 > 10000, so true.
     */
    private fun waitTimeout(): Boolean {
        return (BLTimeUtils.getNowMills() - message.time) > 10000
    }

    /**
     * The single reset for every waiting effect: the loading flag, right-slide, the spinner
     * animation and its visibility, the wait text and the switch state.
     */
    private fun stopWaitTranslate() {
        this.isLoading = false
        enableRightSlide(true)
        binding.ivLoading.animation?.cancel()
        binding.ivLoading.clearAnimation()
        binding.ivLoading.visibility = View.GONE
        binding.tvWait.visibility = View.GONE
        tvSwitchEnable(true)
    }

    /**
     * Records whichever text is displayed, original or translation, under the same local key; a
     * null content leaves both the view and the stored value unchanged.
     */
    private fun setTranslateContent(content: String?) {
        if (content != null) {
            setContent(content, binding.tvContent, message, emojiSize = dp(19))
            //记录上次展示的翻译内容
            message.putLocalExtension(
                "chatRoomTranslateShowText",
                content
            )
        }
    }

    /**
     * Swaps both the text colour and the end arrow drawable, then resizes the drawable to 12dp by
     * 12dp.
     */
    private fun tvSwitchEnable(enable: Boolean) {
        binding.tvSwitch.isEnabled = enable
        if (enable) {
            binding.tvSwitch.setTextColor(getColor(R.color.main_c2))
            binding.tvSwitch.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                BLResUtils.getDrawable(R.drawable.chat_ic_translate_arr),
                null
            )
        } else {
            binding.tvSwitch.setTextColor(getColor(R.color.main_c3))
            binding.tvSwitch.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                BLResUtils.getDrawable(R.drawable.chat_ic_translate_arr_disable),
                null
            )
        }
        binding.tvSwitch.setDrawableSize(dp(12).toFloat(), dp(12).toFloat())
    }


    /**
     * Returning true while a translation is loading consumes the long-press, so no item menu opens
     * during the wait.
     */
    override fun onItemLongClick(view: View, item: SIMMessage): Boolean {
        if (isLoading) {
            return true
        }
        return super.onItemLongClick(view, item)
    }
}
