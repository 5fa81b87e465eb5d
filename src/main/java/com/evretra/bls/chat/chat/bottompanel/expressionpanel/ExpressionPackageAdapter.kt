/*
 * Shows the stickers of one package and chooses a cell type for each item. Items whose
 * isLottieJson is true get an ExpressionLottieViewHolder and the rest get an ExpressionViewHolder.
 * Both are 90 by 82 dp, with 13 dp horizontal and 9 dp vertical padding. Callers fill data
 * directly and set onClickListener; each bound cell passes its item to that listener when tapped.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatItemExpressionBinding
import com.evretra.bls.chat.databinding.ChatItemExpressionLottieBinding
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.evretra.commonlib.utils.ScreenUtil

//展示表情包
class ExpressionPackageAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var defaultViewType = 0
    /**
     * Lottie cells use view type 1, one above the default type 0.
     */
    private val lottieJson = defaultViewType+1

    var onClickListener: OnItemClick<ExpressionItem>? = null

    val data = mutableListOf<ExpressionItem>()

    override fun getItemViewType(position: Int): Int {
        return when(data[position].isLottieJson) {
            false -> defaultViewType
            true -> lottieJson
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if(viewType == lottieJson) {
            val binding = ChatItemExpressionLottieBinding
                .inflate(LayoutInflater.from(parent.context),parent,false)
            return ExpressionLottieViewHolder(binding,
                ScreenUtil.dp2px(90f),ScreenUtil.dp2px(82f),
                ScreenUtil.dp2px(13f),ScreenUtil.dp2px(9f))
        } else {
            val binding = ChatItemExpressionBinding
                .inflate(LayoutInflater.from(parent.context),parent,false)
            return ExpressionViewHolder(binding,
                ScreenUtil.dp2px(90f),ScreenUtil.dp2px(82f),
                ScreenUtil.dp2px(13f),ScreenUtil.dp2px(9f))
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if(holder is ExpressionLottieViewHolder) {
            // Clears the animation of a Lottie cell when it is recycled, before the holder is
            // bound to another item.
            holder.release()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ExpressionViewHolder) {
            holder.onBindOther(data[position])
        } else if(holder is ExpressionLottieViewHolder) {
            holder.onBindOther(data[position])
        }
        // The listener is looked up at tap time, so setting onClickListener after binding still
        // takes effect.
        holder.itemView.setOnClickListener{
            onClickListener?.onItemClick(data[position])
        }

    }

}
