/*
 * Represents a chat attachment of custom type 10000 that carries only a tip type. parseData reads
 * the tip type from JSON, packData writes it back, and getSummary turns it into display text. For
 * the not-a-friend tip, the summary holds a clickable span. Tapping it shows a loading dialog on
 * the top activity and starts a main-scope coroutine that looks up the user and sends a friend
 * request. Any other type shows the message content, or a fixed fallback string when that content
 * is null.
 */
package com.evretra.bls.uilib.chat.customattachment

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.bean.FXMsgClickableSpan
import com.evretra.bls.uilib.chat.helper.SIMFriendHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.utils.id2CharSequence
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.LoadingDialog
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.sim.base.constant.SIMSessionType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class CustomTipAttachment(@CustomTipType var customTipType: Int? = null) :
    CustomAttachment(10000) {

    override fun parseData(data: JSONObject) {
        // optInt gives 0 when the key is missing or not numeric, so such data yields 0 rather than
        // null and takes the else branch of getSummary.
        customTipType = data.optInt("customTipType")
    }

    /**
     * When customTipType is null, org.json's put removes the key, so parsing this output back sets
     * the type to 0.
     */
    override fun packData(): JSONObject = JSONObject().put("customTipType", customTipType)

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?
    ): CharSequence {
        return when (customTipType) {
            CustomTipType.NOT_MY_FRIEND_TIP -> {
                val tips = id2String(R.string.fxchat_chat_tip_add_friend)
                val ss = SpannableStringBuilder(tips)
                // The span covers the whole add-friend string, from index 0 to its length, so a
                // tap anywhere on it starts the request. A null sessionId is passed as an empty
                // account.
                ss.setSpan(
                    FXMsgClickableSpan {
                        performAddFriend(sessionId ?: "")
                    },
                    0, tips.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The spannable add-friend text is passed along with the not-a-friend string
                // resource, so the clickable part appears inside the longer tip.
                id2CharSequence(R.string.fxchat_chat_tip_not_my_friend, ss)
            }
            else -> msgContent ?: "未知提示消息"
        }
    }

    /**
     * 查询用户信息并添加好友
     */
    private fun performAddFriend(account: String) {
        val loadingDialog = LoadingDialog(BLActivityUtils.getTopActivity())
        loadingDialog.showDelay()
        // If anything thrown in the coroutine reaches the handler, the stack trace is printed, the
        // dialog is closed, and the throwable's message is shown as a toast.
        MainScope()
            .launch(CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
                loadingDialog.dismiss()
                ToastUtil.show(throwable.message)
            }) {
                loadingDialog.dismiss()
                val uid = SIMUserInfoHelper.getFxUserId(SIMUserInfoHelper.getUserInfoBlock(account))
                    ?.let { SIMFriendHelper.performAddFriend(it) }
                // uid is null when no user id is found, because let is skipped. Only a result of
                // exactly 0 shows the not-allowed toast, and null shows nothing.
                if (uid == 0) {
                    ToastUtil.show(R.string.fxchat_chat_un_allow_join_friend_tips)
                }
            }
    }
}
