/*
 * Renders a list of accounts as rows in a RecyclerView, marks the row whose accountId equals the
 * stored selected id with a check icon, and reports taps through the listener it was built with.
 * Data enters only through setDates, which replaces the whole list and the selection and then
 * rebinds every row. Rows with accountType 3 show a background image, an optional contest label
 * and a fixed icon. Other rows load the broker icon from its URL instead. The last row gets an
 * extra bottom margin.
 */
package com.evretra.bls.uilib.module.niu.select

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.MarketItemSelectAccountBinding
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.commonlib.utils.ScreenUtil

class SelectAccountAdapter(private var ctx: Context
                           , private var onSelectAccountListener: SelectAccountDialog.OnSelectAccountListener) :
    RecyclerView.Adapter<SelectAccountAdapter.SelectAccountViewHolder>() {

    /**
     * Refilled from the caller's list on each setDates call, so positions here are the ones
     * onBindViewHolder indexes.
     */
    private val dates = mutableListOf<AccountAndOrderBean>()

    /**
     * Stays at -1 until setDates runs; a row shows its check mark only when its accountId equals
     * this value.
     */
    private var mSelectId = -1L

    inner class SelectAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: MarketItemSelectAccountBinding = MarketItemSelectAccountBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAccountViewHolder {
        val view = MarketItemSelectAccountBinding.inflate(LayoutInflater.from(ctx), parent, false).root
        return SelectAccountViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: SelectAccountViewHolder, position: Int) {
        val bean = dates[position]
        // Holders are recycled, so non-last rows must reset the margin to 0; otherwise a row that
        // was once last would keep the 28dp gap.
        val layoutParams = holder.binding.root.layoutParams as RecyclerView.LayoutParams
        if (position == dates.size - 1) {
            // 最后一项设置 bottomMargin
            layoutParams.bottomMargin = ScreenUtil.dp2px(28f)
        } else {
            layoutParams.bottomMargin = 0
        }
        holder.binding.root.layoutParams = layoutParams
        // For type 3 the label joins season and year with a dot: season "S" with year "Y" gives
        // "S•Y", year alone gives "•Y", and neither gives an empty string, which hides the label.
        if (bean.accountType == 3) {
            holder.binding.ivBg.visibility = View.VISIBLE
            holder.binding.vLine.visibility = View.GONE
            var contest = ""
            if (!bean.contestSeason.isNullOrEmpty()) {
                contest += "${bean.contestSeason}"
            }
            if (!bean.contestYear.isNullOrEmpty()) {
                contest += "•${bean.contestYear}"
            }
            if (contest.isEmpty()) {
                holder.binding.tvContest.visibility = View.GONE
            } else {
                holder.binding.tvContest.visibility = View.VISIBLE
            }
            holder.binding.tvContest.text = contest
            holder.binding.ivIcon.setImageResource(R.drawable.ic_type_broker_contest)
        } else {
            // Resets every view that the type 3 branch changes, because this holder may last have
            // shown a type 3 row.
            holder.binding.ivBg.visibility = View.GONE
            holder.binding.tvContest.visibility = View.GONE
            holder.binding.tvContest.text = ""
            holder.binding.vLine.visibility = View.VISIBLE
            ImageLoadUtils.showImageView(ctx, bean.brokerIconUrl, holder.binding.ivIcon)
        }
        holder.binding.tvName.text = bean.accountNum.toString()
        holder.binding.tagsView.setData(NiuAccountTagsBean(
            serialNumber = bean.serialNumber.toString(),
            accountType = bean.accountType,
            accountStatus = bean.accountStatus,
            connectionStatus = bean.connectionStatus,
            dataSyncStatus = bean.dataSyncStatus
        ))
        // With -1 as the selection, no row shows the check unless an account really has id -1.
        holder.binding.ivSelect.visibility = if (bean.accountId != mSelectId) View.GONE else View.VISIBLE
        // The tap only passes the bound accountId on; closing the list and filtering repeats are
        // left to the listener.
        holder.binding.root.setOnClickListener {
            onSelectAccountListener.onSelect(bean.accountId)
        }
    }

    /**
     * Replaces the list and the selection together; notifyDataSetChanged rebinds all rows, so the
     * check moves and the last-row margin updates in one pass.
     */
    fun setDates(beans: List<AccountAndOrderBean>, selectId: Long) {
        dates.clear()
        dates.addAll(beans)
        mSelectId = selectId
        notifyDataSetChanged()
    }
}
