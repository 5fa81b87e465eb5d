/*
 * Lists recharge products and tracks which one is selected. setDates replaces the list and resets
 * the selection to the first item. onBindViewHolder marks the selected row, sets its margins and
 * fills in coin count and price. Tapping another row moves the selection, rebinds all rows and
 * tells the optional listener. With no products the list shows six empty placeholder rows.
 */
package com.evretra.bls.wallet.recharge.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.accountandorder.formatDigit
import com.evretra.bls.uilib.module.niu.entity.ProductBean
import com.evretra.bls.wallet.databinding.WalletItemRechargeBinding
import com.evretra.commonlib.utils.ScreenUtil

class RechargeAdapter(private var ctx: Context) : RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder>() {
    private var mOnRechargeItemListener: OnRechargeItemListener? = null
    /**
     * Index into dates of the highlighted row; it is 0 both at start and after each setDates.
     */
    private var selectIndex = 0
    private val dates: MutableList<ProductBean> = ArrayList()

    fun setOnRechargeItemListener(onRechargeItemListener: OnRechargeItemListener) {
        mOnRechargeItemListener = onRechargeItemListener
    }

    interface OnRechargeItemListener {
        fun onItemClick(bean: ProductBean)
    }

    inner class RechargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = WalletItemRechargeBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeViewHolder {
        return RechargeViewHolder(
            WalletItemRechargeBinding.inflate(
                LayoutInflater.from(this.ctx),
                parent,
                false
            ).root
        )
    }

    // Shows placeholder items while there is no data
    override fun getItemCount(): Int {
        return if (dates.isEmpty()) 6 else dates.size
    }

    override fun onBindViewHolder(holder: RechargeViewHolder, position: Int) {
        holder.binding.clRoot.isSelected = (position == selectIndex)

        val llp = holder.binding.clRoot.layoutParams as RecyclerView.LayoutParams
        // 4dp on every side, so neighbouring rows end up 8dp apart.
        llp.setMargins(
            ScreenUtil.dp2px(4f), ScreenUtil.dp2px(4f),
            ScreenUtil.dp2px(4f), ScreenUtil.dp2px(4f)
        )
        holder.binding.clRoot.layoutParams = llp

        // Placeholder rows stop here, after selection and margins are set, so the first
        // placeholder still looks selected and none of them react to taps.
        if (dates.isEmpty()) {
            return
        }
        val bean = dates[position]

        holder.binding.tvCoinNum.text = bean.coin.toString()
        holder.binding.tvPrice.text = "${formatDigit(bean.productPrice, 2)} ${bean.currency}"

        holder.binding.clRoot.setOnClickListener {
            // Tapping the row that is already selected does nothing, and the listener is never
            // called for the default selection set by setDates. The full rebind clears the
            // selected state of the previous row.
            if (selectIndex != position) {
                selectIndex = position
                notifyDataSetChanged()

                mOnRechargeItemListener?.onItemClick(bean)
            }
        }
    }

    fun setDates(beans: List<ProductBean>) {
        selectIndex = 0
        this.dates.clear()
        this.dates.addAll(beans)
        notifyDataSetChanged()
    }
}
