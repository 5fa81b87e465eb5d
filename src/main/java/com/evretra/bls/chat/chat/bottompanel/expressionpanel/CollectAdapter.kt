/*
 * Grid adapter for collected expressions, with a fixed "add" tile at position 0 and the collected
 * items after it. Each data index is therefore the adapter position minus one. Items whose
 * isLottieJson is true get a Lottie holder and all others a plain holder. Clicks go to the two
 * listeners.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemExpressionBinding
import com.evretra.bls.chat.databinding.ChatItemExpressionLottieBinding
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.evretra.commonlib.utils.ScreenUtil

class CollectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * View-type ids. The add tile and static items both fall into the plain-holder branch of
     * onCreateViewHolder.
     */
    val viewTypeAdd = 0
    val viewTypeCollected = 1
    val viewTypeCollectedLottie = 2

    val data : MutableList<ExpressionItem> = mutableListOf()

    /**
     * Receives add-tile clicks and item clicks.
     */
    var listener: OnCollectPanelClick? = null
    /**
     * Gets item clicks as well; the add tile does not notify it.
     */
    var onClickListener: OnItemClick<ExpressionItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeCollectedLottie) {
            ExpressionLottieViewHolder(
                ChatItemExpressionLottieBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), ScreenUtil.dp2px(90F), ScreenUtil.dp2px(82F),
                ScreenUtil.dp2px(13F), ScreenUtil.dp2px(9F)
            )
        }else {
            ExpressionViewHolder(
                ChatItemExpressionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), ScreenUtil.dp2px(90F), ScreenUtil.dp2px(82F),
                ScreenUtil.dp2px(13F), ScreenUtil.dp2px(9F)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            viewTypeAdd
        } else {
            // Shifted by one because position 0 is the add tile.
            if(data[position-1].isLottieJson){
                viewTypeCollectedLottie
            }else{
                viewTypeCollected
            }
        }
    }

    override fun getItemCount(): Int {
        // The +1 is the add tile, so an empty list still shows one tile.
        return data.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(position == 0){
            if(holder is ExpressionViewHolder) {
                holder.onBind(R.drawable.chat_ic_collect_expression)
                // The add tile gets no item, so only listener is told of the click.
                holder.itemView.setOnClickListener {
                    listener?.onAddClick()
                }
            }
        }else{
            val item = data[position - 1]
            if(holder is ExpressionViewHolder) {
                holder.onBindOther(item)
            }else if(holder is ExpressionLottieViewHolder){
                holder.onBindOther(item)
            }

            // Both listeners get the same item, onClickListener first.
            holder.itemView.setOnClickListener {
                onClickListener?.onItemClick(item)
                listener?.onItemClick(item)
            }
        }
    }
}
