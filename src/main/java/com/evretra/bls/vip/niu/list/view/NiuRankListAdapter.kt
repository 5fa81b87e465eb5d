/*
 * Binds the rows of the rank list, where each row is either an account or an ad placeholder.
 * onBind picks the layout by whether the row carries ad parameters, then fills the statistic
 * columns shared by both kinds of row and wires up clicks. updateAd rebuilds the ad rows in place:
 * it removes every row that holds adInfo, then inserts new ad rows at their 1-based positions. It
 * reports each change to the adapter one row at a time.
 */
package com.evretra.bls.vip.niu.list.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.ad.core.AdPageHelper
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.vip.databinding.SignalItemNiuRankAccountBinding
import com.evretra.bls.vip.niu.list.model.NiuRankAccountBean

class NiuRankListAdapter : BindingAdapter<NiuRankAccountBean, SignalItemNiuRankAccountBinding>() {


    override fun binding(parent: ViewGroup) =
        SignalItemNiuRankAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)


    override fun onBind(
        holder: BindingViewHolder<SignalItemNiuRankAccountBinding>,
        position: Int,
        item: NiuRankAccountBean,
        payloads: List<Any>
    ) {
        super.onBind(holder, position, item, payloads)
        // Views are recycled, so each branch sets the visibility of every view it touches.
        // Otherwise a row could keep state left over from its previous item.
        if (item.adInfo?.flowsNiuAdParam != null) {
            holder.binding.adNameText.visibility = View.VISIBLE
            holder.binding.adTypeText.visibility = View.VISIBLE
            holder.binding.adButton.visibility = View.VISIBLE
            holder.binding.adInfoText.visibility = View.VISIBLE

            holder.binding.nameText.visibility = View.GONE
            holder.binding.subscribeButton.visibility = View.GONE

            holder.binding.contentLayout.visibility = View.GONE

            holder.binding.userIcon.setData(item.adInfo!!.flowsNiuAdParam!!.logo)
            holder.binding.adNameText.text = item.adInfo!!.flowsNiuAdParam!!.title
            holder.binding.adInfoText.text = item.adInfo!!.flowsNiuAdParam!!.desc
        } else {
            holder.binding.adNameText.visibility = View.GONE
            holder.binding.adTypeText.visibility = View.GONE
            holder.binding.adButton.visibility = View.GONE
            holder.binding.adInfoText.visibility = View.GONE

            holder.binding.nameText.visibility = View.VISIBLE
            // The button shows only when subscribePermission is 1 and the row's userId differs
            // from the logged-in user's fxchatUid. A null login model also passes the check.
            holder.binding.subscribeButton.visibility =
                if (item.subscribePermission == 1 && item.userId != LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid) View.VISIBLE else View.GONE

            holder.binding.contentLayout.visibility = View.VISIBLE

            holder.binding.userIcon.setData(item.avatarUrl)
            holder.binding.nameText.text = item.username

            holder.binding.tagsView.setData(
                NiuAccountTagsBean(
                    flagUrl = item.flagUrl,
                    serialNumber = item.serialNumber?.toString(),
                    brokerIconUrl = item.brokerIconUrl,
                    accountType = item.accountType,
                    accountStatus = item.accountStatus,
                    connectionStatus = item.connectionStatus,
                    subPermissionUpdateSource = item.subPermissionUpdateSource
                )
            )
        }

        // A null twr shows as "0.00%" and is not left blank.
        holder.binding.twrText.text =
            if (item.twr != null) NumberUtils.formatPercent(item.twr!!, 2, true) else "0.00%"
        // With no tickets (null or 0), the win rate shows "---". Otherwise it shows the formatted
        // winRate, or "0.00%" when winRate is null.
        holder.binding.winText.text =
            if (item.ticketCnt != null && item.ticketCnt != 0) (if (item.winRate != null) NumberUtils.formatPercent(
                item.winRate!!,
                2,
                true
            ) else "0.00%") else "---"

        // The cap compares this*100. For example, 10.0 gives 1000, which is at least 999.99, so
        // the text is "999.99%". A null value shows "0.00%".
        holder.binding.downText.text = item.maxEquityDrawdownRate?.run {
            if (this * 100 >= 999.99) "999.99%"
            else NumberUtils.formatPercent(this, 2, true)
        } ?: "0.00%"

        // A null or zero avgLoss shows "---". Otherwise it shows profitLossRatio to two decimals,
        // or "0.00" when that ratio is null.
        holder.binding.ratioText.text =
            if (item.avgLoss != null && item.avgLoss != 0.0) (item.profitLossRatio?.let {
                NumberUtils.formatStrict(it, 2)
            } ?: "0.00") else "---"

        //点击事件
        holder.binding.root.setOnClickListener {
            // This check looks only at adInfo, not at flowsNiuAdParam, which decides the layout
            // above. Account rows open the personal home only when both userId and serialNumber
            // are present.
            if (item.adInfo != null) {
                AdPageHelper.enterAdPage(item.adInfo!!)
            } else if (item.userId != null && item.serialNumber != null) {
                BlsFlutterRouter.openPersonalHome(
                    item.userId!!,
                    serialNum = item.serialNumber!!
                )
            }
        }

        holder.binding.subscribeButton.setOnClickListener {
            // A logged-out user is sent to login and is not subscribed.
            if (LoginUtil.isLogin()) {
                BlsFlutterRouter.preSubscribe(item.accountId.toString())
            } else {
                PageJumpUtil.startLogin(1)
            }

        }
    }

    fun updateAd(updatedAd: List<AdInfo>) {
        // An empty list is left as is, so ads are never placed into a list with no accounts.
        if (items.isEmpty()) {
            return
        }
        val source = mutableItems
        val iterator = source.listIterator()

        while (iterator.hasNext()) {
            val value = iterator.next()
            if (value.adInfo != null) {
                iterator.remove()
                // After remove(), nextIndex() equals the removed element's former position, which
                // is the index the adapter must be told about.
                notifyItemRemoved(iterator.nextIndex())
            }
        }

        // The size check runs on the list after removal. For example, with 10 accounts, an ad at
        // position 12 gives index 11, which is over 10, so it is dropped. An ad at position 3 is
        // inserted at index 2.
        updatedAd.filter { it.flowsNiuAdParam?.position != null }
            .filter { it.flowsNiuAdParam!!.position!! - 1 <= source.size }
            .sortedBy { it.flowsNiuAdParam!!.position!! }
            .forEach {
                val index = it.flowsNiuAdParam!!.position!! - 1
                source.add(
                    index,
                    NiuRankAccountBean(
                        adInfo = it
                    )
                )
                notifyItemInserted(index)
            }
    }
}
