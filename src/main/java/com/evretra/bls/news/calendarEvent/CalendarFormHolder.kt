/*
 * Binds one row of a calendar event's statistics table. The row's stripe comes from its list
 * position, the time comes from releasedDate, and the value text and color come from point and
 * symbol. Each branch sets both text and color, so a recycled holder never keeps values from its
 * previous row.
 */
package com.evretra.bls.news.calendarEvent

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsCalendarItemFormBinding
import com.evretra.bls.uilib.entity.calendar.CalendarEventStatisticModel
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.utils.BlsTimestampUtil
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.galvenia.common.utils.BLResUtils

class CalendarFormHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{
    private val binding = NewsCalendarItemFormBinding.bind(itemView)

    fun bindData(position: Int, bean: CalendarEventStatisticModel)
    {
        // Even positions get main_c5 and odd positions get grey_6, which gives alternating
        // stripes.
        if (position % 2 == 0)
        {
            binding.itemRoot.setBackgroundColor(BLResUtils.getColor(R.color.main_c5))
        } else
        {
            binding.itemRoot.setBackgroundColor(BLResUtils.getColor(R.color.grey_6))
        }

        // releasedDate must be non-null. It is multiplied by 1000, so it is read as seconds, and
        // it is formatted in the calendarTimezoneGMT timezone.
        binding.time.text = BLDateFormat.getSimpleDateFormat(
            BLDateFormat.formatYMDHm,
            BlsTimestampUtil.getInstance().calendarTimezoneGMT
        ).format(bean.releasedDate!! * 1000)
        // The sign picks the color: above zero uses upColor, below zero uses downColor, and
        // exactly zero uses neutral grey.
        if (bean.point != null)
        {
            if (bean.point!! > 0)
            {
                binding.value.setTextColor(MarketUiHelper.getInstance().upColor)
            } else if (bean.point!! < 0)
            {
                binding.value.setTextColor(MarketUiHelper.getInstance().downColor)
            } else
            {
                binding.value.setTextColor(BLResUtils.getColor(R.color.color_8A8F99))
            }

            val pointValue = AiSignalHelper.pointValue(bean.point!!)
            if (LanguageUtil.isAr())
            {
                // Arabic order is unit, then the value with every '-' stripped, then the sign
                // after it, then symbol, which must be non-null.
                val builder = StringBuilder(AiSignalHelper.signalDataUnit()).append("  ").append(pointValue.replace("-", ""))
                if (bean.point!! > 0)
                {
                    builder.append("+")
                } else if (bean.point!! < 0)
                {
                    builder.append("-")
                }
                builder.append("  ")
                builder.append(bean.symbol!!)
                binding.value.text = builder.toString()
            } else
            {
                // Other languages use the order symbol, value, unit. Positive values get an
                // explicit '+', and other values use pointValue unchanged.
                val builder = StringBuilder(bean.symbol!!).append("  ").append(if (bean.point!! > 0) "+$pointValue" else pointValue)
                    .append("  ")
                    .append(AiSignalHelper.signalDataUnit())
                binding.value.text = builder.toString()
            }
        } else
        {
            // A null point shows the default placeholder in grey.
            binding.value.text = BLResUtils.getString(R.string.common_value__null_default)
            binding.value.setTextColor(BLResUtils.getColor(R.color.color_8A8F99))
        }
    }
}
