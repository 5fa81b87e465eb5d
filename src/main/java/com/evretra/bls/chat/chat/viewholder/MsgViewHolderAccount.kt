/*
 * Renders an account-card chat message from the accountBean of the message's AccountAttachment and
 * opens that account owner's personal home when tapped. bindContentBodyView fills a fixed layout
 * with the avatar, name, serial number, broker icon, account type, status label, total profit, win
 * rate, drawdown and trading info. Every field is read again through getAttachment, which re-casts
 * message.msgAttachment on each call. No bubble wrapper is drawn around the card.
 */
package com.evretra.bls.chat.chat.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.customattachment.AccountAttachment
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.widget.GoogleTextView
import com.galvenia.common.ui.STLRoundImageView
import com.galvenia.sim.base.bean.SIMMessage

/**
 * 账号卡片消息
 */
class MsgViewHolderAccount(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) :
    MsgViewHolderWrapper(adapter) {

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_account
    }

    /**
     * The cast throws ClassCastException if the message carries any other attachment type, and
     * nothing is cached between calls.
     */
    private fun getAttachment(): AccountAttachment {
        return message.msgAttachment as AccountAttachment
    }

    override fun bindContentBodyView() {
        //头像
        ImageLoadUtils.showAvatar(
            contentView.findViewById<STLRoundImageView>(R.id.iv_avatar) as ImageView,
            getAttachment().accountBean.avatarUrl
        )
        //昵称
        contentView.findViewById<GoogleTextView>(R.id.tv_name).setText(getAttachment().accountBean.username)
        //账号
        contentView.findViewById<TextView>(R.id.tv_num)
            .setText("#" + getAttachment().accountBean.serialNumber)

        //经纪商图标
        val brokerIcon = contentView.findViewById<ImageView>(R.id.iv_broker_icon)
        // TextUtils.isEmpty is true for null as well as "", so a missing URL also hides the icon.
        if (TextUtils.isEmpty(getAttachment().accountBean.brokerIconUrl)) {
            brokerIcon.visibility = View.GONE
        } else {
            // Visibility is set in both branches, so the outcome never depends on what an earlier
            // bind left on this view.
            brokerIcon.visibility = View.VISIBLE
            ImageLoadUtils.showImageView(
                context,
                getAttachment().accountBean.brokerIconUrl,
                brokerIcon
            )
        }
        //账户类型
        val accountTypeIcon = contentView.findViewById<ImageView>(R.id.iv_account_type)
        //1、实盘
        if (getAttachment().accountBean.accountType == 1) {
            accountTypeIcon.setImageResource(R.drawable.fx_niu_ic_firm_offer)
        } else {
            // Any accountType other than 1, including unknown codes, gets the virtual icon.
            accountTypeIcon.setImageResource(R.drawable.fx_niu_ic_virtual_disk)
        }
        //账号状态
        val accountState = contentView.findViewById<TextView>(R.id.tv_connect_state)
        // The label is reset to visible first and hidden only when none of the three states
        // matches.
        accountState.visibility = View.VISIBLE
        // Order sets priority: connectionStatus 2 wins even when accountStatus is also 4 or 8.
        if (getAttachment().accountBean.connectionStatus == 2) {
            accountState.text = context.getString(R.string.niu_common_connection_abnormal)
        } else if (getAttachment().accountBean.accountStatus == 4) {
            accountState.text = context.getString(R.string.niu_common_account_abnormal)
        } else if (getAttachment().accountBean.accountStatus == 8) {
            accountState.text = context.getString(R.string.niu_common_account_has_unbinding)
        }else{
            accountState.visibility = View.GONE
        }
        //排行盈亏
        val rankTv = contentView.findViewById<TextView>(R.id.tv_rank)
        // A null profit shows "--" in the neutral color instead of a number.
        if (getAttachment().accountBean.totalProfit == null) {
            rankTv.setTextColor(UpDownColorHelper.getInstance().defaultColor)
            rankTv.text = "--"
        } else {
            getAttachment().accountBean.totalProfit?.let {
                if (it > 0) {
                    rankTv.setTextColor(UpDownColorHelper.getInstance().upColor)
                    // Values strictly above 1,000,000 are divided by 1000 and suffixed "K$", e.g.
                    // 2,500,000 becomes 2500 formatted to 2 places plus "K$"; exactly 1,000,000 is
                    // still shown in full.
                    if (it > 1000000) {
                        rankTv.text =
                            "+" + NumberUtils.formatWithMillenniums2(it / 1000, 2) + "K$"
                    } else {
                        rankTv.text = "+" + NumberUtils.formatWithMillenniums2(it, 2) + "$"
                    }
                } else if (it < 0) {
                    rankTv.setTextColor(UpDownColorHelper.getInstance().downColor)
                    // Mirror of the positive case for values below -1,000,000; no "+" prefix is
                    // added here.
                    if (it < -1000000) {
                        rankTv.text = NumberUtils.formatWithMillenniums2(it / 1000, 2) + "K$"
                    } else {
                        rankTv.text = NumberUtils.formatWithMillenniums2(it, 2) + "$"
                    }
                } else {
                    rankTv.setTextColor(UpDownColorHelper.getInstance().defaultColor)
                    // Exactly zero gets a literal string in the neutral color without calling the
                    // formatter.
                    rankTv.text = "0.00$"
                }
            }
        }

        //胜率
        contentView.findViewById<TextView>(R.id.tv_yield).text =
            if (getAttachment().accountBean.winRate == null) "--" else NumberUtils.formatPercent(
                getAttachment().accountBean.winRate!!, 2
            )

        //最大回撤
        val maxRollbackTV = contentView.findViewById<TextView>(R.id.tv_max_rollback)
        // Rates at or above 9.9999 are capped to the fixed text "999.99%", e.g. 12.3 shows
        // "999.99%"; smaller rates go through formatPercent with 2 places.
        if (getAttachment().accountBean.maxEquityDrawdownRate >= 9.9999) {
            maxRollbackTV.text = "999.99%"
        } else {
            maxRollbackTV.text =
                NumberUtils.formatPercent(getAttachment().accountBean.maxEquityDrawdownRate, 2)
        }

        //交易信息
        val accountDesc = contentView.findViewById<TextView>(R.id.tv_trading_info)
        // Only a positive subscriber count adds the second text after ", "; zero or negative
        // counts show the opening-time text alone.
        if (getAttachment().accountBean.subscribeCnt > 0) {
            val time = String.format(
                context.getString(R.string.chat_group_account_trade_info1),
                getAttachment().accountBean.openAccountTime
            )

            val num = String.format(
                context.getString(R.string.chat_group_account_trade_info2),
                getAttachment().accountBean.subscribeCnt
            )

            accountDesc.text = time + ", " + num
        } else {
            val time = String.format(
                context.getString(R.string.chat_group_account_trade_info1),
                getAttachment().accountBean.openAccountTime
            )
            accountDesc.text = time
        }
    }

    override fun useBubbleWrapper() = false

    /**
     * Passes the account's userId, the message sender's account and the serial number to the
     * Flutter router.
     */
    override fun onItemClick() {
        //跳转个人主页
        BlsFlutterRouter.openPersonalHome(
            getAttachment().accountBean.userId,
            message.fromAccount,
            serialNum = getAttachment().accountBean.serialNumber
        )
    }

}
