/*
 * Shows a single header chart row for one country detail bean, and no rows until a bean is
 * present. Binding builds the bottom axis labels from the zones in the traffic list and hands the
 * whole bean to the stacked bar chart panel that each holder owns. It also wires the enlarge icon
 * to the callback passed to the constructor. setData swaps in a new bean and refreshes the whole
 * list.
 */
package com.evretra.bls.vip.crudeoil.basics.oiltransport.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.entity.MajorCountryDetailBean
import com.evretra.bls.vip.databinding.OilTranHeaderChartBinding
import com.evretra.bls.vip.widget.chart.StackedBarChartPanel

class OilTranChartAdapter(
    private var detailBean: MajorCountryDetailBean? = null,
    val enlargeChartAction: () -> Unit
) :
    RecyclerView.Adapter<OilTranChartAdapter.OilViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OilViewHolder {
        val binding = OilTranHeaderChartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OilViewHolder(binding)
    }

    /**
     * The count is 1 while a bean is held and 0 otherwise, so the row only exists once data has
     * arrived.
     */
    override fun getItemCount(): Int {
        return if(detailBean == null) {
            0
        }else {
            1
        }
    }

    override fun onBindViewHolder(holder: OilViewHolder, position: Int) {
        detailBean?.let {
            holder.apply {
                // The branch below can set the row to GONE, so a bound row is made visible again
                // first.
                if(itemView.visibility != View.VISIBLE) {
                    itemView.visibility = View.VISIBLE
                }
                // If the traffic model or its list is null, the labels stay empty.
                var labels: Array<String> = arrayOf()
                it.trafficModel?.trafficList?.let {list ->
                    labels = list.map { bean ->
                        bean.zone
                    }.toTypedArray()
                }
                binding.chartBottomView.setOtherChartBottomView(labels, 3)
                panel.setOilTransportDetailChartData(it)
                binding.ivEnlargeChart.setOnClickListener {
                    enlargeChartAction.invoke()
                }
            }
        }?: also {
            holder.apply {
                itemView.visibility = View.GONE
            }
        }
    }

    class OilViewHolder(val binding: OilTranHeaderChartBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One panel is created per holder and wraps that holder's bar chart, so rebinding reuses
         * the same panel.
         */
        public val panel = StackedBarChartPanel(binding.barChart, binding.root.context)
    }

    /**
     * The argument cannot be null, so after this call the item count becomes 1.
     */
    public fun setData(data: MajorCountryDetailBean) {
        detailBean = data
        this.notifyDataSetChanged()
    }

}
