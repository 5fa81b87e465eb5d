/*
 * Binds one ranked columnist row: avatar, name, an author-type badge coloured by analyst,
 * organisation or other, a rank badge taken from analystNo, a brief, and a follow button. A tap on
 * the follow button builds a SubscriptionNewsColumnModel and hands it to the presenter; a tap on
 * the row passes the bean itself. The owner must set presenter, because while it is null both taps
 * do nothing. The follow button shows the subscription state from bind time, and it changes only
 * when the row is rebound.
 */
package com.evretra.bls.news.column.columnist.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.news.R
import com.evretra.bls.news.column.columnlist.interfaces.ColumnListMVP
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean
import com.evretra.bls.news.databinding.ColumnListItemRankingBinding
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

class RankingBinder : BaseItemBinder<ColumnBaseBean, BaseViewHolder>() {

    /**
     * Set by the owning screen; the safe calls below make both taps no-ops until it is assigned.
     */
    var presenter: ColumnListMVP.IPresenter? = null

    override fun convert(holder: BaseViewHolder, data: ColumnBaseBean) {
        val binding = ColumnListItemRankingBinding.bind(holder.itemView)
        //写死columnType字段
        data.columnType = "2"

        // A missing headImage passes an empty URL to the loader.
        ImageLoadUtils.showImageView(
            binding.ivAvatar.context,
            data.headImage?.url ?: "",
            binding.ivAvatar
        )
        //名称
        binding.tvName.text = data.columnName
        //写手类型
        binding.tvAuthorType.text = data.authorTypeName


        // Analyst is checked first, so a bean flagged as both analyst and organisation gets the
        // analyst colour.
        if (data.isAnalyst) {
            binding.tvAuthorType.setTextColor(BLResUtils.getColor(R.color.Star_rating))
            binding.tvAuthorType.helper.setBorderColorNormal(BLResUtils.getColor(R.color.Star_rating))
        } else if (data.isOrg) {
            binding.tvAuthorType.setTextColor(BLResUtils.getColor(R.color.status_link))
            binding.tvAuthorType.helper.setBorderColorNormal(BLResUtils.getColor(R.color.status_link))

        } else {
            binding.tvAuthorType.setTextColor(BLResUtils.getColor(R.color.status_success))
            binding.tvAuthorType.helper.setBorderColorNormal(BLResUtils.getColor(R.color.status_success))
        }

        data.analystNo.let {
            // Ranks 1 to 3 get their own background and a "No." prefix. For example, analystNo 2
            // shows "No.2" on news_bg_ranking_2, while 7 shows plain "7" on news_bg_ranking_other.
            when (it) {
                1 -> {
                    binding.tvRank.background = BLResUtils.getDrawable(R.drawable.news_bg_ranking_1)
                    binding.tvRank.text = String.format("%s%s", "No.", it)
                }

                2 -> {
                    binding.tvRank.background = BLResUtils.getDrawable(R.drawable.news_bg_ranking_2)
                    binding.tvRank.text = String.format("%s%s", "No.", it)
                }

                3 -> {
                    binding.tvRank.background = BLResUtils.getDrawable(R.drawable.news_bg_ranking_3)
                    binding.tvRank.text = String.format("%s%s", "No.", it)
                }

                else -> {
                    binding.tvRank.background =
                        BLResUtils.getDrawable(R.drawable.news_bg_ranking_other)
                    binding.tvRank.text = String.format("%s", it)

                }
            }
        }

        binding.tvPosition.text = data.columnBrief

        // Reflects isSubScribe at bind time; after a follow succeeds, notifyItemChanged triggers a
        // rebind that redraws this.
        changeSubscribeStatus(binding, data.isSubScribe)

        //添加订阅回调
        binding.tvFollow.setOnClickListener {
            val body = SubscriptionNewsColumnModel()
            // The request takes its column type from data.type, not from the columnType value
            // forced above.
            body.columnType = data.type
            body.newsColumnId = data.id
            // The status sent is the target state: a followed row sends 0 and an unfollowed row
            // sends 1.
            body.status = if (!data.isSubScribe) 1 else 0//订阅取消了订阅
            // The row's place in the list: the view flips it, and sends the event, once the
            // server has taken the request (p2vUnfollowSuccess).
            body.position = adapter.data.indexOf(data)
            // A logged-out user is sent to login and no request goes out.
            presenter?.m2pFollowAuthor(body)

        }

        /**
         * item条目点击事件
         */
        holder.itemView.setOnClickListener {
            // The whole bean goes to the presenter, which decides where the tap leads.
            presenter?.m2pOnItemClick(data)
        }

    }

    /**
     * 更改订阅状态
     */
    private fun changeSubscribeStatus(binding: ColumnListItemRankingBinding, subScribe: Boolean) {
        // Followed shows a 1dp border on white with the followed label; not followed shows no
        // border on the theme fill with the unfollowed label.
        if (subScribe) {
            binding.tvFollow.helper.setBorderWidthNormal(1.dp())
                .setBackgroundColorNormal(BLResUtils.getColor(R.color.white))
            binding.tvFollow.text = BLStringUtils.getString(R.string.column_followed)
            binding.tvFollow.setTextResColor(R.color.main_c1)
        } else {
            binding.tvFollow.helper.setBorderWidthNormal(0)
                .setBackgroundColorNormal(BLResUtils.getColor(R.color.theme_c0))
            binding.tvFollow.setTextResColor(R.color.fixed_main_c1)
            binding.tvFollow.text = BLStringUtils.getString(R.string.column_un_followed)
        }
    }

    /**
     * Each holder wraps an inflated layout root, and convert binds to it again on every call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflate = ColumnListItemRankingBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return BaseViewHolder(inflate.root)
    }

}
