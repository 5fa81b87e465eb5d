/*
 * Category tabs above a stock list, where choosing a category asks the host for data through the
 * onLoadData callback and the host then calls bindData with the rows. curType records the loaded
 * category so that a tab tap and setStockTypeData both skip reloading the category already shown.
 * Call setOnLoadDataListener before setStockTypeData, otherwise the first load request is lost.
 */
package com.evretra.bls.market.marketmain.stock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.databinding.MarketViewAllStockBinding
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView
import com.evretra.bls.market.marketmain.stock.adapter.AllStockItemAdapter
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.utils.PageJumpUtil

/**
 * 股票首页的「全部股票」：上面是分类 Tab，下面是所选分类的股票，右上角进入完整列表。
 * 选中分类时通过 OnLoadDataListener 让外面按分类取数据，数据回来后 bindData 显示。
 */
class MarketAllStockListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewAllStockBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = AllStockItemAdapter()
    /**
     * Receives the category code to fetch; when null, selections update the state but nothing is
     * requested.
     */
    private var onLoadData: ((String) -> Unit)? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Code of the category whose data was last requested; an empty string means none yet.
     */
    private var curType = ""

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BindingAdapter.OnItemClickListener<StockBean> {
            override fun onItemClick(position: Int, item: StockBean) {
                PageJumpUtil.startMarketDetail(item as BaseStockBean)
            }
        })
        binding.subTab.onSelectedListener = { tab ->
            val type = tab.data as? StockTypeBean
            if (type != null && type.code != curType) {
                curType = type.code
                // The adapter gets the new code before the request is made, so returned rows are
                // bound under that category.
                adapter.code = type.code
                onLoadData?.invoke(type.code)
            }
        }
    }

    /**
     * 宿主的生命周期（列表在 RecyclerView 里复用时由外面传入）
     */
    fun setViewTreeLifecycleOwnerX(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    fun setMoreOnClickListener(listener: View.OnClickListener) {
        binding.ivNext.setOnClickListener(listener)
        binding.tvTitle.setOnClickListener(listener)
    }

    fun setOnLoadDataListener(listener: (String) -> Unit) {
        onLoadData = listener
    }

    /**
     * 分类；type 为空或不在列表里时选第一个并加载它
     */
    fun setStockTypeData(types: List<StockTypeBean>, type: String) {
        // With categories A and B, a type of B selects B; an empty or unknown type selects A; an
        // empty list selects nothing and shows no tabs.
        val selected = types.firstOrNull { it.code == type } ?: types.firstOrNull()
        binding.subTab.setData(types.map { TabSelectView.SelectTab(it.name, it === selected, it) })
        // curType is updated even when no listener is set, so calling again with the same type
        // later will not trigger a load.
        if (selected != null && selected.code != curType) {
            curType = selected.code
            adapter.code = selected.code
            onLoadData?.invoke(selected.code)
        }
    }

    fun bindData(dataList: List<StockBean>) {
        // Rows are shown as given; nothing checks that they belong to curType.
        adapter.submitData(dataList)
    }
}
