/*
 * A card that lists contract distribution rows inside a state layout with loading, error, empty
 * and content states. The host calls init with a currency and a load callback; the view shows
 * loading and runs the callback, and the host then passes the result to setData or calls
 * showError. Both refresh and the retry button rerun the same callback. Each data change or expand
 * toggle rebuilds every row: at most four when collapsed, all when expanded.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDistributionBean
import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractRateBean
import com.evretra.bls.market.cryptocurrency.view.MarketBottomInfoDialog
import com.evretra.bls.market.databinding.MarketViewDistributionBinding
import com.evretra.bls.uilib.utils.ext.getString

class DistributionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewDistributionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until init, so refresh and retry do nothing before it.
     */
    private var onLoadListener: (() -> Unit)? = null
    private var data: ContractDistributionBean? = null
    /**
     * setData does not reset this, so an expanded list stays expanded when new data arrives.
     */
    private var isExpand = false
    /**
     * Copied onto each bean in createItem, where the row popup reads it.
     */
    private var currency: String = ""

    init {
        binding.ivDetail.setOnClickListener {
            MarketBottomInfoDialog(
                context,
                R.string.digital_position_data_distribution.getString(),
                R.string.digital_position_data_distribution_desc.getString()
            ).show()
        }
        // 展开更多
        binding.llRealMore.setOnClickListener {
            // Toggles and rebuilds from the stored data without calling the loader again.
            isExpand = !isExpand
            refreshData()
        }
        binding.stateLayout.setRetryListener {
            onLoadListener?.invoke()
        }
    }
    /**
     * Loading is shown and currency is stored before the callback runs, so a callback that calls
     * setData right away still finds the currency set, and its result replaces the loading state.
     */
    fun init(currency: String, onLoadListener: () -> Unit) {
        showLoading()
        this.currency = currency
        this.onLoadListener = onLoadListener
        onLoadListener.invoke()
    }

    // 设置数据
    fun setData(data: ContractDistributionBean?){
        // Null data leads to the empty state.
        this.data = data
        refreshData()
    }

    fun showError(){
        binding.stateLayout.showError()
    }
    fun showLoading(){
        binding.stateLayout.showLoading()
    }
    // 刷新
    fun refresh(){
        showLoading()
        onLoadListener?.invoke()
    }

    // 刷新数据
    private fun refreshData(){

        // Clearing first keeps a rebuild from adding rows on top of the old ones.
        binding.llContain.removeAllViews()

        data?.let {

            it.rateDatas.let { rateDatas ->

                if (rateDatas.isNullOrEmpty()) {
                    binding.llRealMore.visibility = View.GONE
                    binding.stateLayout.showEmpty()
                    // Returns from refreshData, so showContent below is skipped.
                    return
                }

                // Example: six entries collapsed give the first four rows with the arrow at 0°;
                // expanded they give all six rows with the arrow at 180°.
                if (rateDatas.size > 4) {
                    binding.llRealMore.visibility = View.VISIBLE
                    if (isExpand){
                        rateDatas.forEachIndexed { index, bean ->
                            createItem(index, bean)
                        }
                        binding.ivRealMore.rotation = 180f
                    } else {
                        rateDatas.take(4).forEachIndexed { index, bean ->
                            createItem(index, bean)

                        }
                        binding.ivRealMore.rotation = 0f
                    }
                } else {
                    // Four or fewer entries always show in full, with no toggle.
                    binding.llRealMore.visibility = View.GONE
                    rateDatas.forEachIndexed { index, bean ->
                        createItem(index, bean)
                    }
                }

                binding.stateLayout.showContent()
            }
        } ?: run {
            binding.llRealMore.visibility = View.GONE
            binding.stateLayout.showEmpty()
        }
    }

    private  fun createItem(index: Int,bean: ContractRateBean){
        val progressItemView = DistributionItemView(context)
        // Full width, wrapped height, weight 1 inside the row container.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            1f
        )
        // Changes the bean that is kept in the stored data, so the currency stays set on later
        // rebuilds.
        bean.currency = currency
        // take(4) keeps the original indexes, so each entry keeps the same color when the list is
        // collapsed or expanded.
        progressItemView.setItemData(index,bean)
        progressItemView.layoutParams = layoutParams
        binding.llContain.addView(progressItemView)
    }
}
