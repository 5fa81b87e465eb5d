/*
 * Binds announcement beans into list rows that show a title, an icon and an optional calendar
 * button. On every bind, item.isCalendar is recomputed by asking CalendarAlarmUtils whether an
 * alarm exists for the title, and that flag picks the add or delete icon. A tap calls the owner's
 * add or delete callback and then queries the calendar again. Only if that query shows the change
 * happened does the row swap its icon, show a toast and flip the flag. AnnouncementsView sets both
 * callbacks.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evretra.bls.market.databinding.MarketItemAnnounceBinding
import com.evretra.bls.market.detail.main.v2.bean.AnnouncementF10Bean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getString
import com.evretra.bls.uilib.utils.calendar.CalendarAlarmUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil

class AnnouncementsRvAdapter : BindingAdapter<AnnouncementF10Bean, MarketItemAnnounceBinding>() {

    override fun binding(parent: ViewGroup): MarketItemAnnounceBinding {
        // attachToParent is false because RecyclerView attaches row views itself.
        return MarketItemAnnounceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * The owning view sets these callbacks; while one is null, a tap only re-checks the calendar
     * and so changes nothing.
     */
    var onAddRemindAction: ((AnnouncementF10Bean) -> Unit)? = null
    var onDelRemindAction: ((AnnouncementF10Bean) -> Unit)? = null

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemAnnounceBinding>,
        position: Int,
        item: AnnouncementF10Bean,
        payloads: List<Any>
    ) {
        val binding = holder.binding
        binding.tvQuotationNotice.text = item.showTitle
        binding.ivIcon.setImageResource(item.showIcon)
        binding.ivCalendar.visibility =
             if(item.isShowCalendar) View.VISIBLE else View.GONE;

        // The flag is reloaded from the calendar on each bind. Because alarms are looked up by
        // title, two items with the same title share one state.
        item.isCalendar = CalendarAlarmUtils.isExistAlarm(item.showTitle)

        binding.ivCalendar.setImageResource(
            if (item.isCalendar) com.evretra.bls.market.R.drawable.ic_announce_calendar_del
            else com.evretra.bls.market.R.drawable.ic_announce_calendar
        )

        binding.ivCalendar.setOnClickListener {
            // The alarm is re-checked right after the callback, so the icon only changes if the
            // callback removed the alarm before returning; if removal happens later or fails, the
            // row stays as it was.
            if (item.isCalendar) {
                onDelRemindAction?.invoke(item)
                //验证删除
                if (!CalendarAlarmUtils.isExistAlarm(item.showTitle)) {
                    binding.ivCalendar.setImageResource(com.evretra.bls.market.R.drawable.ic_announce_calendar)
                    ToastUtil.show(holder.getString(com.evretra.bls.market.R.string.market_announce_cancel_tips))
                    item.isCalendar = false
                }
            } else {
                // The add path works the same way: the icon, toast and flag change only if the
                // alarm exists once the callback returns.
                onAddRemindAction?.invoke(item)
                //验证添加
                if (CalendarAlarmUtils.isExistAlarm(item.showTitle)) {
                    binding.ivCalendar.setImageResource(com.evretra.bls.market.R.drawable.ic_announce_calendar_del)
                    ToastUtil.show(holder.getString(com.evretra.bls.market.R.string.market_announce_add_calendar_tips))
                    item.isCalendar = true
                }
            }
        }
    }
}
