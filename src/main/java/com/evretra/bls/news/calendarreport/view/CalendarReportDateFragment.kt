/*
 * Shows calendar report dates in a RecyclerView and lets a caller replace them through updateList.
 * The adapter is built in onCreate, attached in bindView, and later fed from the fragment's own
 * dates list. updateList needs onCreate to have run first, because the lateinit adapter is read
 * there. No presenter is attached.
 */
package com.evretra.bls.news.calendarreport.view

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.R
import com.evretra.bls.news.calendarreport.model.CalendarReportDateBean
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter

class CalendarReportDateFragment : BaseFragment() {

    /**
     * Filled only by updateList, which copies the caller's beans into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private lateinit var dates : ArrayList<CalendarReportDateBean>
    private lateinit var adapter: CalendarReportDateAdapter

    init {
        dates = ArrayList()
    }

    override fun getLayoutId(): Int {
        return R.layout.news_fragment_calendar_report_date
    }

    override fun attachPresenter(): IBasePresenter? {
      return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CalendarReportDateAdapter(mActivity as Context)
    }

    override fun bindView(o: Any, rootView: View) {
        val mRecyclerView: RecyclerView = rootView.findViewById(R.id.rv_list)
        // The layout manager and adapter are only set when none is present, so a repeat bindView
        // on the same view does not rebind them.
        if (null == mRecyclerView.layoutManager) {
            mRecyclerView.layoutManager = LinearLayoutManager(mActivity as Context)
            mRecyclerView.adapter = adapter
        }
    }

    fun updateList(beans: List<CalendarReportDateBean>){
        // Clearing before addAll replaces the list rather than appending, and an empty beans list
        // empties the adapter.
        dates.clear()
        dates.addAll(beans)
        adapter.setDates(dates)
    }

}
