/*
 * Provides a one-row RecyclerView section holding two tab strips, one for sort order and one for
 * time period, each with three titles. Tapping a title only reports its index through the
 * callbacks set with setCallback. The highlighted title moves only when the host calls
 * setOrderByIndex or setPeriodIndex. Those calls store the index and rebind the row, so
 * FilterViewHolder.setIndex selects the matching title.
 */
package com.evretra.bls.vip.niu.signal.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.indicatoradapter.TextSubTabTitleView
import com.evretra.bls.uilib.indicatoradapter.TextTabTitleView
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.SignalViewNiuSignalListFilterBinding
import com.galvenia.common.utils.BLResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class NiuSignalListFilterAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by the wrappers built in onCreateViewHolder at tap time, so callbacks set after the row
     * exists still receive taps.
     */
    private var orderByCallback: ((index: Int)->Unit)? = null
    private var periodCallback: ((index: Int)->Unit)? = null
    /**
     * Current selections, both 0 at start. They outlive any one holder because onBindViewHolder
     * reapplies them on every bind.
     */
    private var orderByIndex = 0
    private var periodIndex = 0


    fun setCallback(
        orderByCallback: (index: Int) -> Unit,
        periodCallback: (index: Int) -> Unit
    ) {
        this.orderByCallback = orderByCallback
        this.periodCallback = periodCallback
    }

    fun setOrderByIndex(index: Int) {
        orderByIndex = index
        // Rebinds the single row so the new index reaches the tab strip; without this the
        // highlight stays on the old title.
        notifyDataSetChanged()
    }

    fun setPeriodIndex(index: Int) {
        periodIndex = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterViewHolder(
            SignalViewNiuSignalListFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            context,
            orderByCallback = { index ->
                orderByCallback?.invoke(index)
            },
            periodCallback = { index ->
                periodCallback?.invoke(index)
            }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterViewHolder) {
            // The type check guards the cast; this adapter only ever creates FilterViewHolder
            // rows.
            holder.setIndex(orderByIndex, periodIndex)
        }
    }

    /**
     * Always one row, holding both strips.
     */
    override fun getItemCount(): Int {
        return 1
    }

    class FilterViewHolder(
        val binding: SignalViewNiuSignalListFilterBinding,
        context: Context,
        orderByCallback: (index: Int) -> Unit,
        periodCallback: (index: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both strips are built once per holder, and their titles are read from string resources
         * at that moment.
         */
        init {
            // 排序
            run {
                val list = listOf(
                    BLResUtils.getString(R.string.niu_signal_profit),
                    BLResUtils.getString(R.string.niu_signal_profit_loss),
                    BLResUtils.getString(R.string.niu_signal_drawal)
                )
                val navigatorAdapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return list.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val item = list[index]
                        val titleView = TextTabTitleView(context, item)
                        // The index passed is the title's position in list; for example, tapping
                        // the third title reports 2. The selection is not changed here.
                        titleView.setOnClickListener { orderByCallback(index) }
                        return titleView
                    }

                    override fun getIndicator(context: Context): IPagerIndicator? {
                        // No indicator is drawn, so the selected state shows only through the
                        // title views.
                        return null
                    }
                }
                val navigator = CommonNavigator(context)
                navigator.isSkimOver = true
                navigator.adapter = navigatorAdapter
                binding.miOrderBy.navigator = navigator
            }
            // 时间周期
            run {
                val list = listOf(
                    BLResUtils.getString(R.string.web_opinion_lastWeek),
                    BLResUtils.getString(R.string.niu_signal_period_last_month),
                    BLResUtils.getString(R.string.vip_strategy_recent_year)
                )
                val navigatorAdapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return list.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val item = list[index]
                        val titleView = TextSubTabTitleView(context, item)
                        // Reports the tapped title's position in this list, 0 to 2, and leaves the
                        // highlight to setIndex.
                        titleView.setOnClickListener { periodCallback(index) }
                        return titleView
                    }

                    override fun getIndicator(context: Context): IPagerIndicator? {
                        return null
                    }
                }

                val navigator = CommonNavigator(context)
                navigator.isSkimOver = true
                navigator.adapter = navigatorAdapter
                binding.miPeriod.navigator = navigator
            }
        }

        /**
         * Highlights the given titles by calling onPageSelected on each indicator. The indices
         * come unchecked from the adapter fields and need to lie in 0..2 to match the three titles
         * built in init.
         */
        fun setIndex(orderByIndex: Int, periodIndex: Int) {
            binding.miOrderBy.onPageSelected(orderByIndex)
            binding.miPeriod.onPageSelected(periodIndex)
        }
    }
}
