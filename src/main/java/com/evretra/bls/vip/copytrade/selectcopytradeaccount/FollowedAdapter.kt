/*
 * A RecyclerView adapter that lists followed accounts. Each row shows the account number and the
 * tags drawn by CopyTradeUtil. Its extend button passes that row's bean to the one registered
 * OnItemListener. updateData replaces the whole list, and updateItemByAccountId redraws a single
 * row.
 */
package com.evretra.bls.vip.copytrade.selectcopytradeaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.vip.copytrade.CopyTradeUtil
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountSubscribingBean
import com.evretra.bls.vip.databinding.VipItemFollowedAccountBinding

internal class FollowedAdapter : RecyclerView.Adapter<FollowedAdapter.ViewHolder>() {
    interface OnItemListener {
        fun handleTapExtend(bean: PreSubscribeAccountSubscribingBean)
    }

    /**
     * Starts empty, so no rows show until updateData gets a non-null list.
     */
    private var data = listOf<PreSubscribeAccountSubscribingBean>()
    private var mOnItemListener: OnItemListener? = null

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnItemListener(onItemListener: OnItemListener) {
        mOnItemListener = onItemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VipItemFollowedAccountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * A null list is ignored and the current rows stay. Otherwise the given list becomes the
     * adapter's data and every row is redrawn.
     */
    fun updateData(newData: List<PreSubscribeAccountSubscribingBean>?) {
        if (newData != null) {
            data = newData
            notifyDataSetChanged()
        }
    }

    /**
     * The list is not changed here; the first row whose accountId matches is rebound with the same
     * bean. So the bean must already hold the new values. For example, a match at index 2 reruns
     * bind for position 2. An unknown id does nothing.
     */
    fun updateItemByAccountId(accountId: Long) {
        val index = data.indexOfFirst { it.accountId == accountId }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * This is an inner class so that click handlers can read the adapter's current listener.
     */
    inner class ViewHolder(private val binding: VipItemFollowedAccountBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PreSubscribeAccountSubscribingBean) {
            binding.apply {
                tvName.text = item.accountNum.toString()
                CopyTradeUtil.updateTagsView(tagsView, item)
                // The listener is read when the button is clicked, not at bind time. So a listener
                // set after binding still gets clicks, and with none set a click does nothing.
                btnSubscribeExtend.setOnClickListener {
                    mOnItemListener?.handleTapExtend(item)
                }
            }
        }
    }
}
