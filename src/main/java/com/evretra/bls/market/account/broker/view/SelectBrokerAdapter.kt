/*
 * Shows brokers in one list where items of type 1 become a hot block (a nested grid) and every
 * other type becomes a single broker row. pageType is handed to each holder when it is created and
 * also decides whether rows show a title. setData replaces the whole list. loadMoreData appends a
 * page and expects any hot item to be first in both lists: it either merges the new hot brokers
 * into the hot item already at position 0, or inserts the new hot item at position 0.
 */
package com.evretra.bls.market.account.broker.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.account.broker.bean.BrokerHotBean
import com.evretra.bls.market.account.broker.bean.BrokerListBean
import com.evretra.bls.market.account.broker.bean.BrokerListItemType

class SelectBrokerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for positions, view types and binding; only setData and loadMoreData change it.
     */
    private val brokerItemList = mutableListOf<BrokerListItemType>()
    //页面类型
    var pageType = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       // viewType comes from itemType: 1 builds the hot block holder, any other value builds an
       // ordinary row.
       val itemView: RecyclerView.ViewHolder = when (viewType) {
           1 -> {
               LayoutInflater.from(parent.context).inflate(R.layout.market_item_hot_broker_title, parent, false)
                   .let {
                       SelectBrokerHotViewHolder(it, pageType)
                   }

           }
           else->{
               LayoutInflater.from(parent.context).inflate(R.layout.market_item_broker, parent, false)
                   .let {
                       SelectBrokerAllViewHolder(it, pageType)
                   }
           }
       }
        return itemView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is SelectBrokerHotViewHolder ->{
                // The cast relies on every type-1 item being a BrokerHotBean.
                holder.bindData(brokerItemList[position] as BrokerHotBean)
            }
            is SelectBrokerAllViewHolder ->{
                when(pageType) {
                    0, 1 -> {
                        // In page types 0 and 1, a row shows its title if it sits at position 0 or
                        // if the row just before it is a hot row.
                        val showTitle = position == 0 || brokerItemList[position - 1].itemType == 1
                        // Example: with [hot, A, B], A at position 1 follows the hot row and shows
                        // its title, but B does not; position 0 is tested first, so index -1 is
                        // never read.
                        holder.bindData(brokerItemList[position] as BrokerListBean, showTitle)
                    }
                    else->holder.bindData(brokerItemList[position] as BrokerListBean,false)
                }


            }
        }

    }

    override fun getItemViewType(position: Int): Int =brokerItemList[position].itemType

    override fun getItemCount(): Int =brokerItemList.size

    //设置数据
    fun setData(list: List<BrokerListItemType>) {
        brokerItemList.clear()
        brokerItemList.addAll(list)
        notifyDataSetChanged()
    }
    //加载更多
    fun loadMoreData(newList: List<BrokerListItemType>) {
        // Works on a copy so that removing the merged hot item does not change the caller's list.
        val immList = newList.toMutableList()
        val oldHasHot =brokerItemList.any { it.itemType ==  1}
        val newHasHot = immList.any { it.itemType == 1 }
        // Example: old [hot with 3 brokers, A] and new [hot with 2, B] give a hot item with 5
        // brokers, a refresh of position 0, and B appended at position 2.
        if (oldHasHot&&newHasHot){
            val oldHot = brokerItemList.first() as BrokerHotBean
            val newHot = immList.first() as BrokerHotBean
            oldHot.brokerList= oldHot.brokerList+newHot.brokerList
            immList.removeAt(0)
            notifyItemChanged(0)
        }else if(!oldHasHot&& newHasHot)
        {val hotNew = immList.first() as BrokerHotBean
            brokerItemList.add(0,hotNew)
            immList.removeAt(0)
            notifyItemInserted(0)}
        if (immList.isNotEmpty()) {
            // The size is read before addAll so that the inserted range starts at the first new
            // row.
            val insertPosition = brokerItemList.size
            brokerItemList.addAll(immList)
            notifyItemRangeInserted(insertPosition, immList.size)
        }
    }

}
