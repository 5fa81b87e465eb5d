/*
 * Renders a chat-room text message that can be shown either in its original form or as a
 * translation, and switches between the two. For a received message that is not emoji-only, the
 * holder starts in translation mode: it shows the translation if one exists, or a loading state
 * that a 10-second delayed task ends by falling back to the original. For a sent message, or an
 * emoji-only one, it shows only the original text and sends a translation request. The mode flag,
 * the loading flag and the message id kept in the content view's tag are shared by the switch
 * button, the timeout task and the long-click handling.
 */
package com.evretra.bls.chat.chat.viewholder

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.common.ext.putLocalExtension
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.customattachment.ChatRoomTranslateAttachment
import com.evretra.bls.uilib.chat.customattachment.TranslateBean
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.expendTouchArea
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.widget.GoogleTextView
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.constant.SIMMsgType

/**
 * 聊天室消息翻译
 */
class MsgViewHolderChatRoomTranslate(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderWrapper(adapter) {

    private lateinit var ivLoading: ImageView
    private lateinit var tvWait: TextView
    private lateinit var group: Group
    private lateinit var tvContent: TextView
    private lateinit var tvSwitch: GoogleTextView
    private lateinit var clController: ConstraintLayout
    /**
     * True while the original text is shown and false while the translation or its loader is
     * shown.
     */
    private var isShowOriContent = false
    private var isLoading = false
    /**
     * Together with translateMessageId, this keeps a recycled holder from asking again for the
     * same message.
     */
    private var isTranslate = false
    private var translateMessageId: Any? = null
    private lateinit var tvTranslateFlag: TextView


    private val translateBean: TranslateBean
        get() = ChatRoomTranslateAttachment.getTranslateData(message)

    private val attachment: ChatRoomTranslateAttachment
        get() = message.msgAttachment as ChatRoomTranslateAttachment

    /**
     * Read fresh on each access, so a translation that arrives later is picked up at the next bind
     * or tap.
     */
    private val hasTranslate: Boolean
        get() {
            val translateContent = translateContent
            return !translateContent.isNullOrBlank()
        }

    override fun bindContentBodyView() {
        ivLoading = findViewById(R.id.iv_loading)
        tvWait = findViewById(R.id.tv_wait)
        group = findViewById(R.id.group)
        tvContent = findViewById(R.id.tv_content)
        tvSwitch = findViewById(R.id.tv_switch)
        tvTranslateFlag = findViewById(R.id.tv_translate_flag)
        clController = findViewById(R.id.cl_controller)
        tvSwitch.expendTouchArea()
        run {
            // Only received, non-emoji messages get the translation layout; every other case falls
            // through to the plain-text branch below.
            if (isReceivedMessage()) {
                if (!SIMMessageHelper.isOnlyEmoji(attachment.content ?: "")) {
                    showTextOrTranslate(false)
                    //翻译可能比较慢
                    changeContent(!hasTranslate && waitTimeout())
                    val paddingTop = 9.5.dp()
                    val paddingBottom = 5.dp()
                    clController.setPadding(clController.paddingLeft, paddingTop, clController.paddingRight, paddingBottom)
                    return@run
                }
            }
            val paddingTop = 12.dp()
            val paddingBottom = 12.dp()
            clController.setPadding(clController.paddingLeft, paddingTop, clController.paddingRight, paddingBottom)

            showTextOrTranslate(true)
            val orgContent = attachment.content
            if (orgContent != null) {
                setContent(orgContent)
            }

        }
        // Each tap flips between original and translation and rebuilds the switch label, the
        // content and the loading state.
        tvSwitch.setOnClickListener {
            changeContent(isShowOriContent.not())
        }
        // Runs on every bind; translate() itself returns early for the cases it skips.
        translate()
    }

    override fun addCollectItem(data: MutableList<Int>, msgType: SIMMsgType) {
        data.add(6)
    }

    /**
     * The parameter shadows the field, so the field is assigned explicitly before the branches
     * read it.
     */
    private fun changeContent(isShowOriContent: Boolean) {
        this.isShowOriContent = isShowOriContent
        tvSwitch.text = id2String(if (isShowOriContent) R.string.fx_chat_room_translate_text else R.string.fx_chat_room_ori_text)
        tvContent.visibility = View.VISIBLE
        if (this.isShowOriContent) {
            //展示原文
            tvSwitch.text = id2String(R.string.fx_chat_room_translate_text)
            tvContent.visibility = View.VISIBLE
            setContent(attachment.content)
            stopLoading()
        } else {
            //展示译文
            tvSwitch.text = id2String(R.string.fx_chat_room_ori_text)
            tvContent.visibility = View.VISIBLE
            if (hasTranslate) {
                // Cancels any pending fallback, because the translation is already here.
                tvContent.removeCallbacks(cancelRunnable)
                stopLoading()
                tvContent.visibility = View.VISIBLE
                setContent(translateContent)
            } else {
                tvContent.visibility = View.GONE
                startLoading()
                // The tag records the message this wait belongs to, so that cancelRunnable does
                // nothing if the holder has since been rebound to another message.
                tvContent.tag = message.messageId
                tvContent.postDelayed(cancelRunnable, 10000)
            }
        }
    }

    override fun leftLayout() {
        tvContent.setTextColor(context.resources.getColor(R.color.main_c1))
    }

    override fun rightLayout() {
        tvContent.setTextColor(context.resources.getColor(R.color.main_c1_1))
    }

    private fun startLoading() {
        isLoading = true
        // Right-slide stays disabled while loading, and onItemLongClick also consumes long clicks
        // while isLoading is set.
        enableRightSlide(false)
        val timesOut = waitTimeout()
        // A message older than 10 s gets the spinner; a newer one gets the waiting text and a
        // disabled switch, so the user cannot toggle during the first wait.
        if (timesOut) {
            val loadingAnim = AnimationUtils.loadAnimation(context, R.anim.anim_translate_loading)
            ivLoading.animation = loadingAnim
            ivLoading.animation.start()
            ivLoading.visibility = View.VISIBLE
            tvWait.visibility = View.GONE
        } else {
            tvWait.visibility = View.VISIBLE
            ivLoading.visibility = View.GONE
            tvSwitchEnable(false)
        }
    }

    /**
     * Compares the current time against the message time in milliseconds. For example, now = 25000
     * and time = 12000 gives 13000 > 10000, which is true.
     */
    private fun waitTimeout(): Boolean {
        return BLTimeUtils.getNowMills() - message.time > 10000
    }

    /**
     * Undoes every effect of startLoading, including re-enabling right-slide and the switch.
     */
    private fun stopLoading() {
        isLoading = false
        enableRightSlide(true)
        val animator = ivLoading.animation
        if (animator != null) {
            animator.cancel()
        }
        ivLoading.clearAnimation()
        ivLoading.visibility = View.GONE
        tvWait.visibility = View.GONE
        tvSwitchEnable(true)
    }

    /**
     * The true case shows only the text, with the group and the translate flag hidden; the false
     * case shows the group and the loader and hides the text until changeContent decides.
     */
    private fun showTextOrTranslate(isOnlyText: Boolean) {

        if (isOnlyText) {
            group.visibility = View.GONE
            ivLoading.visibility = View.GONE
            tvContent.visibility = View.VISIBLE
            tvTranslateFlag.visibility = View.GONE
        } else {
            group.visibility = View.VISIBLE
            ivLoading.visibility = View.VISIBLE
            tvContent.visibility = View.GONE
            tvTranslateFlag.visibility = View.INVISIBLE
        }

    }

    /**
     * Looked up by session id and the translate data stored in the message attachment.
     */
    private val translateContent: String?
        get() = ChatRoomTranslateAttachment.getTranslateContent(message.sessionId, translateBean)

    private fun tvSwitchEnable(enable: Boolean) {
        tvSwitch.isEnabled = enable
        if (enable) {
            tvSwitch.setTextColor(getColor(R.color.main_c2))
            tvSwitch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, BLResUtils.getDrawable(R.drawable.chat_ic_translate_arr), null)
        } else {
            tvSwitch.setTextColor(getColor(R.color.main_c3))
            tvSwitch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, BLResUtils.getDrawable(R.drawable.chat_ic_translate_arr_disable), null)
        }
        // The drawable is replaced in both branches, so its size is set again afterwards.
        tvSwitch.setDrawableSize(12.dp().toFloat(), 12.dp().toFloat())
    }


    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_chat_room_translate
    }

    /**
     * A null value leaves the view unchanged.
     */
    private fun setContent(content: String?) {
        if (content != null) {
            MsgViewHolderText.setSpannableString(tvContent, message, content)
            tvContent.setOnLongClickListener {
                performItemLongClick(findViewById(R.id.fl_content))
            }
            // Stores the text currently shown on the message under this key.
            message.putLocalExtension("chatRoomTranslateShowText", content)
        }
    }

    private fun translate() {
        // Only sent messages ask for a translation, and only once per message. A message without a
        // serverId, or one that already has a translation, is skipped.
        if ((isTranslate && translateMessageId == message.messageId) || isReceivedMessage() || hasTranslate || message.serverId.isBlank()) {
            return
        }
        // Both values are set before the request, so a rebind of the same message while the
        // request is pending does not send it twice.
        isTranslate = true
        translateMessageId = message.messageId
        val roomId = message.sessionId
        val content = attachment.content
        ChatRoomTranslateAttachment.translate(content, roomId, message.serverId)
    }

    /**
     * Returning true consumes the long click, so the item menu does not open during loading.
     */
    override fun onItemLongClick(view: View, message: SIMMessage): Boolean {
        if (isLoading) {
            return true
        }
        return super.onItemLongClick(view, message)
    }

    private val cancelRunnable = Runnable {
        // Runs 10 s after a wait starts; when the tag still matches, it stops loading and switches
        // to the original text.
        if (this.message.messageId == tvContent.tag) {
            stopLoading()
            changeContent(true)
        }
    }
}
