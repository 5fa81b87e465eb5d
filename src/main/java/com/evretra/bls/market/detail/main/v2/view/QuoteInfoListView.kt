/*
 * Quote header widget that lays out quote fields in a three-column grid inside a frame whose
 * height animates between two rows and the full grid plus the currency line. setStatisticsData
 * rebuilds the grid and sets its heights when the adapter is empty or the main type changes;
 * otherwise it forwards push updates to the adapter. The expand state lives in
 * QuotationDetailHeaderCache.headerExpand, so every instance shares it. The view intercepts all
 * touches, so taps go to its own click listener, which toggles the state only while the arrow is
 * visible.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewQuoteInfoListBinding
import com.evretra.bls.market.detail.main.v2.bean.StockStatisticsBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.galvenia.common.utils.BLStringUtils

/**
 * 行情头部信息列表控件
 */
class QuoteInfoListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewQuoteInfoListBinding.inflate(LayoutInflater.from(context),this)

    private val adapter = QuotationDetailRvAdapter()

    private val spanCount = 3

    private val minRowCount = 2

    private val itemHeight = context.resources.getDimension(R.dimen.dp_market_quote_height)
    /**
     * The collapsed height is two item rows. rvHeight starts at that value and calculateHeight
     * replaces it.
     */
    private val collHeight = itemHeight * 2
    private var rvHeight = this.collHeight
    /**
     * This is a getter, so it picks up later changes to currencyUnitHeight, such as the measured
     * value posted in setStatisticsData.
     */
    private val expHeight
        get() = rvHeight + currencyUnitHeight
    //币种信息高度
    private var currencyUnitHeight = 0f
    init {
        orientation = VERTICAL
        binding.rvInfo.layoutManager = GridLayoutManager(context,spanCount)
        binding.rvInfo.adapter = adapter
        binding.rvInfo.itemAnimator = null

        setOnClickListener {
            if (binding.ivExpColl.visibility == VISIBLE){//点击展开收起
                QuotationDetailHeaderCache.headerExpand = !QuotationDetailHeaderCache.headerExpand
                //控件高度的动态更新
                expandOrCollapse(QuotationDetailHeaderCache.headerExpand)
                //箭头的旋转变换
                binding.ivExpColl.rotation = if (QuotationDetailHeaderCache.headerExpand)0f else 180f
            }
        }
    }


    private fun expandOrCollapse(expand:Boolean){
        // The animation runs from one state's height to the other. Example: itemHeight 40, 9 items
        // and a currency line of 20 give an expand from 80 to 140.
        val start = if (expand)collHeight else expHeight
        val end = if (expand)expHeight else collHeight
        val animator = ValueAnimator.ofFloat(start,end)
        animator.duration = 200
        animator.addUpdateListener {
            val params = binding.flRv.layoutParams
            // animatedValue is a Float because the animator was built with ofFloat.
            params.height = (it.animatedValue as Float).toInt()
            binding.flRv.layoutParams = params
        }
        animator.start()
    }

    fun setStatisticsData(
        stockBean: MarketStockValueBean,
        statisticsBean: StockStatisticsBean? = null,
        remote:Boolean = false
    ){
        // The currency line is shown only for stocks, and only stocks add its height to the
        // expanded size.
        binding.tvCurrencyUnit.isVisible = stockBean.isStock()
        if (stockBean.isStock()){
            binding.tvCurrencyUnit.text = BLStringUtils.getString(R.string.market_forex_detail_currency,
                stockBean.currencyUnit?.let { it.ifBlank { "- -" }} ?: "- -")
            // The dimension is a fallback. After layout, the posted runnable swaps in the measured
            // height, so a toggle made before that uses the dimension.
            currencyUnitHeight = context.resources.getDimension(R.dimen.dp_market_currency_unit_height)
            binding.tvCurrencyUnit.post{
                currencyUnitHeight = binding.tvCurrencyUnit.measuredHeight.toFloat()
            }
        } else currencyUnitHeight = 0f

        // A full resubmit with a height reset happens only on first data or when the main type
        // changes. Otherwise rows update in place and keep their current heights.
        if (adapter.itemCount == 0 || stockBean.mainType != adapter.mainType ){
            adapter.submitData(stockBean,statisticsBean)
            binding.ivExpColl.rotation = if (QuotationDetailHeaderCache.headerExpand)0f else 180f
            calculateHeight()
            // rvInfo gets the full grid height, while flRv around it is sized to the collapsed or
            // expanded height and so clips the grid.
            binding.rvInfo.layoutParams = binding.rvInfo.layoutParams.apply {
                height = rvHeight.toInt()
            }
            binding.flRv.layoutParams = binding.flRv.layoutParams.apply {
                height = (if (QuotationDetailHeaderCache.headerExpand) expHeight else collHeight).toInt()
            }
        }else processingPushData(stockBean,statisticsBean)

        // The arrow shows for more than 6 items or for any stock. For a non-stock with 6 or fewer
        // items it is hidden only when remote is true; otherwise its visibility is left unchanged.
        if (adapter.items.size > 6){
            binding.ivExpColl.visibility = VISIBLE
        }else if (stockBean.isStock()){
            binding.ivExpColl.visibility = VISIBLE
        }else if (remote){
            binding.ivExpColl.visibility = if (adapter.items.size > 6)VISIBLE else GONE
        }
    }

    private fun calculateHeight(){
        // Up to two full rows use collHeight. Otherwise rows are rounded up: 7 items give
        // 40*(2+1)=120 when itemHeight is 40.
        rvHeight =
            if (adapter.items.size <= spanCount* minRowCount)collHeight
            else itemHeight*(adapter.itemCount/spanCount + if (adapter.itemCount%spanCount==0)0 else 1)
    }

    /**
     * This only passes the update to the adapter and recomputes no heights.
     */
    fun processingPushData(valueBean: MarketStockValueBean, bean: StockStatisticsBean? = null){
        adapter.processingPushData(valueBean, bean)
    }

    /**
     * 拦截自身的点击事件，为自身的点击事件所使用
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true keeps touches from reaching the RecyclerView children, so a tap anywhere
        // toggles expansion through this view's click listener.
        return true
    }
}
