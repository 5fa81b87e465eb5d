/*
 * Shows SubscriptionAccountBean rows in a RecyclerView, each inflated from chat_item_subscription
 * and handed to SubscriptionViewHolder with the current tab index and the three callbacks given at
 * construction. setData replaces the list, taking mergeData on tab 0 and data on any other tab,
 * while setMoreData appends a further page; both record the tab index that later bindings receive.
 */
package com.evretra.bls.chat.personal.subscription.mine.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionAccountBean

class SubscriptionAdapter(
    private val onToSubscribeSetting: (amountCont: String, uid: String) -> Unit,
    private val onToUnsubscribe: (subscriptionbean: SubscriptionAccountBean) -> Unit,
    private val onToSubscribe: (subscriptionbean: SubscriptionAccountBean,isExtend : Boolean) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Tab the list was last loaded for; 0 makes setData use the merged list, and the value reaches
     * every bound row.
     */
    private var tabIndex = 0
    val data = mutableListOf<SubscriptionAccountBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.chat_item_subscription, parent, false)
        return SubscriptionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubscriptionViewHolder) {
            val itemData = data[position]
            holder.bindData(
                itemData as? SubscriptionAccountBean,
                tabIndex,
                onToSubscribeSetting,
                onToSubscribe,
                onToUnsubscribe
            )

        }
    }

    fun setData(
        data: List<SubscriptionAccountBean>?,
        mergeData: List<SubscriptionAccountBean>?,
        index: Int
    ) {
        tabIndex = index
        this.data.clear()
        if (tabIndex == 0) {
            this.data.addAll(mergeData?: arrayListOf())
        } else {
            this.data.addAll(data ?: ArrayList())
        }
        // A full refresh, because both the rows and the tab may have changed.
        notifyDataSetChanged()
    }

    fun setMoreData(data: List<SubscriptionAccountBean>?, index: Int) {
        // 根据tab显示数据
        if (data !== null) {
            tabIndex = index
            this.data.addAll(data)
            // New rows begin right after the old end: with 10 rows and 5 appended, the size is 15
            // and positions 10 to 14 are inserted.
            notifyItemRangeInserted(this.data.size - data.size, data.size)
        }
    }

}
