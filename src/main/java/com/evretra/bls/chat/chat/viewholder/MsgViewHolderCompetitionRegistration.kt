/*
 * Renders a trading competition card in chat in one of two modes chosen by
 * competitionData.modeType. Mode 1 shows registration details: prize pool, ticket price, kickoff
 * time and a button label. Any other value shows the user's results: avatar, name, code, rank,
 * profit and TWR. bindContentBodyView binds the view binding, always builds the title first, then
 * fills one mode, and finally fixes the card width. Both modes write the same three desc/value
 * rows and tvGo, and each mode sets the visibility of the user-info group. Tapping the card opens
 * the competition's H5 detail page with its shareLink and title.
 */
package com.evretra.bls.chat.chat.viewholder

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.common.widget.CompetitionStatusDrawable
import com.evretra.bls.chat.common.widget.CompetitionStatusImageSpan
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.chat.databinding.ChatLayoutMsgItemCompetitionRegistrationBinding
import com.evretra.bls.uilib.chat.customattachment.CompetitionDataBean
import com.evretra.bls.uilib.chat.customattachment.CompetitionRegistrationAttachment
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.format.BLFormat
import com.evretra.bls.uilib.utils.format.NumberFormatUtils
import com.evretra.bls.uilib.utils.market.getDownColor
import com.evretra.bls.uilib.utils.market.getUpColor
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.textlink.CenteredImageSpan
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.sim.base.bean.SIMMessage
import java.math.BigDecimal
import kotlin.math.abs

/**
 * 交易大赛比赛报名及比赛成绩的消息。
 */
class MsgViewHolderCompetitionRegistration(
    adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>
) : MsgViewHolderWrapper(adapter) {

    /**
     * Assigned only in bindContentBodyView, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatLayoutMsgItemCompetitionRegistrationBinding

    /**
     * Like competitionData below, this is a getter that re-reads the bound message on every
     * access; a different attachment type throws ClassCastException.
     */
    private val attachment: CompetitionRegistrationAttachment get() = message.msgAttachment as CompetitionRegistrationAttachment
    private val competitionData: CompetitionDataBean get() = attachment.competitionData

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_competition_registration
    }

    override fun bindContentBodyView() {
        // The binding relies on the layout from getContentResId being the first child of
        // contentView.
        binding = ChatLayoutMsgItemCompetitionRegistrationBinding.bind(contentView.getChildAt(0))
        buildTitle()

        // Only modeType 1 gives the registration card; every other value falls through to the
        // results card.
        if (competitionData.modeType != 1) {
            buildResults()
        } else {
            buildRegistration()
        }

        // 对比赛内容部分设置固定宽度
        val layoutParams = contentView.layoutParams
        // The width is recomputed on every bind. For example, a 1080 px wide screen gives 0.69 ×
        // 1080 = 745.2, which truncates to 745 px.
        layoutParams.width = (0.69f * BLScreenInfoUtils.getScreenWidth(context)).toInt()
        contentView.layoutParams = layoutParams
    }

    private fun buildTitle() {
        var title: CharSequence
        // A null isWaitContest counts as false, so only an explicit true shows the bare title
        // without a status tag.
        if (competitionData.isWaitContest == true) {
            title = competitionData.title ?: ""
        } else {
            val style = getStatusStyle()
            // The one-character prefix exists only so the status span below has a character to
            // cover; the real title starts at index 1.
            val text = "A${competitionData.title ?: ""}"
            val reference = SpannableString(text)

            @Suppress("LocalVariableName") // 常量
            val _1dp = 1
            // The label comes from style.first. The two sizes are converted from 19 dp and 3 dp to
            // pixels. The colors are passed as style.third then style.second.
            val drawable = CompetitionStatusDrawable(
                id2String(style.first),
                ScreenUtil.dp2px(19F),
                ScreenUtil.dp2px(3F),
                getColor(style.third),
                getColor(style.second))
            // ImageSpan measures and draws the drawable through its bounds, so without this the
            // tag would take up no space.
            drawable.setBounds(0, 0, drawable.width, drawable.height)

            // 用状态标签替换标题前的占位字符
            val span = CompetitionStatusImageSpan(drawable)
            reference.setSpan(span, 0, _1dp, 1)
            title = reference
        }
        binding.tvTitle.text = title
    }

    private fun buildRegistration() {
        // Each mode sets this group's visibility explicitly because the holder may be reused from
        // a results card that made it visible.
        binding.groupUserInfo.visibility = View.GONE

        // 赛事奖池
        binding.tvDesc1.text = id2String(R.string.chat_msg_trading_competition_prize, competitionData.unit!!)
        binding.tvValue1.text = formatContestPrize(competitionData.contestPrize ?: 0)

        // 报名门票
        val ticketPrice: Int = competitionData.ticketPrice ?: 0

        binding.tvDesc2.text = id2String(R.string.chat_msg_trading_competition_ticket)
        // A null ticketPrice is treated as 0 and shows the free label; Russian uses a separate
        // string resource.
        if (ticketPrice == 0) {
            // 免费
            if (LanguageUtil.isRu()) {
                binding.tvValue2.text = getString(R.string.chat_msg_competition_free)
            } else {
                binding.tvValue2.text = id2String(R.string.vip_strategy_free)
            }
            binding.tvValue2.setTextColor(getColor(R.color.theme_c3))
            // Clears any compound drawables on the free-price text.
            binding.tvValue2.setCompoundDrawablesRelative(null, null, null, null)
        } else {
            // The trailing space is the slot the coin image replaces. For example, a price of 50
            // builds "50 ", with the color span on [0,2) and the coin on [2,3).
            val spannableStringBuilder = SpannableStringBuilder("${competitionData.ticketPrice} ")
            val coinDrawable: Drawable = BLResUtils.getDrawable(R.drawable.chat_ic_competition_ticket_coin)
            // The coin is drawn as a 10 dp square.
            val width = dp(10)
            coinDrawable.setBounds(0, 0, width, width)
            val centeredImageSpan = CenteredImageSpan(coinDrawable, ImageSpan.ALIGN_BASELINE)
            spannableStringBuilder.setSpan(ForegroundColorSpan(getColor(R.color.bull_coin)), 0, competitionData.ticketPrice.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableStringBuilder.setSpan(centeredImageSpan, spannableStringBuilder.length - 1, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            binding.tvValue2.text = spannableStringBuilder
        }

        // 开赛时间
        binding.tvDesc3.text = id2String(R.string.chat_msg_trading_competition_kickoff_time)
        // A null kickoffTime is formatted as 0 milliseconds.
        binding.tvValue3.text = BLDateFormat.millis2String(
            competitionData.kickoffTime ?: 0,
            BLDateFormat.getFormatMdSpecial()
        )

        // Waiting for the contest overrides status. Otherwise status 1 offers registration and
        // every other status offers the detail view.
        val btnText = if (competitionData.isWaitContest == true) {
            getString(R.string.chat_msg_trading_competition_wait_contest)
        } else {
            when (competitionData.status) {
                1    -> {
                    id2String(R.string.chat_msg_trading_competition_go_reg)
                }

                else -> {
                    id2String(R.string.chat_msg_trading_competition_go_detail)
                }
            }
        }

        // 按钮文字
        binding.tvGo.text = btnText
    }

    private fun buildResults() {
        binding.groupUserInfo.visibility = View.VISIBLE

        // 用户信息
        ImageLoadUtils.showAvatar(binding.ivAvatar, competitionData.userHeadImage)
        binding.tvUserName.text = competitionData.nickName
        binding.tvCode.text = id2String(R.string.fxchat_mine_huiliao_number, competitionData.fxCode.toString())

        // 赛事信息
        binding.tvDesc1.text = id2String(R.string.chat_msg_trading_competition_no)
        // The rank is shown after a fixed "No." prefix; for example, rank 3 shows "No.3".
        binding.tvValue1.text = String.format("No.%s", competitionData.rank)

        binding.tvDesc2.text = id2String(R.string.chat_msg_trading_competition_profit)
        // A null profit is treated as 0.0, which gets the neutral main_c1 color. Positive and
        // negative profits get the market up and down colors.
        val profit = competitionData.profit ?: 0.0
        binding.tvValue2.text = formatProfit(profit)
        if (profit > 0.0) {
            binding.tvValue2.setTextColor(getUpColor())
        } else if (profit < 0.0) {
            binding.tvValue2.setTextColor(getDownColor())
        } else {
            binding.tvValue2.setTextColor(getColor(R.color.main_c1))
        }
        // Clears any compound drawables on the profit text.
        binding.tvValue2.setCompoundDrawablesRelative(null, null, null, null)

        binding.tvDesc3.text = id2String(R.string.niu_common_twr)
        binding.tvValue3.text = competitionData.twr

        // 查看详情
        binding.tvGo.text = id2String(R.string.chat_msg_trading_competition_go_detail)
    }

    override fun onItemClick() {
        super.onItemClick()
        PageJumpUtil.startH5CompetitionDetailActivity(competitionData.shareLink, competitionData.title)
    }

    /**
     * The sign is built by hand and only the absolute value is formatted, so the formatters never
     * see a minus sign and it cannot appear twice. Values below 1000 go to BLFormat with 2 as the
     * precision argument. Values of exactly 1000 or more go to NumberFormatUtils. For example,
     * -12.5 becomes "-" followed by BLFormat's text for 12.5.
     */
    private fun formatProfit(profit: Double): String {
        val operator = when {
            profit > 0.0 -> {
                "+"
            }

            profit < 0.0 -> {
                "-"
            }

            else         -> {
                ""
            }
        }

        val absProfit = abs(profit)

        return if (absProfit < 1000.0) {
            operator + BLFormat.formatValue(absProfit.toString(), 2, false, false, false)
        } else {
            operator + NumberFormatUtils.getFormatDataForInteger(BigDecimal(absProfit), 2)
        }
    }

    private fun formatContestPrize(contestPrize: Int): String {
        // The Int prize is widened to BigDecimal for the formatter; the registration card passes 0
        // when the prize is null.
        return NumberFormatUtils.getFormatDataForInteger(contestPrize.toBigDecimal())
    }

    /**
     * 获取比赛状态的样式：文字、颜色资源。
     */
    private fun getStatusStyle(): Triple<Int, Int, Int> {
        // The Triple holds the label string, then two color resources. Statuses 0 to 3 each get a
        // style, and status 1 and 2 share colors and differ only in label. Any other status reuses
        // status 2's style.
        return when (competitionData.status) {
            3    -> {
                Triple(
                    R.string.chat_msg_trading_competition_status_ended,
                    R.color.main_c3,
                    R.color.gray_options)
            }

            0    -> {
                Triple(
                    R.string.chat_msg_trading_competition_status_not_started,
                    R.color.competition_status_not_started,
                    R.color.competition_status_not_started_bg)
            }

            1    -> {
                Triple(
                    R.string.chat_msg_trading_competition_status_reg,
                    R.color.theme_c3,
                    R.color.theme_c0_T0_08)
            }

            2    -> {
                Triple(
                    R.string.chat_msg_trading_competition_status_already_started,
                    R.color.theme_c3,
                    R.color.theme_c0_T0_08)
            }

            else -> {
                Triple(
                    R.string.chat_msg_trading_competition_status_already_started,
                    R.color.theme_c3,
                    R.color.theme_c0_T0_08)
            }
        }
    }

    /**
     * The competition card is drawn directly, without the chat bubble wrapper.
     */
    override fun useBubbleWrapper(): Boolean {
        return false
    }

}
