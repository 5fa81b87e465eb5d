/*
 * A RecyclerView adapter for a list of pending settlements that mixes title rows (date headings)
 * with detail rows. Each item's getListItemType() picks the row type, which decides both the view
 * holder that is created and how the row is bound. Detail rows show the avatar, amount, name,
 * source account and serial number, subscription month, settlement time and a status label.
 * Tapping a detail row sends its bean to onItemClick. setDates replaces the whole list and
 * addDates appends a page, so both share the single dates list that every lookup reads.
 */
package com.evretra.bls.wallet.settlement.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.module.niu.entity.PendingSettlementListBean
import com.evretra.bls.uilib.module.niu.entity.PendingSettlementListItem
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ext.toStringAsFixed
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.databinding.WalletItemPendingSettlementDetailBinding
import com.evretra.bls.wallet.databinding.WalletItemPendingSettlementTitleBinding
import com.evretra.bls.wallet.settlement.model.PendingSettlementTitleBean

class PendingSettlementAdapter(
    private val ctx: Context,
    private val onItemClick: (PendingSettlementListBean.PendingSettlementBean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds title and detail items in display order; position, view type and binding all index
     * into this one list.
     */
    private val dates = ArrayList<PendingSettlementListItem>()

    /**
     * Returns the item's own type code, so a row's layout follows the item at that position.
     */
    override fun getItemViewType(position: Int) = dates[position].getListItemType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 = title row, anything else = detail row
        if (viewType == 0) {
            return PendingSettlementTitleViewHolder(
                WalletItemPendingSettlementTitleBinding.inflate(
                    LayoutInflater.from(
                        ctx
                    ),
                    parent,
                    false
                ).root
            )
        } else {
            return PendingSettlementDetailViewHolder(
                WalletItemPendingSettlementDetailBinding.inflate(
                    LayoutInflater.from(ctx),
                    parent,
                    false
                ).root
            )
        }
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dates[position]
        // Types 0 and 1 are cast to their matching holder and bean, which relies on
        // onCreateViewHolder having built the holder from the same type code.
        if (item.getListItemType() == 0) {
            holder as PendingSettlementTitleViewHolder
            showTitle(holder,item as PendingSettlementTitleBean)
        } else if (item.getListItemType() == 1) {
            holder as PendingSettlementDetailViewHolder
            showDetail(holder,item as PendingSettlementListBean.PendingSettlementBean)
        }
    }

    inner class PendingSettlementTitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = WalletItemPendingSettlementTitleBinding.bind(itemView)
    }

    inner class PendingSettlementDetailViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = WalletItemPendingSettlementDetailBinding.bind(itemView)
    }

    /**
     * Fills every field of a detail row from the bean and replaces the click listener, so a
     * recycled holder shows nothing from its previous item.
     */
    private fun showDetail(holder: PendingSettlementDetailViewHolder,bean: PendingSettlementListBean.PendingSettlementBean) {
        //头像,姓名
        ImageLoadUtils.showImageView(
            ctx,
            bean.avatarUrl,
            holder.binding.ivIcon
        )

        holder.binding.tvAmount.text = bean.actualAmount.toStringAsFixed(2)
        holder.binding.tvName.text = bean.userName
        // The format string is given fromAccountNum and then fromSerialNumber, both turned into
        // strings, in that order.
        holder.binding.tvSubInfo.text =
            String.format(ctx.getString(R.string.fxchat_mine_pending_clear_sub),bean.fromAccountNum.toString(),bean.fromSerialNumber.toString())
        holder.binding.tvSubTime.text =
            String.format(ctx.getString(R.string.fxchat_mine_pending_clear_sub_time),bean.subscribeMonth.toString())
        // time
        val formatTime =
            BLDateFormat.formatTime(
                BLDateFormat.stringToLong(
                    bean.settlementTime,
                    BLDateFormat.serverFormatYMDHms
                ), BLDateFormat.formatYMDHms
            )
        // settlementTime is parsed with the server pattern into a long, then formatted again with
        // formatYMDHms for display.
        holder.binding.tvTime.text =formatTime

        // status
    val settlementStatus=bean.settlementStatus
        val tvStatus = holder.binding.tvStatus
        showSettlementStatus(settlementStatus,tvStatus)
        holder.binding.root.setOnClickListener {
            // When CheckButtonUtil.isCheckFast() returns true the tap is dropped and onItemClick
            // is not called.
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            onItemClick(bean)
        }
    }

    /**
     * Maps a status code to its label: 1 pending, 2 settled, 3 settling.
     */
    private fun showSettlementStatus(
        status: Int,
        tvStatus: GoogleTextView
    ) {
        // Text and color are reset first because holders are reused; without this a recycled row
        // could keep the old label or color.
        tvStatus.text = ""
        tvStatus.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.font_1
            )
        )
        // Only status 2 changes the color, to color_E6A62E; any code outside 1 to 3 leaves the
        // label empty in font_1.
        when (status) {
            1 -> {
                tvStatus.setText(R.string.fxchat_mine_pending_settlement_status_pending)
            }

            2 -> {
                tvStatus.setText(R.string.fxchat_mine_pending_settlement_status_settled)
                tvStatus.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.color_E6A62E
                    )
                )
            }

            3 -> {
                tvStatus.setText(R.string.fxchat_mine_pending_settlement_status_settling)
            }
        }

    }

    /**
     * A title row only shows the bean's timeForm text.
     */
    private fun showTitle(holder :PendingSettlementTitleViewHolder,bean: PendingSettlementTitleBean) {
        holder.binding.tvTime.text =bean.timeForm
    }

    /**
     * Replaces all items and redraws the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDates(beans: List<PendingSettlementListItem>) {
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()
    }
    fun addDates(beans: List<PendingSettlementListItem>) {
        // The old size is where the new items start; with 10 items and 5 added, positions 10 to 14
        // are reported as inserted.
        val eIndex = dates.size
        dates.addAll(beans)
        notifyItemRangeInserted(eIndex, beans.size)
    }

}
