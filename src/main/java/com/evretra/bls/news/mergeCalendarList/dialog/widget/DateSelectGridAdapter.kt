/*
 * Shows timestamps as a single row of cells, each with month-day and hour-minute text, and reports
 * the one tapped. The init block works out once, from the screen width, how many cells fit and how
 * much spare end margin each gets. getItemCount caps the list at that count. Each bind then either
 * widens the cells to share the row or pads them with the margin. Callers set selectDate and the
 * listener; a click does not change selectDate here.
 */
package com.evretra.bls.news.mergeCalendarList.dialog.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsCalendarEventDetailItemGridBinding
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import kotlin.math.min

class DateSelectGridAdapter : ListDataAdapter<RecyclerView.ViewHolder, Long>() {

    //外间距
    private var marginEnd: Int = 0
    //item个数
    var showItemCount = 0
    private val itemWidth: Int
        /**
         * Zero when the row is empty or full. Otherwise the width minus 63dp is split evenly: 891
         * px over 3 items gives 297 px each.
         */
        private get() = if (datas.isNullOrEmpty() || datas.size >= showItemCount) {
            0
        } else {
            val allWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(52f) - ScreenUtil.dp2px(11f)
            allWidth / datas.size
        }

    var selectDate: Long = 0

    var mOnItemClickLister: OnItemClickLister? = null

    interface OnItemClickLister {
        fun onItemClick(selectDate: Long)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = NewsCalendarEventDetailItemGridBinding.bind(itemView)
        fun bindData(time: Long, selectDate: Long) {
            // A cell counts as selected only on an exact millisecond match.
            if (time == selectDate){
                binding.dateHm.setTextColor(BLResUtils.getColor(R.color.color_8A8F99))
                binding.selectBg.visibility = View.VISIBLE
            } else {
                binding.dateHm.setTextColor(BLResUtils.getColor(R.color.font_4_40))
                binding.selectBg.visibility = View.GONE
            }
            binding.dateMD.setText(BlsDateFormat.formatDate(time, BlsDateFormat.getFORMAT_MMdd()))
            binding.dateHm.setText(BlsDateFormat.formatDate(time, BlsDateFormat.getFORMAT_HHmm()))
        }
    }

    override fun getItemCount(): Int {
        return min(datas.size, showItemCount)
    }
    init {
        // At 1080 px and 3x density: 924 / 165 gives 5 cells, leaving 66 px after 11dp. 66 is more
        // than 10, so each cell gets a 13 px margin.
        val allWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(52f)
        showItemCount = allWidth / (ScreenUtil.dp2px(55f))
        val hasWidth = allWidth - showItemCount * (ScreenUtil.dp2px(55f)) - ScreenUtil.dp2px(11f)
        if (hasWidth > showItemCount * 2){
            marginEnd = hasWidth / showItemCount
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.news_calendar_event_detail_item_grid, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Holder) {
            val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // A partly filled row gets stretched cells; a full row keeps the layout width and
            // takes the spare margin instead.
            if (itemWidth != 0) {
                layoutParams.width = itemWidth
            }else{
                layoutParams.marginEnd = marginEnd
            }
            holder.bindData(datas[position], selectDate)

            // The click sends the timestamp at this position to the listener.
            holder.binding.root.setOnClickListener {
                mOnItemClickLister?.onItemClick(datas[position])
            }
        }
    }
}
