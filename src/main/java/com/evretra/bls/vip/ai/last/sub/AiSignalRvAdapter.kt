/*
 * Keeps SignalModelBean rows in one list. Inserts keep this order: an optional in-empty
 * placeholder first, then type 1 signals, then type 2 signals, with the close-empty placeholder
 * and no-more footer appended at the end. A row's positionType picks its view holder, and
 * groupPositionType turns it into a group number for the item decoration, which titles each group.
 * Push data goes through updateFromPush, which replaces a row, moves a type 1 row into the type 2
 * group, or inserts a new row at its group's head, adding or removing placeholders along the way.
 * refreshTimeUI rebinds only the time views, through a payload.
 */
package com.evretra.bls.vip.ai.last.sub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.entity.vip.AiSignalPushBean
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.common.AiSignalLastViewHolder
import com.evretra.bls.vip.ai.common.adapter.EmptyViewHolder
import com.evretra.bls.vip.ai.common.adapter.NoMoreViewHolder
import com.evretra.commonlib.utils.ScreenUtil

class AiSignalRvAdapter : ListDataAdapter<RecyclerView.ViewHolder, SignalModelBean>(), GroupListener {

    companion object {
        /**
         * Sent by refreshTimeUI; the payload bind matches it to update only the time view.
         */
        const val PAYLOAD_TIME = "update_time"

        /**
         * Placeholder positionType values, negative so they stay apart from the signal types 1 and
         * 2.
         */
        const val EMPTY_TYPE_IN = -1
        const val EMPTY_TYPE_CLOSE = -2
        const val NO_MORE_TYPE = -3
    }

    override fun getItemViewType(position: Int): Int {
        // The positionType doubles as the view type, so onCreateViewHolder can switch on it
        // directly.
        return datas[position].positionType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY_TYPE_IN -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.vip_strategy_signal_empty_in, parent, false)
                EmptyViewHolder(view)
            }

            EMPTY_TYPE_CLOSE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.vip_strategy_signal_empty, parent, false)
                EmptyViewHolder(view)
            }

            NO_MORE_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.uilib_layout_bottom_no_more, parent, false)
                NoMoreViewHolder(view)
            }

            else -> {
                // Every other positionType, including signal types 1 and 2, gets the signal row
                // layout.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.vip_ai_signal_main_last_item, parent, false)
                AiSignalLastViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AiSignalLastViewHolder) {
            val data = datas[position]
            with(holder.binding) {
                // Type 2 rows hide the current price.
                curPrice.visibility = if (data.positionType == 2) View.GONE else View.VISIBLE
            }
            holder.bindData(0, position, datas[position])
            // Both buttons pass the row that sat at this position at bind time; with no listener
            // set, a click does nothing.
            holder.binding.subscribe.setOnClickListener {
                onUnsubscribedListener?.invoke(datas[position])
            }
            holder.binding.followBtn.setOnClickListener {
                onUnsubscribedListener?.invoke(datas[position])
            }

            if (position != 0) {
                // first closed item right after the open ones
                val firstClosed = data.positionType == 2 && datas[position - 1].positionType != 2
                holder.binding.axisExpand.visibility = if (firstClosed) View.GONE else View.VISIBLE

                val layoutParams = holder.binding.time.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = ScreenUtil.dp2px(if (firstClosed) 0f else 14f)
                holder.binding.time.layoutParams = layoutParams
            }
            holder.binding.serialNumber.text = "#${data.serialNumberText}"
            holder.binding.accountType.setImageResource(data.accountTypeIcon)
            ImageLoadUtils.showNetRoundImage(
                holder.getContext(), data.flagUrl, holder.binding.ivFlag, 2f
            )
            holder.binding.brokerIcon.load(data.brokerIconUrl)
            holder.binding.tvVipTag.visibility = if (data.needVip()) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload list binds only the time, and only for PAYLOAD_TIME on a signal
        // holder. Any other payload binds nothing. An empty payload list goes to the superclass
        // bind.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == PAYLOAD_TIME && holder is AiSignalLastViewHolder) {
                holder.updateTime(datas[position])
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun refreshTimeUI() {
        // Covers every row including placeholders, since only signal holders react to this
        // payload.
        notifyItemRangeChanged(0, itemCount, PAYLOAD_TIME)
    }

    /**
     * Receives the row whose subscribe or follow button was clicked.
     */
    var onUnsubscribedListener: ((SignalModelBean) -> Unit)? = null


    fun showInEmpty() {
        // At most one in-empty placeholder exists, and it is inserted at the head.
        val index = datas.indexOfFirst { it.positionType == EMPTY_TYPE_IN }
        if (index == -1) {
            datas.add(0, SignalModelBean(positionType = EMPTY_TYPE_IN))
            notifyItemInserted(0)
        }
    }

    fun hideInEmpty() {
        //指定删除空的布局
        val index = datas.indexOfFirst { it.positionType == EMPTY_TYPE_IN }
        if (index != -1) {
            datas.removeAt(index)
            // Removal refreshes the whole list rather than one slot.
            notifyDataSetChanged()
        }
    }

    fun showCloseEmpty() {
        val index = datas.indexOfFirst { it.positionType == EMPTY_TYPE_CLOSE }
        if (index == -1) {
            // Appended after whatever is last, including a no-more footer if one is present.
            datas.add(SignalModelBean(positionType = EMPTY_TYPE_CLOSE))
            notifyItemInserted(datas.size - 1)
        }
    }

    fun hideCloseEmpty() {
        val index = datas.indexOfFirst { it.positionType == EMPTY_TYPE_CLOSE }
        if (index != -1) {
            datas.removeAt(index)
            notifyDataSetChanged()
        }
    }

    fun showNoMore() {
        val index = datas.indexOfFirst { it.positionType == NO_MORE_TYPE }
        if (index == -1) {
            datas.add(SignalModelBean(positionType = NO_MORE_TYPE))
            notifyItemInserted(datas.size - 1)
        }
    }

    fun hideNoMore() {
        val index = datas.indexOfFirst { it.positionType == NO_MORE_TYPE }
        if (index != -1) {
            datas.removeAt(index)
            notifyDataSetChanged()
        }
    }

    fun enableLoadMore(enable: Boolean) {
        // Example: with enable true and rows [EMPTY_IN, A, B], itemCount 3 has an in-empty row and
        // exceeds 2, so the footer shows. Without the in-empty row, the footer is hidden. With
        // enable false and more than 4 rows, the footer is shown.
        if (enable || itemCount <= 4) {
            if (datas.indexOfFirst { it.positionType == EMPTY_TYPE_IN } != -1 && itemCount > 2) {
                showNoMore()
            } else {
                hideNoMore()
            }
            return
        }
        if (itemCount > 4) {
            showNoMore()
        }
    }

    /**
     * Returns true only when a new row is inserted. Updating an existing row, or a push with no
     * model, returns false.
     */
    fun updateFromPush(bean: AiSignalPushBean): Boolean {
        val model = bean.signalModel
        if (model != null) {
            // Existing rows are matched by signalId.
            val index = datas.indexOfFirst { it.signalId == bean.signalId }
            if (index != -1) {
                val signalModel = datas[index]
                if (model.positionType == signalModel.positionType) {
                    val predPrice = signalModel.closePrice
                    val nowPrice = model.closePrice
                    if (nowPrice != null && predPrice != null) {
                        // Example: stored closePrice 1.2000 and pushed 1.2050 give diff 0.0050. If
                        // either price is null, diff is left as the model has it.
                        model.diff = nowPrice - predPrice
                    }
                    datas[index] = model
                    notifyItemChanged(index)
                } else if (model.positionType == 2) {
                    //新增关单条目
                    if (signalModel.positionType == 1) {
                        //查找关空的索引
                        var closeIndex = datas.indexOfFirst { it.positionType == 2 }
                        if (closeIndex == -1) {
                            // The placeholder is removed first, so closeIndex is the size after
                            // removal and the row lands at the true end.
                            hideCloseEmpty()
                            closeIndex = datas.size
                        }
                        //移动条目位
                        datas.add(closeIndex, model)
                        notifyItemInserted(closeIndex)
                        // Type 1 rows come before every type 2 row, so index < closeIndex and
                        // inserting first does not shift index. Example: [A1, B1, C2] with B
                        // turning type 2 gives closeIndex 2, then [A1, B1, B2, C2], then [A1, B2,
                        // C2].
                        datas.removeAt(index)
                        notifyItemRemoved(index)
                        // Rebinds all rows so axisExpand and the time margin follow the new group
                        // boundary.
                        notifyItemRangeChanged(0, itemCount)
                        // A type 2 row at the head means no type 1 row is left.
                        if (datas[0].positionType == 2) {
                            //add the in-empty item when no open item is left
                            showInEmpty()
                        }
                    } else {
                        datas[index] = model
                        notifyItemChanged(index)
                    }

                }
                // Reached for every matched row. A change from type 2 to another type matches no
                // branch above and leaves the row as it was.
                refreshTimeUI()
                return false
            } else {
                //只有开单才插入首位
                if (model.positionType == 1) {
                    // The list is empty while its first page loads or after that load failed.
                    if (datas.firstOrNull()?.positionType == EMPTY_TYPE_IN) {
                        // A type 1 head row would otherwise follow the in-empty placeholder.
                        hideInEmpty()
                    }
                    //插入到0位置
                    datas.add(0, model)
                    notifyItemInserted(0)
                    if (datas.size > 1) {
                        // The previous head moves to index 1. It is rebound because row 0 skipped
                        // the position-dependent axisExpand and margin setup.
                        notifyItemChanged(1)
                    }
                    return true
                } else if (datas.lastOrNull()?.positionType == EMPTY_TYPE_CLOSE) {
                    hideCloseEmpty()
                }

                //查找关空的索引
                var closeIndex = datas.indexOfFirst { it.positionType == 2 }
                if (closeIndex == -1) {
                    // With no type 2 row yet, the new row starts the group at the end of the list.
                    closeIndex = datas.size
                }
                datas.add(closeIndex, model)
                notifyItemInserted(closeIndex)
                if (closeIndex == 1) {
                    notifyItemChanged(1)
                }
                return true
            }
        }
        return false
    }

    override fun groupPositionType(pos: Int): Int {
        // Row 0 always reports group 1, so the top title is the first title even when the head is
        // a placeholder or a type 2 row. EMPTY_TYPE_CLOSE reports 2, and other values pass through
        // unchanged. The decoration puts every value except 1 under the close title.
        if (pos == 0) {
            return 1
        }
        return if (datas[pos].positionType == 1) {
            1
        } else if (datas[pos].positionType == EMPTY_TYPE_CLOSE) {
            2
        } else {
            datas[pos].positionType
        }
    }

}
