/*
 * Lets the user pick a day within the next 365, an hour and a minute in a bottom sheet, and
 * returns the result as epoch milliseconds. onCreate rounds the start time, copies it into
 * selectedTime, and then builds the day, hour and minute wheels from it. Each wheel listener edits
 * selectedTime in place: the day wheel shifts it by whole days, and the hour and minute wheels set
 * those fields, so edits combine in any order. Tapping tvSelect passes selectedTime to
 * onTimeSelect and dismisses. hourEnable and minuteEnable only hide their wheels, which leaves
 * those fields at their start values.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogTimeSelectBinding
import com.evretra.bls.market.marketmocktrading.view.chart.CT4DateFormat
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.time.dayOfWeek
import com.evretra.bls.uilib.utils.time.hour
import com.evretra.bls.uilib.utils.time.minute
import com.evretra.bls.uilib.utils.time.sameDay
import com.evretra.bls.uilib.utils.time.year
import com.evretra.bls.uilib.widget.wheel.adapter.Wheel3DAdapter
import com.evretra.bls.uilib.widget.wheel.view.Wheel3DView.DividerType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvenia.common.utils.BLResUtils
import java.util.Calendar
import java.util.Date

class SelectTimeDialog(context: Context, val hourEnable: Boolean = true, val minuteEnable: Boolean = true) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {


    lateinit var binding: MarketDialogTimeSelectBinding
    val week = BLResUtils.getStringArray(R.array.uilib_week)

    /**
     * A fixed 86,400,000 ms step is used to move between day wheel entries.
     */
    val dayMilli = 24 * 60 * 60 * 1000L
    val minMilli = 60 * 1000L

    /**
     * Holds the time being picked. It is assigned in onCreate before any wheel is built, because
     * every wheel listener writes to it.
     */
    lateinit var selectedTime: Calendar

    var onTimeSelect: ((Long) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MarketDialogTimeSelectBinding.inflate(LayoutInflater.from(context))
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Start ten minutes from now, truncated to the whole minute
        val now = Calendar.getInstance()
        now.timeInMillis = (System.currentTimeMillis() / minMilli + 10) * minMilli
        // selectedTime is a copy of the now passed to each wheel, so wheel edits do not change
        // what the day labels are computed from. Example: 12:03:45 becomes
        // 12:13:00.
        selectedTime = now.clone() as Calendar
        buildDayWheel(now)
        buildHour(now)
        buildMinute(now)

        binding.wvMin.visibility = if (minuteEnable) View.VISIBLE else View.GONE
        binding.wvHour.visibility = if (hourEnable) View.VISIBLE else View.GONE

        binding.tvSelect.setOnClickListener {
            onTimeSelect?.invoke(selectedTime.time.time)
            dismiss()
        }

        setContentView(binding.root)
        // Keeps the sheet from being dragged into the hidden state.
        behavior.isHideable = false
        window?.apply {
            // -1 is MATCH_PARENT for both window dimensions. The sheet inside is then set to full
            // width and content height.
            setLayout(-1, -1)
            val bottomSheet =
                decorView.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheet.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }


    private fun buildDayWheel(now: Calendar) {
        binding.wvDay.setDividerType(DividerType.FILL)
        binding.wvDay.setCyclic(false)
        binding.wvDay.setAdapter(object : Wheel3DAdapter<String>() {
            // Index 0 is the start day, so the wheel spans that day and the following 364.
            override fun getItemsCount(): Int {
                return 365
            }

            override fun indexOf(o: String): Int {
                return -1
            }

            // Each label is computed from now plus index whole days. When sameDay matches now, the
            // label is the today string. In the same year it is month/day, and in a later year the
            // year is added. Each dated label is followed by the weekday name.
            override fun getItem(index: Int): String {
                val today = Calendar.getInstance()
                today.timeInMillis = now.timeInMillis + dayMilli * index
                if (sameDay(today, now)) {
                    return id2String(R.string.market_trade_expiration_time_today)
                } else if (today.year == now.year) {
                    return CT4DateFormat.formatDate(today.time, "MM/dd") + " " + week[today.dayOfWeek - 1]
                } else {
                    return CT4DateFormat.formatDate(today.time, "yyyy-MM-dd") + " " + week[today.dayOfWeek - 1]
                }

            }
        })
        // Day moves are applied as deltas from the last index, so hour and minute edits already in
        // selectedTime survive. For example, moving from index 2 to 5 adds 3 days, and going back
        // to 1 then subtracts 4.
        var lastDayIndex = 0
        binding.wvDay.setOnItemSelectedListener { index ->
            selectedTime.time =  Date(selectedTime.time.time + (index - lastDayIndex) * dayMilli)
            lastDayIndex = index
        }
        // Starts on index 0, the day of the start time, which matches lastDayIndex.
        binding.wvDay.setCurrentItem(0)
    }

    private fun buildHour(now: Calendar) {
        binding.wvHour.setDividerType(DividerType.FILL)
        binding.wvHour.setCyclic(false)
        binding.wvHour.setAdapter(object : Wheel3DAdapter<String>() {
            override fun getItemsCount(): Int {
                return 24
            }

            override fun indexOf(o: String): Int {
                return -1
            }

            override fun getItem(index: Int): String {
                return index.toString()
            }
        })
        // Sets only the hour, keeping the day offset and the minute.
        binding.wvHour.setOnItemSelectedListener { index ->
            selectedTime.hour = index
        }
        // The initial hour is the hour of the rounded start time.
        binding.wvHour.setCurrentItem(selectedTime.hour)
    }

    private fun buildMinute(now: Calendar) {
        binding.wvMin.setDividerType(DividerType.FILL)
        binding.wvMin.setCyclic(false)
        binding.wvMin.setAdapter(object : Wheel3DAdapter<String>() {
            override fun getItemsCount(): Int {
                return 60
            }

            override fun indexOf(o: String): Int {
                return -1
            }

            override fun getItem(index: Int): String {
                return index.toString()
            }
        })
        // Sets only the minute. For example, index 45 turns 14:13 into 14:45 on the same day.
        binding.wvMin.setOnItemSelectedListener { index ->
            selectedTime.minute = index
        }
        binding.wvMin.setCurrentItem(selectedTime.minute)
    }

}
