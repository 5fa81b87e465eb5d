/*
 * Long-press action menu for a chat message, built on FXPopupWindow with icons shown. Each action
 * type is turned into an FXPopupItem through the companion's icon and text tables, and a click on
 * that item reports the type to onMsgLongActionItemClick. doAttach places the popup: with a touch
 * point it defers to the parent. Otherwise it sizes the content beside the anchor view, then
 * computes translations in a posted block and starts the animation.
 */
package com.evretra.bls.chat.common.widget

import android.content.Context
import com.evretra.bls.chat.R
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.commonlib.utils.ScreenUtil
import com.lxj.xpopup.util.XPopupUtils

/**
 * actionList order is kept; types outside 1 to 12 get resource id 0 in both tables.
 */
class FXMsgLongActionPopupWindow(
    context: Context,
    actionList: List<Int>,
    private val bottomPadding: Int = 0,
    private val isReceivedMessage: Boolean, // 是否为别人的消息
    private val onMsgLongActionItemClick: (Int) -> Unit
) : FXPopupWindow(context, actionList.map { actionType ->
    FXPopupItem(
        getIconResId(actionType),
        getText(actionType),
        { onMsgLongActionItemClick(actionType) }
    )
}, isShowIcon = true) {

    // Lowest y the popup may reach; doAttach sets it to app height minus overflow, nav bar height
    // and bottomPadding, e.g. 2000 - 30 - 120 - 0 = 1850.
    private var maxY = 0f

    private var centerY = 0f
    private var mTranslationX = 0f
    private var mTranslationY = 0f

    /**
     * 容错值
     */
    private var overflow = 0

    init {
        maxY = XPopupUtils.getAppHeight(context).toFloat()
        overflow = dp(10)
    }

    override fun doAttach() {
        if (popupInfo == null) return
        val navBarHeight = navBarHeight
        maxY = (XPopupUtils.getAppHeight(
            context
        ) - overflow - navBarHeight - bottomPadding).toFloat()
        val isRtl = XPopupUtils.isLayoutRtl(context)
        if (popupInfo.touchPoint != null) {
            super.doAttach()
        } else {
            // Shifting by activityContentLeft moves the anchor into content coordinates; the rect
            // is changed in place, so the posted block reads the shifted values.
            val rect = popupInfo.atViewRect
            run {
                rect.left -= activityContentLeft
                rect.right -= activityContentLeft
            }
            val centerX = (rect.left + rect.right) / 2
            // True when opening below would pass maxY: bottom 1700 plus content height 300 gives
            // 2000 > 1850.
            var isLimit = rect.bottom + popupContentView.measuredHeight > maxY
            centerY = (rect.top + rect.bottom) / 2f
            isShowUp =
                if (isLimit) { //上方放不下且上方空间不大于下方空间时向下显示
                    val spaceTop = rect.top - statusBarHeight - overflow
                    // E.g. top 400, status bar 60 and overflow 30 leave spaceTop 310, so a 300 px
                    // menu opens above.
                    !(popupContentView.measuredHeight > spaceTop && spaceTop <= maxY - rect.bottom)
                } else {
                    false
                }
            // Received messages align to the anchor's left edge, own messages to its right edge.
            isShowLeft = isReceivedMessage
            val params = popupContentView.layoutParams
            XPopupUtils.getScreenHeight(context)
            if (isShowUpToTarget) {
                val top = rect.top
                statusBarHeight
            } else {
                val bottom = rect.bottom
            }

            // Room from the anchor edge to the far screen side: with app width 1080 and rect.left
            // 40, maxWidth is 1040 and diff 1010; wider content is narrowed, never below
            // popupWidth.
            val maxWidth =
                if (isShowLeft) XPopupUtils.getAppWidth(context) - rect.left else rect.right
            val diff = maxWidth - overflow
            if (popupContentView.measuredWidth > diff) {
                params.width = Math.max(diff, popupWidth)
            }
            popupContentView.layoutParams = params
            // Posting waits for a layout pass so measuredWidth reflects the new params; popupInfo
            // is checked again because it may be null by then.
            popupContentView.post {
                if (popupInfo == null) return@post
                // In LTR, left alignment starts at rect.left + defaultOffsetX, and right alignment
                // ends at rect.right, e.g. 1040 - 400 - 0 = 640. RTL uses the negated distance
                // from the right screen edge.
                mTranslationX = if (isRtl) -(((if (isShowLeft) XPopupUtils.getAppWidth(
                    context
                ) - rect.left - popupContentView.measuredWidth - defaultOffsetX else XPopupUtils.getAppWidth(
                    context
                ) - rect.right + defaultOffsetX)).toFloat()) else if (isShowLeft) rect.left + defaultOffsetX.toFloat() else (rect.right - popupContentView.measuredWidth - defaultOffsetX).toFloat()
                // Centering shifts by half the width difference toward the anchor's middle: anchor
                // 600 and content 400 give 100 px, with the sign flipped in RTL.
                if (popupInfo.isCenterHorizontal) {
                    if (isShowLeft) {
                        if (isRtl) {
                            mTranslationX -= (rect.width() - popupContentView.measuredWidth) / 2f
                        } else {
                            mTranslationX += (rect.width() - popupContentView.measuredWidth) / 2f
                        }
                    } else {
                        if (isRtl) {
                            mTranslationX += (rect.width() - popupContentView.measuredWidth) / 2f
                        } else {
                            mTranslationX -= (rect.width() - popupContentView.measuredWidth) / 2f
                        }
                    }
                }
                // Above, the popup sits content height plus defaultOffsetY over rect.top, or at
                // the status bar height if that is negative; below, it is pinned to end at maxY
                // when the room under the anchor is too small.
                if (isShowUpToTarget) {
                    val py = rect.top - popupContentView.measuredHeight - defaultOffsetY
                    mTranslationY =
                        (if (py < 0) ScreenUtil.getStatusBarHeight() else py).toFloat()
                } else {
                    mTranslationY = if (maxY - rect.bottom < popupContentView.measuredHeight) {
                        (maxY - popupContentView.measuredHeight).toFloat()
                    } else {
                        (rect.bottom + defaultOffsetY).toFloat()
                    }
                }
                popupContentView.translationX = mTranslationX
                popupContentView.translationY = mTranslationY
                initAndStartAnimation()
            }
        }
    }

    companion object {
        /**
         * Maps action types 1 to 12 to drawables; getText uses the same keys for strings.
         */
        private fun getIconResId(@MsgLongActionType actionType: Int): Int {
            return when (actionType) {
                1 -> R.drawable.fx_chat_more_action_copy
                2 -> R.drawable.fx_chat_more_action_withdraw
                3 -> R.drawable.fx_chat_more_action_forward
                4 -> R.drawable.fx_chat_more_action_delete
                5 -> R.drawable.fx_chat_more_action_resend
                6 -> R.drawable.fx_chat_more_action_collect
                7 -> R.drawable.fx_chat_more_action_multiple_choice
                8 -> R.drawable.fx_chat_more_action_mute_play
                9 -> R.drawable.fx_chat_more_action_edit
                10 -> R.drawable.fx_chat_more_action_reference
                11 -> R.drawable.fx_chat_more_action_mention
                12 -> R.drawable.fx_chat_more_action_add_expression
                else -> 0
            }
        }

        private fun getText(@MsgLongActionType actionType: Int): String {
            return id2String(when (actionType) {
                1 -> R.string.fxchat_chat_session_chat_copy
                2 -> R.string.fxchat_chat_session_chat_withdraw
                3 -> R.string.fxchat_char_group_file_forward
                4 -> R.string.fxchat_chat_group_member_delete
                5 -> R.string.fxchat_chat_session_chat_resend
                6 -> R.string.fxchat_chat_group_file_operate_collect
                7 -> R.string.fxchat_chat_forward_choose_chat_multiple_choice
                8 -> R.string.fxchat_chat_session_chat_mute_play
                9 -> R.string.fxchat_char_group_file_edit
                10 -> R.string.video_comment_replay_count
                11 -> R.string.fxchat_chat_session_chat_at
                12 -> R.string.fxchat_chat_expression_add
                else -> 0
            })
        }
    }

}
