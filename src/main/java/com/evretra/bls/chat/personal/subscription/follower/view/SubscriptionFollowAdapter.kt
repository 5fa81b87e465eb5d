/*
 * Holds subscriber rows in an untyped list and always shows them with FollowViewHolder, using one
 * layout. setData replaces the whole list and redraws it, while setMoreData appends items and
 * reports only the inserted range.
 */
package com.evretra.bls.chat.personal.subscription.follower.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.chat.R
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionUserInfoBean

class SubscriptionFollowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = mutableListOf<Any>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.chat_item_subscription_follow, parent, false)
        return FollowViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowViewHolder) {
            // Every element must be a SubscriptionUserInfoBean; any other type throws at this
            // cast.
            holder.bindData(data[position] as SubscriptionUserInfoBean)
        }
    }

    fun setData(list: List<Any>?) {
        // A null list leaves the current rows unchanged, while an empty list clears them.
        list?.run {
            data.clear()
            data.addAll(this)
            notifyDataSetChanged()
        }
    }

    fun setMoreData(list: List<Any>?) {
        list?.run {
            // For example, with 20 rows and 10 new ones, the insertion is reported at position 20
            // with a count of 10.
            val startIndex = data.size
            data.addAll(this)
            notifyItemRangeInserted(startIndex, this.size)
        }
    }
}
