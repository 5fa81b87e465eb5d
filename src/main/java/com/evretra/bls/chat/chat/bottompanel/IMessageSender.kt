package com.evretra.bls.chat.chat.bottompanel

import com.evretra.bls.chat.chat.bottompanel.morepanel.MoreActionItem
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.galvenia.sim.base.bean.SIMMessage

/**
 * 消息发送统一接口
 */
interface IMessageSender {
    /**
     * 发送文本消息
     */
    fun sendTextMessage(text: String)

    /**
     * 发送图片消息
     */
    fun sendImage(imagePath: String)

    /**
     * 发送语音消息
     */
    fun sendAudioMessage(audioFile: String, duration: Long)

    /**
     * 转发消息
     */
    fun forwardMessage(message: SIMMessage)

    /**
     * 发送表情
     */
    fun sendExpression(item: ExpressionItem)

    /**
     * 处理面板更多项的点击事件
     */
    fun onMoreActionClick(action: MoreActionItem)

    /**
     * 构建更多面板选项
     */
    fun buildAction(): List<MoreActionItem>

    /**
     * 处理@输入
     */
    fun onMentionInput()

    /**
     * 滑动列表到底部
     */
    fun scrollToMsgListBottom()
}
