/*
 * Shows a bottom sheet with two wheels for picking a year and a month, and reports the pick
 * through onSelect. onCreate sizes the sheet, picks the title view and wires the buttons, then
 * showTime fills the year wheel. Each change on the year wheel rebuilds the month list through
 * buildMonthDates and rebinds the month wheel through showMonth. selectYear and selectMonth hold
 * the live pick, while year and month keep the starting values that the complete button compares
 * against.
 */
package com.evretra.bls.wallet.bull.view

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.widget.wheel.adapter.Wheel3DAdapter
import com.evretra.bls.uilib.widget.wheel.view.Wheel3DView
import com.evretra.bls.wallet.databinding.WalletDialogSelectTimeBinding
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar

class WalletSelectTimeDialog(val ctx: Activity, var year: Int, var month: Int, var onSelect: (Int, Int) -> Unit) :
    BottomSheetDialog(ctx, R.style.cornerBottomSheetDialog) {
    private val binding = WalletDialogSelectTimeBinding.inflate(LayoutInflater.from(ctx), null, false)
    private var selectYear = year
    private var selectMonth = month

    private val yearDates = arrayListOf<Int>()
    private val monthDates = arrayListOf<Int>()

    /**
     * The highest month offered in the last year of the range. showTime sets it before
     * buildMonthDates reads it.
     */
    private var lastMaxMonth = 12

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same 320dp value sets both the root height and the peek height, so the collapsed
        // sheet shows the whole layout.
        val height = ScreenUtil.dp2px(320f)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        behavior.peekHeight = height
        // French uses a separate long title view. Spanish keeps the short title but at 14sp
        // instead of 16sp.
        if (LanguageUtil.isFr()) {
            binding.tvTitle.visibility = View.GONE
            binding.tvTitleLong.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitleLong.visibility = View.GONE
            if (LanguageUtil.isEs()) {
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvComplete.setOnClickListener {
            dismiss()
            // The sheet is dismissed first. onSelect runs only when the pick differs from the
            // starting year and month, so confirming an unchanged pick reports nothing.
            if (selectYear != year || selectMonth != month) {
                onSelect(selectYear, selectMonth)
            }
        }
        showTime()
    }

    private fun showTime() {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so adding 1 gives 1..12 to match the values in monthDates.
        lastMaxMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        var maxYear = currentYear
        // A starting year later than the current year becomes the last year of the range. Its
        // months are then capped at the starting month rather than today's month.
        if (year > currentYear) {
            maxYear = year
            lastMaxMonth = month
        }
        // The range normally covers 11 years ending at maxYear, for example 2020..2030 when
        // maxYear is 2030. It stretches down further if the starting year is earlier.
        var minYear = maxYear - 10
        if (year < minYear) {
            minYear = year
        }
        yearDates.clear()
        for (i in minYear..maxYear) {
            yearDates.add(i)
        }
        binding.wheelViewYear.setDividerType(Wheel3DView.DividerType.NULL)
        binding.wheelViewYear.setCyclic(false)
        binding.wheelViewYear.setItemsVisible(5)
        binding.wheelViewYear.setAdapter(object : Wheel3DAdapter<Int>() {
            override fun getItemsCount(): Int {
                return yearDates.size
            }

            override fun getItem(index: Int): Int {
                return yearDates[index]
            }

            override fun indexOf(o: Int): Int {
                return yearDates.indexOf(o)
            }

        })
        binding.wheelViewYear.setOnItemSelectedListener {
            // yearDates is contiguous from minYear, so adding the wheel index to minYear gives the
            // year.
            val y = minYear + it
            if (y != selectYear) {
                selectYear = y
                buildMonthDates()
                // This keeps the month inside the new list. With lastMaxMonth 3 and month 7 picked
                // in an earlier year, switching to the last year leaves months 1..3, so
                // selectMonth becomes 3.
                if (selectMonth > monthDates[monthDates.size - 1]) {
                    selectMonth = monthDates[monthDates.size - 1]
                }
                // The month adapter is set again so the wheel picks up the new list size.
                showMonth()
            }
        }
        binding.wheelViewYear.setCurrentItem(year - minYear)
        buildMonthDates()
        showMonth()
    }

    private fun showMonth() {
        binding.wheelViewMonth.setDividerType(Wheel3DView.DividerType.NULL)
        binding.wheelViewMonth.setCyclic(false)
        binding.wheelViewMonth.setItemsVisible(5)
        binding.wheelViewMonth.setAdapter(object : Wheel3DAdapter<Int>() {
            override fun getItemsCount(): Int {
                return monthDates.size
            }

            override fun getItem(index: Int): Int {
                return monthDates[index]
            }

            override fun indexOf(o: Int): Int {
                return monthDates.indexOf(o)
            }

        })
        binding.wheelViewMonth.setOnItemSelectedListener {
            // monthDates always starts at 1, so index plus 1 is the month number.
            selectMonth = it + 1
        }
        // Because monthDates starts at 1, this index works out to selectMonth minus 1.
        binding.wheelViewMonth.setCurrentItem(selectMonth - monthDates[0])
    }

    private fun buildMonthDates() {
        monthDates.clear()
        // Only the last year of the range is cut off at lastMaxMonth. Every other year gets all 12
        // months.
        if (selectYear == yearDates[yearDates.size - 1]) {
            for (i in 1..lastMaxMonth) {
                monthDates.add(i)
            }
        } else {
            for (i in 1..12) {
                monthDates.add(i)
            }
        }
    }

}
