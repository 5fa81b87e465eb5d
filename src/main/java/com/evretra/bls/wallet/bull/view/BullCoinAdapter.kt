/*
 * Turns a mixed list of month summary rows and individual bill rows into RecyclerView items for a
 * bill history screen. Each item's listItemType picks both the view holder that is inflated and
 * the cast used when binding. Title rows show running totals chosen by the summary's own type.
 * Bill rows build their title, amount, description, tip and failure text from billType, billMark
 * and several status fields. The list type passed to setDates is shared state that changes how
 * refunded bills are described. Taps on either row kind are debounced before the constructor
 * callbacks run.
 */
package com.evretra.bls.wallet.bull.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ext.SignType
import com.evretra.bls.uilib.utils.ext.deleteZero
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.toStringAsFixed
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.bull.model.BillSubscribeStatus
import com.evretra.bls.wallet.bull.model.BillType
import com.evretra.bls.wallet.bull.model.BullCoinListBean
import com.evretra.bls.wallet.bull.model.BullCoinListItem
import com.evretra.bls.wallet.bull.model.BullCoinListType
import com.evretra.bls.wallet.bull.model.BullCoinTitleBean
import com.evretra.bls.wallet.databinding.WalletItemBullCoinDetailBinding
import com.evretra.bls.wallet.databinding.WalletItemBullCoinTitleBinding

/**
 * onTimeClick receives the year and month of a tapped title row, and onItemClick receives the
 * tapped bill bean; both run only when CheckButtonUtil.isCheckFast() returns false.
 */
class BullCoinAdapter(private val ctx: Context, private val onTimeClick: (Int, Int) -> Unit, private val onItemClick: (BullCoinListBean.BullCoinBean) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Replaced on every setDates call and read only by getFailMsg, where BILL_REFUND hides the
     * "refunded" note on expenditure and ticket rows.
     */
    private var curListType = BillType.BILL_ALL_BULL
    /**
     * Backing list for all rows; setDates and addDates change it and send the matching notify
     * call.
     */
    val dates:MutableList<BullCoinListItem> = ArrayList()

    /**
     * The item's own listItemType is used as the view type, so onCreateViewHolder and
     * onBindViewHolder agree on the row kind.
     */
    override fun getItemViewType(position: Int): Int {
        return  dates[position].listItemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 0 is the month title row, everything else is a bill row
        if(viewType == BullCoinListType.TYPE_TITLE){
            return BullCoinTitleViewHolder(WalletItemBullCoinTitleBinding.inflate(LayoutInflater.from(ctx),parent,false).root)
        }
        return BullCoinDetailViewHolder(WalletItemBullCoinDetailBinding.inflate(LayoutInflater.from(ctx),parent,false).root)
    }

    override fun getItemCount(): Int = dates.size

    /**
     * Casts assume that every TYPE_TITLE item is a BullCoinTitleBean and every other item is a
     * BullCoinBean; a mismatch throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dates[position]
        if(item.listItemType == BullCoinListType.TYPE_TITLE){
            showTitle( item as BullCoinTitleBean ,(holder as BullCoinTitleViewHolder).binding)
        }else{
            showDetail( item as BullCoinListBean.BullCoinBean ,(holder as BullCoinDetailViewHolder))
        }
    }

    /**
     * Rebinds the root view that onCreateViewHolder already inflated, so the view holder keeps its
     * own binding to the row's views.
     */
    inner class BullCoinTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: WalletItemBullCoinTitleBinding = WalletItemBullCoinTitleBinding.bind(itemView)
    }

    inner class BullCoinDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: WalletItemBullCoinDetailBinding = WalletItemBullCoinDetailBinding.bind(itemView)
    }


    /**
     * Public so callers outside the adapter can fill a title binding too; it resets all five
     * summary blocks and then shows only those that belong to bean.type.
     */
    fun showTitle(bean:BullCoinTitleBean , binding:WalletItemBullCoinTitleBinding) {
        binding.tvTime.setText(bean.getTimeForm())
        // Recycled title rows keep their earlier visibility, so every block is hidden first; a
        // type not matched below leaves only the time shown.
        binding.llRecharge.visibility = View.GONE
        binding.llExpenditure.visibility = View.GONE
        binding.llRefund.visibility = View.GONE
        binding.llIncome.visibility = View.GONE
        binding.llWithdraw.visibility = View.GONE
        if(bean.type == BillType.BILL_ALL_BULL){
            binding.llRecharge.visibility = View.VISIBLE
            binding.llExpenditure.visibility = View.VISIBLE
            // Recharge, expenditure and refund totals get two decimals and then deleteZero, and
            // fall back to 0 when the total is null.
            binding.tvRecharge.setText("${ContextCompat.getString(ctx,
                    R.string.fxchat_mine_bill_type_recharge)} ${bean.rechargeTotal?.toStringAsFixed(2)?.deleteZero() ?: 0}")
            binding.tvExpenditure.setText("${ContextCompat.getString(ctx,
                    R.string.fxchat_mine_bill_type_outcome)} ${bean.expenditureTotal?.toStringAsFixed(2)?.deleteZero() ?: 0}")
        } else if(bean.type == BillType.BILL_ALL_BALANCE){
            binding.llIncome.visibility = View.VISIBLE
            binding.llWithdraw.visibility = View.VISIBLE
            // Income and withdraw totals go through a format string resource instead, and fall
            // back to "0.00" when null.
            binding.tvIncome.text = String.format(ContextCompat.getString(ctx,
                R.string.fxchat_mine_bill_head_summary_income),
                bean.incomeTotal?.toStringAsFixed(2) ?: "0.00")
            binding.tvWithdraw.text =  String.format(ContextCompat.getString(ctx,
                    R.string.fxchat_mine_bill_head_summary_withdraw),
                    bean.withdrawTotal?.toStringAsFixed(2) ?: "0.00")
        } else if(bean.type == BillType.BILL_INCOME){
            binding.llIncome.visibility = View.VISIBLE
            binding.tvIncome.text = String.format(ContextCompat.getString(ctx,
                R.string.fxchat_mine_bill_head_summary_income),
                bean.incomeTotal?.toStringAsFixed(2) ?: "0.00")
        }else if(bean.type == BillType.BILL_WITHDRAW){
            binding.llWithdraw.visibility = View.VISIBLE
            binding.tvWithdraw.text =  String.format(ContextCompat.getString(ctx,
                R.string.fxchat_mine_bill_head_summary_withdraw),
                bean.withdrawTotal?.toStringAsFixed(2) ?: "0.00")
        }else if(bean.type == BillType.BILL_RECHARGE){
            binding.llRecharge.visibility = View.VISIBLE
            binding.tvRecharge.setText("${ContextCompat.getString(ctx,
                R.string.fxchat_mine_bill_type_recharge)} ${bean.rechargeTotal?.toStringAsFixed(2)?.deleteZero() ?: 0}")
        }else if(bean.type == BillType.BILL_EXPENDITURE){
            binding.llExpenditure.visibility = View.VISIBLE
            binding.tvExpenditure.setText("${ContextCompat.getString(ctx,
                R.string.fxchat_mine_bill_type_outcome)} ${bean.expenditureTotal?.toStringAsFixed(2)?.deleteZero() ?: 0}")
        }else if(bean.type == BillType.BILL_REFUND){
            binding.llRefund.visibility = View.VISIBLE
            binding.tvRefund.setText("${ContextCompat.getString(ctx,
                R.string.fxchat_mine_bill_type_refund)} ${bean.refundTotal?.toStringAsFixed(2)?.deleteZero() ?: 0}")
        }
        // Reports the summary's year and month, not its list position.
        binding.clRoot.setOnClickListener {
            if(CheckButtonUtil.isCheckFast()) return@setOnClickListener
            onTimeClick(bean.year, bean.month)
        }

    }

    /**
     * Fills one bill row; the helpers below each return an empty string when nothing applies, and
     * an empty result hides the matching view.
     */
    private fun showDetail(bean:BullCoinListBean.BullCoinBean , holder:BullCoinDetailViewHolder) {
        showIcon(bean,holder.binding.ivIcon)
        holder.binding.tvTitle.setText(getTitle(bean))
        holder.binding.tvAmount.setText(getBillAmount(bean))
        // Resets the failure colour on each bind, because getFailMsg may switch it to font_3 for a
        // pending withdrawal and recycled rows would keep that colour.
        holder.binding.tvFailMsg.setTextColor(ContextCompat.getColor(ctx, R.color.quote_red))
        val descStr = getDescStr(bean)
        val failMsg = getFailMsg(holder,bean)
        // The content block is hidden only when both the description and the failure text are
        // empty.
        if(descStr.isEmpty() && failMsg.isEmpty()){
            holder.binding.llContent.visibility = View.GONE
        }else{
            holder.binding.llContent.visibility = View.VISIBLE
            if(descStr.isNotEmpty()) {
                holder.binding.tvDesc.visibility = View.VISIBLE
                holder.binding.tvDesc.setText(descStr)
            }else {
                holder.binding.tvDesc.visibility = View.GONE
            }
            if(failMsg.isNotEmpty()) {
                holder.binding.tvFailMsg.visibility = View.VISIBLE
                holder.binding.tvFailMsg.setText(failMsg)
            }else {
                holder.binding.tvFailMsg.visibility = View.GONE
            }
        }

        // billTime goes through the BLDateFormat toTimestamp extension and is shown in the
        // month-day hour-minute-second pattern.
        holder.binding.tvTime.setText(BLDateFormat.formatTime(with(BLDateFormat) { bean.billTime.toTimestamp() },BLDateFormat.getFormatMdHms()))
        val billTip = getBillTip(bean)
        if(billTip.isEmpty()){
            holder.binding.tvTip.visibility = View.GONE
        }else{
            holder.binding.tvTip.visibility = View.VISIBLE
            holder.binding.tvTip.setText(billTip)
            // Recharge tips are always failure notices, so they use quote_red; tips for other bill
            // types use font_3.
            if (bean.billType == BillType.BILL_RECHARGE) {
                holder.binding.tvTip.setTextColor(ContextCompat.getColor(ctx, R.color.quote_red))
            }else{
                holder.binding.tvTip.setTextColor(ContextCompat.getColor(ctx, R.color.font_3))
            }
        }
        // The listener is set again on each bind, so the callback always gets the bean currently
        // bound to this row.
        holder.binding.root.setOnClickListener {
            if(CheckButtonUtil.isCheckFast()) return@setOnClickListener
            onItemClick(bean)
        }
    }



    /**
     * 获取流水提示信息
     */
    private fun getBillTip(bean:BullCoinListBean.BullCoinBean):String {
        // With a billMark, only withdraw and recharge bills get a tip; other marked types fall
        // through to an empty string.
        if (bean.billMark.isNotEmpty()) {
            if (bean.billType == BillType.BILL_WITHDRAW) {
                return ContextCompat.getString(ctx, R.string.fxchat_mine_bill_fail_tip_return)
            } else if (bean.billType == BillType.BILL_RECHARGE){//充值失败
                return ContextCompat.getString(ctx, R.string.fxchat_mine_wallet_top_up_fail)
            }
        } else if (bean.billType == BillType.BILL_RECHARGE && bean.rechargeStatus == 2) {//用户充值代币失败
            // Only unmarked recharge bills with rechargeStatus equal to 2 reach this branch.
            return ContextCompat.getString(ctx, R.string.billwallet_failure)
        }
        return ""
    }


    /**
     * 获取异常信息描述（订阅失败等）
     */
    private fun getFailMsg(holder:BullCoinDetailViewHolder,bean:BullCoinListBean.BullCoinBean):String {
        // Shared empty result for every branch that has no message.
        val failMsg = ""
        if (bean.billMark.isNotEmpty()) {
            if (bean.billType == BillType.BILL_INCOME) {
                return ContextCompat.getString(ctx, R.string.fxchat_mine_bill_fail_tip_cancel)
            } else if (bean.billType == BillType.BILL_EXPENDITURE) {//订阅异常
                // Inside the refund list the refunded note is left out for marked expenditure
                // bills.
                if (curListType == BillType.BILL_REFUND) {
                    return failMsg
                }
                return ContextCompat.getString(ctx,R.string.fx_niu_subscribe_status_refunded)
            } else if (bean.billType == BillType.BILL_WITHDRAW) { //提现失败-已退款
                return ContextCompat.getString(ctx, R.string.fxchat_mine_bill_fail_tip_withdraw)
            }
        } else if (bean.billType == BillType.BILL_EXPENDITURE||bean.billType == BillType.BILL_TICKET) {//订阅退款
            if (bean.subscribeStatus == BillSubscribeStatus.STATUS_REFUNDED){//退款
                if (curListType == BillType.BILL_REFUND) {
                    return ""
                }
                return ContextCompat.getString(ctx, R.string.fx_niu_subscribe_status_refunded)
            }
        } else if (bean.billType == BillType.BILL_WITHDRAW) {
            // Uses the bits above the low four. For example, 18 shr 4 is 1 and shows the pending
            // text, while 34 shr 4 is 2 and shows nothing.
            if ((bean.withdrawTypeStatus.shr(4)) == 1) {//提现待审核
                // Side effect on the holder: pending text is grey instead of the red that
                // showDetail set first.
                holder.binding.tvFailMsg.setTextColor(ContextCompat.getColor(ctx, R.color.font_3))
                return ContextCompat.getString(ctx, R.string.mine_wallet_balance_withdraw_state_pending)
            }
        }
        return failMsg
    }


    /**
     * Expenditure and refund bills share the same description string; types not listed get none.
     */
    private fun getDescStr(bean:BullCoinListBean.BullCoinBean):String {
        if (bean.billType == BillType.BILL_INCOME) {
            return ContextCompat.getString(ctx,R.string.fxchat_mine_info_subscribe_income)
        } else if (bean.billType == BillType.BILL_EXPENDITURE) {
            return ContextCompat.getString(ctx,R.string.niu_list_follow_trader_title)
        } else if (bean.billType == BillType.BILL_REFUND) {
            return ContextCompat.getString(ctx,R.string.niu_list_follow_trader_title)
        } else if (bean.billType == BillType.BILL_WITHDRAW) {
            return ContextCompat.getString(ctx,R.string.fxchat_mine_bill_balance_withdraw)
        }  else if (bean.billType == BillType.BILL_TICKET){
            return ContextCompat.getString(ctx,R.string.fxchat_mine_bill_type_competition_ticket)
        }
        return ""
    }


    /**
     * Sign and precision depend on billType. Expenditure and refund use whole numbers with "-" or
     * "+", and recharge shows coin instead of billAmount.
     */
    private fun getBillAmount(bean:BullCoinListBean.BullCoinBean):String = if (bean.billType == BillType.BILL_EXPENDITURE) {
        "-" + bean.billAmount.toDouble().toStringAsFixed(0)
    } else if (bean.billType == BillType.BILL_REFUND) {
        "+" + bean.billAmount.toDouble().toStringAsFixed(0)
    } else if (bean.billType == BillType.BILL_WITHDRAW) {
        // Withdraw amounts get no added sign and are formatted through getFormattedAmount.
        bean.billAmount.toDouble().getFormattedAmount(SignType.UNSIGN)
    } else if (bean.billType == BillType.BILL_RECHARGE) {//充值
        "+" + bean.coin.toStringAsFixed(0)
    } else if (bean.billType == BillType.BILL_INCOME) {
        // Income adds "+" only to zero or positive values. A negative value such as -1.5 keeps its
        // own minus and shows two decimals.
        val price = bean.billAmount.toDouble()
        if (price >= 0.0) "+" + price.toStringAsFixed(2)
         else price.toStringAsFixed(2)
    } else if (bean.billType == BillType.BILL_TICKET){
        // Ticket bills show "+" when marked and "-" otherwise.
        if (bean.billMark.isNotEmpty()){
            "+" + bean.billAmount.toDouble().toStringAsFixed(0)
        }else{
            "-" + bean.billAmount.toDouble().toStringAsFixed(0)
        }
    }else bean.billAmount.toDouble().toStringAsFixed(2)


    /**
     * Withdraw, recharge and ticket bills get fixed titles, and every other type shows the
     * counterpart's username.
     */
    private fun getTitle(bean:BullCoinListBean.BullCoinBean): String = when (bean.billType) {
        BillType.BILL_WITHDRAW -> ContextCompat.getString(ctx, R.string.vip_pay_paypal)
        BillType.BILL_RECHARGE -> ContextCompat.getString(ctx,R.string.fxchat_mine_bill_type_recharge)
        BillType.BILL_TICKET -> ContextCompat.getString(ctx , R.string.chat_msg_trading_competition_sec)
        else -> bean.username
    }
    /**
     * 展示图标
     */
    private fun showIcon(bean:BullCoinListBean.BullCoinBean,view: ImageView){
        // The same three fixed types use bundled drawables, and all others load bean.avatar
        // through ImageLoadUtils.
        when (bean.billType) {
            BillType.BILL_WITHDRAW -> view.setImageResource(R.drawable.wallet_ic_withdraw)
            BillType.BILL_RECHARGE -> view.setImageResource(R.drawable.wallet_ic_bill_coin)
            BillType.BILL_TICKET -> view.setImageResource(R.drawable.ic_type_broker_contest)
            else -> ImageLoadUtils.showImageView(ctx, bean.avatar, view)
        }
    }



    /**
     * Replaces the whole list and redraws every row.
     */
    fun setDates(type: Int, beans:List<BullCoinListItem>){
        // Set before notifyDataSetChanged so that rows bound after the refresh see the new list
        // type.
        curListType = type
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()

    }

    /**
     * Appends a page of rows without changing curListType.
     */
    fun addDates(beans:List<BullCoinListItem>){
        val position = dates.size
        dates.addAll(beans)
        // Inserted rows start at the old size. For example, 20 rows plus 10 new ones are reported
        // as 10 items inserted at position 20.
        notifyItemRangeInserted(position,beans.size)
    }



}
