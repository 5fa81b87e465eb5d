/*
 * Drives a financial-statement style table where each row is a fixed left header followed by a
 * horizontally scrollable RecyclerView of value cells. The header list and every bound row list
 * are kept in one shared set, and a scroll listener copies each user scroll onto all other lists
 * in the set so the columns stay aligned. Binding registers the row list, and recycling removes
 * it. submitData turns statement or template beans into TableRow objects. TableContentViewHolder
 * then styles the left header by level and gives the row's cells to a TableRightContentAdapter.
 */
package com.evretra.bls.uilib.report

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.UilibItemFinanceReportTableBinding
import com.evretra.bls.uilib.entity.calendar.StatementDetailBean
import com.evretra.bls.uilib.entity.market.TableTemplateBean
import com.galvenia.common.utils.BLResUtils

class TabAdapter(val header: RecyclerView):BindingAdapter<TabAdapter.TableRow, UilibItemFinanceReportTableBinding>() {

    /**
     * All lists whose horizontal scroll is kept in step; it starts with the header and gains each
     * row list while that row is bound.
     */
    private val scrollViews : MutableSet<RecyclerView> = mutableSetOf(header)

    init {
        header.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A list moved by scrollBy is not dragged, so only the dragged or flinging list
                // passes its movement on and the mirrored lists don't echo it back.
                if(recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE){
                    return
                }
                scrollViews.filter { it != recyclerView }.forEach {
                    it.scrollBy(dx,dy)
                }
            }
        })
    }

    // Mirrors the scroll of whichever row is being dragged onto all other registered rows.
    private val scrollListener = object :RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if(recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE){
                return
            }
            scrollViews.filter { it != recyclerView }.forEach {
                it.scrollBy(dx,dy)
            }
        }
    }


    /**
     * Column 0 is the left header, so it gets no shared style; every right cell is aligned to the
     * end and centred vertically.
     */
    private var itemStyle : ITableItemStyle = object :ITableItemStyle{

        val itemStyle = ItemStyle(gravity = Gravity.END or Gravity.CENTER_VERTICAL)

        override fun getStyle(row: Int, column: Int): ItemStyle? {
            if (column == 0){
                return null
            }
            return itemStyle
        }
    }

    override fun binding(parent: ViewGroup): UilibItemFinanceReportTableBinding {
        return UilibItemFinanceReportTableBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }

    override fun onViewRecycled(holder: BindingViewHolder<UilibItemFinanceReportTableBinding>) {
        // Without this, a recycled row would keep receiving mirrored scrolls and stay in the set.
        scrollViews.remove(holder.binding.rightRv)
        holder.binding.rightRv.removeOnScrollListener(scrollListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<UilibItemFinanceReportTableBinding> {
        return TableContentViewHolder(binding(parent))
    }

    override fun onBind(
        holder: BindingViewHolder<UilibItemFinanceReportTableBinding>,
        position: Int,
        item: TableRow,
        payloads: List<Any>
    ) {
        (holder as TableContentViewHolder).onBind(position,itemStyle,item)
        scrollViews.add(holder.binding.rightRv)
        // Clearing first keeps exactly one mirroring listener on a reused row list, whatever it
        // held before.
        holder.binding.rightRv.clearOnScrollListeners()
        holder.binding.rightRv.addOnScrollListener(scrollListener)
        ((holder.binding.rightRv.layoutManager) as LinearLayoutManager).scrollToPositionWithOffset(0,-header.computeHorizontalScrollOffset())
    }


    /**
     * Row i takes names[i] and levels[i], and each entry of values is a column list read at index
     * i. A null cell shows empty, a blank raw value shows "- -", and anything else shows the
     * formatted value.
     */
    fun submitData(data:StatementDetailBean){
        submitData(data.names.mapIndexed { index, s ->
            TableRow(data.levels[index].toInt(),RightItem(s),data.values.map {rowList->
                val value = rowList[index]
                val tableTextValue = if (value==null){
                    ""
                }else if(value.rawValue.isNullOrBlank()){
                    "- -"
                }else{
                    value.rawValueIfNeedFormat()
                }
                RightItem(tableTextValue)
            })
        })
    }

    /**
     * levels and values are read by the same index, and a null itemText throws here.
     */
    fun submitData(bean:TableTemplateBean){
        submitData(bean.levels.mapIndexed { index, s ->
            val rowBean = bean.values[index]
            TableRow(s.toInt(),RightItem(rowBean.leftStationaryItem.itemText!!),rowBean.rightItems.map {
                RightItem(it.itemText!!)
            })
        })
    }


    class TableContentViewHolder(binding: UilibItemFinanceReportTableBinding): BindingViewHolder<UilibItemFinanceReportTableBinding>(binding) {
        private lateinit var adapter: TableRightContentAdapter


        /**
         * Level 1 is a bold section heading with a visible divider line. Other levels hide the
         * line and drop bold. They use size 14 for level 2 and 12 otherwise, and main_c1 up to
         * level 3 with main_c2 deeper. Example: level 5 "Cash" shows "--Cash" at size 12 in
         * main_c2.
         */
        fun onBind(row:Int,style:ITableItemStyle?,data:TableRow){
            when (data.level) {
                1 -> {
                    binding.line.visibility = View.VISIBLE
                    binding.tvLeftHeader.setBold(true)
                    binding.tvLeftHeader.setTextSize(14f)
                    binding.tvLeftHeader.setTextColor(BLResUtils.getColor(R.color.main_c1))
                    binding.tvLeftHeader.setText(data.leftStationaryItem.itemText)
                }
                else -> {
                    binding.line.visibility = View.GONE
                    binding.tvLeftHeader.setBold(false)
                    binding.tvLeftHeader.setTextSize(if (data.level == 2) 14f else 12f)
                    binding.tvLeftHeader.setTextColor(BLResUtils.getColor(if (data.level<=3) R.color.main_c1 else R.color.main_c2))
                    // Deeper levels are indented with leading dashes.
                    when {
                        data.level<=3 -> {
                            binding.tvLeftHeader.setText(data.leftStationaryItem.itemText)
                        }
                        data.level == 4 -> {
                            binding.tvLeftHeader.setText("-"+data.leftStationaryItem.itemText)
                        }
                        else -> {
                            binding.tvLeftHeader.setText("--"+data.leftStationaryItem.itemText)
                        }
                    }
                }
            }
            // The cell adapter is created on the first bind and reused afterwards, so only its row
            // index and style are refreshed.
            val adp = binding.rightRv.adapter
            if (adp == null){
                adapter = TableRightContentAdapter(row,style)
                binding.rightRv.adapter = adapter
            }else{
                adapter.row = row
                adapter.setItemStyle(style)
            }
            adapter.submitData(data)
        }
    }

    /**
     * One table row: level sets the header look, title is the left cell and values are the right
     * cells in column order.
     */
    class TableRow(val level:Int, val title:RightItem, val values:List<RightItem>):
        ITableRow {
        override val rightItems: List<RightItem>
            get() = values

        override val leftStationaryItem: RightItem
            get() = title

    }

}
