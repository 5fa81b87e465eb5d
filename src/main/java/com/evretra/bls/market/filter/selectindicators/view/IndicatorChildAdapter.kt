/*
 * Shows the second-level indicators of a stock filter as a list of section titles and indicator
 * rows. For any display type other than 1 it adds a trailing blank spacer row. Callers feed it
 * through setDates, which also sets the type that chooses padding, text size and width limits;
 * updateBgColors briefly highlights one row and updateEmptyHeight sizes the spacer. A tap on a
 * content row goes to the registered OnIndicatorChildSelectListener with the tapped bean. Item
 * type 0 binds as a title, the spacer position binds as empty, and any other type binds as
 * content.
 */
package com.evretra.bls.market.filter.selectindicators.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemIndicatorChildContentBinding
import com.evretra.bls.market.databinding.MarketItemIndicatorChildEmptyBinding
import com.evretra.bls.market.databinding.MarketItemIndicatorChildTitleBinding
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorChildItemBean
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorChildTitleBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.commonlib.utils.ScreenUtil

class IndicatorChildAdapter(private val ctx: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives taps on content rows; while it is null, taps do nothing.
     */
    private var mOnIndicatorChildSelectListener: OnIndicatorChildSelectListener? = null

    companion object {
        /**
         * Joins the names of the set values shown beside each indicator.
         */
        private const val SEPARATOR = ", "

        //背景颜色停留时间
        private const val DELAY_TIME = 3000L

        //最大占比
        private const val MAX_PERCENT = 0.6
    }

    /**
     * Rows in display order; each item's itemType picks its view holder. The getter is renamed on
     * the JVM so it does not clash with the explicit getDates() below.
     */
    @get:JvmName("datesOf")
    var dates: List<IndicatorChildItemBean> = emptyList()
    /**
     * Display type from setDates: 1 gives compact rows with no spacer, while any other value adds
     * the spacer row and uses larger text.
     */
    private var mType = 1

    //选中项要加高亮
    private var selectIndex: Int = -1

    //是否使用空白占位
    private var emptyHeight: Int = -1

    //设备比例
    private var density = -1f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //0 为标题，2 为底部空白占位，其余为内容
        return when (viewType) {
            0 -> {
                IndicatorChildTitleViewHolder(
                    MarketItemIndicatorChildTitleBinding.inflate(
                        LayoutInflater.from(
                            ctx
                        ), parent, false
                    ).root
                )
            }

            2 -> {
                IndicatorChildEmptyViewHolder(
                    MarketItemIndicatorChildEmptyBinding.inflate(
                        LayoutInflater.from(
                            ctx
                        ), parent, false
                    ).root
                )
            }

            else -> {
                IndicatorChildContentViewHolder(
                    MarketItemIndicatorChildContentBinding.inflate(
                        LayoutInflater.from(
                            ctx
                        ), parent, false
                    ).root
                )
            }
        }
    }

    /**
     * Type 1 shows only the data rows; other types add one spacer row after them, e.g. 5 beans
     * give 6 items.
     */
    override fun getItemCount(): Int {
        if (mType == 1) {
            return dates.size
        }
        return dates.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the spacer can sit at index dates.size, because getItemCount reaches that index
        // only when mType is not 1.
        if (position == dates.size) {
            showEmpty(holder as IndicatorChildEmptyViewHolder)
            return
        }
        //获取设备比例
        if (density == -1f) {
            density = ctx.resources.displayMetrics.density
        }

        val curBean = dates[position]
        // The cast must match getItemViewType, which reports the same itemType. A bean with
        // itemType 0 must therefore be an IndicatorChildTitleBean, and any other must be a
        // StockIndicatorChildBean.
        if (curBean.itemType == 0) {
            val curHolder = holder as IndicatorChildTitleViewHolder
            showTitle(position, curHolder, curBean as IndicatorChildTitleBean)
        } else {
            val curHolder = holder as IndicatorChildContentViewHolder
            showContent(position, curHolder, curBean as StockIndicatorChildBean)
        }
    }

    private fun showEmpty(holder: IndicatorChildEmptyViewHolder) {
        // A height of -1 means no override, so the spacer keeps its inflated layout height.
        if (emptyHeight != -1) {
            holder.binding.vEmpty.layoutParams = holder.binding.vEmpty.layoutParams.apply {
                height = emptyHeight
            }
        }
    }

    private fun showContent(
        position: Int,
        holder: IndicatorChildContentViewHolder,
        curBean: StockIndicatorChildBean
    ) {
        //内容
        val content = getSelectContent(curBean)

        when (mType) {
            1 -> {
                holder.binding.clContent.setPadding(
                    (20 * density).toInt(),
                    (8 * density).toInt(),
                    (20 * density).toInt(),
                    (8 * density).toInt()
                )
                holder.binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                //这里算维护，最大为：其中title占不动的 最长：90 ，内容最大为width - 最大title - 选中内容到父布局距离 mbContent 60%
                val maxTitleWidth = 90 * density

                // Width left after the fixed title allowance, e.g. a 1080-pixel screen at density
                // 3 gives 1080 - 270 = 810.
                val contentWidth = ScreenUtil.getWidth() - maxTitleWidth

                //如果选中的值没有，就占用着部分的
                if (content.isEmpty()) {
                    // With nothing selected, the name may use the whole remaining width plus 12dp,
                    // e.g. 810 + 36 = 846 px at density 3.
                    holder.binding.tvContent.maxWidth =
                        (contentWidth + 12 * density - 0 * density).toInt()
                } else {
                    // When selections are shown, the name is capped at 60% of the remaining width,
                    // e.g. 486 px, so the selected names keep the rest.
                    holder.binding.tvContent.maxWidth = (contentWidth * MAX_PERCENT).toInt()
                }
            }

            else -> {
                holder.binding.clContent.setPadding(
                    (12 * density).toInt(),
                    (8 * density).toInt(),
                    (12 * density).toInt(),
                    (8 * density).toInt()
                )
                holder.binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

                //这里算维护，最大为：其中title占不动的 最长：170，内容最大为width - 最大title - 选中内容到父布局距离 mbContent 60%
                val maxTitleWidth = 170 * density

                // Same rule as type 1 but with a 170dp title allowance. For example, 1080 - 510 =
                // 570 px at density 3, so the name is capped at 342 px when selections exist.
                val contentWidth = ScreenUtil.getWidth() - maxTitleWidth

                //如果选中的值没有，就占用着部分的
                if (content.isEmpty()) {
                    holder.binding.tvContent.maxWidth =
                        (contentWidth + 12 * density - 0 * density).toInt()
                } else {
                    holder.binding.tvContent.maxWidth = (contentWidth * MAX_PERCENT).toInt()
                }
            }
        }
        holder.binding.tvContent.text = curBean.name
        holder.binding.tvSelectContent.text = content

        // The listener gets the bean captured at bind time; a later rebind replaces the click
        // listener with one for the new bean.
        holder.binding.clContent.setOnClickListener {
            mOnIndicatorChildSelectListener?.onSelect(curBean)
        }

        //需要高亮显示
        if (selectIndex == position) {
            holder.binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.color_EDEEF0
                )
            )
            holder.binding.root.postDelayed({
                if (holder.binding != null) {
                    selectIndex = -1
                    holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
                }
            }, DELAY_TIME)
        }
    }

    /**
     * Joins the indicationName of each value whose isSetting is true, in list order, using
     * SEPARATOR. For example, set values A and C out of A, B, C give "A, C", and no set values
     * give an empty string, which showContent treats as no selection.
     */
    private fun getSelectContent(curBean: StockIndicatorChildBean): String {
        val stringBuilder = StringBuilder()
        if (curBean.values.isNotEmpty()) {
            curBean.values.forEach {
                if (it.isSetting) {
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.append(SEPARATOR)
                    }
                    stringBuilder.append(it.indicationName)
                }
            }
        }
        return stringBuilder.toString()
    }

    private fun showTitle(
        position: Int,
        holder: IndicatorChildTitleViewHolder,
        curBean: IndicatorChildTitleBean
    ) {
        // The cast requires tvTitle to be the root view of the title item, since only item roots
        // carry RecyclerView.LayoutParams.
        val layoutParams =
            holder.binding.tvTitle.layoutParams as RecyclerView.LayoutParams
        // The first row gets no top margin so the list starts flush; later titles are spaced 12dp
        // below the row above.
        if (position == 0) {
            layoutParams.topMargin = 0
        } else {
            layoutParams.topMargin = (12 * density).toInt()
        }

        when (mType) {
            1 -> {
                holder.binding.tvTitle.setPadding((20 * density).toInt(), 0, (20 * density).toInt(), 0)
                holder.binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }

            else -> {
                holder.binding.tvTitle.setPadding((12 * density).toInt(), 0, (12 * density).toInt(), 0)
                holder.binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            }
        }


        // Reassigning the params makes the margin change take effect in layout.
        holder.binding.tvTitle.layoutParams = layoutParams
        holder.binding.tvTitle.text = curBean.title
    }

    /**
     * Position dates.size is reached only when getItemCount adds the spacer.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == dates.size) {
            return 2
        }
        return dates[position].itemType
    }

    fun setOnIndicatorChildSelectListener(onIndicatorChildSelectListener: OnIndicatorChildSelectListener) {
        this.mOnIndicatorChildSelectListener = onIndicatorChildSelectListener
    }

    /**
     * Sets the type before the data and refreshes the whole list, since the type changes padding,
     * sizes and the item count.
     */
    fun setDates(beans: List<IndicatorChildItemBean>, type: Int) {
        mType = type
        this.dates = beans
        notifyDataSetChanged()
    }

    fun getDates(): List<IndicatorChildItemBean> {
        return this.dates
    }

    /**
     * pos is matched against the bound position in showContent; -1, or the position of a title,
     * highlights nothing.
     */
    fun updateBgColors(pos: Int) {
        this.selectIndex = pos
        notifyDataSetChanged()
    }

    /**
     * Refreshes only when the height actually changes, so repeated equal calls cause no full
     * rebind.
     */
    fun updateEmptyHeight(height: Int) {
        if (height != emptyHeight) {
            emptyHeight = height
            notifyDataSetChanged()
        }
    }

    /**
     * Each holder binds its generated view binding once at creation, and every bind reuses it.
     */
    inner class IndicatorChildTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: MarketItemIndicatorChildTitleBinding

        init {
            binding = MarketItemIndicatorChildTitleBinding.bind(itemView)
        }
    }

    inner class IndicatorChildContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: MarketItemIndicatorChildContentBinding

        init {
            binding = MarketItemIndicatorChildContentBinding.bind(itemView)
        }
    }

    inner class IndicatorChildEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: MarketItemIndicatorChildEmptyBinding

        init {
            binding = MarketItemIndicatorChildEmptyBinding.bind(itemView)
        }
    }

    interface OnIndicatorChildSelectListener {
        fun onSelect(curBean: StockIndicatorChildBean)
    }
}
