/*
 * Lists accounts that are not yet subscribing and lets the user start a subscription from each
 * row. updateData replaces the whole list and shows all rows; setVisibleItems then limits the
 * display to a prefix of it, which the activity uses for folding. Subscribe taps go to the
 * registered OnItemListener, except for contest accounts, which get a toast instead.
 */
package com.evretra.bls.vip.copytrade.selectcopytradeaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.copytrade.CopyTradeUtil
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountUnsubscribeBean
import com.evretra.bls.vip.databinding.VipItemUnfollowedAccountBinding

class UnfollowedAdapter : RecyclerView.Adapter<UnfollowedAdapter.ViewHolder>() {
    fun setOnItemListener(onItemListener: OnItemListener) {
        mOnItemListener = onItemListener
    }

    interface OnItemListener {
        fun handleTapAdd(bean: PreSubscribeAccountUnsubscribeBean)
    }

    /**
     * Null until setOnItemListener is called, so taps before then do nothing.
     */
    private var mOnItemListener: OnItemListener? = null
    inner class ViewHolder(private val binding: VipItemUnfollowedAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PreSubscribeAccountUnsubscribeBean) {
            // The row title is the account number.
            binding.tvName.setText(item.accountNum.toString())
            CopyTradeUtil.updateTagsView(binding.tagsView,item)
            //是否竞赛账户
            binding.btnSubscribe.setOnClickListener {
                // Contest accounts can't be followed, so the tap stops here with a message and the
                // listener is never called.
                if (item.isContestAccountType()){
                    ToastUtil.show(R.string.fx_niu_competition_account_no_follow)
                    return@setOnClickListener
                }
                mOnItemListener?.handleTapAdd(item)
            }
        }
    }

    /**
     * Full list from the last accepted update.
     */
    private var data: MutableList<PreSubscribeAccountUnsubscribeBean> = mutableListOf()
    /**
     * Either data itself or a subList view over it; the RecyclerView reads only this list.
     */
    private var visibleData: MutableList<PreSubscribeAccountUnsubscribeBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VipItemUnfollowedAccountBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = visibleData[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return visibleData.size
    }

    fun setVisibleItems(count: Int) {
        // A count below the size takes the first count rows, for example 4 of 6; any larger count,
        // including Int.MAX_VALUE, uses the whole list.
        visibleData =
            if (count < data.size) data.subList(0, count) else data
        notifyDataSetChanged()
    }

    fun updateData(newData: MutableList<PreSubscribeAccountUnsubscribeBean>?) {
        // A null or equal list (same elements in the same order) is ignored, so nothing is redrawn
        // and the current visible rows stay as they are.
        if (newData != null && data != newData) {
            data = newData
            visibleData = data
            notifyDataSetChanged()
        }
    }
}
