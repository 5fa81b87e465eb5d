/*
 * Renders each trading-account search hit as a row with a highlighted name, code and account
 * number, plus an avatar and a follow button. Each highlighted field uses ikAnalyzeSearchTerms
 * when the base adapter holds them, and otherwise the raw searchContent. Row taps and follow taps
 * are not handled here: they are forwarded to onItemClickListener and followChangeListener, which
 * the owner sets. The follow button's label, colours and border all come from item.isAttention, so
 * a row must be rebound after that flag changes before it shows the new state.
 */
package com.evretra.bls.maincontainer.search.subsearch.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.databinding.MainItemFxUserBinding
import com.evretra.bls.maincontainer.search.subsearch.user.bean.TradingAccountBean
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.textlink.TextHighLight
import com.galvenia.common.utils.BLResUtils

class UserRvAdapter : BaseSearchAdapter<UserRvAdapter.UserViewHolder, TradingAccountBean>() {


    /**
     * Receives the bean of the tapped row; while this is null, taps do nothing.
     */
    var onItemClickListener: ((data: TradingAccountBean) -> Unit)? = null
    /**
     * Receives the bean and the position captured when the row was last bound, not a position
     * looked up at tap time.
     */
    var followChangeListener: ((data: TradingAccountBean, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(
            MainItemFxUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            // The listener is attached once per holder and looks up the item by its current
            // position, so a recycled holder reports the bean it now shows.
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the holder has no
                // adapter position, so this check keeps datas from being indexed with -1.
                if (position != -1) {
                    onItemClickListener?.invoke(datas[position])
                }
            }
        }
    }

    class UserViewHolder(val binding: MainItemFxUserBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: UserViewHolder, pos: Int) = holder.binding.let {

        val item = datas[pos]
        /**
         * All three fields choose their terms the same way. For example, when ikAnalyzeSearchTerms
         * is null and searchContent is "12", each field is matched against "12". The !! throws if
         * matcherSearchContent returns null.
         */
        val userName = if (ikAnalyzeSearchTerms == null) {
            TextHighLight.matcherSearchContent(item.username, searchContent)!!
        } else {
            TextHighLight.matcherSearchContent(item.username, ikAnalyzeSearchTerms)!!
        }
        val fxCode = if (ikAnalyzeSearchTerms == null) {
            TextHighLight.matcherSearchContent(item.fxCode.toString(), searchContent)!!
        } else {
            TextHighLight.matcherSearchContent(item.fxCode.toString(), ikAnalyzeSearchTerms)!!
        }
        val accountNum = if (ikAnalyzeSearchTerms == null) {
            TextHighLight.matcherSearchContent(item.accountNum.toString(), searchContent)!!
        } else {
            TextHighLight.matcherSearchContent(item.accountNum.toString(), ikAnalyzeSearchTerms)!!
        }
        holder.binding.tvName.text = userName
        holder.binding.tvFxId.text = fxCode
        holder.binding.tvAcc.text = BLResUtils.getString(R.string.mine_account_title) + ":"
        /**
         * A null or blank account number shows "- -" and, through the next line, hides the whole
         * account row.
         */
        holder.binding.tvFxAccount.text = if (item.accountNum.isNullOrBlank()) "- -" else accountNum
        holder.binding.llAccount.visibility = if (item.accountNum.isNullOrBlank()) View.GONE else View.VISIBLE

        ImageLoadUtils.showAvatar(holder.binding.ivAvatar, item.avatar)
        holder.binding.tvFollow.setText(
            if (item.isAttention) R.string.column_followed
            else R.string.column_un_followed
        )

        /**
         * Both branches set the text colour, border width and background, so a recycled row never
         * keeps the previous item's follow styling.
         */
        if (item.isAttention) {
            holder.binding.tvFollow.setTextColor(BLResUtils.getColor(R.color.main_c1))
            holder.binding.tvFollow.helper.setBorderWidthNormal(1.dp())
                .setBackgroundColorNormal(BLResUtils.getColor(com.evretra.bls.news.R.color.white))
        } else {
            holder.binding.tvFollow.setTextColor(BLResUtils.getColor(R.color.fixed_main_c1))
            holder.binding.tvFollow.helper.setBorderWidthNormal(0)
                .setBackgroundColorNormal(BLResUtils.getColor(com.evretra.bls.news.R.color.theme_c0))
        }

        // The follow button is hidden for the logged-in user's own account
        val fxchatModel = LoginUtil.getUiaMode()?.fxchatModel
        /**
         * The button is hidden on either match: the fxCode equals the fxchat model's fxCode, or
         * userId converted to Int equals LoginUtil.getUserId().
         */
        holder.binding.tvFollow.visibility =
            if (fxchatModel != null && item.fxCode == fxchatModel.fxCode
                || item.userId.toInt() == LoginUtil.getUserId()
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }

        /**
         * The listener is replaced on every bind, so it captures this item and this pos.
         */
        holder.binding.tvFollow.setOnClickListener {
            followChangeListener?.invoke(item, pos)
        }

    }
}
