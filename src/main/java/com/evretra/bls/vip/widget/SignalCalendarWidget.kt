/*
 * Shows one month as a seven-column RecyclerView grid whose cells are day-number strings. A single
 * Calendar holds the shown month: at construction it is at the current date, and setYearOrMonth
 * moves it to day 1 of the given month. genCalendarData then builds blank leading cells from that
 * date's weekday, followed by the days, and submits the list to the nested adapter.
 */
package com.evretra.bls.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.time.setDayOfMonth
import com.evretra.bls.uilib.utils.time.setMonth
import com.evretra.bls.uilib.utils.time.setYear
import com.evretra.bls.vip.databinding.VipViewItemCalendarBinding
import java.util.Calendar

class SignalCalendarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private val calendar = Calendar.getInstance()

    private val mAdapter: CalendarAdapter = CalendarAdapter()

    init {
        // One column per weekday.
        layoutManager = GridLayoutManager(context, 7)
        // mAdapter already exists here, because the property initializers above run before this
        // block.
        genCalendarData()
        adapter = mAdapter
    }

    fun setYearOrMonth(year: Int, month: Int) {
        calendar.setYear(year)
        // The month argument is 1-based and Calendar months are 0-based, so 3 becomes index 2
        // (March).
        calendar.setMonth(month - 1)
        // Day 1 makes DAY_OF_WEEK in genCalendarData describe the month's first day.
        calendar.setDayOfMonth(1)
        genCalendarData()
    }

    private fun genCalendarData() {
        val list = mutableListOf<String>()
        // Calendar.SUNDAY is 1, so a Sunday gives six blank cells, and any other day gives
        // DAY_OF_WEEK minus one.
        val sm = calendar.get(Calendar.DAY_OF_WEEK)
        // Blank cells before the first day, weeks starting on Monday
        for (i in 1..(if (sm == 1) 7 else sm) - 1) {
            list.add("")
        }
        // This is the real length of the month, for example 29 for a leap-year February.
        val maximumEvent = calendar.getActualMaximum(Calendar.DATE)
        for (i in 1..maximumEvent) {
            list.add("$i")
        }
        mAdapter.submitData(list)
    }

    class CalendarAdapter : BindingAdapter<String, VipViewItemCalendarBinding>() {

        override fun binding(parent: ViewGroup): VipViewItemCalendarBinding {
            return VipViewItemCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(
            holder: BindingViewHolder<VipViewItemCalendarBinding>,
            position: Int,
            item: String,
            payloads: List<Any>
        ) {
            // The item layout's root is a text view, so blank cells render empty.
            holder.binding.root.text = item
            holder.binding.root.setOnClickListener {

            }
        }
    }


}
