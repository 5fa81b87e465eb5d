/*
 * Single-type grid adapter that shows each ExpressionItem in data as an emoji cell. Each cell
 * reports taps through onClickListener.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.chat.databinding.ChatItemExpressionBinding
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.evretra.commonlib.utils.ScreenUtil

class EmojiAdapter : RecyclerView.Adapter<ExpressionViewHolder>(){
    val data : MutableList<ExpressionItem> = mutableListOf()

    var onClickListener: OnItemClick<ExpressionItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpressionViewHolder {
        // Each cell uses fixed dp sizes, unlike the larger collect tiles.
        return ExpressionViewHolder(
            ChatItemExpressionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), ScreenUtil.dp2px(50F), ScreenUtil.dp2px(50F),
            ScreenUtil.dp2px(9F), ScreenUtil.dp2px(9F)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ExpressionViewHolder, position: Int) {
        holder.onBindEmoji(data[position])

        // The listener reads data at the bound position when the tap happens.
        holder.itemView.setOnClickListener {
            onClickListener?.onItemClick(data[position])
        }
    }
}
