/*
 * Shows one row of a contract distribution list: a coin logo, a name, a rate as a percent and a
 * DistributionProgressBar filled to that percent. The rate is multiplied by 100, so a rate of 0.25
 * gives 25, which is both the label value and the bar's progress value. Tapping the row builds a
 * new ProgressPopup for the same bean and shows it over the bar. The popup measures its content
 * during construction so that show can lift it by its own height.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractRateBean
import com.evretra.bls.market.databinding.MarketPopupProgressBinding
import com.evretra.bls.market.databinding.MarketViewContractDistributionItemBinding
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

class DistributionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view during construction, so the children exist before
     * setItemData is called.
     */
    val binding = MarketViewContractDistributionItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Twenty chart colors picked by row position modulo the array size, so position 21 reuses the
     * second color.
     */
    private val colors = intArrayOf(
        BLResUtils.getColor(R.color.chart_c1),
        BLResUtils.getColor(R.color.chart_c2),
        BLResUtils.getColor(R.color.chart_c3),
        BLResUtils.getColor(R.color.chart_c4),
        BLResUtils.getColor(R.color.chart_c5),
        BLResUtils.getColor(R.color.chart_c6),
        BLResUtils.getColor(R.color.chart_c7),
        BLResUtils.getColor(R.color.chart_c8),
        BLResUtils.getColor(R.color.chart_c9),
        BLResUtils.getColor(R.color.chart_c10),
        BLResUtils.getColor(R.color.chart_c11),
        BLResUtils.getColor(R.color.chart_c12),
        BLResUtils.getColor(R.color.chart_c13),
        BLResUtils.getColor(R.color.chart_c14),
        BLResUtils.getColor(R.color.chart_c15),
        BLResUtils.getColor(R.color.chart_c16),
        BLResUtils.getColor(R.color.chart_c17),
        BLResUtils.getColor(R.color.chart_c18),
        BLResUtils.getColor(R.color.chart_c19),
        BLResUtils.getColor(R.color.chart_c20)
    )



    @SuppressLint("SetTextI18n")
    fun setItemData(position:Int,contractRateBean: ContractRateBean) {

        // Null when the bean has no rate; the formatter then gets null, and the progress update
        // below is skipped.
        val percent = contractRateBean.rate?.toFloat()?.times(100)

        ImageLoadUtils.showImage(context, binding.ivCoin, contractRateBean.logo)
        binding.tvCoin.text = contractRateBean.name
        binding.tvRate.text = MarketFormat.parseMarketDouble(percent?.toDouble()) + "%"

        // With no percent the bar keeps whatever progress and color it already had.
        percent?.let {
            binding.progress.setProgress(it)
            binding.progress.setProgressColor(colors[position%colors.size])
        }

        binding.flContainer.setOnClickListener {
            // Each tap creates a fresh popup from the current bean and anchors it to the progress
            // bar.
            ProgressPopup(context,contractRateBean).show(binding.progress)
        }
    }

    /**
     * Detail popup showing the name, the open interest in USD, the amount in the bean's currency
     * and the rate as a percent.
     */
    class ProgressPopup(context: Context, val data: ContractRateBean) :
        PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {


        private val binding =
            MarketPopupProgressBinding.inflate(LayoutInflater.from(context), null, false)


        init {
            isOutsideTouchable = true
            isFocusable = true
            // Replaces the WRAP_CONTENT width from the constructor with the full screen width.
            width = ScreenUtil.getWidth()
            // Must run before show, because initView measures the root and show needs
            // measuredHeight.
            initView()
            contentView = binding.root
        }

        @SuppressLint("SetTextI18n")
        private  fun initView(){

            val percent = data.rate?.toFloat()?.times(100)

            binding.tvCurrency.text = data.name
            binding.tvCountUsdDetail.text = MarketFormat.formatBigDataStr(data.openInterest?.toDouble()) + " USD"
            // The bean's currency is set by DistributionView.createItem before the row is bound,
            // so it is filled in by the time a tap opens this popup.
            binding.tvCountCurrencyDetail.text = MarketFormat.formatBigDataStr(data.openInterestAmount?.toDouble()) + " " + data.currency
            binding.tvRateDetail.text = MarketFormat.parseMarketDouble(percent?.toDouble()) + "%"

            // Measuring with UNSPECIFIED lets the content take its natural size, and that size is
            // read in show.
            binding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        }
        fun show(view: View) {
            // A drop-down normally starts at the anchor's bottom edge; an offset of minus the
            // measured height raises it, so a 120px popup sits with its bottom on the bar's bottom
            // edge.
            showAsDropDown(view, 0, - binding.root.measuredHeight)
        }


    }


}
