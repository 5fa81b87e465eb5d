/*
 * Displays a company's executives as a vertical RecyclerView list inside an XStateLayout. The view
 * starts in the loading state, and setData later switches it to either the empty or the content
 * state. When the list is empty, the column headers and the divider line are hidden.
 * setTitleBarHide and setArrowHide let the host trim the header. Taps on the arrow are forwarded
 * to the listener registered through setOnClickArrowListener.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.databinding.MarketViewCompanyExecutiveBinding
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.statelayout.XStateLayout

class CompanyExecutiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = MarketViewCompanyExecutiveBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = CompanyExecutiveAdapter()
    private var stateLayout: XStateLayout? = null

    init {
        binding.companyExecutiveArrowClick.setOnClickListener {
            // mListener stays null until setOnClickArrowListener is called, so arrow taps before
            // that are ignored.
            if (mListener != null) {
                mListener!!.onClickExecutiveArrow()
            }
        }
        binding.companyExecutiveRecycler.layoutManager = LinearLayoutManager(context)
        binding.companyExecutiveRecycler.adapter = adapter

        stateLayout = XStateLayout.default(binding.content)
        // State views 2 and 1 get -1 as their width and 300dp as their height, which keeps the
        // placeholder area a fixed height inside the content container.
        stateLayout?.getStateView(2)?.setViewWidthAndHeight(-1, 300.dp())
        stateLayout?.getStateView(1)?.setViewWidthAndHeight(-1, 300.dp())
        // Loading stays on screen until the first setData call.
        stateLayout?.showLoading()
    }

    fun setTitleBarHide() {
        binding.companyExecutiveTitle.visibility = GONE
        binding.companyExecutiveArrow.visibility = GONE
        binding.companyExecutiveArrowClick.visibility = GONE
        // Hiding the title bar also shrinks the adapter's text size to 14f, so the rows it binds
        // afterwards use the compact size.
        adapter.textSize = 14f
    }

    fun setArrowHide() {
        binding.companyExecutiveArrow.visibility = GONE
        binding.companyExecutiveArrowClick.visibility = GONE
    }

    fun setData(dataList: List<CompanyExecutiveBean>) {
        // An empty list hides the header labels and divider and shows the empty state; in this
        // branch the adapter is not given new data.
        if (dataList.isEmpty()) {
            binding.companyExecutiveName.visibility = GONE
            binding.companyExecutivePosition.visibility = GONE
            binding.companyExecutiveSalary.visibility = GONE
            binding.companyExecutiveAge.visibility = GONE
            binding.companyExecutiveLine.visibility = GONE
            stateLayout?.showEmpty()
        } else {
            binding.companyExecutiveName.visibility = VISIBLE
            binding.companyExecutivePosition.visibility = VISIBLE
            binding.companyExecutiveSalary.visibility = VISIBLE
            binding.companyExecutiveAge.visibility = VISIBLE
            binding.companyExecutiveLine.visibility = VISIBLE
            // The content state is shown before the rows are submitted, and the headers are made
            // visible again in case an earlier empty list hid them.
            stateLayout?.showContent()
            adapter.submitData(dataList)
        }
    }

    private var mListener: OnClickArrowListener? = null
    fun setOnClickArrowListener(listener: OnClickArrowListener) {
        mListener = listener
    }
    interface OnClickArrowListener {
        fun onClickExecutiveArrow()
    }
}
