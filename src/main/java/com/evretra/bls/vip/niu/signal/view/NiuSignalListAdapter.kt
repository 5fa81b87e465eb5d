/*
 * Binds ranking account beans to RecyclerView rows that all share one layout. submitData replaces
 * the whole list and redraws it, while addAll appends and notifies only the new range. On each
 * bind the row's position and bean go to the view holder, which sets the rank badge, follow and
 * greet buttons, tags, price, formatted figures and click handlers. In VIP mode rows have no
 * avatar spacing and no rank badge. Rank numbers come from adapter positions, so they only match a
 * ranking when the list is shown in server order.
 */
package com.evretra.bls.vip.niu.signal.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.vip.R
import com.evretra.bls.vip.copytrade.CopyTradeUtil
import com.evretra.bls.vip.databinding.SignalItemNiuSignalAccountBinding
import com.evretra.bls.vip.niu.list.model.NiuRankAccountBean
import com.galvenia.common.utils.BLResUtils

class NiuSignalListAdapter(
    private val isVip: Boolean,
    private val subscribeCallback: ((String) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable: submitData swaps in a new list and addAll appends to the current one in
     * place.
     */
    var items: MutableList<NiuRankAccountBean> = mutableListOf()

    fun submitData(data: List<NiuRankAccountBean>) {
        // toMutableList copies the input, so later changes to the caller's list do not reach the
        // adapter.
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    fun addAll(data: List<NiuRankAccountBean>) {
        val oldDataSize = items.size
        items.addAll(data)
        // The inserted range starts at the old size, e.g. 20 rows plus 20 new ones notifies
        // positions 20 to 39.
        notifyItemRangeInserted(oldDataSize, data.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bind = SignalItemNiuSignalAccountBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NiuSignalViewHolder(bind)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this holder type is ever created, so the check always passes here.
        if (holder is NiuSignalViewHolder) {
            holder.setData(isVip, subscribeCallback, position, items[position])
        }
    }

    /**
     * 列表item
     */
    class NiuSignalViewHolder(val binding: SignalItemNiuSignalAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Recycled holders keep earlier state, so each branch sets visibility explicitly;
         * listeners are reassigned on every bind so clicks use the current bean.
         */
        fun setData(
            isVip: Boolean,
            subscribeCallback: ((String) -> Unit)?,
            position: Int,
            item: NiuRankAccountBean
        ) {

            if (isVip) {
                //VIP跟单
                binding.avatarSpace.visibility = View.GONE
                binding.layoutNum.visibility = View.GONE
            } else {
                binding.avatarSpace.visibility = View.VISIBLE
                // Rows that carry an ad parameter get no rank badge.
                if (item.adInfo?.flowsNiuAdParam == null) {
                    //普通账号跟单列表
                    val index = position + 1
                    // Ranks above 999 get no badge at all.
                    if (index > 999) {
                        binding.layoutNum.visibility = View.GONE
                    } else {
                        binding.layoutNum.visibility = View.VISIBLE
                        (binding.layoutNum.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // Ranks with three digits get a narrower end margin, e.g. rank 100
                            // gets 3dp and rank 99 gets 5dp.
                            marginEnd = if (index > 99) 3.dp else 5.dp
                            // Assigning the params back makes the view apply the changed margin.
                            binding.layoutNum.layoutParams = this
                        }
                        // Ranks 1 to 3 use drawables, and every other rank is shown as text.
                        when (index) {
                            1 -> {
                                binding.ivNum.setImageResource(R.drawable.ic_num_1)
                                binding.ivNum.visibility = View.VISIBLE
                                binding.tvNum.visibility = View.GONE
                            }
                            2 -> {
                                binding.ivNum.setImageResource(R.drawable.ic_num_2)
                                binding.ivNum.visibility = View.VISIBLE
                                binding.tvNum.visibility = View.GONE
                            }
                            3 -> {
                                binding.ivNum.setImageResource(R.drawable.ic_num_3)
                                binding.ivNum.visibility = View.VISIBLE
                                binding.tvNum.visibility = View.GONE
                            }
                            else -> {
                                binding.ivNum.visibility = View.GONE
                                binding.tvNum.visibility = View.VISIBLE
                                binding.tvNum.text = index.toString()
                            }
                        }
                    }
                } else {
                    binding.layoutNum.visibility = View.GONE
                }
            }


            //跟单按钮
            binding.rtvFollow.visibility =
                if (item.subscribePermission == 1 && item.userId != LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid) {
                    // Shown only when subscribing is permitted and the row is not the logged-in
                    // user; with no login data the right side is null, so any non-null userId
                    // passes.
                    View.VISIBLE
                } else {
                    View.GONE
                }
            //打招呼
            binding.ivGreetChat.visibility = if (binding.rtvFollow.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.avatarView.setData(item.avatarUrl)
            binding.tvName.text = item.username
            //标签
            binding.tagsView.setData(
                NiuAccountTagsBean(
                    flagUrl = item.flagUrl,
                    serialNumber = item.serialNumber?.toString(),
                    brokerIconUrl = item.brokerIconUrl,
                    accountType = item.accountType,
                    accountRating = item.accountRating,
                    subPermissionUpdateSource = item.subPermissionUpdateSource
                )
            )
            //价格
            if (item.subPermissionUpdateSource != 1) {
                // When subPermissionUpdateSource is 1, the free label replaces the price, coin and
                // month views.
                CopyTradeUtil.setSubscribePrice(
                    item.subscribePrice, binding.tvPriceNum,
                    binding.ivPriceCoin, binding.tvPriceMonth
                )
            } else {
                binding.tvPriceNum.visibility = View.VISIBLE
                binding.tvPriceNum.text = BLResUtils.getString(R.string.vip_free_price)
                binding.tvPriceNum.textSize = 16f
                binding.ivPriceCoin.visibility = View.GONE
                binding.tvPriceMonth.visibility = View.GONE
            }

            //收益率
            binding.tvTwr.text =
                if (item.twr != null) {
                    // A null return shows a zero percentage instead.
                    NumberUtils.formatPercent(item.twr!!, 2, true)
                } else {
                    "0.00%"
                }

            //净利
            binding.tvNetProfit.text = if (item.netProfit != null) {
                NumberUtils.formatStrict(item.netProfit!!, 2) + " " + item.currency
            } else {
                "0.00 ${item.currency}"
            }


            //回撤
            binding.tvDown.text = if (item.maxEquityDrawdownRate != null) {
                // The rate is scaled by 100 only for the cap check, e.g. 12.5 gives 1250, which
                // shows the capped text, while 0.15 gives 15 and goes to formatPercent.
                val down = (item.maxEquityDrawdownRate!! * 100)
                if (down >= 999.99) {
                    "999.99%"
                } else {
                    NumberUtils.formatPercent(item.maxEquityDrawdownRate!!, 2, true)
                }
            } else {
                "0.00%"
            }


            //总单
            binding.tvTicketCount.text = item.ticketCnt?.toString() ?: "0"

            //item点击->进入账号详情
            binding.root.setOnClickListener {
                // The click does nothing unless both ids are present.
                if (item.userId != null && item.serialNumber != null) {
                    PageJumpUtil.openPersonalHomeActivity(
                        OpenPersonalHomeParamBean(
                            item.userId!!, serialNum = item.serialNumber!!
                        )
                    )
                }
            }

            binding.rtvFollow.setOnClickListener {
                // Login is checked when the button is clicked, not when the row is bound.
                if (LoginUtil.isLogin()) {
                    subscribeCallback?.invoke(item.accountId.toString())
                } else {
                    //未登录
                    PageJumpUtil.startLogin(1)
                }
            }

            binding.ivGreetChat.setOnClickListener {
                if (LoginUtil.isLogin()) {
                    // When rongCloudId is null, tapping greet while logged in does nothing.
                    item.rongCloudId?.let { rongCloudId ->
                        PageJumpUtil.openP2PChatActivity(
                            rongCloudId, item.username ?: "", true
                        )
                    }
                } else {
                    //未登录
                    PageJumpUtil.startLogin(1)
                }
            }

        }
    }

}
