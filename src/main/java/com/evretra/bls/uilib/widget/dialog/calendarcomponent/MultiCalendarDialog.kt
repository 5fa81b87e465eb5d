/*
 * Shows a dialog pinned to the bottom with two tabbed calendar pages, one for a start date and one
 * for an end date, seeded from startTime and endTime. Each call to show() runs bindData, which
 * stores the times in each fragment's arguments, builds the ViewPager2 pages and tab titles, and
 * moves to the end page once a start date is clicked. The finish button hands both fragments'
 * selectTime values to the OnDateSelected listener. The dialog closes only when that listener
 * returns true.
 */
package com.evretra.bls.uilib.widget.dialog.calendarcomponent

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.CalendarDialogMultiSelectDateBinding
import com.evretra.bls.uilib.databinding.MarketTabTextBinding
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galvenia.common.utils.BLResUtils

class MultiCalendarDialog (val ctx: Context, val fragment: Fragment,
                           val startTime: Long, val endTime: Long,) {
    lateinit var binding: CalendarDialogMultiSelectDateBinding


    val startDateFragment = CalendarSelectFragment()
    val endDateFragment = CalendarSelectFragment()

    private var mDialog: Dialog? = null
    private var listener: OnDateSelected? = null

    init {
        val contentView = LayoutInflater.from(ctx).inflate(R.layout.calendar_dialog_multi_select_date, null)
        mDialog = Dialog(ctx, R.style.ActionSheetDialogStyle)
        mDialog?.setContentView(contentView)
        mDialog!!.setOnDismissListener {  }
        binding = CalendarDialogMultiSelectDateBinding.bind(contentView)
        binding.ivClose.setOnClickListener { mDialog?.dismiss() }
    }
    fun setListener(listener: OnDateSelected): MultiCalendarDialog {
        this.listener = listener
        return this
    }

    fun show() {
        bindData()
        setLayout()
        mDialog!!.show()
    }

    private fun bindData() {
        val tabTitle = listOf(id2String(R.string.calendar_start_date),
            id2String(R.string.calendar_end_date))
        val fragList = listOf(startDateFragment, endDateFragment)

        // An existing argument bundle is reused, so repeated show() calls overwrite "action_data"
        // in place instead of replacing the Bundle.
        if (startDateFragment.arguments == null) {
            startDateFragment.arguments = Bundle()
        }
        startDateFragment.arguments?.putLong("action_data", startTime)

        if (endDateFragment.arguments == null) {
            endDateFragment.arguments = Bundle()
        }
        endDateFragment.arguments?.putLong("action_data", endTime)

        binding.vpCalendar.adapter = Viewpager2Adapter(fragment, fragList)
        // Swiping is off, so pages change only through the tabs and the date-click listener below.
        binding.vpCalendar.isUserInputEnabled = false
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        binding.vpCalendar.offscreenPageLimit = 2

        binding.tvFinish.setOnClickListener {
            // A null listener yields null, which is not true, so the dialog stays open.
            if (listener?.onSelect(startDateFragment.selectTime, endDateFragment.selectTime) == true) {
                dismiss()
            }
        }

        binding.tvGoBackToday.setOnClickListener {
            fragList[binding.vpCalendar.currentItem].resetToday()
        }


        // A click on the start page (index 0) moves the pager to page 1, while a click on the end
        // page, the last one, changes nothing.
        val onClickDateListener = CalendarSelectFragment.OnClickDateListener { instance, time ->
            val index = fragList.indexOf(instance)
            if (index < fragList.size - 1) {
                binding.vpCalendar.currentItem = binding.vpCalendar.currentItem + 1
            }
        }
        fragList.forEach {
            it.onClickDateListener = onClickDateListener
        }
        binding.tlSelectCalendar.addOnTabSelectedListener(tabSelectListener)

        TabLayoutMediator(binding.tlSelectCalendar, binding.vpCalendar) { tab, position ->
            val tabBinding = MarketTabTextBinding.inflate(LayoutInflater.from(ctx), null, false)
            tab.customView = tabBinding.root
            tabBinding.tvTab.text = tabTitle[position]
        }.attach()
    }

    /**
     * Restyles a tab's custom view when the selection changes, but only when that view is a
     * TextView. This property is initialized after the init block, which works because only
     * bindData, reached through show(), reads it.
     */
    val tabSelectListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            (tab?.customView as? TextView)?.apply {
                setTypeface(Typeface.DEFAULT)
                setTextColor(BLResUtils.getColor(R.color.main_c2))
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.customView as? TextView)?.apply {
                setTypeface(Typeface.DEFAULT_BOLD)
                setTextColor(BLResUtils.getColor(R.color.main_c1))
            }
        }

    }
    private fun setLayout() {
        val window = mDialog!!.window ?: return
        val wlp = window.attributes
        wlp.gravity = Gravity.BOTTOM
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
    }

    private fun dismiss() {
        mDialog!!.dismiss()
    }

    /**
     * Return true to let the dialog close after the finish tap.
     */
    interface OnDateSelected {
        fun onSelect(start: Long, end: Long): Boolean
    }
}
