/*
 * Lists follow sub-account rows inflated from chat_item_subscription_child and bound by
 * SubscriptionChildViewHolder. Each row gets the tab index, the three constructor callbacks and a
 * flag for whether to show its divider. setData replaces the whole list and the tab in one step.
 */
package com.evretra.bls.chat.personal.subscription.mine.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionAccountBean

class SubscriptionChildAdapter(
    private val onToSubscribeSetting: (amountCont: String, uid: String) -> Unit,
    private val onToUnsubscribe: (subscriptionbean: SubscriptionAccountBean) -> Unit,
    private val onToSubscribe: (subscriptionbean: SubscriptionAccountBean,isExtend : Boolean) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var tabIndex = 0
    val data = mutableListOf<SubscriptionAccountBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.chat_item_subscription_child, parent, false)
        return SubscriptionChildViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubscriptionChildViewHolder) {
            val itemData = data[position]
            // The divider flag is false only for the last row, so rows are separated but nothing
            // trails the final one: with 3 rows, positions 0 and 1 show it and 2 does not.
            holder.bindData(
                itemData as? SubscriptionAccountBean,
                tabIndex,
                onToSubscribeSetting,
                onToSubscribe,
                onToUnsubscribe,
                position!= data.lastIndex
            )

        }
    }

    fun setData(
        data: List<SubscriptionAccountBean>?,
        index: Int
    ) {
        // A null list leaves both the current rows and the tab unchanged, unlike
        // SubscriptionAdapter.setData, which always clears.
        if (data != null) {
            tabIndex = index
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }


    }
}
