/*
 * Stateless helpers that bind copy-trade subscription data to views. They size grid items from the
 * screen width, copy fields from three pre-subscribe bean types into a NiuAccountTagsView, show a
 * username, avatar and price, and format ratios as signed percentages. Each call writes straight
 * into the views it is given and keeps no state between calls, so calls can run in any order on
 * the UI thread.
 */
package com.evretra.bls.vip.copytrade

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.vip.R
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountBean
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountSubscribingBean
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountUnsubscribeBean
import com.evretra.commonlib.utils.ScreenUtil

import java.util.Locale
import kotlin.math.abs

object CopyTradeUtil {
    /**
     * 调整复制交易商品的View尺寸
     *  @param itemLayouts 需要调整尺寸的View
     */
    fun adjustItemSizes(itemLayouts: List<View>) {
        // 每行三项，按屏幕宽度减去边距后三等分计算宽度
        val sw = (ScreenUtil.getWidth() - 16.dp() * 2 - 4.dp() * 4) / 3
        // 计算高度
        val sh = (sw * 0.69).toInt()
        itemLayouts.forEach {
            ViewUtils.setViewSize(it, sw, sh )
        }
    }

    /**
     * 设置NiuAccountTagsView中显示的数据
     * @param tagsView NiuAccountTagsView
     */
    fun updateTagsView(
        tagsView: NiuAccountTagsView,
        bean: PreSubscribeAccountBean)
    {
        // A new tags bean is built on every call. This overload is the only one that copies
        // flagUrl and accountStatus. It also leaves the view's visibility as the caller set it.
        val niuAccountTagsBean = NiuAccountTagsBean()
        niuAccountTagsBean.flagUrl = bean.flagUrl
        niuAccountTagsBean.serialNumber = bean.serialNumber.toString()
        niuAccountTagsBean.brokerIconUrl = bean.brokerIconUrl
        niuAccountTagsBean.brokerName = bean.brokerName
        niuAccountTagsBean.accountType = bean.accountType
        niuAccountTagsBean.accountStatus = bean.accountStatus
        niuAccountTagsBean.connectionStatus = bean.connectionStatus
        niuAccountTagsBean.subPermissionUpdateSource = bean.subPermissionUpdateSource
        tagsView.setData(niuAccountTagsBean)
    }

    /**
     * 设置NiuAccountTagsView中显示的数据
     * @param tagsView NiuAccountTagsView
     */
    fun updateTagsView(
        tagsView: NiuAccountTagsView,
        bean: PreSubscribeAccountSubscribingBean)
    {
        // This overload leaves flagUrl and accountStatus at NiuAccountTagsBean's defaults and
        // forces the view visible, so a view hidden earlier reappears.
        val niuAccountTagsBean = NiuAccountTagsBean()
        niuAccountTagsBean.serialNumber = bean.serialNumber.toString()
        niuAccountTagsBean.brokerIconUrl = bean.brokerIconUrl
        niuAccountTagsBean.brokerName = bean.brokerName
        niuAccountTagsBean.accountType = bean.accountType
        niuAccountTagsBean.connectionStatus = bean.connectionStatus
        niuAccountTagsBean.subPermissionUpdateSource = bean.subPermissionUpdateSource
        tagsView.visibility = View.VISIBLE
        tagsView.setData(niuAccountTagsBean)
    }

    /**
     * 设置NiuAccountTagsView中显示的数据
     * @param tagsView NiuAccountTagsView
     */
    fun updateTagsView(
        tagsView: NiuAccountTagsView,
        bean: PreSubscribeAccountUnsubscribeBean)
    {
        // This does the same mapping as the subscribing overload, including forcing the view
        // visible.
        val niuAccountTagsBean = NiuAccountTagsBean()
        niuAccountTagsBean.serialNumber = bean.serialNumber.toString()
        niuAccountTagsBean.brokerIconUrl = bean.brokerIconUrl
        niuAccountTagsBean.brokerName = bean.brokerName
        niuAccountTagsBean.accountType = bean.accountType
        niuAccountTagsBean.connectionStatus = bean.connectionStatus
        niuAccountTagsBean.subPermissionUpdateSource = bean.subPermissionUpdateSource
        tagsView.visibility = View.VISIBLE
        tagsView.setData(niuAccountTagsBean)
    }

    /**
     * 展示价格数据
     * @param tvPrice 展示价格的TextView
     * @param ivCoin 展示币种的ImageView
     * @param bean 带有相关数据的实体
     */
    fun updatePrice(
        tvPrice: TextView,
        ivCoin: ImageView,
        bean: PreSubscribeAccountBean)
    {
        // 展示价格和币种
        bean.subscribePrice?.let {
            // A price of zero or below leaves tvPrice and ivCoin untouched rather than hiding
            // them, so the caller's initial view state stays visible.
            if (it.toDouble() > 0.0) {
                // Double.toString keeps a fraction, so a price of 99 is shown as "99.0".
                tvPrice.text = it.toDouble().toString()
                ivCoin.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 展示账号信息
     * @param tvName 用户展示账号的TextView
     * @param ivHead 展示头像的ImageView
     * @param bean 带有相关数据的实体
     */
    fun bindAccountInfo(
        context: Context,
        tvName: TextView,
        ivHead: ImageView,
        bean: PreSubscribeAccountBean)
    {
        tvName.text = bean.username
        val avatarUrl = bean.avatarUrl
        ImageLoadUtils.showImageView(context, avatarUrl, ivHead)
    }

    /**
     * 格式化百分比
     * @param value 需要格式化的值
     */
    fun formatPercentage(value: Double?): String {
        // Null, 0.0 and -0.0 all return the unsigned "0.00%", while every other input gets an
        // explicit sign.
        if (null == value || value == 0.0) return "0.00%"
        // 将小数转换为百分比
        val perThore = value * 100
        // The magnitude is formatted with the device locale, so the decimal separator may be a
        // comma. For example, 0.1234 becomes "12.34%" and then "+12.34%", and -0.05 becomes
        // "-5.00%". A tiny value such as 0.00001 still shows "+0.00%".
        val formatted = String.format(Locale.getDefault(), "%.2f%%", abs(perThore))

        // 根据正负值添加“+”或“-”符号
        return if (perThore >= 0) {
            "+$formatted"
        } else {
            "-$formatted"
        }
    }

    /**
     * 展示价格和币种的TextView
     * @param tvPrice 展示价格的TextView
     * @param ivCoin 展示币种的ImageView
     * @param tvPerMonth 展示每月的TextView
     */
    fun setSubscribePrice(
        subscribePrice: Double?,
        tvPrice: TextView,
        ivCoin: ImageView,
        tvPerMonth: TextView)
    {
        // There are three display states. Null hides all three views, zero shows the free label
        // alone, and any other value shows the price, the coin icon and the per-month text
        // together.
        when {
            subscribePrice == null -> {
                tvPrice.visibility = View.GONE
                ivCoin.visibility = View.GONE
                tvPerMonth.visibility = View.GONE
            }
            subscribePrice == 0.0 -> {
                tvPrice.textSize = 16f
                tvPrice.text = getString(R.string.vip_strategy_free)
                tvPrice.visibility = View.VISIBLE
                ivCoin.visibility = View.GONE
                tvPerMonth.visibility = View.GONE
            }
            else -> {
                tvPrice.textSize = 17f
                // toInt truncates toward zero, so 9.99 is displayed as "9", and the text size is
                // one sp larger than in the free case.
                tvPrice.text = subscribePrice.toInt().toString()
                tvPrice.visibility = View.VISIBLE
                ivCoin.visibility = View.VISIBLE
                tvPerMonth.visibility = View.VISIBLE
            }
        }
    }
}
