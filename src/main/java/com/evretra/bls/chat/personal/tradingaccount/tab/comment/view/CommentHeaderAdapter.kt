/*
 * Draws one header row that lets the user rate an account as excellent, general or bad, and shows
 * how many ratings each choice has. The choices map to star values 4, 2 and 1, and each value has
 * its own count field on AccountStarBean. A tap first requires login. It then moves the user's
 * earlier vote to the new choice by changing the counts on the bound bean in place, redraws the
 * header, and passes the new star value to updateAccountStar.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.view

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemCommentHaderBinding
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.AccountStarBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString

/**
 * updateAccountStar is called with 4, 2 or 1 only after the bean's counts and star have been
 * changed locally.
 */
class CommentHeaderAdapter(
    private val updateAccountStar: (Int) -> Unit,
) : BindingAdapter<AccountStarBean, ChatItemCommentHaderBinding>() {
    override fun binding(parent: ViewGroup): ChatItemCommentHaderBinding {
        return ChatItemCommentHaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    /**
     * Removes any existing first item before adding the new one, so repeated calls replace the
     * header instead of stacking copies.
     */
    fun submitData(data: AccountStarBean) {
        if (items.isNotEmpty()) {
            remove(0)
        }
        add(data)
    }

    override fun onBind(
        holder: BindingViewHolder<ChatItemCommentHaderBinding>,
        position: Int,
        item: AccountStarBean,
        payloads: List<Any>,
    ) {
        val mBinding = holder.binding
        updateStarUI(item, mBinding)
        //优
        mBinding.layoutRating1.setOnClickListener {
            updateRating(4, item, mBinding)
        }
        //良
        mBinding.layoutRating2.setOnClickListener {
            updateRating(2, item, mBinding)
        }
        //差
        mBinding.layoutRating3.setOnClickListener {
            updateRating(1, item, mBinding)
        }
    }

    /**
     * Each label is the text plus its count, for example "<excellent> (3)". All icons are reset
     * first so that only the current star's icon shows as selected. A star other than 4, 2 or 1
     * leaves all three unselected.
     */
    private fun updateStarUI(item: AccountStarBean, mBinding: ChatItemCommentHaderBinding) {
        mBinding.tvRating1.text = "${getString(R.string.fxchat_niu_common_level_excellent)} (${item.fourStarCnt})"
        mBinding.tvRating2.text = "${getString(R.string.fxchat_niu_common_level_general)} (${item.twoStarCnt})"
        mBinding.tvRating3.text = "${getString(R.string.fxchat_niu_common_level_bad)} (${item.oneStarCnt})"

        setDefaultRating(mBinding)
        when (item.star) {
            4 -> {
                mBinding.ivRating1.setImageResource(R.drawable.ic_outstanding_select)
            }

            2 -> {
                mBinding.ivRating2.setImageResource(R.drawable.ic_average_select)
            }

            1 -> {
                mBinding.ivRating3.setImageResource(R.drawable.ic_poor_select)
            }
        }
    }

    /**
     * Example: star 2 with counts four=3 and two=5, then tapping excellent (4) gives two=4, four=4
     * and star=4. An earlier star outside 4/2/1 only adds to the new count. Tapping the choice
     * that is already selected returns early, so it is never counted twice.
     */
    private fun updateRating(rating: Int, item: AccountStarBean, mBinding: ChatItemCommentHaderBinding) {
        if (!LoginUtil.isLogin()) {
            PageJumpUtil.startLogin(0)
            return
        }
        if (item.star == rating) return
        setDefaultRating(mBinding)
        //减去自己以前给的评论数
        when (item.star) {
            4 -> {
                item.fourStarCnt -= 1
            }

            2 -> {
                item.twoStarCnt -= 1
            }

            1 -> {
                item.oneStarCnt -= 1
            }
        }
        //算上现在的评论
        when (rating) {
            4 -> {
                item.fourStarCnt += 1
            }

            2 -> {
                item.twoStarCnt += 1
            }

            1 -> {
                item.oneStarCnt += 1
            }
        }

        // star must be set before updateStarUI so the new choice's icon is drawn as selected.
        // Because the bean is changed in place, a later rebind shows the same numbers.
        item.star = rating
        updateStarUI(item, mBinding)
        updateAccountStar.invoke(rating)
    }

    private fun setDefaultRating(mBinding: ChatItemCommentHaderBinding) {
        mBinding.ivRating1.setImageResource(R.drawable.ic_outstanding_normal)
        mBinding.ivRating2.setImageResource(R.drawable.ic_average_normal)
        mBinding.ivRating3.setImageResource(R.drawable.ic_poor_normal)
    }
}
