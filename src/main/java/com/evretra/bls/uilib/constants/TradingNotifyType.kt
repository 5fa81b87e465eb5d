/*
 * Holds trading contest notification link types as numeric strings "1" to "9" and maps a link type
 * to a localized title. Because the type is a String, callers compare text, and the input may be
 * null.
 */
package com.evretra.bls.uilib.constants

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.ext.getString

object TradingNotifyType {
    /**
     * 恭喜您成功报名！
     */
    const val REGISTRATION_SUCCESS = "1"

    /**
     * 您报名参加的交易大赛即将开赛，请及时查看
     */
    const val KICK_OFF_CONTEST_BEFORE_TWENTY_FOUR = "2"

    /**
     * 您报名参加的交易大赛现已开赛，请及时查看
     */
    const val KICK_OFF_CONTEST = "3"

    /**
     * 您报名参加的交易大赛现已结束！
     */
    const val CONTEST_END = "4"

    /**
     * 您参加的交易大赛榜单已公布！
     */
    const val RANK_ANNOUNCE = "5"

    /**
     * 抱歉，您参赛报名信息未通过奖金资格审核！请重新编辑确认报名信息。如有疑问，请联系客服。
     */
    const val AUDIT = "6"

    /**
     * 提醒：您在本次大赛中的报名信息超过奖金资格修改期后，已超过两次违规修改！
     */
    const val DEREGULATION = "7"

    /**
     * 新交易大赛开始报名
     */
    const val REGISTRATION_START = "8"

    /**
     * 新虚赛报名递增
     */
    const val VIRTUAL_REGISTRATION_INCREMENT = "9"

    /**
     * Only codes "1" to "7" have titles. "8", "9", null or any other string return null, so the
     * result needs a null check. Matching uses exact string equality, so "01" or " 1" does not
     * match REGISTRATION_SUCCESS.
     */
    fun getTitle(linkType: String?): String? {
        return when (linkType) {
            REGISTRATION_SUCCESS -> getString(R.string.fx_chat_trading_successful_registration)
            KICK_OFF_CONTEST_BEFORE_TWENTY_FOUR -> getString(R.string.fx_chat_trading_will_begin)
            KICK_OFF_CONTEST -> getString(R.string.fx_chat_trading_begins)
            CONTEST_END -> getString(R.string.fx_chat_trading_end)
            RANK_ANNOUNCE -> getString(R.string.fx_chat_trading_winners)
            AUDIT -> getString(R.string.fx_chat_trading_failed_pass_award_review)
            DEREGULATION -> getString(R.string.fx_chat_trading_breach_notice)
            else -> null
        }
    }
}
