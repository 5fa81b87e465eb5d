/*
 * Binds a chat message card for a replay-challenge attachment and opens the challenge page when
 * the card is tapped. The card shows avatar, nickname, ID, optional text, symbol, elapsed time,
 * profit and unit, all taken from the attachment's bean. The attachment is re-read and cast from
 * the current message on every access, so both binding and clicking require that message to carry
 * a ReplayChallengeAttachment.
 */
package com.evretra.bls.chat.chat.viewholder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.customattachment.ReplayChallengeAttachment
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.GoogleTextView
import com.galvenia.common.utils.BLResUtils
import com.galvenia.sim.base.bean.SIMMessage
import kotlin.math.roundToInt

class MsgViewHolderReplayChallenge(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) :
    MsgViewHolderWrapper(
        adapter
    ) {

    /**
     * The cast fails with ClassCastException if the message holds another attachment type.
     */
    private val attachment: ReplayChallengeAttachment
        get() = message.msgAttachment as ReplayChallengeAttachment

    override fun bindContentBodyView() {
        val userHead = findViewById<ImageView>(R.id.iv_head)
        val nickName = findViewById<GoogleTextView>(R.id.tv_nickname)
        val userId = findViewById<GoogleTextView>(R.id.tv_id)
        val summon = findViewById<GoogleTextView>(R.id.tv_content)
        val variety = findViewById<GoogleTextView>(R.id.tv_currency)
        val time = findViewById<GoogleTextView>(R.id.tv_time)
        val profit = findViewById<GoogleTextView>(R.id.tv_profit)
        val pel = findViewById<GoogleTextView>(R.id.tv_profit_item)


        // 头像
        ImageLoadUtils.showImageView(
            context,
            attachment.replayChallengeBean.userHeadImage,
            userHead
        )

        // 昵称
        nickName.text = attachment.replayChallengeBean.nickName
        // 用户ID
        userId.text = "ID: " + attachment.replayChallengeBean.fxCode
        // 推荐语
        if (attachment.replayChallengeBean.content.isNullOrBlank()) {
            // Null or blank content hides the view, but the text is still assigned below.
            summon.visibility = View.GONE
        } else {
            summon.visibility = View.VISIBLE
        }
        summon.text = attachment.replayChallengeBean.content
        // 品种名称
        variety.text = attachment.replayChallengeBean.symbol
        // 时间
        time.text = timeSince((attachment.replayChallengeBean.time ?: 0).toLong())
        // 盈亏值
        val profitValue = (attachment.replayChallengeBean.profit ?: 0.0).toDouble()
        // Exact zero skips the formatter and is shown literally as "0.00".
        if (profitValue == 0.0) {
            profit.text = "0.00"
        } else {
            profit.text = GlobalUnitFormatUtils.getFormatValue(profitValue, 2)
        }
        // 盈亏颜色
        profit.setTextColor(showChangeColor(profitValue))
        // 盈亏单位
        val string = id2String(
            R.string.fxchat_chat_group_niu_profit_and_loss,
            attachment.replayChallengeBean.unit ?: ""
        )
        pel.text = string
    }

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_replay_challenge
    }


    override fun onItemClick() {
        // The base click handling runs first, then the navigation.
        super.onItemClick()
        setItemClick(attachment)
    }

    companion object {
        /**
         * This is static so it can be called without a holder. A non-null reviewId always wins.
         * Otherwise the share link's reviewId query parameter is used, and nothing happens if
         * neither yields a number.
         */
        fun setItemClick(attachment: ReplayChallengeAttachment) {
            if (attachment.replayChallengeBean.reviewId != null) {
                PageJumpUtil.startReplayChallenge(attachment.replayChallengeBean.reviewId)
                return
            }
            if (attachment.replayChallengeBean.shareLink != null) {
                val shareLink = attachment.replayChallengeBean.shareLink!!
                val uri = Uri.parse(shareLink)
                val query = uri.getQueryParameter("reviewId")
                // A missing or non-numeric parameter, such as reviewId=abc, gives null and no page
                // opens.
                val reviewld = (query ?: "").toLongOrNull()
                if (reviewld != null) {
                    PageJumpUtil.startReplayChallenge(reviewld)
                }
            }
        }
    }

    /**
     * 解析时间戳
     */
    private fun timeSince(valTime: Long): String {
        // The input is treated as milliseconds and truncated to whole minutes.
        val time = valTime / 1000 / 60
        return when {
            time < 60 -> "$time ${BLResUtils.getString(R.string.common_unit_minute)}"
            // For example, 1500 minutes is under two days, so it shows as 25 hours.
            time < 2 * 24 * 60 -> "${time / 60} ${BLResUtils.getString(R.string.common_unit_hour)}"
            time < 90 * 24 * 60 -> "${time / 60 / 24} ${BLResUtils.getString(R.string.common_unit_day)}"
            // For example, 100 days is 144000 minutes, which shows as 14 weeks.
            time < 360 * 24 * 60 -> "${time / 60 / 24 / 7} ${BLResUtils.getString(R.string.market_period_week)}"
            // From 360 up to 1080 days the value is counted in 30-day months.
            time < 3 * 360 * 24 * 60 -> "${time / 60 / 24 / 30} ${BLResUtils.getString(R.string.vip_forex_unit_month)}"
            else -> "${(time.toDouble() / (60 * 24 * 12 * 30)).roundToInt()} ${
                BLResUtils.getString(
                    R.string.vip_forex_unit_year
                )
            }"
        }
    }

    /**
     * 返回具体使用哪种文本颜色
     */
    private fun showChangeColor(value: Double): Int {
        return when {
            value == 0.0 -> getColor(R.color.main_c1)
            value < 0 -> MarketUiHelper.getInstance().getDownColor()
            else -> MarketUiHelper.getInstance().getUpColor()
        }
    }

    override fun useBubbleWrapper(): Boolean {
        return false
    }


}
