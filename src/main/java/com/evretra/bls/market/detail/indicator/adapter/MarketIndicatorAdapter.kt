/*
 * Fills list rows with indicator entries, showing for each an image, its name, its period, an up
 * or down trend label with a matching icon, and its release time. Every colour choice asks
 * MarketUiHelper whether red means up, so the same data shows opposite colours under the two
 * conventions. When limitCount is true the list shows at most the first three entries, whatever
 * the size of datas.
 */
package com.evretra.bls.market.detail.indicator.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDetailItemIndicatorBinding
import com.evretra.bls.market.detail.indicator.IndicatorTypeEnum
import com.evretra.bls.market.detail.indicator.bean.MarketIndicatorBean
import com.evretra.bls.uilib.adapter.BindingListDataAdapter
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ResourceUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.galvenia.common.utils.BLResUtils

class MarketIndicatorAdapter (
    val indicatorType: IndicatorTypeEnum,
    val limitCount:Boolean = true) : BindingListDataAdapter<MarketIndicatorBean,MarketDetailItemIndicatorBinding>() {

    override fun binding(parent: ViewGroup): MarketDetailItemIndicatorBinding {
        return MarketDetailItemIndicatorBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }

    /**
     * The count is the only thing that limits the rows, since onBind is called only for positions
     * below it: with limitCount true, five entries give 3 rows and two entries give 2.
     */
    override fun getItemCount(): Int {
        return if(limitCount){
            Math.min(datas.size,3)
        }else{
            datas.size
        }
    }

    override fun onBind(
        holder: BindingViewHolder<MarketDetailItemIndicatorBinding>,
        position: Int,
        item: MarketIndicatorBean,
        payloads: List<Any>
    ) {
        holder.binding.run {
            // Only the first row hides axisExpand, and each later row shows it; both branches are
            // needed because recycled holders keep the visibility left by an earlier bind.
            if(position == 0){
                axisExpand.visibility = View.GONE
            }else{
                axisExpand.visibility = View.VISIBLE
            }
            // The image URL depends on the colour convention, and DEFAULT_IMAGE_ID_BANNER is
            // passed as the default image id for the load.
            if(MarketUiHelper.getInstance().isRedUpGreenDown()){
                ImageLoadUtils.showImageView(image.context,item.smallGreenImgUrl,image,ImageLoadUtils.DEFAULT_IMAGE_ID_BANNER)
            }else{
                ImageLoadUtils.showImageView(image.context,item.smallRegImgUrl,image,ImageLoadUtils.DEFAULT_IMAGE_ID_BANNER)
            }
            
            //指标名称
            formName.text = item.formName
            //周期
            period.text = String.format("%s%s",BLResUtils.getString(R.string.vip_table_cycle_format) , item.periodName)
            //走势
            trend.text = if (item?.trend != null && item.trend == 1){
                // Only a trend of exactly 1 counts as up; null or any other number gives the down
                // label.
                BLResUtils.getString(R.string.vip_table_ups_format) + BLResUtils.getString(R.string.vip_forex_forecast_up)
            } else  {
                BLResUtils.getString(R.string.vip_table_ups_format) + BLResUtils.getString(R.string.vip_forex_forecast_down)
            }
            //走势的图标显示
            if (item?.trend != null && item.trend == 1){
                if(MarketUiHelper.getInstance().isRedUpGreenDown()){
                    trendICon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.market_ic_index_up_red))
                }else{
                    trendICon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.market_ic_index_up_green))
                }
            } else {
                if(MarketUiHelper.getInstance().isRedUpGreenDown()){
                    trendICon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.market_ic_index_down_green))
                }else{
                    trendICon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.market_ic_index_down_red))
                }
            }
            //时间
            if (DateUtils.isCurrentDay(item.releaseTime)){
                // A release time on the current day uses getFORMAT(), and any other day uses the
                // month-day-hour-minute format.
                time.text = BlsDateFormat.formatDate(item.releaseTime, BlsDateFormat.getFORMAT())
            } else {
                time.text = BlsDateFormat.formatDate(item.releaseTime, BlsDateFormat.getFORMAT_MM_ddHHmm())
            }

        }
    }
}
