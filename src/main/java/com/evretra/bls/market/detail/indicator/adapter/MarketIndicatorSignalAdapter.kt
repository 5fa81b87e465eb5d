/*
 * Fills the same row layout as the indicator list, this time with pattern signals, and shows every
 * entry in datas. isBullish chooses the icon and the colour of a rounded background set behind the
 * image, both following the red-up or green-up setting. The release time is formatted at one of
 * three levels of detail, in the device's zone or in the GMT offset held in timezone.
 */
package com.evretra.bls.market.detail.indicator.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDetailItemIndicatorBinding
import com.evretra.bls.market.detail.indicator.bean.MorphologyBean
import com.evretra.bls.uilib.adapter.BindingListDataAdapter
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ResourceUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.sameYear
import com.galvenia.common.utils.BLResUtils
import java.util.Calendar

/**
 * An empty or blank timezone formats times without a zone argument; otherwise it is joined to
 * "GMT", so "+8" becomes "GMT+8". As a var it can be changed, and rows bound after the change use
 * the new value.
 */
class MarketIndicatorSignalAdapter(
    var timezone: String = "") :
    BindingListDataAdapter<MorphologyBean, MarketDetailItemIndicatorBinding>(){

    override fun binding(parent: ViewGroup): MarketDetailItemIndicatorBinding {
        return MarketDetailItemIndicatorBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketDetailItemIndicatorBinding>,
        position: Int,
        item: MorphologyBean,
        payloads: List<Any>
    ) {
        holder.binding.run {
            // The first row hides axisExpand and every later row shows it, set on each bind
            // because holders are recycled.
            if(position == 0){
                axisExpand.visibility = View.GONE
            }else{
                axisExpand.visibility = View.VISIBLE
            }
            if(MarketUiHelper.getInstance().isRedUpGreenDown()){
                ImageLoadUtils.showImageView(image.context,item.smallRGImgUrl,image, ImageLoadUtils.DEFAULT_IMAGE_ID_BANNER)
            }else{
                ImageLoadUtils.showImageView(image.context,item.smallGRImgUrl,image, ImageLoadUtils.DEFAULT_IMAGE_ID_BANNER)
            }
            //指标名称
            formName.text = item.typeName
            //周期
            period.text = String.format("%s%s",BLResUtils.getString(R.string.vip_table_cycle_format) ,item.periodAbName)
            //走势
            trend.text = BLResUtils.getString(R.string.vip_table_ups_format) + item.riseFallText
            //走势的图标显示
            val drawable = GradientDrawable()
            // A new GradientDrawable is built on every bind, so no two rows share one mutable
            // drawable; 8.dp() gives pixels, turned into the float radius.
            drawable.cornerRadius = 8.dp().toFloat()
            // The background takes the same colour as the icon in each of the four cases, e.g.
            // bullish under red-up gives the red up icon on main_red4.
            if (item.isBullish){
                if(MarketUiHelper.getInstance().isRedUpGreenDown()){
                    trendICon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.market_ic_index_up_red))
                    drawable.color = ColorStateList.valueOf(BLResUtils.getColor(R.color.main_red4))
                }else{
                    trendICon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.market_ic_index_up_green))
                    drawable.color = ColorStateList.valueOf(BLResUtils.getColor(R.color.main_green6))
                }
            } else {
                if(MarketUiHelper.getInstance().isRedUpGreenDown()){
                    trendICon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.market_ic_index_down_green))
                    drawable.color = ColorStateList.valueOf(BLResUtils.getColor(R.color.main_green6))
                }else{
                    trendICon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.market_ic_index_down_red))
                    drawable.color = ColorStateList.valueOf(BLResUtils.getColor(R.color.main_red4))
                }
            }
            // Setting the background here replaces whatever an earlier bind of this holder left
            // behind the image.
            image.background = drawable
            //时间
            if (timezone.isNullOrBlank()){
                // Three levels: today shows hour and minute, the same calendar year adds month and
                // day, and any older time adds the year too.
                if (DateUtils.isCurrentDay(item.releaseTime)){
                    time.text = BLDateFormat.formatTime(item.releaseTime, BLDateFormat.getFormatHm())
                } else {
                    if (Calendar.getInstance().sameYear(item.releaseTime)) {
                        time.text = BLDateFormat.formatTime(item.releaseTime, BLDateFormat.getFormatMdHm())
                    } else {
                        time.text = BLDateFormat.formatTime(item.releaseTime, BLDateFormat.getFormatYMDHm())
                    }
                }
            }else{
                if (DateUtils.isCurrentDay(item.releaseTime)){
                    // The same three levels, but the text is formatted in the GMT offset, while
                    // the same-year test uses Calendar.getInstance(), which takes the device's
                    // default zone.
                    time.text = BLDateFormat.formatTime(item.releaseTime, BLDateFormat.getFormatHm(), "GMT${timezone}")
                } else {
                    if (Calendar.getInstance().sameYear(item.releaseTime)) {
                        time.text = BLDateFormat.formatTime(item.releaseTime, BLDateFormat.getFormatMdHm(), "GMT${timezone}")
                    } else {
                        time.text = BLDateFormat.formatTime(item.releaseTime, BLDateFormat.getFormatYMDHm(), "GMT${timezone}")
                    }
                }
            }
        }
    }
}
