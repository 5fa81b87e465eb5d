/*
 * Lists AI signals and keeps them current from pushes. Each row is bound by
 * AiSignalLastViewHolder, and both of its buttons hand the row's current model to
 * onUnsubscribedListener. refreshTimeUI and the payload bind redraw only the times. updateFromPush
 * filters a pushed signal by positionType, then inserts, replaces or removes the row with its
 * signalId, calling the matching notify method after each change to datas.
 */
package com.evretra.bls.vip.ai.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.entity.vip.AiSignalPushBean
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter
import com.evretra.bls.vip.R

/**
 * <pre>
 *     desc  : AI信号页面adapter
 * </pre>
 */

class AiSignalMainAdapter(var positionType: Int = 0, var type: Int = 0) : ListDataAdapter<AiSignalLastViewHolder, SignalModelBean>() {

    /**
     * 取消关注
     */
    var onUnsubscribedListener: ((model: SignalModelBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiSignalLastViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.vip_ai_signal_main_last_item, parent, false)
        return AiSignalLastViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AiSignalLastViewHolder, position: Int) {
        // Filter value 2 hides the current price; setting the visibility on every bind keeps
        // recycled rows correct.
        holder.binding.curPrice.visibility = if (positionType == 2) View.GONE else View.VISIBLE
        holder.bindData(type, position, datas[position])

        //订阅按钮点击
        holder.binding.subscribe.setOnClickListener {
            // 列表插入或删除后，绑定时的 position 可能已失效，取当前位置
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) onUnsubscribedListener?.invoke(datas[current])
        }

        //关注按钮点击
        holder.binding.followBtn.setOnClickListener {
            // Same position check as the subscribe button, and it also reports to
            // onUnsubscribedListener.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) onUnsubscribedListener?.invoke(datas[current])
        }

    }

    /**
     * A first payload of "update_time" redraws only the time, any other payload changes nothing,
     * and no payload falls back to the base bind.
     */
    override fun onBindViewHolder(holder: AiSignalLastViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val data = payloads[0]
            if (data == "update_time") {
                holder.updateTime(datas[position])
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun refreshTimeUI() {
        // Every row gets the "update_time" payload, so no row is fully rebound.
        notifyItemRangeChanged(0, itemCount, "update_time")
    }

    /**
     * 转换推送的信号并刷新列表
     * @return true 表示插入了新的信号
     */
    fun updateFromPush(bean: AiSignalPushBean): Boolean {
        val model = bean.signalModel
        if (model == null) {
            refreshTimeUI()
            return false
        }

        // 1. 筛选信号并构建匹配后的数据模型
        var shouldProcess = false
        var targetModel = model

        // Filter 0 takes every push; filters 1 and 2 take only models with the same positionType.
        when {
            positionType == 0 -> shouldProcess = true
            positionType == 1 && model.positionType == 1 -> shouldProcess = true
            positionType == 2 && model.positionType == 2 -> shouldProcess = true
        }

        if (!shouldProcess) {
            // Example: a filter-1 list that gets a model with positionType 2 drops that row; if
            // the id is absent nothing changes, and the times are not refreshed.
            if (positionType == 1 && model.positionType == 2) {
                // 当前列表只显示 positionType 为 1 的信号，推送的信号变为 2 时将其移除
                val existingIndex = datas.indexOfFirst { it.signalId == bean.signalId }
                if (existingIndex != -1) {
                    datas.removeAt(existingIndex)
                    notifyItemRemoved(existingIndex)
                }
                return false
            }
            refreshTimeUI()
            return false
        }

        // 2. 查找原有数据索引 (根据信号ID判定)
        val index = datas.indexOfFirst {
            it.signalId == bean.signalId
        }

        if (index == -1) {
            // 列表中没有该信号，直接放到顶部
            datas.add(0, targetModel)
            notifyItemInserted(0)
            // 刷新第二行，因为此时 datas.size 加1 了
            if (datas.size > 1) {
                notifyItemChanged(1)
            }
            return true // 【返回 true】插入了新的信号
        } else {
            // 3. 更新原有数据并刷新
            val existingModel = datas[index]
            val oldPrice = existingModel.closePrice
            val newPrice = targetModel.closePrice

            // 计算价格变动
            if (newPrice != null && oldPrice != null) {
                // Example: old closePrice 10 and new closePrice 12 give diff 2; if either price is
                // null, diff stays as pushed.
                targetModel.diff = newPrice - oldPrice
            }

            // 放入新数据
            datas[index] = targetModel
            notifyItemChanged(index)

            return false // 仅更新数据，未插入新信号
        }
    }
}
