/*
 * Renders one hot-sector row in its own adapter. The row starts in the loading state.
 * submitListData or setError stores the data or an error flag and redraws position 0, and onBind
 * then shows the error, empty or content state. The retry lambda is wired to the state layout's
 * retry action. getIds exposes the current plate IDs as strings.
 */
package com.evretra.bls.market.cryptocurrency.possibility.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.market.databinding.MarketItemHotSectorsListBinding
import com.evretra.bls.market.marketmain.stock.adapter.SingleItemAdapter
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.ktx.setViewTreeLifecycleOwnerX
import com.evretra.bls.uilib.utils.PageJumpUtil

/**
 *  热门板块
 */
class ItemHotSectorsAdapter(private val retry: () -> Unit) :
    SingleItemAdapter<MarketItemHotSectorsListBinding>() {
    private var isError: Boolean = false
    private var isServerError: Boolean = false
    private var dataList: List<HotSectorBean> = emptyList()
    override fun binding(parent: ViewGroup): MarketItemHotSectorsListBinding {
        return MarketItemHotSectorsListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
            // The !! throws if the parent has no view-tree lifecycle owner, so this row must be
            // inflated under one.
            root.setViewTreeLifecycleOwnerX(parent.findViewTreeLifecycleOwner()!!)
            ivNext.setOnClickListener {
                PageJumpUtil.startCurrencyHotSectorsActivity()
            }
            //错误重试
            stateLayout.setRetryListener(retry)
            // Loading stays visible until the first submitListData or setError causes a rebind.
            stateLayout.showLoading()
        }
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemHotSectorsListBinding>,
        position: Int,
        item: String,
        payloads: List<Any>
    ) {
        // An error wins over earlier data. The old list is kept but not shown until submitListData
        // clears the flag.
        if (isError) {
            holder.binding.stateLayout.showNetError(isServerError)
            return
        }
        holder.binding.rvList.submitData(dataList)
        // An empty list shows the empty state, not loading.
        if (dataList.isEmpty()) {
            holder.binding.stateLayout.showEmpty()
        } else {
            holder.binding.stateLayout.showContent()
        }
    }

    fun submitListData(data: List<HotSectorBean>) {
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

    fun getIds(): List<String> {
        // The IDs come from the last submitted list, in display order. The list is empty before
        // the first submit and stays unchanged after setError.
        return dataList.map {
            it.plateId.toString()
        }
    }
}
