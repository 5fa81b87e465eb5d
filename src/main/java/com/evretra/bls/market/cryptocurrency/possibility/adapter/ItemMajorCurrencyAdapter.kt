/*
 * Renders one row of major currencies with its own loading, error, empty and content states.
 * submitListData and setError record the outcome and redraw position 0. onBind chooses the state
 * to show from that outcome. Tapping the title or the arrow opens the major-currency page. getIds
 * returns the stock IDs of the last submitted list.
 */
package com.evretra.bls.market.cryptocurrency.possibility.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.evretra.bls.market.databinding.MarketItemMajorCurrencyListBinding
import com.evretra.bls.market.marketmain.stock.adapter.SingleItemAdapter
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.ktx.setViewTreeLifecycleOwnerX
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.utils.PageJumpUtil

class ItemMajorCurrencyAdapter(private val retry: () -> Unit) :
    SingleItemAdapter<MarketItemMajorCurrencyListBinding>() {

    private var isError: Boolean = false
    private var isServerError: Boolean = false
    private var dataList: List<MarketStockValueBean> = emptyList()
    override fun binding(parent: ViewGroup): MarketItemMajorCurrencyListBinding {
        return MarketItemMajorCurrencyListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
            // The !! throws when the parent has no view-tree lifecycle owner at inflation time.
            root.setViewTreeLifecycleOwnerX(parent.findViewTreeLifecycleOwner()!!)
            ivNext.singleOnClick {
                PageJumpUtil.startCurrencyMainCurrencyActivity()
            }
            // The title forwards its taps to ivNext through performClick, so both taps go through
            // the same singleOnClick handler.
            title.setOnClickListener {
                ivNext.performClick()
            }
            //错误重试
            stateLayout.setRetryListener(retry)
            // The row shows loading until submitListData or setError triggers onBind.
            stateLayout.showLoading()

        }
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemMajorCurrencyListBinding>,
        position: Int,
        item: String,
        payloads: List<Any>
    ) {
        // When the error flag is set, any stored list stays hidden until submitListData resets the
        // flag.
        if (isError) {
            holder.binding.stateLayout.showNetError(isServerError)
            return
        }
        holder.binding.rvList.submitData(dataList)
        if (dataList.isEmpty()) {
            holder.binding.stateLayout.showEmpty()
        } else {
            holder.binding.stateLayout.showContent()
        }
    }

    fun submitListData(data: List<MarketStockValueBean>) {
        this.isError = false
        this.dataList = data
        // Only position 0 is redrawn, since the whole section is one row.
        notifyItemChanged(0)
    }

    fun setError(isServerError: Boolean) {
        isError = true
        this.isServerError = isServerError
        notifyItemChanged(0)
    }

    /**
     * IDs are read from the last submitted list, in display order, and are empty before the first
     * submit.
     */
    fun getIds(): List<String> {
        return dataList.map {
            it.stockId
        }
    }
}
