/*
 * Card view that shows split and merger history. It inflates its layout into itself, wires a
 * recycler to a CompanyDistShareholdersAdapter and wraps that recycler in a StateLayout that
 * starts in the loading state. setData later switches to either the empty state or the content
 * state; the content state reveals the header row and divider and submits the list. Taps on the
 * arrow area go to an optional listener set through setOnClickArrowListener.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.databinding.MarketViewCompanyDistShareholdersBinding
import com.evretra.bls.uilib.widget.statelayout.StateLayout

class CompanyDistShareholdersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MarketViewCompanyDistShareholdersBinding =
        MarketViewCompanyDistShareholdersBinding.inflate(LayoutInflater.from(context), this)
    private val adapter: CompanyDistShareholdersAdapter = CompanyDistShareholdersAdapter()

    private var mListener: OnClickArrowListener? = null

    private var stateLayout: StateLayout? = null

    init {
        // The listener is read at click time, so it may be registered after construction; with
        // none set, taps do nothing.
        binding.vArrowClick.setOnClickListener {
            mListener?.onClickDistShareholdersArrow()
        }
        binding.recycler.adapter = adapter
        stateLayout = StateLayout.Builder(binding.recycler).create()
        stateLayout?.showLoadingData()
        // Header texts and divider stay hidden until setData receives a non-empty list.
        binding.tvDate.visibility = GONE
        binding.tvInfo.visibility = GONE
        binding.vLine.visibility = GONE
    }

    /**
     * Hides only the arrow icon; the vArrowClick area keeps its click listener.
     */
    fun setArrowHide(){
        binding.ivArrow.visibility = GONE
    }

    fun setData(dataList: List<CompanyDistShareholderBean>) {
        // An empty list shows the empty state and leaves the header hidden. Once shown, the header
        // is never hidden again by this class.
        if (dataList.isEmpty()) {
            stateLayout?.showEmptyData()
        } else {
            stateLayout?.showContent()
            binding.tvDate.visibility = VISIBLE
            binding.tvInfo.visibility = VISIBLE
            binding.vLine.visibility = VISIBLE
            adapter.submitData(dataList)
        }
    }

    fun setOnClickArrowListener(listener: OnClickArrowListener) {
        mListener = listener
    }

    interface OnClickArrowListener {
        fun onClickDistShareholdersArrow()
    }


}
