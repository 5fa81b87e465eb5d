/*
 * Shows a bottom sheet listing the given stocks so the user can pick one to switch to. The dialog
 * inflates its own binding and hands it to the base class through getBinding. It wires a close
 * button and a vertical list whose nested adapter binds each MarketStockValueBean into a row
 * through the view holder. A row tap invokes the caller's selectClick and then dismisses the
 * dialog. The list is fixed at construction, and nothing here refreshes it.
 */
package com.evretra.bls.market.detail.chart_h5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evretra.bls.market.databinding.MarketDialogH5SwitchSymbolBinding
import com.evretra.bls.market.databinding.MarketItemH5SwitchSymbolBinding
import com.evretra.bls.uilib.base.bottomsheetdialog.BaseBottomSheetDialog
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.utils.loadImage

class MarketH5SwitchSymbolDialog(
    ctx: Context,
    dataList: List<MarketStockValueBean>,
    selectClick: (MarketStockValueBean) -> Unit
) : BaseBottomSheetDialog(ctx) {
    /**
     * Inflated without a parent; the root reaches the base dialog only through getBinding.
     */
    private val binding: MarketDialogH5SwitchSymbolBinding =
        MarketDialogH5SwitchSymbolBinding.inflate(LayoutInflater.from(context), null, false)

    override fun getBinding(): ViewBinding = binding

    init {
        binding.ivShutDown.setOnClickListener {
            dismiss()
        }
        // The caller's callback runs before dismiss, so it sees the selection while the dialog is
        // still showing.
        binding.rv.adapter = MarketH5SwitchSymbolAdapter(dataList) {
            selectClick(it)
            dismiss()
        }
        binding.rv.layoutManager = LinearLayoutManager(context)
    }

    class MarketH5SwitchSymbolAdapter(
        val dataList: List<MarketStockValueBean>,
        val selectClick: (MarketStockValueBean) -> Unit
    ) : RecyclerView.Adapter<MarketH5SwitchSymbolViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketH5SwitchSymbolViewHolder {
            return MarketH5SwitchSymbolViewHolder(MarketItemH5SwitchSymbolBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: MarketH5SwitchSymbolViewHolder, position: Int) {
            holder.bindData(dataList[position])
            // Holders are recycled across rows, so each bind replaces the previous row's listener
            // with one for this position.
            holder.itemView.setOnClickListener {
                selectClick(dataList[position])
            }
        }

        override fun getItemCount(): Int = dataList.size
    }

    class MarketH5SwitchSymbolViewHolder(
        val viewBinding: MarketItemH5SwitchSymbolBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Every field is overwritten on each bind, so a recycled row keeps nothing from the stock
         * it showed before.
         */
        fun bindData(bean: MarketStockValueBean) {
            viewBinding.apply {
                tvSymbolCode.text = bean.symbol
                tvSymbolName.text = bean.stockName
                ivPlatform.loadImage(bean.dataPlatformIcon)
                tvPlatform.text = bean.dataPlatformName
                tvType.text = bean.getMainName()
            }
        }
    }
}
