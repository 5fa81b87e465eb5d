/*
 * Shows a dialog pinned to the bottom of the screen with two 3D wheels, one for the year and one
 * for the month, and passes the chosen pair to an OnSelectDateListener when the complete button is
 * tapped. showDate fills the year wheel from minYear up to the later of minYear and the current
 * year. It then calls setMonthWheelView, which rebuilds the month wheel with only as many months
 * as the chosen year allows. The wheel listeners keep the choice in mSelectYear and mSelectMonth,
 * and setMonthWheelView clamps the month whenever the list shrinks.
 */
package com.evretra.bls.uilib.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.uilib.utils.time.getMonth
import com.evretra.bls.uilib.utils.time.getYear
import com.evretra.bls.uilib.widget.wheel.adapter.Wheel3DAdapter
import com.evretra.bls.uilib.widget.wheel.view.Wheel3DView
import java.util.Calendar
import kotlin.math.max

class SelectDateDialog3(context: Context) :
    Dialog(context, R.style.uilib_NoTitleDialog2) {

    /**
     * This body runs after all property initializers and the init block, so minYear replaces the
     * default 2022 before showDate reads it.
     */
    constructor(context: Context, minYear: Int):this(context) {
        this.minYear = minYear
    }

    private var minYear = 2022
    private var mOnSelectDateListener: OnSelectDateListener? = null
    private var mSelectYear = 0
    private var mSelectMonth = 0

    private val month = arrayOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
    private val MONTHS_TH = arrayOf("Jan", "Feb", "Mar","Apr","May","Jun","Jul","Aug","Sept","Oct","Nov", "Dec")
    private val isMMM by lazy { LanguageUtil.isEn() || LanguageUtil.isIn() || LanguageUtil.isMs()}

    private val isRtl by lazy { LanguageUtil.isVi() || LanguageUtil.isIn() || LanguageUtil.isMs() || LanguageUtil.isAr() || LanguageUtil.isTh() }

    /**
     * This instance is captured once at construction, so the month limits below compare against
     * that moment.
     */
    private val calendar = Calendar.getInstance()

    private lateinit var yearWheelView: Wheel3DView
    private lateinit var monthWheelView: Wheel3DView

    init {
        if (isMMM) {
            // The day is pinned to 1 before each month change so a lenient Calendar cannot roll
            // over; for example, the 31st with February set would land in March. Each label comes
            // from the "MMM" pattern and keeps its built-in text when formatting returns null.
            Calendar.getInstance().run {
                set(Calendar.DAY_OF_MONTH, 1)
                for (i in MONTHS_TH.indices){
                    set(Calendar.MONTH, i)
                    MONTHS_TH[i] = BlsDateFormat.formatDate(this.time, "MMM") ?: MONTHS_TH[i]
                }
            }
        }

        val view = LayoutInflater.from(context).inflate(R.layout.uilib_dialog_select_date, null)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            // The month is reported 1-based, because the wheel listeners store index + 1.
            mOnSelectDateListener?.onSelectDate(mSelectYear, mSelectMonth)
            dismiss()
        }

        yearWheelView = view.findViewById(R.id.year_wheel_view)
        monthWheelView = view.findViewById(R.id.month_wheel_view)

        setContentView(view)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val dialogWindow: Window = window!!
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        dialogWindow.attributes = lp

        //for RTL
        (view.findViewById<LinearLayout>(R.id.ll_contain)).run {
            if (isRtl){
                layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }

    }


    private val leftItems = mutableListOf<Int>()
    private val rightItems = mutableListOf<String>()

    fun showDate(selectYear: Int, selectMonth: Int, onSelectDateListener: OnSelectDateListener) {
        mOnSelectDateListener = onSelectDateListener
        mSelectYear = selectYear
        mSelectMonth = selectMonth

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val maxYear = max(minYear, currentYear)

        leftItems.clear()
        // This is the index into the year list: with minYear 2022, selectYear 2024 gives index 2,
        // and years before minYear are clamped to index 0.
        val leftIndex = (mSelectYear - minYear).let { if (it < 0) 0 else it }
        for (i in minYear..maxYear) {
            leftItems.add(i)
        }

        yearWheelView.setDividerType(Wheel3DView.DividerType.FILL)
        yearWheelView.setCyclic(false)
        yearWheelView.setItemsVisible(5)
        yearWheelView.setAdapter(object: Wheel3DAdapter<Int>() {
            override fun getItemsCount(): Int = leftItems.size

            override fun getItem(index: Int): Int = leftItems[index]

            override fun indexOf(o: Int): Int = leftItems.indexOf(o)
        })
        yearWheelView.setOnItemSelectedListener {
            val year = minYear + it
            // Moving onto the captured year cuts the months to calendar.getMonth() + 1 entries,
            // and moving away from it restores all 12. Other moves leave the month wheel
            // untouched. The check reads the previous mSelectYear, so it must run before the
            // assignment below.
            if (year == calendar.getYear()) {
                setMonthWheelView(calendar.getMonth() + 1)
            } else if (mSelectYear == calendar.getYear()) {
                setMonthWheelView(12)
            }
            mSelectYear = year
        }
        yearWheelView.setCurrentItem(leftIndex)

        if (mSelectYear == calendar.getYear()) {
            setMonthWheelView(calendar.getMonth() + 1)
        } else {
            setMonthWheelView(12)
        }
        monthWheelView.setOnItemSelectedListener {
            mSelectMonth = it + 1
        }

        show()
    }

    /**
     * Rebuilds the list from the first maxMonth entries, using localized abbreviations when isMMM
     * holds and two-digit numbers otherwise, and installs a fresh adapter over it.
     */
    private fun setMonthWheelView(maxMonth: Int) {
        rightItems.clear()
        for (i in 0 until maxMonth) {
            if (isMMM) {
                rightItems.add(MONTHS_TH[i])
            } else {
                rightItems.add(month[i])
            }
        }
        monthWheelView.setDividerType(Wheel3DView.DividerType.FILL)
        monthWheelView.setCyclic(false)
        monthWheelView.setItemsVisible(5)
        monthWheelView.setAdapter(object: Wheel3DAdapter<String>() {
            override fun getItemsCount(): Int = rightItems.size

            override fun getItem(index: Int): String = rightItems[index]

            override fun indexOf(o: String): Int = rightItems.indexOf(o)
        })
        monthWheelView.setOnItemSelectedListener {
            mSelectMonth = it + 1
        }
        // Keeps the selection inside a shorter list: with month 11 selected and maxMonth 4, the
        // selection becomes 4 and the wheel shows index 3.
        mSelectMonth = Math.min(mSelectMonth, maxMonth)
        monthWheelView.setCurrentItem(mSelectMonth - 1)
    }

    fun interface OnSelectDateListener {
        fun onSelectDate(year: Int, month: Int)
    }
}
