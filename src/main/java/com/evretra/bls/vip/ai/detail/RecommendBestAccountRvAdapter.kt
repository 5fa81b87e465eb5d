/*
 * Binds recommended best-account entries into rows built from SignalItemRecommendUserBinding. When
 * LanguageUtil.isZh() is false, row creation narrows the four statistic titles. Each bind sets the
 * visibility of the flag, status and tags and the statistic text from the item. It also wires
 * clicks: the follow button reports the account id through onTrackingOrderClickListener, while the
 * avatar and the whole row open the personal home page.
 */
package com.evretra.bls.vip.ai.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.niu.helper.NiuUserSettingHelper
import com.evretra.bls.uilib.niu.view.NiuAccountAvatarView
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.vip.ai.common.bean.RecommendBestAccountBean
import com.evretra.bls.vip.databinding.SignalItemRecommendUserBinding
import com.evretra.commonlib.utils.ScreenUtil

/**
 * @desc: 最优账户列表 item
 */
class RecommendBestAccountRvAdapter :
    BindingAdapter<RecommendBestAccountBean, SignalItemRecommendUserBinding>() {

    /**
     * The host sets this to receive the tapped item's accountId. While it is null, follow taps do
     * nothing.
     */
    var onTrackingOrderClickListener: ((String?) -> Unit?)? = null

    override fun binding(parent: ViewGroup): SignalItemRecommendUserBinding =
        SignalItemRecommendUserBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Each title is capped at 70 dp, converted to pixels, only when isZh() is false;
            // otherwise the titles keep their inflated widths.
            if (!LanguageUtil.isZh()) {
                tvProfitTitle.maxWidth = ScreenUtil.dp2px(70f)
                tvWinRateTitle.maxWidth = ScreenUtil.dp2px(70f)
                tvMaxRevokeTitle.maxWidth = ScreenUtil.dp2px(70f)
                tvProfitLossRatioTitle.maxWidth = ScreenUtil.dp2px(70f)
            }
        }

    override fun onBind(
        holder: BindingViewHolder<SignalItemRecommendUserBinding>, position: Int, item: RecommendBestAccountBean,
        payloads: List<Any>,
    ) {
        // The flag shows only when the URL is non-blank and the setting's showNationality is
        // exactly true; a null settingInfo hides it.
        if (item.flagUrl.isNullOrBlank() || NiuUserSettingHelper.settingInfo?.showNationality != true) {
            holder.binding.ivFlagR.visibility = View.GONE
        } else {
            holder.binding.ivFlagR.visibility = View.VISIBLE
            ImageLoadUtils.showImageView(holder.getContext(), item.flagUrl, holder.binding.ivFlagR)
        }
        // This must run after the flag's visibility is decided, because the divider mirrors it.
        holder.binding.line1.visibility = if (holder.binding.ivFlagR.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        holder.binding.trackingOrder.visibility = if (item.isAllowFollow == true) View.VISIBLE else View.GONE
        holder.binding.vAvatar.setData(item?.avatarUrl)
        holder.binding.brokerIcon.load(item.brokerIconUrl)
        holder.binding.tvName.text = item.username
        holder.binding.serialNumber.text = "#${item.serialNumber}"
        // Any connectionStatus other than 1 shows the connection tip, while only accountStatus 4
        // shows the account tip.
        holder.binding.tvErrorTips.visibility = if (item.connectionStatus != 1) View.VISIBLE else View.GONE
        holder.binding.tvAccountErrorTips.visibility = if (item.accountStatus == 4) View.VISIBLE else View.GONE
        //订单统计数据
        item.twr.let {
            holder.binding.tvProfit.text =
                if (it == null) "- -" else "${GlobalUnitFormatUtils.getFormatValue(false, it * 100, 2)}%"
        }
        item.winRate.let {
            holder.binding.tvWinRate.text =
                if (it == null) "- -" else "${GlobalUnitFormatUtils.getFormatValue(false, it * 100, 2)}%"
        }
        item.maxEquityDrawdownRate.let {
            holder.binding.tvMaxRevoke.text =
                if (it == null) "- -" else "${GlobalUnitFormatUtils.getFormatValue(false, it * 100, 2)}%"
        }
        // The profit/loss ratio is neither scaled nor given a % sign.
        item.profitLossRatio.let {
            holder.binding.tvProfitLossRatio.text =
                if (it == null) "- -" else GlobalUnitFormatUtils.getFormatValue(false, it, 2)
        }
        // Listeners are reassigned on every bind, so a recycled row reports its current item and
        // not the one it first held.
        holder.binding.trackingOrder.setOnClickListener {
            onTrackingOrderClickListener?.invoke(item.accountId)
        }
        holder.binding.accountType.setImageResource(item.getAccountTypeIcon())

        holder.binding.vAvatar.setOnClickListener {
            BlsFlutterRouter.openPersonalHome(item.userId, null, item.accountNum, null, false)
        }
        // Row taps and avatar taps open the same page, passing userId and accountNum.
        holder.itemView.setOnClickListener {
            BlsFlutterRouter.openPersonalHome(item.userId, null, item.accountNum, null, false)
        }
        holder.binding.tvVipTag.visibility = if (item.needVip()) View.VISIBLE else View.GONE

    }
}
